/*
 * Holds two material buttons in final fields and adds no bindable variables or bind logic.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class TwoButtonBinding extends ViewDataBinding {

    public TwoButtonBinding(final DataBindingComponent bindingComponent, final View view, final MaterialButton firstButton, final MaterialButton secondButton) {
        // Passes 0 observed fields, so this binding never becomes dirty from a field change.
        super(bindingComponent, view, 0);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }

    public final MaterialButton firstButton;


    public final MaterialButton secondButton;

    public static final int flag;

    static {
        flag = 0;
    }
}
