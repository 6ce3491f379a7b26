package app.databinding;

import android.view.View;

import androidx.databinding.d_2;
import androidx.databinding.l_2;

import com.google.android.material.button.MaterialButton;

/**
 * Has no variables or observed fields; flag 1 only records a pending full refresh.
 */
public final class SingleButtonBinding extends l_2 {
    public static final int ZERO;
    public long dirtyFlags;
    public final MaterialButton button;

    static {
        ZERO = 0;
    }

    public SingleButtonBinding(d_2 dataBindingComponent, View root, MaterialButton button) {
        super(0, root, dataBindingComponent);
        this.button = button;
    }

    @Override // androidx.databinding.l_2
    public final boolean r0(int variableId, Object variable) {
        // Accepts every variable id without storing anything.
        return true;
    }

    @Override // androidx.databinding.l_2
    public final boolean j0(int localFieldId, int fieldId, Object obj) {
        return false;
    }

    @Override // androidx.databinding.l_2
    public final void V() {
        // The update pass only clears the flag; the button is never written here.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.l_2
    public final boolean a0() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.l_2
    public final void d0() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        n0();
    }
}
