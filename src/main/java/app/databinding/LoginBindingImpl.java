package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.dalsatix.android.gaiagps.pro.R;

/**
 * Declares no bindable variables. 0x1 is the only dirty bit: d0 raises it, and V drops it without
 * writing to any view.
 */
public final class LoginBindingImpl extends ActionButtonBindingBase {

            public static final SparseIntArray VIEW_IDS;
                static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.gaia_logo, 1);
        VIEW_IDS.put(R.id.log_in_btn, 2);
        }

        public long dirtyFlags;

        public LoginBindingImpl(androidx.databinding.d_2 bindingComponent, View root, MaterialButton action_button) {
            super(bindingComponent, root, action_button);
        }

    @Override
    public final void V() {
synchronized(this){
            this.dirtyFlags = 0;
        }
    }

    /**
     * Pending work exists only between d0 and the next V, because nothing else in this class sets
     * a bit.
     */
    @Override
    public final boolean a0() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void d0() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        this.n0();
    }

    @Override
    public final boolean j0(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean r0(int variableId, Object variable) {

            return true;

    }
}
