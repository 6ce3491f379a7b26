package app.support2

import com.dalsatix.experimentation.ExperimentController
import app.lazy.LazyFactory
import experiment.ExperimentValue

class SponsoredRoutesConfig(
    experimentController: ExperimentController,
) {
    private val sponsoredRoutesExperiment: ExperimentValue =
        ExperimentController.getExperiment(experimentController, "gaia-gps-android-sponsored-routes")
    /**
     * The experiment value is read once, at construction, so this instance never sees later
     * changes to it.
     */
    private val experimentKey = sponsoredRoutesExperiment.value
    val routesEnabledLazy = LazyFactory.create(
        RouteMenuClickListener(this, 0)
    )
    val routesSettingsLazy = LazyFactory.create(
        RouteMenuClickListener(this, 1)
    )
    val routesVariantLazy = LazyFactory.create(
        RouteMenuClickListener(this, 2)
    )
}
