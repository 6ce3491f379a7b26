/*
 * Abstract binding that only exposes the filter dialog's views: a select-all button, five check
 * boxes, two range sliders, a rating bar, and title and subtitle texts. It declares no bound
 * variables. Every field is final and assigned once in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.RatingBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.slider.RangeSlider;
import com.google.android.material.textview.MaterialTextView;

public abstract class FilterDialogBinding extends ViewDataBinding {
    public static final int ZERO;
    public final MaterialCheckBox filterCheckBox1;
    public final MaterialCheckBox filterCheckBox2;
    public final MaterialCheckBox filterCheckBox3;
    public final MaterialCheckBox filterCheckBox4;
    public final MaterialCheckBox filterCheckBox5;
    public final RangeSlider rangeSlider1;
    public final RangeSlider rangeSlider2;
    public final RatingBar ratingBar;
    public final MaterialButton selectAllButton;
    public final MaterialTextView subtitleText;
    public final MaterialTextView titleText;

    static {
        ZERO = 0;
    }

    public FilterDialogBinding(DataBindingComponent dataBindingComponent, View root, MaterialButton selectAllButton, MaterialCheckBox filterCheckBox1, MaterialCheckBox filterCheckBox2, MaterialCheckBox filterCheckBox3, MaterialCheckBox filterCheckBox4, MaterialCheckBox filterCheckBox5, RangeSlider rangeSlider1, RangeSlider rangeSlider2, RatingBar ratingBar, MaterialTextView titleText, MaterialTextView subtitleText) {
        // Zero local fields means nothing in this layout is observed, so no field change can mark
        // this binding dirty.
        super(dataBindingComponent, root, 0);
        // Each view is stored exactly as passed in, and the constructor's argument order is the
        // order of the assignments below. A null argument is kept as null.
        this.selectAllButton = selectAllButton;
        this.filterCheckBox1 = filterCheckBox1;
        this.filterCheckBox2 = filterCheckBox2;
        this.filterCheckBox3 = filterCheckBox3;
        this.filterCheckBox4 = filterCheckBox4;
        this.filterCheckBox5 = filterCheckBox5;
        this.rangeSlider1 = rangeSlider1;
        this.rangeSlider2 = rangeSlider2;
        this.ratingBar = ratingBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
