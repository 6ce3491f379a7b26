/*
 * Groups the account, auth and settings objects with the IO coroutine scope for account sync work.
 * pendingState holds an SLF4J logger for FileImportFragment, created only on first access of its
 * value.
 */
package app.migration

import com.dalsatix.subscription.AccountController
import com.dalsatix.auth.AppAuthController
import kotlinx.coroutines.CoroutineScope
import org.slf4j.LoggerFactory
import com.dalsatix.activities.FileImportFragment
import app.support2.PreferenceKeys
import app.support2.SettingsStore

class AccountSyncDependencies(
    val accountController: AccountController, val appAuthController: AppAuthController, val settingsController: SettingsStore,
    val settingsKeys: PreferenceKeys, appMainCoroutineScope: CoroutineScope, val appIoCoroutineScope: CoroutineScope) {
    @JvmField
    val pendingState = lazy { LoggerFactory.getLogger(FileImportFragment::class.java) }
}
