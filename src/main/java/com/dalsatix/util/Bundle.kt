/*
 * Reads an enum stored in a Bundle as its ordinal int, falling back to a default.
 */
package com.dalsatix.util

import android.os.Bundle

inline fun <reified T : Enum<T>> Bundle.getEnumByOrdinal(key: String, defaultValue: T): T {
    // A missing key reads as -1, and getOrNull turns that, or any ordinal past the last constant,
    // into the default. For example, with 3 constants, a stored value of 5 returns defaultValue.
    return enumValues<T>().getOrNull(this.getInt(key, -1)) ?: defaultValue
}
