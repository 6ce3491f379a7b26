/*
 * Binding for an upgrade card layout that binds no data: the constructor hands its views to
 * UpgradeCardBindingBase and no method here writes to them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.dalsatix.android.gaiagps.pro.R;

/**
 * No variables or observed fields. Bit 1 is its only state, and executeBindings() clears it without updating any
 * view.
 */
public final class UpgradeCardBinding2 extends UpgradeCardBindingBase {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object obj, int variableId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int index, Object obj) {
        return true;
    }

    static {
        // Ids map to slots 1 through 5; the constructor here takes its views as arguments and does
        // not read this table.
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.card_image, 2);
        sViewsWithIds.put(R.id.card_title, 3);
        sViewsWithIds.put(R.id.card_text, 4);
        sViewsWithIds.put(R.id.upgrade_button, 5);
    }

    /**
     * mDirtyFlags is not set here, so it starts at 0 until invalidateAll() runs.
     */
    public UpgradeCardBinding2(androidx.databinding.DataBindingComponent bindingComponent, View view, ImageView imageView, MaterialTextView materialTextView, MaterialTextView materialTextView2, MaterialButton materialButton) {
        super(bindingComponent, view, imageView, materialTextView, materialTextView2, materialButton);
    }
}
