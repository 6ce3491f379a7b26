/*
 * Exposes session timing, identity and validity as typed properties, each stored under its own
 * string key in the underlying Model.
 */
package app.session

import com.onesignal.common.modeling.Model

class SessionModel : Model() {
    /**
     * When nothing is stored, reads fall back to the current clock time; focusTime does the same.
     */
    var startTime: Long
        get() = getLongProperty("startTime") { System.currentTimeMillis() }
        set(value) {
            setLongProperty("startTime", value)
        }

    var focusTime: Long
        get() = getLongProperty("focusTime") { System.currentTimeMillis() }
        set(value) {
            setLongProperty("focusTime", value)
        }

    /**
     * Reads 0 until a value is set.
     */
    var activeDuration: Long
        get() = getLongProperty("activeDuration") { 0L }
        set(value) {
            setLongProperty("activeDuration", value)
        }

    /**
     * Has no fallback value, unlike the other properties.
     */
    var sessionId: String
        get() = getStringProperty("sessionId")
        set(value) {
            setStringProperty("sessionId", value)
        }

    var isValid: Boolean
        get() = getBooleanProperty("isValid") { false }
        set(value) {
            setBooleanProperty("isValid", value)
        }
}
