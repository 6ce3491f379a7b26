package app.migration

import app.subscription.AuthManager
import app.auth.browser.AppAuthController
import kotlinx.coroutines.CoroutineScope
import app.hilt.fragment.ProviderFactory
import app.support2.PreferenceKeys
import app.support2.SettingsStore

class AccountSyncDependencies(
    val accountController: AuthManager, val appAuthController: AppAuthController, val settingsController: SettingsStore,
    val settingsKeys: PreferenceKeys, appMainCoroutineScope: CoroutineScope, val appIoCoroutineScope: CoroutineScope) {
    @JvmField
    val pendingState = lazy(ProviderFactory(10))
}
