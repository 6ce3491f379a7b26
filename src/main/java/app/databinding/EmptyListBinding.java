package app.databinding;

import android.view.View;

import androidx.databinding.d_2;
import androidx.databinding.l_2;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds only the recycler view; ZERO is always 0.
 */
public abstract class EmptyListBinding extends l_2 {
    public static final int ZERO;
    public final RecyclerView recyclerView;

    static {
        ZERO = 0;
    }

    public EmptyListBinding(d_2 dataBindingComponent, View root, RecyclerView recyclerView) {
        super(0, root, dataBindingComponent);
        this.recyclerView = recyclerView;
    }
}
