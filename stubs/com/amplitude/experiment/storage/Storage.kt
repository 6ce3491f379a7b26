// Stand-in for the Amplitude Experiment client's variant storage (not served here): a variant to and from its stored JSON text.
package com.amplitude.experiment.storage

import com.amplitude.experiment.Variant
import org.json.JSONObject

fun encodeVariantToStorage(variant: Variant): String =
    JSONObject().apply { variant.value?.let { put("value", it) }; variant.payload?.let { put("payload", it) } }.toString()

fun decodeVariantFromStorage(value: String): Variant? = try {
    val json = JSONObject(value)
    Variant(json.optString("value").takeIf { json.has("value") }, json.opt("payload"))
} catch (e: Exception) { null }
