package app.session

import com.onesignal.common.modeling.SimpleModelStore
import com.onesignal.common.modeling.SingletonModelStore

import yd.b_2

/**
 * Holds one SessionModel, persisted under the "session" name through prefs; the lambda builds each
 * new instance.
 */
open class SessionModelStore(prefs: b_2) :
    SingletonModelStore<SessionModel>(SimpleModelStore({ SessionModel() }, "session", prefs))
