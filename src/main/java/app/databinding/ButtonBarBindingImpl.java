/*
 * Binding for a two-button bar that binds no data variables; the bar layout and its left and right
 * buttons go straight to the base class. invalidateAll sets the single dirty bit and asks for a
 * rebind. executeBindings clears that bit without touching any view, and hasPendingBindings
 * reports whether the bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.dalsatix.android.gaiagps.pro.R;

public final class ButtonBarBindingImpl extends ButtonBarBindingBase {

            /**
             * Maps each view id in the layout to its slot in the bindings array: the two
             * guidelines take slots 1 and 2, and the buttons take 3 and 4.
             */
            public static final SparseIntArray VIEW_IDS;
                static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.guideline_start, 1);
        VIEW_IDS.put(R.id.guideline_end, 2);
        VIEW_IDS.put(R.id.left_button, 3);
        VIEW_IDS.put(R.id.right_button, 4);
        }

        /**
         * Starts at 0 because the constructor never calls invalidateAll, so nothing is pending
         * until something else does.
         */
        public long dirtyFlags;

        public ButtonBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, ConstraintLayout buttonBar, MaterialButton leftButton, MaterialButton rightButton) {
            super(bindingComponent, root, buttonBar, leftButton, rightButton);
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

    @Override
    public final boolean setVariable(int variableId, Object variable) {

            return true;

    }
}
