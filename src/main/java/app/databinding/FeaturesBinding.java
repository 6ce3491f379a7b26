/*
 * Concrete binding for the features screen. It passes the view model's lastLocation, with the
 * elevation text view, to q1_2.M, and hands the view model's loadingState to the included weather
 * widget binding through setItem. Changes are kept as bits in dirtyFlags: 1 for the widget, 2 for
 * the loading state, 4 for the view model and 8 for a full reset. setViewModel, d0 and the two
 * onChange methods set these bits, and V reads and clears them in one synchronized step before
 * applying only the dirty parts. a0, d0 and p0 also forward to the widget, so the child follows
 * its parent.
 */
package app.databinding;

import android.location.Location;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.d_2;
import androidx.lifecycle.b0_2;
import androidx.lifecycle.l0_2;
import androidx.recyclerview.widget.RecyclerView;

import app.ui2.LocationActionsViewModel;

import bindinglayouts.IncludedLayoutSet;

import com.google.android.gms.internal.play_billing.q1_2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.dalsatix.android.gaiagps.pro.R;
import com.dalsatix.weather.WeatherData;

public final class FeaturesBinding extends FeaturesFragmentBinding {
    public static final IncludedLayoutSet includedLayouts;
    public static final SparseIntArray idToIndex;
    /**
     * Bit set of pending changes. It is read and zeroed under this object's lock, so a bit set
     * while V is running is kept for the next pass.
     */
    public long dirtyFlags;

    public FeaturesBinding(d_2 dataBindingComponent, View root, LinearLayout locationFeaturesHeader, MaterialTextView elevationAndDistanceText, AbstractElementBinding weatherWidget, MaterialTextView optionalWidgetDivider, LinearLayout actionButtonBarLayout, RecyclerView featuresList, RelativeLayout featuresListContainer, ContentLoadingProgressBar loadingIndicator, MaterialButton searchButton) {
        super(dataBindingComponent, root, locationFeaturesHeader, elevationAndDistanceText, weatherWidget, optionalWidgetDivider, actionButtonBarLayout, featuresList, featuresListContainer, loadingIndicator, searchButton);
    }

    @Override // androidx.databinding.l_2
    public final boolean r0(int variableId, Object variable) {
        // Only variable id 41 is accepted. Any other id returns false and leaves the binding
        // unchanged.
        if (41 != variableId) {
            return false;
        }
        setViewModel((LocationActionsViewModel) variable);
        return true;
    }

    static {
        // The set has 11 view slots. The included weather_widget layout is registered at index 0
        // with slot 2, and the ids below fill slots 3 to 10.
        includedLayouts = new IncludedLayoutSet(11);
        includedLayouts.addIncludes(0, new String[]{"weather_widget"}, new int[]{2}, new int[]{R.layout.weather_widget});
        SparseIntArray sparseIntArray = new SparseIntArray();
        idToIndex = sparseIntArray;
        sparseIntArray.put(R.id.elevation_and_distance_text, 3);
        idToIndex.put(R.id.loading_indicator, 4);
        idToIndex.put(R.id.optional_widget_divider, 5);
        idToIndex.put(R.id.action_button_bar_layout, 6);
        idToIndex.put(R.id.features_list_container, 7);
        idToIndex.put(R.id.features, 8);
        idToIndex.put(R.id.empty_features_list_view, 9);
        idToIndex.put(R.id.search_button, 10);
    }

    @Override // androidx.databinding.l_2
    public final boolean j0(int localFieldId, int fieldId, Object obj) {
        // Local field 0 is the weather widget binding and local field 1 is the loading-state
        // LiveData passed to s0 in V. Any other id reports no change.
        if (localFieldId == 0) {
            return onChangeWeatherWidget((AbstractElementBinding) obj, fieldId);
        }
        if (localFieldId != 1) {
            return false;
        }
        return onChangeLoadingState((l0_2) obj, fieldId);
    }

    @Override // androidx.databinding.l_2
    public final void V() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        LocationActionsViewModel locationActionsViewModel = this.mViewModel;
        // Mask 14 is 2|4|8, so the widget input is refreshed when the loading state, the view
        // model or everything changed. Example: after only setViewModel, j is 4, so 4 & 14 and 4 &
        // 12 are both nonzero and the location and the widget are both refreshed. After only a
        // loading-state change, j is 2, so 2 & 12 is 0 and the location text is left alone.
        long weatherDirty = j & 14;
        l0_2 liveData = null;
        Location location = null;
        if (weatherDirty != 0) {
            // Mask 12 is 4|8 because the location depends only on the view model. A loading-state
            // change alone never reads it, and a null view model gives a null location.
            location = (j & 12) != 0 && locationActionsViewModel != null ? locationActionsViewModel.lastLocation : null;
            if (locationActionsViewModel != null) {
                liveData = locationActionsViewModel.loadingState;
            }
            // Passes the current loadingState, or null when there is no view model, to s0 under
            // local field 1. This is the id that j0 routes to onChangeLoadingState.
            s0(1, liveData);
            if (liveData != null) {
                WeatherData weatherData = (WeatherData) liveData.getValue();
            }
        }
        if ((j & 12) != 0) {
            q1_2.M(this.elevationAndDistanceText, location);
        }
        if (weatherDirty != 0) {
            this.weatherWidget.setItem(liveData);
        }
        this.weatherWidget.X();
    }

    @Override // androidx.databinding.l_2
    public final boolean a0() {
        // Reports pending work if this binding has dirty bits. Otherwise it asks the included
        // widget.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return this.weatherWidget.a0();
    }

    @Override // androidx.databinding.l_2
    public final void d0() {
        synchronized (this) {
            // This assigns instead of ORing. Bit 8 alone satisfies both mask 14 and mask 12 in V,
            // so the next pass refreshes both the location and the widget, and the widget itself
            // is reset as well.
            this.dirtyFlags = 8L;
        }
        this.weatherWidget.d0();
        n0();
    }

    @Override // app.databinding.FeaturesFragmentBinding
    public final void setViewModel(LocationActionsViewModel viewModel) {
        // The field is stored before the dirty bit is set, so V, which reads mViewModel after
        // taking the flags, sees the new model.
        this.mViewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        I(41);
        n0();
    }

    public final boolean onChangeLoadingState(l0_2 liveData, int fieldId) {
        // Only field id 0 of the LiveData counts. Bit 2 then makes V re-read loadingState and pass
        // it to the widget again.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    @Override // androidx.databinding.l_2
    public final void p0(b0_2 lifecycleOwner) {
        super.p0(lifecycleOwner);
        // The included widget gets the same lifecycle owner as its parent binding.
        this.weatherWidget.p0(lifecycleOwner);
    }

    public final boolean onChangeWeatherWidget(AbstractElementBinding abstractElementBinding, int fieldId) {
        // Only field id 0 counts. Bit 1 lies outside masks 14 and 12, so it reruns neither the
        // location step nor the setItem step in V.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }
}
