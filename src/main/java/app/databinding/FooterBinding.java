/*
 * Holds two rows of a footer layout, each with a material button and a text label, as final
 * fields; it declares no bindable variables and no bind logic of its own, so these view references
 * are all it adds.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class FooterBinding extends ViewDataBinding {

    public FooterBinding(final DataBindingComponent bindingComponent, final View view, final MaterialButton firstButton, final LinearLayout firstRow, final MaterialButton secondButton, final MaterialTextView firstLabel, final LinearLayout secondRow, final MaterialTextView secondLabel) {
        // The 0 given to the superclass means no observable fields are tracked, so nothing here
        // marks the binding dirty by itself.
        super(bindingComponent, view, 0);
        this.firstButton = firstButton;
        this.firstRow = firstRow;
        this.secondButton = secondButton;
        this.firstLabel = firstLabel;
        this.secondRow = secondRow;
        this.secondLabel = secondLabel;
    }

    public final MaterialButton firstButton;


    public final LinearLayout firstRow;


    public final MaterialButton secondButton;


    public final MaterialTextView firstLabel;


    public final LinearLayout secondRow;


    public final MaterialTextView secondLabel;

    /**
     * Constant 0, assigned once in the static block.
     */
    public static final int flag;

    static {
        flag = 0;
    }
}
