package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Base holding a save button, two edit fields and a progress container. The change-email screen
 * uses the name field for the email and the description field for the password.
 */
public abstract class EditFieldsBinding extends ViewDataBinding {
    public final MaterialButton saveButton;
    public final EditText nameField;
    public final EditText descriptionField;
    public final LinearLayout progressContainer;

    public EditFieldsBinding(DataBindingComponent bindingComponent, View root, MaterialButton saveButton,
            EditText nameField, EditText descriptionField, LinearLayout progressContainer) {
        super(bindingComponent, root, 0);
        this.saveButton = saveButton;
        this.nameField = nameField;
        this.descriptionField = descriptionField;
        this.progressContainer = progressContainer;
    }
}
