/*
 * Declares the shared shape of a layer-information panel binding: final references to its
 * sections, labels, slider, scroll view and remove button, plus mutable title, legend, remove and
 * attribution strings and an opacity padding value. Subclasses supply the view references through
 * the constructor and implement the four string setters, which store the value and schedule a
 * rebind that copies it into a view.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.dalsatix.uiUtil.SingleFingerScrollView;

public abstract class BaseLayerPanelBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public String attributionText;
    public final LinearLayout attributionSection;
    public final MaterialTextView attributionView;
    public final LinearLayout disclaimerSection;
    public final MaterialTextView descriptionView;
    public final LinearLayout legendSection;
    public String legendText;
    public final MaterialTextView opacityLabel;
    /**
     * Unlike the strings, padding has no abstract setter; MapInfoBinding takes it through
     * setVariable and applies it as the bottom padding of attributionSection.
     */
    public int opacityPadding;
    public final SeekBar opacitySlider;
    public final MaterialButton removeButton;
    public String removeText;
    public final SingleFingerScrollView scrollView;
    public String title;
    public final LinearLayout titleSection;
    public final MaterialTextView zoomTitleView;

    static {
        DEFAULT_VALUE = 0;
    }

    public BaseLayerPanelBinding(DataBindingComponent component, View root, LinearLayout titleSection, LinearLayout disclaimerSection, LinearLayout legendSection, MaterialTextView opacityLabel, MaterialTextView descriptionView, LinearLayout attributionSection, MaterialTextView zoomTitleView, SeekBar opacitySlider, MaterialTextView attributionView, SingleFingerScrollView scrollView, MaterialButton removeButton) {
        // The 0 tells ViewDataBinding that this binding observes no local fields, so no LiveData
        // or observable slots are reserved.
        super(component, root, 0);
        this.titleSection = titleSection;
        this.disclaimerSection = disclaimerSection;
        this.legendSection = legendSection;
        this.opacityLabel = opacityLabel;
        this.descriptionView = descriptionView;
        this.attributionSection = attributionSection;
        this.zoomTitleView = zoomTitleView;
        this.opacitySlider = opacitySlider;
        this.attributionView = attributionView;
        this.scrollView = scrollView;
        this.removeButton = removeButton;
    }

    /**
     * Implementations keep the value in the matching field and mark it dirty; the view is updated
     * on the next executeBindings pass.
     */
    public abstract void setTitle(String title);

    public abstract void setLegendText(String legendText);

    public abstract void setRemoveText(String removeText);

    public abstract void setAttributionText(String attributionText);
}
