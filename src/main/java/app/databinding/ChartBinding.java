/*
 * Holds a plot view and ten text labels for a chart layout, each set once from a subclass
 * constructor; the binding observes no local fields, as the 0 passed to ViewDataBinding shows.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.androidplot.xy.XYPlot;
import com.google.android.material.textview.MaterialTextView;

public abstract class ChartBinding extends ViewDataBinding {
    /**
     * Set to zero in the static block rather than at declaration.
     */
    public static final int DEFAULT_VALUE;
    public final MaterialTextView eighthLabel;
    public final MaterialTextView fifthLabel;
    public final MaterialTextView firstLabel;
    public final MaterialTextView fourthLabel;
    public final MaterialTextView ninthLabel;
    public final XYPlot plotView;
    public final MaterialTextView secondLabel;
    public final MaterialTextView seventhLabel;
    public final MaterialTextView sixthLabel;
    public final MaterialTextView tenthLabel;
    public final MaterialTextView thirdLabel;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Order matters: seven labels come first, then the XYPlot, then the eighth to tenth labels.
     * Because the labels share one type, swapping two of them still compiles but points a field at
     * the wrong view.
     */
    public ChartBinding(DataBindingComponent component, View root, MaterialTextView firstLabel, MaterialTextView secondLabel, MaterialTextView thirdLabel, MaterialTextView fourthLabel, MaterialTextView fifthLabel, MaterialTextView sixthLabel, MaterialTextView seventhLabel, XYPlot plotView, MaterialTextView eighthLabel, MaterialTextView ninthLabel, MaterialTextView tenthLabel) {
        super(component, root, 0);
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
        this.fifthLabel = fifthLabel;
        this.sixthLabel = sixthLabel;
        this.seventhLabel = seventhLabel;
        this.plotView = plotView;
        this.eighthLabel = eighthLabel;
        this.ninthLabel = ninthLabel;
        this.tenthLabel = tenthLabel;
    }
}
