package app.databinding;

import android.view.View;

import androidx.databinding.d_2;
import androidx.databinding.l_2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Base for layouts pairing one button with one text view. Both are passed in and never reassigned.
 */
public abstract class ButtonTextBindingBase extends l_2 {

    public final MaterialButton button;
    public final MaterialTextView textView;

    public ButtonTextBindingBase(d_2 bindingComponent, View root,
                                 MaterialButton button,
                                 MaterialTextView textView) {

        super(0, root, bindingComponent);
        this.button = button;
        this.textView = textView;
    }

    public static final int DEFAULT_FLAGS = 0;
}
