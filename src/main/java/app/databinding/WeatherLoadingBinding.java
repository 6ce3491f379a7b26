package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.d_2;
import androidx.lifecycle.b0_2;
import androidx.lifecycle.l0_2;

import com.dalsatix.android.gaiagps.pro.R;
import com.dalsatix.weather.WeatherData;

import app.elementpage2.ElementPageViewModel;
import layouts.IncludedLayouts;

/**
 * Shows weather data through the included weather_widget binding; progressBar is only held.
 */
public final class WeatherLoadingBinding extends WeatherWidgetBinding3 {

    public static final IncludedLayouts includedLayouts;

    public static final SparseIntArray indicatorIds;

    @Override
    public final void V() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.pendingFlags;
            this.pendingFlags = 0L;
        }
        final ElementPageViewModel viewModel = this.viewModel;
        // 0xE = 0x8 (full pass from d0) | 0x4 (view model set) | 0x2 (weatherLiveData changed).
        // Bit 0x1, a change in the nested widget, is not in it.
        final long weatherDirty = dirtyFlags & 0xEL;
        l0_2 liveData = null;
        if (weatherDirty != 0x0L) {
            if (viewModel != null) {
                liveData = viewModel.weatherLiveData;
            }
            this.s0(1, liveData);
            if (liveData != null) {
                final WeatherData weatherData = (WeatherData)liveData.getValue();
            }
        }
        if (weatherDirty != 0x0L) {
            // Passes the LiveData holder itself, not its value; it is null when there is no view
            // model.
            this.weatherWidget.setItem(liveData);
        }
        // Called on every pass, whether or not weatherDirty is set.
        this.weatherWidget.X();
    }

    @Override
    public final boolean a0() {
        synchronized (this) {
            if (this.pendingFlags != 0L) {
                return true;
            }
        }
        // The nested widget's own pending state also counts.
        if (this.weatherWidget.a0()) {
            return true;
        }
        return false;
    }

    @Override
    public final void d0() {
        synchronized (this) {
            this.pendingFlags = 8L;
        }
        // The nested widget is reset together with this binding.
        this.weatherWidget.d0();
        this.n0();
    }

    @Override
    public final boolean j0(final int localFieldId, final int fieldId, final Object object) {
        if (localFieldId != 0) {
            if (localFieldId == 1) {
                final l0_2 liveData = (l0_2)object;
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
            // paired with the s0(1, ...) call in V.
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
    public final void p0(final b0_2 lifecycleOwner) {
        // The nested binding receives the same lifecycle owner.
        super.p0(lifecycleOwner);
        this.weatherWidget.p0(lifecycleOwner);
    }

    @Override
    public final boolean r0(final int variableId, final Object variable) {
        if (10 == variableId) {
            this.viewModel = (ElementPageViewModel)variable;
            synchronized (this) {
                this.pendingFlags |= 0x4L;
            }
            this.I(10);
            this.n0();
            return true;
        }
        return false;
    }

    public WeatherLoadingBinding(final d_2 bindingComponent, final View view, final ContentLoadingProgressBar contentLoadingProgressBar, final AbstractElementBinding abstractElementBinding) {
        super(bindingComponent, view, contentLoadingProgressBar, abstractElementBinding);
    }

    public long pendingFlags;


    static {
        includedLayouts = new IncludedLayouts(3);
        // Layout slot 0 includes weather_widget at view index 1; index 2 is the loading indicator
        // from indicatorIds.
        includedLayouts.setIncludes(0, new String[] { "weather_widget" }, new int[] { 1 }, new int[] { R.layout.weather_widget });
        (indicatorIds = new SparseIntArray()).put(R.ResourceIds.loading_indicator, 2);
    }
}
