/*
 * Base binding for a layout whose one exposed view is a RecyclerView. It passes 0 as
 * ViewDataBinding's local field count, so no observable fields are tracked.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractRecyclerBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public AbstractRecyclerBinding(DataBindingComponent bindingComponent, View root,
                                   RecyclerView recyclerView) {

        super(bindingComponent, root, 0);
        this.recyclerView = recyclerView;
    }
}
