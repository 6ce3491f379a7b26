/*
 * Builds the "Submit Preferred Activities" event from a required array of activity strings and a
 * required label. The array is placed in the map as given, and the label is stored as its value
 * string.
 */
package com.amplitude.ampli

import com.amplitude.core.events.BaseEvent

class SubmitPreferredActivities private constructor() : BaseEvent() {

    constructor(
        activities: Array<String>,
        label: Label,
    ) : this() {
        this.eventType = "Submit Preferred Activities"
        this.eventProperties = mutableMapOf<String, Any?>(
            "activities" to activities,
            "label" to label.value,
        )
    }

    /**
     * The sent text differs from the constant name: I_OS_MAIN_MAP sends "iOS Main Map", and
     * ANDROID_ON_BOARDING sends "Android OnBoarding".
     */
    enum class Label(val value: String) {
        WEB_ONBOARDING("Web Onboarding"),
        I_OS_ACCOUNT_SETTINGS("iOS Account Settings"),
        I_OS_MAIN_MAP("iOS Main Map"),
        I_OS_OBJECT_DETAILS("iOS Object Details"),
        I_OS_OBJECT_SHARE("iOS Object Share"),
        I_OS_ONBOARDING("iOS Onboarding"),
        I_OS_PROFILE_HEADER("iOS Profile Header"),
        I_OS_PURCHASE_SCREEN("iOS Purchase Screen"),
        ANDROID_ON_BOARDING("Android OnBoarding"),
    }
}
