package app.databinding;

import android.view.View;

/**
 * Base for a binding around one MaterialButton. It declares no variables of its own.
 */
public abstract class ActionButtonBindingBase extends androidx.databinding.l_2 {


    // views
    public final com.google.android.material.button.MaterialButton actionButton;
    // variables
    public static final int defaultId;

    static {
        defaultId = 0;
    }

    public ActionButtonBindingBase(androidx.databinding.d_2 bindingComponent, View root
        , com.google.android.material.button.MaterialButton actionButton) {
        super(0, root, bindingComponent);
        this.actionButton = actionButton;
    }
}
