package app.databinding;

import android.view.View;

public abstract class CloseButtonBindingBase extends androidx.databinding.l_2 {


    // views
    public final android.widget.ImageButton closeButton;
    public final com.google.android.material.textview.MaterialTextView labelView;
    // variables
    public static final int defaultId;

    static {
        defaultId = 0;
    }

    /**
     * The label comes before the button in the parameter list, the reverse of the field order, and
     * subclasses must pass them that way.
     */
    public CloseButtonBindingBase(androidx.databinding.d_2 bindingComponent, View root
        , com.google.android.material.textview.MaterialTextView labelView, android.widget.ImageButton closeButton) {
        super(0, root, bindingComponent);
        this.closeButton = closeButton;
        this.labelView = labelView;
    }
}
