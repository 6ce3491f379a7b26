/*
 * Abstract data-binding base for a two-button bar: it keeps the bar's ConstraintLayout and its
 * first and second material buttons as public final references and declares no bindable variables.
 * Subclasses provide all binding behavior.
 */
package app.databinding;

import android.view.View;

public abstract class ButtonBarBindingBase extends androidx.databinding.ViewDataBinding {


    // views
    public final androidx.constraintlayout.widget.ConstraintLayout buttonBar;
    public final com.google.android.material.button.MaterialButton firstButton;
    public final com.google.android.material.button.MaterialButton secondButton;
    // variables
    public static final int defaultId;

    static {
        defaultId = 0;
    }

    public ButtonBarBindingBase(androidx.databinding.DataBindingComponent bindingComponent, View root
        , androidx.constraintlayout.widget.ConstraintLayout buttonBar, com.google.android.material.button.MaterialButton firstButton, com.google.android.material.button.MaterialButton secondButton) {
        // Passing 0 observable local fields means nothing this base holds is watched for changes;
        // any updates must come from subclass setters.
        super(bindingComponent, root, 0);
        this.buttonBar = buttonBar;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }
}
