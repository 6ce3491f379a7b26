/*
 * Keeps a save button, two text fields and a linear container, each handed in ready-made by the
 * constructor and stored in a final field. It declares no variables and no binding logic, so any
 * behaviour is left to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ChooseFolderRowDefinition extends ViewDataBinding {
    /**
     * Passed to ViewDataBinding as the local field count, so the binding observes no values.
     */
    public static final int defaultFlag = 0;

    public final MaterialButton saveButton;
    public final EditText nameField;
    public final EditText descriptionField;
    public final LinearLayout container;

    public ChooseFolderRowDefinition(DataBindingComponent bindingComponent, View root,
        MaterialButton saveButton, EditText nameField,
        EditText descriptionField,
        LinearLayout container) {
        super(bindingComponent, root, defaultFlag);
        this.saveButton = saveButton;
        this.nameField = nameField;
        this.descriptionField = descriptionField;
        this.container = container;
    }
}
