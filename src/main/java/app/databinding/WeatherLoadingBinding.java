/*
 * Binds a weather widget, included as a nested binding, to the weather LiveData of an
 * ElementPageViewModel. setVariable(10, ...) stores the model and sets bit 0x4. executeBindings
 * then fetches getWeatherLiveData, registers it under local field 1 so that its changes come back
 * through onFieldChange as bit 0x2, and hands the holder to weatherWidget.setItem. invalidateAll,
 * setLifecycleOwner and hasPendingBindings also reach into the nested widget, and pendingFlags is
 * changed only under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.dalsatix.android.gaiagps.pro.R;
import com.dalsatix.weather.WeatherData;

import com.dalsatix.elementpages.viewmodels.ElementPageViewModel;

public final class WeatherLoadingBinding extends WeatherSummaryRowBinding {

    public static final IncludedLayouts includedLayouts;

    public static final SparseIntArray indicatorIds;

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.pendingFlags;
            this.pendingFlags = 0L;
        }
        final ElementPageViewModel viewModel = this.viewModel;
        // 0xE = 0x8 (invalidateAll) | 0x4 (new view model) | 0x2 (weather value changed); bit 0x1
        // from the nested widget is left out, so widget changes alone skip setItem.
        final long weatherDirty = dirtyFlags & 0xEL;
        MutableLiveData liveData = null;
        if (weatherDirty != 0x0L) {
            if (viewModel != null) {
                liveData = viewModel.getWeatherLiveData();
            }
            // Runs even when liveData is null, e.g. before any view model is set, so slot 1 then
            // has no source.
            this.updateLiveDataRegistration(1, liveData);
            if (liveData != null) {
                final WeatherData weatherData = (WeatherData)liveData.getValue();
            }
        }
        if (weatherDirty != 0x0L) {
            this.weatherWidget.setItem(liveData);
        }
        // Called on every pass, even when this binding had no dirty bits, so pending work in the
        // nested widget is carried out along with this one.
        this.weatherWidget.executePendingBindings();
    }

    /**
     * Also true when only the nested widget has pending work, matching the unconditional call in
     * executeBindings.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pendingFlags != 0L) {
                return true;
            }
        }
        if (this.weatherWidget.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 lies in the 0xE mask, and the widget is invalidated as well, so both rebuild on the
     * next pass.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 8L;
        }
        this.weatherWidget.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        if (localFieldId != 0) {
            if (localFieldId == 1) {
                final MutableLiveData liveData = (MutableLiveData)object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.pendingFlags |= 0x2L;
                        return true;
                    }
                }
            }
        }
        else {
            // Local field 0 is the nested widget (bit 0x1). Field 1 is weatherLiveData (bit 0x2),
            // paired with the updateLiveDataRegistration(1, ...) call in V.
            final AbstractElementBinding widget = (AbstractElementBinding)object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.pendingFlags |= 0x1L;
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.weatherWidget.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only id 10 is handled; a null model leads executeBindings to pass null to both
     * updateLiveDataRegistration and setItem.
     */
    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        if (10 == variableId) {
            this.viewModel = (ElementPageViewModel)variable;
            synchronized (this) {
                this.pendingFlags |= 0x4L;
            }
            this.notifyPropertyChanged(10);
            this.requestRebind();
            return true;
        }
        return false;
    }

    /**
     * Sets no flags and requests no rebind, so pendingFlags starts at 0 until setVariable or
     * invalidateAll.
     */
    public WeatherLoadingBinding(final DataBindingComponent bindingComponent, final View view, final ContentLoadingProgressBar contentLoadingProgressBar, final AbstractElementBinding abstractElementBinding) {
        super(bindingComponent, view, contentLoadingProgressBar, abstractElementBinding);
    }

    public long pendingFlags;


    static {
        // Three slots: the root at 0, the included weather_widget layout inside it at 1, and
        // R.id.loading_indicator at 2 through indicatorIds.
        includedLayouts = new IncludedLayouts(3);
        includedLayouts.setIncludes(0, new String[] { "weather_widget" }, new int[] { 1 }, new int[] { R.layout.weather_widget });
        (indicatorIds = new SparseIntArray()).put(R.id.loading_indicator, 2);
    }
}
