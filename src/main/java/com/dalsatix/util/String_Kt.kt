/*
 * String extensions for parsing colour strings, taking a username from an email-style string, and
 * formatting with an argument list.
 */
package com.dalsatix.util

import android.graphics.Color

fun String?.safeStringToColorInt(fallbackColor: Int?): Int? {
    return try {
        Color.parseColor(this)
    } catch (e: Exception) {
        fallbackColor
    }
}

fun String.hexToInt(): Int {
    return Color.parseColor(this)
}

fun String?.getDefaultUsername(): String {
    if (this == null) return ""
    // Only strip the domain part when something precedes the "@"
    val atIndex = indexOf("@")
    return if (atIndex > 0) substring(0, atIndex) else this
}

fun String.formatWith(formatArgs: List<Any>): String {
    return String.format(this, *formatArgs.toTypedArray())
}
