/*
 * Abstract data-binding holder for a layout whose one referenced child view is a RecyclerView. It
 * declares no bound variables and passes zero local fields to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EmptyListBinding extends ViewDataBinding {
    public static final int ZERO;
    public final RecyclerView recyclerView;

    static {
        ZERO = 0;
    }

    public EmptyListBinding(DataBindingComponent dataBindingComponent, View root, RecyclerView recyclerView) {
        super(dataBindingComponent, root, 0);
        this.recyclerView = recyclerView;
    }
}
