/*
 * Binding with no variables over the action button of its base class. setVariable reports any ID
 * as set without storing anything, and executeBindings only clears the dirty flags, so this
 * binding changes no view.
 */
package app.databinding;

import android.view.View;

import com.dalsatix.android.gaiagps.pro.R;

public final class LogInButtonBinding extends ActionButtonBindingBase {

    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.gaia_logo, 1);
        sViewsWithIds.put(R.id.outside_logo, 2);
        sViewsWithIds.put(R.id.log_in_btn, 3);
    }

    /**
     * The constructor does not call invalidateAll and mDirtyFlags starts at zero, so
     * hasPendingBindings is false until a caller invalidates.
     */
    public LogInButtonBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, com.google.android.material.button.MaterialButton actionButton) {
        super(bindingComponent, root, actionButton);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Only the single rebind-all bit exists, and it keeps the binding pending until
                // the next executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flags: 0x1 rebind all
    public long mDirtyFlags;
}
