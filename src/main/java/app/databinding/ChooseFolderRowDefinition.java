package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.d_2;
import androidx.databinding.l_2;

import com.google.android.material.button.MaterialButton;

public abstract class ChooseFolderRowDefinition extends l_2 {
    public static final int defaultFlag = 0;

    public final MaterialButton saveButton;
    public final EditText nameField;
    public final EditText descriptionField;
    public final LinearLayout container;

    /**
     * The order is saveButton, nameField, descriptionField, container. The two EditText arguments
     * can be swapped without a compile error.
     */
    public ChooseFolderRowDefinition(d_2 bindingComponent, View root,
        MaterialButton saveButton, EditText nameField,
        EditText descriptionField,
        LinearLayout container) {
        super(defaultFlag, root, bindingComponent);
        this.saveButton = saveButton;
        this.nameField = nameField;
        this.descriptionField = descriptionField;
        this.container = container;
    }
}
