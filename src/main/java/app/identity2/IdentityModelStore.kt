package app.identity2

import com.onesignal.common.modeling.SimpleModelStore
import com.onesignal.common.modeling.SingletonModelStore
import preferences.PreferencesService

/**
 * Provides access to the persisted state of the current user identity, by providing an instance of [IdentityModel] and
 * persisting changes made to it.
 */
internal open class IdentityModelStore(prefs: PreferencesService) : SingletonModelStore<IdentityModel>(
    SimpleModelStore(
        { IdentityModel() },
        "identity",
        prefs,
    ),
)
