/*
 * Keeps a weather widget layout in step with a LiveData of WeatherData. The constructor finds the
 * widget's views and setWeather stores and observes the LiveData. executeBindings reads the
 * current value and writes texts and visibilities to the views. The work is driven by the shared
 * mDirtyFlags bit set, which is read and written only while synchronized on this: bit 0x1 means
 * the weather variable or its value changed, and bit 0x2 means everything must be refreshed.
 * Setters and change callbacks only set bits and ask for a rebind, and executeBindings later takes
 * and clears the bits in one locked step, so several changes before a pass collapse into one
 * update.
 */
package com.dalsatix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalsatix.R;

public class WeatherWidgetBindingImpl extends WeatherWidgetBinding  {

    /**
     * Maps layout view ids to their slots (10 to 19) in the array that mapBindings fills, so
     * mapBindings can place these views by id rather than by a binding tag; the static block fills
     * it once, so it is never null despite the annotation.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.no_weather_message, 10);
        sViewsWithIds.put(R.id.imageView2, 11);
        sViewsWithIds.put(R.id.weather_content, 12);
        sViewsWithIds.put(R.id.weather_details_icon, 13);
        sViewsWithIds.put(R.id.weather_temp, 14);
        sViewsWithIds.put(R.id.temp_icon, 15);
        sViewsWithIds.put(R.id.weather_precip, 16);
        sViewsWithIds.put(R.id.precip_icon, 17);
        sViewsWithIds.put(R.id.weather_wind, 18);
        sViewsWithIds.put(R.id.wind_icon, 19);
    }

    /**
     * mapBindings walks the root view hierarchy into a 20-slot array, with slot 0 for the root,
     * the slots below 10 for tagged views and slots 10 to 19 for the views listed in
     * sViewsWithIds; the private constructor then unpacks that array.
     */
    public WeatherWidgetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }
    private WeatherWidgetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed to super is the number of observed fields this binding tracks, and that
        // field is the LiveData that setWeather registers under local id 0. Each cast relies on
        // the layout: if the view in a slot has another type, construction fails with
        // ClassCastException.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[11]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[16]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[14]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[18]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[7]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // The root and the nine views that executeBindings writes to lose their tags here, after
        // mapBindings has already used those tags to find them.
        this.precipAmount.setTag(null);
        this.precipPercent.setTag(null);
        this.tempDiv.setTag(null);
        this.tempHigh.setTag(null);
        this.tempLow.setTag(null);
        this.windDirection.setTag(null);
        this.windDiv.setTag(null);
        this.windGust.setTag(null);
        this.windSpeed.setTag(null);
        // Links the root view back to this binding, so the binding can be looked up from the view
        // later.
        setRootTag(root);
        // Ends construction by invalidating, so the first executeBindings pass writes the current
        // state into every view even if setWeather is never called.
        invalidateAll();
    }

    /**
     * mDirtyFlags starts with every bit set, and invalidateAll replaces it with only 0x2.
     * executeBindings treats 0x2 like a weather change because both bits fall under its 0x3 mask.
     * Because this is an assignment rather than an OR, any other pending bit is dropped, and
     * nothing is lost since 0x2 alone already updates every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // requestRebind queues executeBindings for later instead of running it now, and the call
        // is made after the lock is released.
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set, from a setter or change callback until
     * executeBindings takes the bits; only this binding's own flags are checked.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic setter keyed by variable id: 42 is the weather variable here. Any other id is
     * ignored and returns false, so the caller learns the variable does not belong to this layout.
     * A value under id 42 that is not a MutableLiveData fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (42 == variableId) {
            setWeather((androidx.lifecycle.MutableLiveData<com.dalsatix.weather.WeatherData>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWeather(@Nullable androidx.lifecycle.MutableLiveData<com.dalsatix.weather.WeatherData> Weather) {
        // Registers the new LiveData as observed field 0 and drops any earlier registration, so
        // later value changes arrive through onFieldChange with localFieldId 0; passing null
        // simply stops observing. LiveData is observed only while the binding has a lifecycle
        // owner.
        updateLiveDataRegistration(0, Weather);
        this.mWeather = Weather;
        synchronized(this) {
            // Marks the weather bit under the lock. notifyPropertyChanged(42) then tells this
            // binding's property listeners that the weather variable changed, and requestRebind
            // queues the view update.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeWeather((androidx.lifecycle.MutableLiveData<com.dalsatix.weather.WeatherData>) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only to fieldId 0, which means the whole LiveData value changed, and returns true so
     * the caller schedules a rebind; any other id is reported as no change.
     */
    private boolean onChangeWeather(androidx.lifecycle.MutableLiveData<com.dalsatix.weather.WeatherData> Weather, int fieldId) {
        // field id 0 stands for a change of the whole object
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the dirty bits in one locked step, so a change that arrives during the
     * pass sets fresh bits and gets its own later pass instead of being lost. All remaining work
     * runs outside the lock on the copy.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The pass reads mWeather once into a local, so a setWeather during the pass cannot swap
        // the source halfway. All locals start as null, false or 0, and these defaults are what
        // the views receive when the LiveData or its value is null.
        androidx.lifecycle.LiveData<com.dalsatix.weather.WeatherData> weather = mWeather;
        boolean weatherShowPrecipAmount = false;
        int weatherShowPrecipAmountViewVISIBLEViewGONE = 0;
        com.dalsatix.weather.WeatherData weatherValue = null;
        java.lang.Float weatherTemperatureMaxJavaLangObjectNullWeatherTemperatureMax = null;
        boolean weatherTemperatureMaxJavaLangObjectNull = false;
        java.lang.String weatherPrecipAmountDisplay = null;
        java.lang.String weatherMinTempDisplay = null;
        java.lang.Integer weatherPrecipPercentInt = null;
        java.lang.String weatherWindAvgDisplay = null;
        boolean weatherWindGustJavaLangObjectNull = false;
        int weatherWindGustJavaLangObjectNullViewINVISIBLEViewVISIBLE = 0;
        java.lang.String precipPercentAndroidStringStringPrecipPercentWeatherPrecipPercentInt = null;
        java.lang.Float weatherTemperatureMinJavaLangObjectNullWeatherTemperatureMin = null;
        boolean weatherTemperatureMinJavaLangObjectNull = false;
        java.lang.String weatherMaxTempDisplay = null;
        java.lang.String weatherTempDisplay = null;
        java.lang.String weatherTemperatureMaxJavaLangObjectNullWeatherTempDisplayWeatherMaxTempDisplay = null;
        java.lang.String weatherWindDirection = null;
        java.lang.Float weatherWindGust = null;
        java.lang.String weatherWindGustDisplay = null;
        int weatherTemperatureMinJavaLangObjectNullViewGONEViewVISIBLE = 0;

        // Everything under mask 0x3 runs when the weather changed (0x1) or on a full refresh
        // (0x2). Example: with a null LiveData, no getter runs, showPrecipAmount stays false, so
        // precipAmount becomes GONE, and all texts become null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (weather != null) {
                    // read weather.getValue()
                    weatherValue = weather.getValue();
                }

                if (weatherValue != null) {
                    // read weather.getValue().showPrecipAmount
                    weatherShowPrecipAmount = weatherValue.getShowPrecipAmount();
                    // read weather.getValue().temperatureMax
                    weatherTemperatureMaxJavaLangObjectNullWeatherTemperatureMax = weatherValue.getTemperatureMax();
                    // read weather.getValue().precipAmountDisplay
                    weatherPrecipAmountDisplay = weatherValue.getPrecipAmountDisplay();
                    // read weather.getValue().minTempDisplay
                    weatherMinTempDisplay = weatherValue.getMinTempDisplay();
                    // read weather.getValue().precipPercentInt
                    weatherPrecipPercentInt = weatherValue.getPrecipPercentInt();
                    // read weather.getValue().windAvgDisplay
                    weatherWindAvgDisplay = weatherValue.getWindAvgDisplay();
                    // read weather.getValue().windGust
                    weatherWindGust = weatherValue.getWindGust();
                    // read weather.getValue().windGustDisplay
                    weatherWindGustDisplay = weatherValue.getWindGustDisplay();
                    // read weather.getValue().windDirection
                    weatherWindDirection = weatherValue.getWindDirection();
                    // read weather.getValue().temperatureMin
                    weatherTemperatureMinJavaLangObjectNullWeatherTemperatureMin = weatherValue.getTemperatureMin();
                }
            // Bits 0x4 to 0x200 are set only in the local copy and record which branch each test
            // took: 0x10/0x20 for showPrecipAmount, 0x40/0x80 for temperatureMax, 0x4/0x8 for
            // windGust and 0x100/0x200 for temperatureMin. Below, they decide which of two display
            // strings is read.
            if((dirtyFlags & 0x3L) != 0) {
                if(weatherShowPrecipAmount) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read weather.getValue().showPrecipAmount ? View.VISIBLE : View.GONE
                weatherShowPrecipAmountViewVISIBLEViewGONE = ((weatherShowPrecipAmount) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // The null tests on the boxed values choose visibilities. A missing wind gust
                // makes windDiv and windGust INVISIBLE, so their space is kept, while a missing
                // minimum temperature makes tempDiv and tempLow GONE, so their space collapses.
                // The precip_percent resource string is then formatted with the boxed percentage.
                weatherTemperatureMaxJavaLangObjectNull = (weatherTemperatureMaxJavaLangObjectNullWeatherTemperatureMax == null);
                weatherWindGustJavaLangObjectNull = (weatherWindGust == null);
                weatherTemperatureMinJavaLangObjectNull = (weatherTemperatureMinJavaLangObjectNullWeatherTemperatureMin == null);

                    // read @string/precip_percent
                    precipPercentAndroidStringStringPrecipPercentWeatherPrecipPercentInt = precipPercent.getResources().getString(R.string.precip_percent, weatherPrecipPercentInt);
            if((dirtyFlags & 0x3L) != 0) {
                if(weatherTemperatureMaxJavaLangObjectNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                if((dirtyFlags & 0x3L) != 0) {
                    if(weatherWindGustJavaLangObjectNull) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(weatherTemperatureMinJavaLangObjectNull) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    // read weather.getValue().windGust == null ? View.INVISIBLE : View.VISIBLE
                    weatherWindGustJavaLangObjectNullViewINVISIBLEViewVISIBLE = ((weatherWindGustJavaLangObjectNull) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                    // read weather.getValue().temperatureMin == null ? View.GONE : View.VISIBLE
                    weatherTemperatureMinJavaLangObjectNullViewGONEViewVISIBLE = ((weatherTemperatureMinJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Only the chosen branch is read, so the other getter is never called. maxTempDisplay is
        // read when temperatureMax is present (0x40) and tempDisplay when it is null (0x80).
        // Example: temperatureMax null sets 0x80, so tempDisplay is read and goes into tempHigh.
        // With weatherValue null, 0x80 is also set, but the guard leaves the text null.
        if ((dirtyFlags & 0x40L) != 0) {
                if (weatherValue != null) {
                    // read weather.getValue().maxTempDisplay
                    weatherMaxTempDisplay = weatherValue.getMaxTempDisplay();
                }
        }
        if ((dirtyFlags & 0x80L) != 0) {
                if (weatherValue != null) {
                    // read weather.getValue().tempDisplay
                    weatherTempDisplay = weatherValue.getTempDisplay();
                }
        }
        // Joins the two branches into tempHigh's single text, so the same view shows either the
        // maximum or the plain temperature.
        if ((dirtyFlags & 0x3L) != 0) {
                // read weather.getValue().temperatureMax == null ? weather.getValue().tempDisplay : weather.getValue().maxTempDisplay
                weatherTemperatureMaxJavaLangObjectNullWeatherTempDisplayWeatherMaxTempDisplay = ((weatherTemperatureMaxJavaLangObjectNull) ? (weatherTempDisplay) : (weatherMaxTempDisplay));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // All view writes happen together after every value is computed.
            // TextViewBindingAdapter.setText skips the write when the new text equals the current
            // one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.precipAmount, weatherPrecipAmountDisplay);
            this.precipAmount.setVisibility(weatherShowPrecipAmountViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.precipPercent, precipPercentAndroidStringStringPrecipPercentWeatherPrecipPercentInt);
            // tempDiv and tempLow share one visibility value, so the divider and the minimum
            // appear or vanish together.
            this.tempDiv.setVisibility(weatherTemperatureMinJavaLangObjectNullViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tempHigh, weatherTemperatureMaxJavaLangObjectNullWeatherTempDisplayWeatherMaxTempDisplay);
            this.tempLow.setVisibility(weatherTemperatureMinJavaLangObjectNullViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tempLow, weatherMinTempDisplay);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.windDirection, weatherWindDirection);
            // windDiv and windGust share the gust visibility, so the divider hides together with
            // the gust text while windSpeed and windDirection stay shown.
            this.windDiv.setVisibility(weatherWindGustJavaLangObjectNullViewINVISIBLEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.windGust, weatherWindGustDisplay);
            this.windGust.setVisibility(weatherWindGustJavaLangObjectNullViewINVISIBLEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.windSpeed, weatherWindAvgDisplay);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
