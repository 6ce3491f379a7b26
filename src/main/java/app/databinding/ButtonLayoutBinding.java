package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.d_2;
import androidx.databinding.l_2;

import com.google.android.material.button.MaterialButton;

/**
 * Holds two views only. No bindable variables are declared here.
 */
public abstract class ButtonLayoutBinding extends l_2 {
    public final MaterialButton actionButton;
    public final ConstraintLayout container;

    public ButtonLayoutBinding(d_2 component, View root, MaterialButton actionButton, ConstraintLayout container) {
        super(0, root, component);
        this.actionButton = actionButton;
        this.container = container;
    }
}
