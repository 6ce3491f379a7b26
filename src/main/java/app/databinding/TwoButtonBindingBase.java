/*
 * Base binding that keeps two MaterialButtons as final fields, each stored once in the
 * constructor. A local field count of 0 means no observable fields are tracked, and subclasses
 * supply the binding logic.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class TwoButtonBindingBase extends ViewDataBinding {

    public final MaterialButton firstButton;
    public final MaterialButton secondButton;

    public TwoButtonBindingBase(DataBindingComponent bindingComponent, View root,
                                MaterialButton firstButton,
                                MaterialButton secondButton) {

        super(bindingComponent, root, 0);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }

    public static final int DEFAULT_FLAGS = 0;
}
