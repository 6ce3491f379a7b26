/*
 * Abstract data-binding base that keeps a text label and an image close button of its layout, with
 * no variables and no observed fields.
 */
package app.databinding;

import android.view.View;

public abstract class CloseButtonBindingBase extends androidx.databinding.ViewDataBinding {


    // views
    public final android.widget.ImageButton closeButton;
    public final com.google.android.material.textview.MaterialTextView labelView;
    // variables
    public static final int defaultId;

    static {
        defaultId = 0;
    }

    /**
     * The parameters take the label first and the close button second, which is the reverse of the
     * field order, so callers must follow the parameters.
     */
    public CloseButtonBindingBase(androidx.databinding.DataBindingComponent bindingComponent, View root
        , com.google.android.material.textview.MaterialTextView labelView, android.widget.ImageButton closeButton) {
        super(bindingComponent, root, 0);
        this.closeButton = closeButton;
        this.labelView = labelView;
    }
}
