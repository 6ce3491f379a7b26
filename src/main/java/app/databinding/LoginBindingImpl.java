/*
 * Binding for a login layout with one action button, which is passed to the action-button base. No
 * data variables are bound, so invalidateAll only sets one dirty bit and requests a rebind.
 * executeBindings clears that bit without changing any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.dalsatix.android.gaiagps.pro.R;

public final class LoginBindingImpl extends ActionButtonBindingBase {

            /**
             * The logo id maps to slot 1 and the log-in button id maps to slot 2 of the bindings
             * array.
             */
            public static final SparseIntArray VIEW_IDS;
                static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.gaia_logo, 1);
        VIEW_IDS.put(R.id.log_in_btn, 2);
        }

        public long dirtyFlags;

        public LoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, MaterialButton action_button) {
            super(bindingComponent, root, action_button);
        }

    @Override
    public final void executeBindings() {
synchronized(this){
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Stores nothing and returns true for every variable id.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {

            return true;

    }
}
