package com.dalsatix.analytics

import android.app.Activity
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * [ExternalAnalytics] backed by Firebase. Calls are ignored while no Firebase instance is set.
 */
class ExternalFirebaseAnalytics(private var firebaseAnalytics: FirebaseAnalytics?) :
    ExternalAnalytics {

    override fun enable() {
        firebaseAnalytics?.setAnalyticsCollectionEnabled(true)
    }

    /**
     * Disabling is one-way. The instance is dropped, so a later enable() does nothing on this
     * object.
     */
    override fun disable() {
        firebaseAnalytics?.setAnalyticsCollectionEnabled(false)
        firebaseAnalytics = null // ensure no events can be sent afterwards
    }

    override fun logEvent(eventName: String, bundle: Bundle) {
        firebaseAnalytics?.logEvent(eventName, bundle)
    }

    override fun trackScreen(activity: Activity, screenName: String) {
        firebaseAnalytics?.setCurrentScreen(activity, screenName, null)
    }
}
