/*
 * Holds exactly one SessionModel in a store named "session", which is given the preferences
 * service and a factory that creates empty SessionModel instances.
 */
package app.session

import com.onesignal.common.modeling.SimpleModelStore
import com.onesignal.common.modeling.SingletonModelStore

import com.onesignal.core.internal.preferences.IPreferencesService

open class SessionModelStore(prefs: IPreferencesService) :
    SingletonModelStore<SessionModel>(SimpleModelStore({ SessionModel() }, "session", prefs))
