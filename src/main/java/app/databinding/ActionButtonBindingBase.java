/*
 * Abstract data-binding base that keeps a reference to one material button of its layout and
 * leaves every binding callback to its subclasses.
 */
package app.databinding;

import android.view.View;

public abstract class ActionButtonBindingBase extends androidx.databinding.ViewDataBinding {


    // views
    public final com.google.android.material.button.MaterialButton actionButton;
    // variables
    public static final int defaultId;

    static {
        defaultId = 0;
    }

    public ActionButtonBindingBase(androidx.databinding.DataBindingComponent bindingComponent, View root
        , com.google.android.material.button.MaterialButton actionButton) {
        // The 0 is the count of observable local fields, so subclasses of this base start with no
        // observed objects to track.
        super(bindingComponent, root, 0);
        this.actionButton = actionButton;
    }
}
