/*
 * Concrete binding that renders a WeatherData value, taken from the MutableLiveData given to
 * setItem, into precipitation, temperature and wind texts with matching visibilities. setItem
 * registers the LiveData as observed local field 0, so each value change reaches onFieldChange and
 * sets dirty bit 1, and invalidateAll sets bit 2. When either bit is set, executeBindings reads
 * the current value and writes every text and visibility in one block. A null LiveData or a null
 * value sets every text except the precipitation label to null, hides the precipitation amount and
 * minimum temperature with GONE, and makes the gust views invisible.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.google.android.material.textview.MaterialTextView;
import com.dalsatix.android.gaiagps.pro.R;
import com.dalsatix.weather.WeatherData;

public final class WeatherWidgetBinding extends AbstractElementBinding {
    /**
     * Maps ten view ids to view indices 10 through 19.
     */
    public static final SparseIntArray idToIndex;
    public long dirtyFlags;

    public WeatherWidgetBinding(DataBindingComponent dataBindingComponent, View view, LinearLayoutCompat root, MaterialTextView titleText, ImageView iconImage, MaterialTextView summaryText, MaterialTextView summaryContent, MaterialTextView progressIndicatorText, ImageView optionalImage, MaterialTextView successLabel, ConstraintLayout entriesList, ImageView negativeButton, MaterialTextView labelText, MaterialTextView valueText, MaterialTextView startText, MaterialTextView endText) {
        super(dataBindingComponent, view, root, titleText, iconImage, summaryText, summaryContent, progressIndicatorText, optionalImage, successLabel, entriesList, negativeButton, labelText, valueText, startText, endText);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object variable) {
        if (42 != variableId) {
            return false;
        }
        // The variable must be a MutableLiveData or null. A value of any other type fails the
        // cast.
        setItem((MutableLiveData) variable);
        return true;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        idToIndex = sparseIntArray;
        sparseIntArray.put(R.id.no_weather_message, 10);
        idToIndex.put(R.id.imageView2, 11);
        idToIndex.put(R.id.weather_content, 12);
        idToIndex.put(R.id.weather_details_icon, 13);
        idToIndex.put(R.id.weather_temp, 14);
        idToIndex.put(R.id.temp_icon, 15);
        idToIndex.put(R.id.weather_precip, 16);
        idToIndex.put(R.id.precip_icon, 17);
        idToIndex.put(R.id.weather_wind, 18);
        idToIndex.put(R.id.wind_icon, 19);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Only local field 0, the LiveData registered by setItem, is observed. Other ids are
        // reported as not handled.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeLiveData((MutableLiveData) obj, fieldId);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        LiveData liveData = this.mLiveData;
        // Mask 3 is bit 1 (a new LiveData or a new value) or bit 2 (invalidateAll). Without
        // either, the whole computation below is skipped and no view is written.
        long changed = flags & 3;
        boolean maxTempMissing = false;
        String temperatureText = null;
        WeatherData weatherItem;
        String minTempDisplay;
        String precipLabel;
        int windGustVisibility;
        int minTempVisibility;
        String precipAmountDisplay;
        int precipAmountVisibility;
        String windDirection;
        String windAvgDisplay;
        String windGustDisplay;
        if (changed != 0) {
            if (liveData != null) {
                // The value is read at bind time, so several changes made before one pass show
                // only the latest value.
                weatherItem = (WeatherData) liveData.getValue();
            } else {
                weatherItem = null;
            }
            boolean showPrecipAmount;
            Float temperatureMax;
            Float windGust;
            Float temperatureMin;
            Integer precip;
            if (weatherItem != null) {
                minTempDisplay = weatherItem.getMinTempDisplay();
                precipAmountDisplay = weatherItem.getPrecipAmountDisplay();
                showPrecipAmount = weatherItem.getShowPrecipAmount();
                temperatureMax = weatherItem.getTemperatureMax();
                windDirection = weatherItem.getWindDirection();
                windAvgDisplay = weatherItem.getWindAvgDisplay();
                windGust = weatherItem.getWindGust();
                windGustDisplay = weatherItem.getWindGustDisplay();
                temperatureMin = weatherItem.getTemperatureMin();
                precip = weatherItem.getPrecipPercentInt();
            } else {
                showPrecipAmount = false;
                minTempDisplay = null;
                precipAmountDisplay = null;
                temperatureMax = null;
                windDirection = null;
                windAvgDisplay = null;
                windGust = null;
                windGustDisplay = null;
                temperatureMin = null;
                precip = null;
            }
            if (changed != 0) {
                // Bits 4 to 512 go only into this local copy and record which branch each choice
                // took. The later steps test only mask 3 and bits 64 and 128.
                flags = showPrecipAmount ? flags | 32 : flags | 16;
            }
            precipAmountVisibility = showPrecipAmount ? View.VISIBLE : View.GONE;
            boolean isMaxNull = temperatureMax == null;
            boolean isGustNull = windGust == null;
            boolean isMinNull = temperatureMin == null;
            // Formats the precip_percent string with the integer percentage, which is null when
            // there is no item.
            precipLabel = this.mSubtitle.getResources().getString(R.string.precip_percent, precip);
            if ((flags & 3) != 0) {
                // Bit 128 marks a missing maximum and bit 64 a present one. They decide which of
                // the two temperature strings is fetched below.
                flags |= isMaxNull ? 128L : 64L;
            }
            if ((flags & 3) != 0) {
                flags |= isGustNull ? 8 : 4;
            }
            if ((flags & 3) != 0) {
                flags |= isMinNull ? 512 : 256;
            }
            // A missing gust uses INVISIBLE and keeps its space; a missing minimum uses GONE.
            windGustVisibility = isGustNull ? View.INVISIBLE : View.VISIBLE;
            minTempVisibility = isMinNull ? View.GONE : View.VISIBLE;
            maxTempMissing = isMaxNull;
        } else {
            precipAmountVisibility = 0;
            minTempVisibility = 0;
            windGustVisibility = 0;
            weatherItem = null;
            precipLabel = null;
            precipAmountDisplay = null;
            windDirection = null;
            windAvgDisplay = null;
            windGustDisplay = null;
            minTempDisplay = null;
        }
        // Without a maximum temperature the current temperature is shown instead
        String maxTempText = (flags & 64) != 0 && weatherItem != null ? weatherItem.getMaxTempDisplay() : null;
        String tempText = (flags & 128) != 0 && weatherItem != null ? weatherItem.getTempDisplay() : null;
        // Example: with a non-null temperatureMax, the local flags gain 64, so only
        // getMaxTempDisplay is called and its text is shown. With a null temperatureMax they gain
        // 128, so only getTempDisplay is called, and maxTempMissing picks that text.
        if ((flags & 3) != 0) {
            temperatureText = maxTempMissing ? tempText : maxTempText;
        }
        if ((flags & 3) != 0) {
            // The precipitation amount text and its visibility go to mTitleText. GONE removes the
            // view from layout when the item does not show an amount.
            TextViewBindingAdapter.setText(this.mTitleText, precipAmountDisplay);
            this.mTitleText.setVisibility(precipAmountVisibility);
            TextViewBindingAdapter.setText(this.mSubtitle, precipLabel);
            // mDetail and mCaption share the minimum-temperature visibility, and mValue and
            // mStartText share the gust visibility, so each pair appears or hides together.
            this.mDetail.setVisibility(minTempVisibility);
            TextViewBindingAdapter.setText(this.mTimestamp, temperatureText);
            this.mCaption.setVisibility(minTempVisibility);
            TextViewBindingAdapter.setText(this.mCaption, minTempDisplay);
            TextViewBindingAdapter.setText(this.mLabel, windDirection);
            this.mValue.setVisibility(windGustVisibility);
            TextViewBindingAdapter.setText(this.mStartText, windGustDisplay);
            this.mStartText.setVisibility(windGustVisibility);
            TextViewBindingAdapter.setText(this.mEndText, windAvgDisplay);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 is inside mask 3, so the next pass rewrites every view even if the LiveData
            // never changed.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // app.databinding.AbstractElementBinding
    public final void setItem(MutableLiveData item) {
        // Registering first makes the new LiveData the one observed at local field 0 in place of
        // the previous one, so its later value changes reach onFieldChange.
        updateLiveDataRegistration(0, item);
        this.mLiveData = item;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Notifies listeners of id 42, the id that setVariable maps to this method.
        notifyPropertyChanged(42);
        requestRebind();
    }

    private boolean onChangeLiveData(MutableLiveData liveData, int fieldId) {
        // Only field id 0 counts as a change of the LiveData's value. Bit 1 then makes the next
        // pass re-read that value.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }
}
