/*
 * Abstract binding for a text input form. It exposes a name field, a description field and a
 * TextInputLayout, holds no variables and observes nothing.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class TextInputFormBinding extends ViewDataBinding {
    public static final int ZERO;
    public final TextInputEditText descriptionInput;
    public final TextInputLayout inputLayout;
    public final TextInputEditText nameInput;

    static {
        ZERO = 0;
    }

    public TextInputFormBinding(DataBindingComponent dataBindingComponent, View root, TextInputEditText nameInput, TextInputEditText descriptionInput, TextInputLayout inputLayout) {
        // Zero local fields. The three views are stored as given and never reassigned.
        super(dataBindingComponent, root, 0);
        this.nameInput = nameInput;
        this.descriptionInput = descriptionInput;
        this.inputLayout = inputLayout;
    }
}
