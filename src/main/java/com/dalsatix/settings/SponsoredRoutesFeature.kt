/*
 * Reads one experiment variant when the singleton is built and derives two lazy flags from it:
 * enabled when the variant value is "treatment", and a second flag that also needs a true
 * "trailKarma" entry in the payload.
 */
package com.dalsatix.settings

import com.amplitude.experiment.Variant
import com.dalsatix.experimentation.ExperimentController
import javax.inject.Inject
import javax.inject.Singleton
import org.json.JSONObject

private const val SPONSORED_ROUTES_EXPERIMENT_KEY = "gaia-gps-android-sponsored-routes"

@Singleton
class SponsoredRoutesFeature @Inject constructor(
    experimentController: ExperimentController,
) {
    /**
     * Fetched once at construction, so later variant changes are not seen by this instance.
     */
    private val variant: Variant = experimentController.getVariant(
        SPONSORED_ROUTES_EXPERIMENT_KEY)
    private val variantValue: String? = variant.value

    /**
     * A null or non-JSONObject payload becomes an empty object, so optBoolean below returns false.
     */
    private val payload: JSONObject by lazy { variant.payload as? JSONObject ?: JSONObject() }

    val isEnabled: Boolean by lazy { variantValue == "treatment" }

    val isTrailKarmaEnabled: Boolean by lazy {
        variantValue == "treatment" && payload.optBoolean("trailKarma", false)
    }
}
