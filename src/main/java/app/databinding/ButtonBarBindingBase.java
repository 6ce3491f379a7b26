package app.databinding;

import android.view.View;

/**
 * Base for a bar of two MaterialButtons inside a ConstraintLayout. Parameters run bar, first,
 * second, matching the fields.
 */
public abstract class ButtonBarBindingBase extends androidx.databinding.l_2 {


    // views
    public final androidx.constraintlayout.widget.ConstraintLayout buttonBar;
    public final com.google.android.material.button.MaterialButton firstButton;
    public final com.google.android.material.button.MaterialButton secondButton;
    // variables
    public static final int defaultId;

    static {
        defaultId = 0;
    }

    public ButtonBarBindingBase(androidx.databinding.d_2 bindingComponent, View root
        , androidx.constraintlayout.widget.ConstraintLayout buttonBar, com.google.android.material.button.MaterialButton firstButton, com.google.android.material.button.MaterialButton secondButton) {
        super(0, root, bindingComponent);
        this.buttonBar = buttonBar;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }
}
