/*
 * Decides whether the draw feature is on by combining an experiment assignment with a stored
 * setting. The group is re-read from ExperimentManager on every access, and only the EXPERIMENTAL
 * group consults the "global.app.enableDraw" boolean, so users in ON or OFF ignore that setting
 * entirely.
 */
package com.dalsatix.settings

import com.dalsatix.experimentation.ExperimentManager

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DrawFeature @Inject constructor(
    private val experimentManager: ExperimentManager,
    private val settingsController: SettingsController,
) {
    val experimentGroup: ExperimentGroup
        get() = ExperimentGroup.fromString(
            experimentManager.stringVariation(EXPERIMENT_NAME, ExperimentGroup.OFF.name),
        )

    val isEnabled: Boolean
        get() = experimentGroup == ExperimentGroup.ON || (
            experimentGroup == ExperimentGroup.EXPERIMENTAL &&
                settingsController.getBoolean(
                    "global.app.enableDraw",
                    DEFAULT,
                )
            )

    companion object {
        private const val EXPERIMENT_NAME = "freehand_draw"
        private const val DEFAULT = false
    }

    enum class ExperimentGroup {
        OFF,
        EXPERIMENTAL,
        ON;

        companion object {
            /**
             * Matching ignores case, so "on" yields ON; any unknown string falls back to OFF,
             * which keeps the feature disabled.
             */
            fun fromString(value: String): ExperimentGroup =
                values().find { it.name.equals(value, ignoreCase = true) } ?: OFF
        }
    }
}
