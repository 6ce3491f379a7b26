/*
 * Abstract base that keeps three row LinearLayouts and a public viewModel variable for a row
 * binding, and reserves three observable local fields for subclasses to track.
 */
package app.databinding;

import android.view.View;

public abstract class RowLayoutBindingBase extends androidx.databinding.ViewDataBinding {


    // views
    public final android.widget.LinearLayout bottomLayout;
    public final android.widget.LinearLayout middleLayout;
    public final android.widget.LinearLayout rootLayout;
    // variables
    public com.dalsatix.elementpages.viewmodels.ElementPageViewModel viewModel;

    public RowLayoutBindingBase(androidx.databinding.DataBindingComponent bindingComponent, View root
        , android.widget.LinearLayout bottomLayout, android.widget.LinearLayout middleLayout, android.widget.LinearLayout rootLayout) {
        // The 3 is the number of observable local fields; RatingBinding uses them as IDs 0 to 2
        // for the three view-model fields it watches.
        super(bindingComponent, root, 3);
        this.bottomLayout = bottomLayout;
        this.middleLayout = middleLayout;
        this.rootLayout = rootLayout;
    }
}
