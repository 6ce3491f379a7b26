/*
 * Declares the analytics contract: collection on/off switches, event logging and screen tracking.
 */
package com.dalsatix.analytics

import android.app.Activity
import android.os.Bundle

interface ExternalAnalytics {
    fun enable()
    fun disable()

    fun logEvent(eventName: String, bundle: Bundle)
    fun trackScreen(activity: Activity, screenName: String)
}
