/*
 * Base binding that holds one MaterialButton and one MaterialTextView as final fields, each set
 * once in the constructor. ViewDataBinding gets a local field count of 0, so this binding watches
 * no observable fields and subclasses supply all binding logic.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class ButtonTextBindingBase extends ViewDataBinding {

    public final MaterialButton button;
    public final MaterialTextView textView;

    public ButtonTextBindingBase(DataBindingComponent bindingComponent, View root,
                                 MaterialButton button,
                                 MaterialTextView textView) {

        super(bindingComponent, root, 0);
        this.button = button;
        this.textView = textView;
    }

    public static final int DEFAULT_FLAGS = 0;
}
