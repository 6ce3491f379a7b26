/*
 * Holds the action button and its constraint-layout container for a button layout, handed in by a
 * subclass constructor; the binding observes no local fields, as the 0 passed to ViewDataBinding
 * shows.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ButtonLayoutBinding extends ViewDataBinding {
    public final MaterialButton actionButton;
    public final ConstraintLayout container;

    public ButtonLayoutBinding(DataBindingComponent component, View root, MaterialButton actionButton, ConstraintLayout container) {
        super(component, root, 0);
        this.actionButton = actionButton;
        this.container = container;
    }
}
