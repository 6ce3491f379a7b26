/*
 * Reads the satellite notice experiment variant once, when the object is built, and keeps its
 * value string. It also holds three lazy values whose suppliers get this instance and the indexes
 * 0, 1 and 2.
 */
package app.ui2

import app.lazy.LazyFactory
import app.support2.PreferenceKeys
import app.support2.SettingsStore
import com.dalsatix.experimentation.ExperimentController
import com.amplitude.experiment.Variant

/**
 * Settings derived from the satellite notice experiment.
 */
class SatelliteNoticeSettings(
    experimentController: ExperimentController,
    val settingsController: SettingsStore,
    val settingsKeys: PreferenceKeys
) {
    val satelliteNoticeExperiment: Variant = experimentController.getVariant(
        "gaia-gps-android-satellite-notice"
    )

    /**
     * The Variant value is nullable, so this key is null when the variant carries no value.
     */
    val satelliteNoticeKey: String? = satelliteNoticeExperiment.value

    /**
     * LazyFactory defers each supplier until the value is first needed.
     */
    val lazyNoticeText = LazyFactory.create(ThrottleConfigSupplier(this, 0))

    val lazyNoticeUrl = LazyFactory.create(ThrottleConfigSupplier(this, 1))

    val lazyNoticeEnabled = LazyFactory.create(ThrottleConfigSupplier(this, 2))
}
