/*
 * Holds a linear layout container and a recycler view, final after construction, with no variables
 * and no observable field slots (count 0).
 */
package app.databinding;

public abstract class RecyclerBindingBase extends androidx.databinding.ViewDataBinding {

    public static final int NONE;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout container;
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    static {
        NONE = 0;
    }

    /**
     * The container comes first and the recycler second. Their types differ, so swapping them does
     * not compile.
     */
    public RecyclerBindingBase(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent _bindingComponent, @androidx.annotation.NonNull android.view.View _root
        , android.widget.LinearLayout container
        , androidx.recyclerview.widget.RecyclerView recyclerView
        ) {
        super(_bindingComponent, _root, 0);
        this.container = container;
        this.recyclerView = recyclerView;
    }
}
