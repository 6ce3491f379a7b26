/*
 * Abstract base for the features screen binding. It keeps the header, texts, list, progress
 * indicator, search button and included weather widget binding in public final fields, plus the
 * mutable mViewModel slot. Subclasses implement setViewModel and decide how the stored model
 * reaches these views when bindings run.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsatix.activities.FeaturesListViewModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class FeaturesFragmentBinding extends ViewDataBinding {
    public static final int ZERO;
    public final LinearLayout actionButtonBarLayout;
    public final MaterialTextView elevationAndDistanceText;
    public final MaterialTextView optionalWidgetDivider;
    public final RecyclerView featuresList;
    public final ContentLoadingProgressBar loadingIndicator;
    public final LinearLayout locationFeaturesHeader;
    public final MaterialButton searchButton;
    /**
     * Holds the model last given to setViewModel. FeaturesBinding reads this field at the start of
     * each binding pass.
     */
    public FeaturesListViewModel mViewModel;
    public final AbstractElementBinding weatherWidget;

    static {
        ZERO = 0;
    }

    public FeaturesFragmentBinding(DataBindingComponent dataBindingComponent, View root, LinearLayout locationFeaturesHeader, MaterialTextView elevationAndDistanceText, AbstractElementBinding weatherWidget, MaterialTextView optionalWidgetDivider, LinearLayout actionButtonBarLayout, RecyclerView featuresList, RelativeLayout featuresListContainer, ContentLoadingProgressBar loadingIndicator, MaterialButton searchButton) {
        // Passes 2 as the local field count. This matches the two observed slots that
        // FeaturesBinding uses: 0 for the weather widget and 1 for the loading-state LiveData.
        super(dataBindingComponent, root, 2);
        this.locationFeaturesHeader = locationFeaturesHeader;
        this.elevationAndDistanceText = elevationAndDistanceText;
        this.weatherWidget = weatherWidget;
        this.optionalWidgetDivider = optionalWidgetDivider;
        this.actionButtonBarLayout = actionButtonBarLayout;
        this.featuresList = featuresList;
        this.loadingIndicator = loadingIndicator;
        this.searchButton = searchButton;
    }

    public abstract void setViewModel(FeaturesListViewModel locationActionsViewModel);
}
