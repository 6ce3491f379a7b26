/*
 * Holds an icon and two radio buttons handed in by a subclass constructor in icon, first, second
 * order; with 0 passed to ViewDataBinding, the binding observes no local fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;

public abstract class RadioGroupBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final ImageView iconView;
    public final MaterialRadioButton radioOne;
    public final MaterialRadioButton radioTwo;

    static {
        DEFAULT_VALUE = 0;
    }

    public RadioGroupBinding(DataBindingComponent component, View root, ImageView iconView, MaterialRadioButton radioOne, MaterialRadioButton radioTwo) {
        super(component, root, 0);
        this.iconView = iconView;
        this.radioOne = radioOne;
        this.radioTwo = radioTwo;
    }
}
