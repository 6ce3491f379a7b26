/*
 * Builds a new object on each get, chosen by moduleId. Id 0 gives an ElevationChartRendererFactory
 * that receives this provider. Id 1 gives a SmallDistanceValueFormatter built from the component's
 * application context and conversion utilities.
 */
package unnamed;

import com.dalsatix.ApplicationComponentImpl;
import com.dalsatix.util.ConversionUtils;
import com.dalsatix.widget.charts.formatters.SmallDistanceValueFormatter;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import javax.inject.Provider;

/* Creates the dependency selected by moduleId. */
public final class SmallDistanceFormatterProvider implements Provider {
  public final ApplicationComponentImpl component;

  public final int moduleId;

  public SmallDistanceFormatterProvider(ApplicationComponentImpl component, int moduleId) {
    this.component = component;
    this.moduleId = moduleId;
  }

  @Override
  public Object get() {
    switch (moduleId) {
      case 0:
      return new ElevationChartRendererFactory(this);

      case 1:
      return new SmallDistanceValueFormatter(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule), (ConversionUtils) component.conversionUtilsProvider.get());

      // Any other id throws an AssertionError carrying that id, so ids must be 0 or 1.
      default: throw new AssertionError(moduleId);
    }
  }
}
