// Stand-in for the LaunchDarkly SDK values (not served here): users and JSON flag values.
package com.launchdarkly.sdk

class LDUser private constructor(val key: String, val email: String?, val name: String?, val anonymous: Boolean) {
    class Builder(private val key: String) {
        private var email: String? = null; private var name: String? = null; private var anonymous = false
        fun email(email: String?) = apply { this.email = email }
        fun name(name: String?) = apply { this.name = name }
        fun anonymous(anonymous: Boolean) = apply { this.anonymous = anonymous }
        fun build() = LDUser(key, email, name, anonymous)
    }
}

/** A JSON value: a string, or an array of values. */
class LDValue private constructor(private val string: String?, private val array: List<LDValue>?) {
    fun stringValue(): String? = string
    fun values(): Iterable<LDValue> = array ?: emptyList()
    companion object {
        @JvmStatic fun of(value: String?): LDValue = LDValue(value, null)
        @JvmStatic fun arrayOf(vararg values: LDValue): LDValue = LDValue(null, values.toList())
    }
}
