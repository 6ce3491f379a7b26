/*
 * Reads the sponsored routes experiment variant once, at construction, and keeps its value as
 * experimentKey. It also exposes three values built by LazyFactory.b from FeatureFlagSupplier with
 * selectors 0, 1 and 2.
 */
package app.support2

import com.dalsatix.experimentation.ExperimentController
import app.lazy.LazyFactory
import com.amplitude.experiment.Variant
import org.json.JSONObject

class SponsoredRoutesConfig(
    experimentController: ExperimentController,
) {
    internal val sponsoredRoutesExperiment: Variant =
        experimentController.getVariant("gaia-gps-android-sponsored-routes")
    internal val experimentKey = sponsoredRoutesExperiment.value
    val routesEnabledLazy = LazyFactory.b<JSONObject?>(
        FeatureFlagSupplier(this, 0)
    )
    val routesSettingsLazy = LazyFactory.b<Boolean>(
        FeatureFlagSupplier(this, 1)
    )
    val routesVariantLazy = LazyFactory.b<Boolean>(
        FeatureFlagSupplier(this, 2)
    )
}
