/*
 * Binds a recent-search row to two variables: a title shown in its text view and a selected flag
 * that hides the second view when true. setVariable stores a value, sets its bit and requests a
 * rebind; executeBindings copies and clears the flags under the lock and updates only the views
 * whose bits are set.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public final class ViewSearchRecentBinding extends ViewDataBinding {

    /**
     * Always 0, assigned once in the static block.
     */
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    @NonNull
    public final MaterialTextView mboundView1;
    @NonNull
    public final View mboundView2;

    /**
     * Set through setVariable with id 19; passing null there fails on unboxing before any flag is
     * set.
     */
    public boolean selected;
    @Nullable
    public String title;

    @Override
    public void executeBindings() {
        long _dirtyFlags = 0;
        synchronized(this) {
            _dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean selected = this.selected;
        String title = this.title;

        // 0x5 is selected (0x1) or full invalidation (0x4).
        final boolean flag_selected = (_dirtyFlags & 0x5L) != 0;
        int selectedViewGONEViewVISIBLE = 0x0;

        if (flag_selected) {
            // Example: selected true yields GONE, so the second view hides; false yields VISIBLE.
            _dirtyFlags |= selected ? 0x10L : 0x8L;
            selectedViewGONEViewVISIBLE = selected ?
                    View.GONE :
                    View.VISIBLE;
        }
        // 0x6 is title (0x2) or full invalidation (0x4); a null title is handed to the adapter as
        // is.
        if ((_dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, title);
        }
        if (flag_selected) {
            this.mboundView2.setVisibility(selectedViewGONEViewVISIBLE);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 lies in both the 0x5 and 0x6 masks, so both views are updated on the next pass.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (19 == variableId) {
            // The cast and unboxing happen before the bit is set, so a value of the wrong type
            // throws and leaves the flags unchanged.
            this.selected = (Boolean) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(19);
            requestRebind();
        }
        else if (33 == variableId) {
            this.title = (String) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(33);
            requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public ViewSearchRecentBinding(@NonNull View root) {
        // Three slots: the row layout at 0, the text view at 1 and the plain view at 2, located
        // without an id map.
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, null));
    }
    private ViewSearchRecentBinding(View root, Object[] bindings) {
        super(null, root, 0);
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView1 = (MaterialTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (View) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start flags with 0x4, so the first pass writes both the title and
        // the visibility.
        invalidateAll();
    }
    // dirty flags, see the flag mapping below
    public long mDirtyFlags = 0xffffffffffffffffL;
}
// flag mapping
//   flag 0 (0x1L): selected
//   flag 1 (0x2L): title
//   flag 2 (0x4L): null
// end
