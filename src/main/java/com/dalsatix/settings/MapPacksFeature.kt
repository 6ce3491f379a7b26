/*
 * Decides whether the map packs setting defaults to on, based on the experiment variant captured
 * when this singleton is created.
 */
package com.dalsatix.settings

import com.dalsatix.experimentation.ExperimentController

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MapPacksFeature @Inject constructor(
    experimentController: ExperimentController,
) {
    private val variant: String? = experimentController.getVariant("map-packs-android-on-by-default").value

    /**
     * True only for the "activation" variant; a null or any other variant gives false.
     */
    val defaultMapPacksSettingOn: Boolean by lazy { variant == "activation" }

    companion object
}
