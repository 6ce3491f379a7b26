package app.databinding;

import android.view.View;

import androidx.databinding.d_2;
import androidx.databinding.l_2;

import com.google.android.material.button.MaterialButton;

/**
 * Base for layouts with two buttons. Subclasses pass both buttons in, and the fields never change
 * after construction.
 */
public abstract class TwoButtonBindingBase extends l_2 {

    public final MaterialButton firstButton;
    public final MaterialButton secondButton;

    public TwoButtonBindingBase(d_2 bindingComponent, View root,
                                MaterialButton firstButton,
                                MaterialButton secondButton) {

        super(0, root, bindingComponent);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }

    public static final int DEFAULT_FLAGS = 0;
}
