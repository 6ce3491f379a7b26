/*
 * Binding for a layout whose one referenced view is a LinearLayout. It has no variables and no
 * observed fields. Its only state is dirtyFlags, which invalidateAll sets to 1 and executeBindings
 * clears.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class LinearLayoutBinding extends ViewDataBinding {
    public long dirtyFlags;
    public final LinearLayout layout;

    public LinearLayoutBinding(DataBindingComponent dataBindingComponent, View root, LinearLayout layout) {
        super(dataBindingComponent, root, 0);
        this.layout = layout;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for every variable id without storing anything. Every variable therefore
        // looks accepted, but nothing reaches the views.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        // There is nothing to write, so clearing the flags just ends the pending state that
        // hasPendingBindings reports.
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
