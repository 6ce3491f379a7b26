package app.databinding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.databinding.d_2;
import androidx.databinding.l_2;

import app.elementpage2.ElementPageViewModel;

/**
 * Binding built around a RadioGroup passed in by the caller. It has no id map of its own.
 */
public final class RadioGroupBinding2 extends l_2 {

    /**
     * Starts at 0 and the constructor never calls d0, so the binding counts as clean until d0
     * runs.
     */
    public long mDirtyFlags;
    public final RadioGroup radioGroup;
    public RadioGroupBinding2(d_2 bindingComponent, View root, RadioGroup radioGroup) {
        super(0, root, bindingComponent);
        this.radioGroup = radioGroup;
    }

    @Override
    public final boolean a0() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void d0() {
        synchronized (this) {
            // Resets to bit 0x2 alone. No other method here sets any bit.
            mDirtyFlags = 0x2L;
        }
        n0();
    }

    @Override
    public final boolean r0(int variableId, Object variable) {
        // Only id 10 is handled. Null passes the cast, a value of another type throws
        // ClassCastException, and other ids return false.
        if (10 == variableId) {
            // The view model is only checked for its type; this layout keeps no reference to it
            ElementPageViewModel.class.cast(variable);
        } else {
            return false;
        }
        return true;
    }
    @Override
    public final boolean j0(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void V() {
        synchronized (this) {
                mDirtyFlags = 0;
        }
    
    }
}
