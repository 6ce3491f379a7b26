/*
 * Wraps a SettingsController.
 */
package app.jobs

import com.dalsatix.settings.SettingsController

class SettingsHolder(val settingsController: SettingsController)
