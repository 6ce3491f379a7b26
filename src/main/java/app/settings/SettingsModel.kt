/*
 * Settings entry on the OneSignal Model that keeps a key and a value as properties named "key" and
 * "value".
 */
package app.settings

import com.onesignal.common.modeling.Model

class SettingsModel : Model() {

    /**
     * An unset key or value reads as an empty string through the supplier objects below.
     */
    var key: String
        get() = getStringProperty("key", EmptyStringSupplier)
        set(value) {
            setStringProperty("key", value)
        }

    var value: Any
        get() = getAnyProperty("value", EmptyAnySupplier)
        set(value) {
            setAnyProperty("value", value, forceChange = true)
        }

    private object EmptyStringSupplier : Function0<String> {
        override fun invoke(): String = ""
    }

    private object EmptyAnySupplier : Function0<Any> {
        override fun invoke(): Any = ""
    }
}
