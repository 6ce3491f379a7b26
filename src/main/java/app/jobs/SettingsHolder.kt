package app.jobs

import app.support2.SettingsController

/**
 * Carries only the settings controller.
 */
class SettingsHolder(val settingsController: SettingsController)
