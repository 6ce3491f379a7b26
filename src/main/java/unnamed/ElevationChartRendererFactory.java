/*
 * Builds an ElevationChartRenderer for each chart. create passes the chart, animator and view port
 * through unchanged and adds a SettingsController and SettingsKeys read from the provider's
 * component on every call.
 */
package unnamed;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.dalsatix.settings.SettingsController;
import com.dalsatix.settings.SettingsKeys;
import com.dalsatix.widget.charts.ElevationChartRenderer;

public final class ElevationChartRendererFactory implements ElevationChartRenderer.Factory {

    public final SmallDistanceFormatterProvider provider;

    public ElevationChartRendererFactory(SmallDistanceFormatterProvider provider) {
        this.provider = provider;
    }

    @Override
    public final ElevationChartRenderer create(LineDataProvider chart,
            ChartAnimator animator, ViewPortHandler view) {
        SmallDistanceFormatterProvider provider = this.provider;
        return new ElevationChartRenderer(
                chart,
                animator,
                view,
                (SettingsController) provider.component.settingsControllerProvider.get(),
                (SettingsKeys) provider.component.settingsKeysProvider.get()
        );
    }
}
