/*
 * Binding for a layout that references a single MaterialButton. It has no bound variables and no
 * observed fields, so the binding pass never touches the button. The pass only clears dirtyFlags,
 * which invalidateAll sets to 1.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public final class SingleButtonBinding extends ViewDataBinding {
    public static final int ZERO;
    public long dirtyFlags;
    public final MaterialButton button;

    static {
        ZERO = 0;
    }

    public SingleButtonBinding(DataBindingComponent dataBindingComponent, View root, MaterialButton button) {
        super(dataBindingComponent, root, 0);
        this.button = button;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object variable) {
        // Every variable id is reported as handled, although nothing is stored.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Zero local fields were passed to the constructor, so there is nothing to observe.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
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
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
