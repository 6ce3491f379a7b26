/*
 * Binds a WeatherDetailsViewModel to the weather screen: three day labels, each paired with an
 * included weather widget binding, plus a provider attribution logo and text. The view-model
 * setter and the LiveData change callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock. It re-reads only the
 * view-model values whose bits are set, re-registers their LiveData for future callbacks and
 * pushes the results to the views. The three widget bindings are invalidated, given the lifecycle
 * owner, checked for pending work and executed together with this binding.
 */
package com.dalsatix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsatix.R;
import com.dalsatix.activities.WeatherDetailsViewModel;
import com.dalsatix.weather.WeatherData;

/**
 * Slot indices used below come from mapBindings. Slots 0–6 are views tagged in the layout, 7–9 are
 * the included widgets, and 10–18 are views found by id.
 */
public class FragmentWeatherBindingImpl extends FragmentWeatherBinding  {

    /**
     * Records that the container in slot 1 holds three includes of weather_widget, whose bindings
     * land in slots 7, 8 and 9.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // 19 is the total slot count, indices 0–18, and must match the count passed to mapBindings
        // in the public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(1, 
            new String[] {"weather_widget", "weather_widget", "weather_widget"},
            new int[] {7, 8, 9},
            new int[] {R.layout.weather_widget,
                R.layout.weather_widget,
                R.layout.weather_widget});
        // Maps the ids of views that have no binding expression to the slots where mapBindings
        // stores them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.elevation_and_distance_text, 10);
        sViewsWithIds.put(R.id.coordinate_text, 11);
        sViewsWithIds.put(R.id.loading_space, 12);
        sViewsWithIds.put(R.id.loading_indicator, 13);
        sViewsWithIds.put(R.id.increment_list, 14);
        sViewsWithIds.put(R.id.link_to_provider, 15);
        sViewsWithIds.put(R.id.place_holder, 16);
        sViewsWithIds.put(R.id.place_holder_icon, 17);
        sViewsWithIds.put(R.id.place_holder_text, 18);
    }

    public FragmentWeatherBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 19-element array using the include
        // table and the id table. The private constructor then casts each slot to its view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentWeatherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observable local slots, 0–7, matching the cases handled in
        // onFieldChange. The views follow in the superclass parameter order, so the slot indices
        // here are not sequential.
        super(bindingComponent, root, 8
            , (TextView) bindings[11]
            , (TextView) bindings[10]
            , (TextView) bindings[2]
            , (RecyclerView) bindings[14]
            , (Button) bindings[15]
            , (ContentLoadingProgressBar) bindings[13]
            , (RelativeLayout) bindings[12]
            , (LinearLayoutCompat) bindings[16]
            , (ImageView) bindings[17]
            , (TextView) bindings[18]
            , (ImageView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (LinearLayoutCompat) bindings[1]
            , (WeatherWidgetBinding) bindings[7]
            , (WeatherWidgetBinding) bindings[8]
            , (WeatherWidgetBinding) bindings[9]
            );
        // Clears the layout tags that mapBindings used to find the bound views, including the
        // ScrollView root in slot 0.
        this.firstDay.setTag(null);
        ((ScrollView) bindings[0]).setTag(null);
        this.providerAttributionLogo.setTag(null);
        this.providerAttributionText.setTag(null);
        this.secondDay.setTag(null);
        this.thirdDay.setTag(null);
        this.weatherContent.setTag(null);
        // Links each widget binding to this one, so that a rebind requested by a child is routed
        // through this binding.
        setContainedBinding(this.weatherForecast1);
        setContainedBinding(this.weatherForecast2);
        setContainedBinding(this.weatherForecast3);
        // Stores this binding on the root view so it can be looked up again from the view.
        setRootTag(root);
        // Schedules the first full bind; without it the views would keep their layout defaults
        // until a variable was set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits are replaced by the invalidate-all
                // bit. Every mask tested in executeBindings includes 0x200; for example, 0x200 &
                // 0x3b6 is nonzero, so every section runs.
                mDirtyFlags = 0x200L;
        }
        // The widget bindings are invalidated as well, so they redraw even if their own inputs did
        // not change.
        weatherForecast1.invalidateAll();
        weatherForecast2.invalidateAll();
        weatherForecast3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding or any of the three widget bindings still has dirty
        // bits. It stops at the first one found.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (weatherForecast1.hasPendingBindings()) {
            return true;
        }
        if (weatherForecast2.hasPendingBindings()) {
            return true;
        }
        if (weatherForecast3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 41 is the variable id for viewModel. Any other id leaves this binding untouched and
        // returns false so the caller knows the variable was not applied.
        if (41 == variableId) {
            setViewModel((WeatherDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable WeatherDetailsViewModel ViewModel) {
        // Sets the field before the dirty bit, so the coming executeBindings reads the new model.
        // Bit 0x100 is part of every section mask, so all view-model values are re-read.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // Notifies observers of this binding that the viewModel property (id 41) changed.
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The same owner is passed to each widget binding, so their LiveData observation follows
        // the same lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        weatherForecast1.setLifecycleOwner(lifecycleOwner);
        weatherForecast2.setLifecycleOwner(lifecycleOwner);
        weatherForecast3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot a LiveData was registered under in executeBindings (1, 2, 4, 5
        // and 7); slots 0, 3 and 6 belong to the widget bindings. An unknown slot returns false,
        // which schedules no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeWeatherForecast1((WeatherWidgetBinding) object, fieldId);
            case 1 :
                return onChangeViewModelProviderAttributionLogoUrl((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeViewModelProviderAttributionText((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeWeatherForecast2((WeatherWidgetBinding) object, fieldId);
            case 4 :
                return onChangeViewModelFarWeatherDataThird((MutableLiveData<WeatherData>) object, fieldId);
            case 5 :
                return onChangeViewModelFarWeatherDataFirst((MutableLiveData<WeatherData>) object, fieldId);
            case 6 :
                return onChangeWeatherForecast3((WeatherWidgetBinding) object, fieldId);
            case 7 :
                return onChangeViewModelFarWeatherDataSecond((MutableLiveData<WeatherData>) object, fieldId);
        }
        return false;
    }
    /**
     * Every handler follows this pattern: only fieldId 0 marks the slot's bit dirty and returns
     * true so a rebind is scheduled; any other fieldId is ignored.
     */
    private boolean onChangeWeatherForecast1(WeatherWidgetBinding WeatherForecast1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProviderAttributionLogoUrl(MutableLiveData<String> ViewModelProviderAttributionLogoUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProviderAttributionText(MutableLiveData<String> ViewModelProviderAttributionText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWeatherForecast2(WeatherWidgetBinding WeatherForecast2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * The bit order does not follow day order: third is 0x10, first is 0x20 and second is 0x80.
     */
    private boolean onChangeViewModelFarWeatherDataThird(MutableLiveData<WeatherData> ViewModelFarWeatherDataThird, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFarWeatherDataFirst(MutableLiveData<WeatherData> ViewModelFarWeatherDataFirst, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWeatherForecast3(WeatherWidgetBinding WeatherForecast3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFarWeatherDataSecond(MutableLiveData<WeatherData> ViewModelFarWeatherDataSecond, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and zeroes the flags inside the lock. A change arriving while views are being set
        // then raises fresh bits and another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are only applied when the matching section runs and finds a null view
        // model, LiveData or value. In that case the text becomes null and the day's LiveData
        // passed on is null.
        int androidxDatabindingViewDataBindingSafeUnboxViewModelProviderAttributionLogoUrlViewVISIBLEViewGONE = 0;
        MutableLiveData<WeatherData> viewModelFarWeatherDataThird = null;
        String viewModelProviderAttributionLogoUrlGetValue = null;
        String viewModelProviderAttributionTextGetValue = null;
        MutableLiveData<WeatherData> viewModelFarWeatherDataSecond = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelProviderAttributionTextViewVISIBLEViewGONE = 0;
        MutableLiveData<WeatherData> viewModelFarWeatherDataFirst = null;
        String viewModelFarWeatherDataThirdGetValueWeekDay = null;
        String viewModelFarWeatherDataSecondGetValueWeekDay = null;
        LiveData<String> viewModelProviderAttributionLogoUrl = null;
        LiveData<String> viewModelProviderAttributionText = null;
        WeatherData viewModelFarWeatherDataThirdGetValue = null;
        WeatherData viewModelFarWeatherDataFirstGetValue = null;
        String viewModelFarWeatherDataFirstGetValueWeekDay = null;
        // The model is read once, so a setViewModel call during this pass does not mix two models.
        WeatherDetailsViewModel viewModel = mViewModel;
        WeatherData viewModelFarWeatherDataSecondGetValue = null;

        // 0x3b6 is 0x2|0x4|0x10|0x20|0x80|0x100|0x200 and leaves out the widget bits 0x1, 0x8 and
        // 0x40. A change that only comes from a widget therefore skips all view-model reads and
        // goes straight to executing the children.
        if ((dirtyFlags & 0x3b6L) != 0) {
            // 0x302 is the logo-URL bit plus the view-model and invalidate-all bits.
            if ((dirtyFlags & 0x302L) != 0) {

                if (viewModel != null) {
                    // read viewModel.providerAttributionLogoUrl
                    viewModelProviderAttributionLogoUrl = viewModel.getProviderAttributionLogoUrl();
                }
                // Runs even when the LiveData is null. This replaces whatever slot 1 observed
                // before, so a replaced or cleared model stops sending callbacks into this
                // binding.
                updateLiveDataRegistration(1, viewModelProviderAttributionLogoUrl);

                if (viewModelProviderAttributionLogoUrl != null) {
                    // read viewModel.providerAttributionLogoUrl.getValue()
                    viewModelProviderAttributionLogoUrlGetValue = viewModelProviderAttributionLogoUrl.getValue();
                }
                // Only a null value hides the logo; any non-null string counts as present.
                boolean hasProviderAttributionLogoUrl = viewModelProviderAttributionLogoUrlGetValue != null;

                if ((dirtyFlags & 0x302L) != 0) {
                    if (hasProviderAttributionLogoUrl) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }

                // logo is shown only when a logo url is present
                androidxDatabindingViewDataBindingSafeUnboxViewModelProviderAttributionLogoUrlViewVISIBLEViewGONE = hasProviderAttributionLogoUrl ? View.VISIBLE : View.GONE;
            }
            // 0x304 is the attribution-text bit plus the view-model and invalidate-all bits. The
            // text and its visibility both come from the same single read.
            if ((dirtyFlags & 0x304L) != 0) {

                if (viewModel != null) {
                    // read viewModel.providerAttributionText
                    viewModelProviderAttributionText = viewModel.getProviderAttributionText();
                }
                // Slot 2 now observes the current attribution-text LiveData, replacing any earlier
                // registration.
                updateLiveDataRegistration(2, viewModelProviderAttributionText);

                if (viewModelProviderAttributionText != null) {
                    // read viewModel.providerAttributionText.getValue()
                    viewModelProviderAttributionTextGetValue = viewModelProviderAttributionText.getValue();
                }
                boolean hasProviderAttributionText = viewModelProviderAttributionTextGetValue != null;

                if ((dirtyFlags & 0x304L) != 0) {
                    if (hasProviderAttributionText) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                // attribution text is shown only when present
                androidxDatabindingViewDataBindingSafeUnboxViewModelProviderAttributionTextViewVISIBLEViewGONE = hasProviderAttributionText ? View.VISIBLE : View.GONE;
            }
            // 0x310 covers the third day; the first day uses 0x320 and the second uses 0x380, each
            // joined with the view-model and invalidate-all bits.
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.farWeatherDataThird
                        viewModelFarWeatherDataThird = viewModel.getFarWeatherDataThird();
                    }
                    // Slot 4 observes the third day's LiveData, so a new WeatherData value raises
                    // bit 0x10 through onChangeViewModelFarWeatherDataThird.
                    updateLiveDataRegistration(4, viewModelFarWeatherDataThird);

                    if (viewModelFarWeatherDataThird != null) {
                        // read viewModel.farWeatherDataThird.getValue()
                        viewModelFarWeatherDataThirdGetValue = viewModelFarWeatherDataThird.getValue();
                    }

                    // The week-day name is read only from a non-null value; otherwise the day
                    // label is later set to null.
                    if (viewModelFarWeatherDataThirdGetValue != null) {
                        // read viewModel.farWeatherDataThird.getValue().getWeekDay()
                        viewModelFarWeatherDataThirdGetValueWeekDay = viewModelFarWeatherDataThirdGetValue.getWeekDay();
                    }
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.farWeatherDataFirst
                        viewModelFarWeatherDataFirst = viewModel.getFarWeatherDataFirst();
                    }
                    updateLiveDataRegistration(5, viewModelFarWeatherDataFirst);

                    if (viewModelFarWeatherDataFirst != null) {
                        // read viewModel.farWeatherDataFirst.getValue()
                        viewModelFarWeatherDataFirstGetValue = viewModelFarWeatherDataFirst.getValue();
                    }

                    if (viewModelFarWeatherDataFirstGetValue != null) {
                        // read viewModel.farWeatherDataFirst.getValue().getWeekDay()
                        viewModelFarWeatherDataFirstGetValueWeekDay = viewModelFarWeatherDataFirstGetValue.getWeekDay();
                    }
            }
            if ((dirtyFlags & 0x380L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.farWeatherDataSecond
                        viewModelFarWeatherDataSecond = viewModel.getFarWeatherDataSecond();
                    }
                    updateLiveDataRegistration(7, viewModelFarWeatherDataSecond);

                    if (viewModelFarWeatherDataSecond != null) {
                        // read viewModel.farWeatherDataSecond.getValue()
                        viewModelFarWeatherDataSecondGetValue = viewModelFarWeatherDataSecond.getValue();
                    }

                    if (viewModelFarWeatherDataSecondGetValue != null) {
                        // read viewModel.farWeatherDataSecond.getValue().getWeekDay()
                        viewModelFarWeatherDataSecondGetValueWeekDay = viewModelFarWeatherDataSecondGetValue.getWeekDay();
                    }
            }
        }

        // The apply phase reuses the read-phase masks, so a view is touched only when its inputs
        // were just re-read. The widget receives the LiveData itself rather than its value.
        if ((dirtyFlags & 0x320L) != 0) {
            TextViewBindingAdapter.setText(this.firstDay, viewModelFarWeatherDataFirstGetValueWeekDay);
            this.weatherForecast1.setWeather(viewModelFarWeatherDataFirst);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            // Only the logo's visibility is set here.
            this.providerAttributionLogo.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelProviderAttributionLogoUrlViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            // The text and its visibility are applied together, so a null value both clears the
            // label and hides it.
            TextViewBindingAdapter.setText(this.providerAttributionText, viewModelProviderAttributionTextGetValue);
            this.providerAttributionText.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelProviderAttributionTextViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            TextViewBindingAdapter.setText(this.secondDay, viewModelFarWeatherDataSecondGetValueWeekDay);
            this.weatherForecast2.setWeather(viewModelFarWeatherDataSecond);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            TextViewBindingAdapter.setText(this.thirdDay, viewModelFarWeatherDataThirdGetValueWeekDay);
            this.weatherForecast3.setWeather(viewModelFarWeatherDataThird);
        }
        // The children run after this binding's own pass, so the LiveData handed over by
        // setWeather in this pass is applied in the same frame.
        ViewDataBinding.executeBindingsOn(weatherForecast1);
        ViewDataBinding.executeBindingsOn(weatherForecast2);
        ViewDataBinding.executeBindingsOn(weatherForecast3);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: weatherForecast1
        0x2L: viewModel.providerAttributionLogoUrl
        0x4L: viewModel.providerAttributionText
        0x8L: weatherForecast2
        0x10L: viewModel.farWeatherDataThird
        0x20L: viewModel.farWeatherDataFirst
        0x40L: weatherForecast3
        0x80L: viewModel.farWeatherDataSecond
        0x100L: viewModel
        0x200L: invalidate all
        0x400L / 0x800L: providerAttributionText value null / not null
        0x1000L / 0x2000L: providerAttributionLogoUrl value null / not null
    */
}
