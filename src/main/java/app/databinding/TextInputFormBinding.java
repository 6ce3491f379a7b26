package app.databinding;

import android.view.View;

import androidx.databinding.d_2;
import androidx.databinding.l_2;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class TextInputFormBinding extends l_2 {
    public static final int ZERO;
    public final TextInputEditText descriptionInput;
    public final TextInputLayout inputLayout;
    public final TextInputEditText nameInput;

    static {
        ZERO = 0;
    }

    /**
     * Order is name input, description input, then the layout; both inputs share a type, so
     * swapping them still compiles.
     */
    public TextInputFormBinding(d_2 dataBindingComponent, View root, TextInputEditText nameInput, TextInputEditText descriptionInput, TextInputLayout inputLayout) {
        super(0, root, dataBindingComponent);
        this.nameInput = nameInput;
        this.descriptionInput = descriptionInput;
        this.inputLayout = inputLayout;
    }
}
