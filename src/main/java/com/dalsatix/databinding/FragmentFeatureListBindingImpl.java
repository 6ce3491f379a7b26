/*
 * Binds a layout with a coordinate text and an included weather widget to a FeaturesListViewModel.
 * Setting the view model, a change in its weather LiveData, or a change reported by the included
 * weather binding each sets a bit in mDirtyFlags and requests a rebind. executeBindings later
 * takes those bits and clears them under the lock, then updates only the views whose inputs
 * changed. The included weather binding shares this binding's lifecycle owner and pending state,
 * and it is run at the end of every pass.
 */
package com.dalsatix.databinding;

import android.location.Location;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsatix.R;
import com.dalsatix.activities.FeaturesListViewModel;
import com.dalsatix.util.BindingAdapters;
import com.dalsatix.weather.WeatherData;

public class FragmentFeatureListBindingImpl extends FragmentFeatureListBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Eleven binding slots. The include sits inside the root view (slot 0), and its binding is
        // placed in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"weather_widget"},
            new int[] {2},
            new int[] {R.layout.weather_widget});
        sViewsWithIds = new SparseIntArray();
        // Views with ids take slots 3 to 10. Slot 1 is not listed here; it is the coordinate text
        // passed to the superclass below.
        sViewsWithIds.put(R.id.elevation_and_distance_text, 3);
        sViewsWithIds.put(R.id.loading_indicator, 4);
        sViewsWithIds.put(R.id.optional_widget_divider, 5);
        sViewsWithIds.put(R.id.action_button_bar_layout, 6);
        sViewsWithIds.put(R.id.features_list_container, 7);
        sViewsWithIds.put(R.id.features, 8);
        sViewsWithIds.put(R.id.empty_features_list_view, 9);
        sViewsWithIds.put(R.id.search_button, 10);
    }

    public FragmentFeatureListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills an array of 11 entries, which the private
        // constructor casts into the typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentFeatureListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields: 0 for the included weather binding and 1
        // for the weather LiveData, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (LinearLayout) bindings[6]
            , (TextView) bindings[1]
            , (WeatherWidgetBinding) bindings[2]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[9]
            , (RecyclerView) bindings[8]
            , (RelativeLayout) bindings[7]
            , (ContentLoadingProgressBar) bindings[4]
            , (View) bindings[5]
            , (Button) bindings[10]
            );
        // Clears the tag that mapBindings used to locate this view; the root's tag is cleared the
        // same way just below.
        this.coordinateText.setTag(null);
        // Links the included binding to this one so that its rebind requests go through this
        // binding.
        setContainedBinding(this.currentWeather);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with the full-rebind bit, so the first
        // pass fills every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, so earlier bits are replaced by the single full-rebind bit,
                // which both masks in executeBindings (0xe and 0xc) include.
                mDirtyFlags = 0x8L;
        }
        // The included binding is invalidated too, because its views are bound during this
        // binding's pass.
        currentWeather.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included weather binding also counts as pending here.
        if (currentWeather.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this id is accepted. Any other id leaves the binding unchanged and returns false.
        if (41 == variableId) {
            setViewModel((FeaturesListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable FeaturesListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 makes the next pass re-read both the marked location and the weather LiveData,
            // because both masks 0xc and 0xe contain it.
            mDirtyFlags |= 0x4L;
        }
        // Notifies with the same id that setVariable routes here, so observers of this binding see
        // the view model change.
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given at registration: 0 for the included binding, 1 for the
        // LiveData registered in executeBindings. The returned boolean tells the caller whether a
        // rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeCurrentWeather((WeatherWidgetBinding) object, fieldId);
            case 1 :
                return onChangeViewModelWeatherLiveData((MutableLiveData<WeatherData>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCurrentWeather(WeatherWidgetBinding CurrentWeather, int fieldId) {
        // Only field id 0 sets the bit. Any other id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWeatherLiveData(MutableLiveData<WeatherData> ViewModelWeatherLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that LiveData inside the weather widget is observed with the same owner.
        currentWeather.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the bits in one locked step means a change arriving during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Location viewModelMarkedLocation = null;
        WeatherData viewModelWeatherLiveDataValue = null;
        MutableLiveData<WeatherData> viewModelWeatherLiveData = null;
        FeaturesListViewModel viewModel = mViewModel;

        // 0xe covers the LiveData, view model and full-rebind bits. Example: a LiveData change
        // alone gives dirtyFlags 0x2, so this block runs, but the 0xc location block does not.
        if ((dirtyFlags & 0xeL) != 0) {
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        viewModelMarkedLocation = viewModel.getMarkedLocation();
                    }
            }

                    if (viewModel != null) {
                        viewModelWeatherLiveData = viewModel.getWeatherLiveData();
                    }
                    // Registers the current LiveData as local field 1, so that later value changes
                    // come back through onFieldChange and set bit 0x2.
                    updateLiveDataRegistration(1, viewModelWeatherLiveData);


                    if (viewModelWeatherLiveData != null) {
                        viewModelWeatherLiveDataValue = viewModelWeatherLiveData.getValue();
                    }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // setLocationText receives null when there is no view model.
            BindingAdapters.setLocationText(this.coordinateText, viewModelMarkedLocation);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The included widget receives the LiveData itself, not its current value.
            this.currentWeather.setWeather(viewModelWeatherLiveData);
        }
        // Runs the included binding's pending work after its input was set above. This happens on
        // every pass, even when no bit was dirty.
        executeBindingsOn(currentWeather);
    }
    // dirty flags: 0x1 currentWeather, 0x2 weather live data, 0x4 view model, 0x8 full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
