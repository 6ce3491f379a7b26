/*
 * Implements the analytics interface with empty methods, so enabling, disabling, event logging and
 * screen tracking have no effect.
 */
package com.dalsatix.analytics

import android.app.Activity
import android.os.Bundle

/**
 * [ExternalAnalytics] that does nothing.
 */
class DummyExternalAnalytics : ExternalAnalytics {
    override fun enable() {}

    override fun disable() {
    }

    override fun logEvent(eventName: String, bundle: Bundle) {}

    override fun trackScreen(activity: Activity, screenName: String) {}
}
