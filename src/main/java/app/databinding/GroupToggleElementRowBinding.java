/*
 * Binding for a row holding a RadioGroup, built directly from a supplied group view instead of
 * through mapBindings. Its only variable, id 10, is type-checked as an ElementPageViewModel and
 * then dropped. executeBindings just clears the dirty flags, so this binding never updates the
 * group.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalsatix.elementpages.viewmodels.ElementPageViewModel;

public final class GroupToggleElementRowBinding extends ViewDataBinding {

    /**
     * Starts at 0 because the constructor does not invalidate, so nothing is pending until
     * invalidateAll sets 0x2.
     */
    public long mDirtyFlags;
    public final RadioGroup radioGroup;
    public GroupToggleElementRowBinding(DataBindingComponent bindingComponent, View root, RadioGroup radioGroup) {
        super(bindingComponent, root, 0);
        this.radioGroup = radioGroup;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (10 == variableId) {
            // The view model is only checked for its type; this layout keeps no reference to it
            ElementPageViewModel.class.cast(variable);
        } else {
            return false;
        }
        return true;
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
                mDirtyFlags = 0;
        }
    
    }
}
