package com.dalsatix.util

import android.net.Uri

/**
 * @param key the key of the parameter to replace/add
 * @param newValue the new value to set
 * @return the resulting uri with the value for key set to newValue
 */
fun Uri.addUriParameter(key: String, newValue: String): Uri {
    // Rebuilds the query without any parameter matching key case-insensitively, then appends key.
    // Repeated parameters collapse to their first value.
    val builder = buildUpon()
    builder.clearQuery()
    queryParameterNames.forEach {
        if (!it.equals(key, true)) {
            builder.appendQueryParameter(it, getQueryParameter(it))
        }
    }
    builder.appendQueryParameter(key, newValue)
    return builder.build()
}
