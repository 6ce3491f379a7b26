package app.databinding;

import android.view.View;

import androidx.databinding.d_2;
import androidx.databinding.l_2;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for layouts that expose one RecyclerView. The subclass hands it over from its bindings
 * array, and it is set once.
 */
public abstract class AbstractRecyclerBinding extends l_2 {

    public final RecyclerView recyclerView;

    public AbstractRecyclerBinding(d_2 bindingComponent, View root,
                                   RecyclerView recyclerView) {

        super(0, root, bindingComponent);
        this.recyclerView = recyclerView;
    }
}
