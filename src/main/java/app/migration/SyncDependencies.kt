/*
 * Bundles the settings store, cloud controller and IO scope that AppStartupMigrationJob operation
 * 0 reads.
 */
package app.migration

import kotlinx.coroutines.CoroutineScope
import app.support2.SettingsStore
import com.dalsatix.gaiaCloud.GaiaCloudController

class SyncDependencies(
    val settingsController: SettingsStore,
    val gaiaCloudController: GaiaCloudController,
    val appIoCoroutineScope: CoroutineScope
)
