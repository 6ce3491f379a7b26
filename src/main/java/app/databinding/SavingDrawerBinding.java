/*
 * Binding for a drawer with two labels and two buttons, whose label texts switch between an
 * editing wording and a saving wording. setEnabled stores the Boolean under variable id 17 and
 * sets dirty bit 1, and invalidateAll sets bit 2. executeBindings takes and clears the bits under
 * the lock, then writes both labels when either bit is present.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.dalsatix.android.gaiagps.pro.R;

public final class SavingDrawerBinding extends AbstractDownloadItemBinding {
    /**
     * The top_button and bottom_button ids map to view indices 3 and 4.
     */
    public static final SparseIntArray idToIndex;
    public long dirtyFlags;

    public SavingDrawerBinding(DataBindingComponent dataBindingComponent, View root, MaterialButton buttonPrimary, MaterialTextView labelOne, MaterialTextView labelTwo, MaterialButton buttonSecondary) {
        super(dataBindingComponent, root, buttonPrimary, labelOne, labelTwo, buttonSecondary);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object variable) {
        if (17 != variableId) {
            return false;
        }
        // The cast needs a Boolean or null. A value of any other type fails with
        // ClassCastException.
        setEnabled((Boolean) variable);
        return true;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        idToIndex = sparseIntArray;
        sparseIntArray.put(R.id.top_button, 3);
        idToIndex.put(R.id.bottom_button, 4);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long flags;
        String bodyText;
        String titleText;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Boolean enabled = this.mEnabled;
        // Mask 3 covers bit 1 from setEnabled and bit 2 from invalidateAll. With neither bit set,
        // both texts stay null and nothing is written.
        if ((flags & 3) != 0) {
            // safeUnbox turns null into false. Example: setEnabled(null) makes isEnabled false, so
            // both labels get the saving strings.
            boolean isEnabled = ViewDataBinding.safeUnbox(enabled);
            if ((flags & 3) != 0) {
                flags = isEnabled ? flags | 40 : flags | 20;
            }
            // mLabelOne gets the body string and mLabelTwo gets the title, each resolved through
            // that view's own resources.
            bodyText = this.mLabelOne.getResources().getString(isEnabled ? R.string.rb_drawer_editing_body : R.string.rb_drawer_saving_body);
            titleText = isEnabled ? this.mLabelTwo.getResources().getString(R.string.rb_drawer_editing_title) : this.mLabelTwo.getResources().getString(R.string.rb_drawer_saving_title);
        } else {
            bodyText = null;
            titleText = null;
        }
        if ((flags & 3) != 0) {
            TextViewBindingAdapter.setText(this.mLabelOne, bodyText);
            TextViewBindingAdapter.setText(this.mLabelTwo, titleText);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // app.databinding.AbstractDownloadItemBinding
    public final void setEnabled(Boolean enabled) {
        // The field is written before the bit is set, so the next executeBindings reads the new
        // value.
        this.mEnabled = enabled;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Notifies listeners of id 17, the same id that setVariable accepts.
        notifyPropertyChanged(17);
        requestRebind();
    }
}
