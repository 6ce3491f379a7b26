/*
 * Holds the dollar-prefixed event type strings; the backslash keeps $ from starting a template.
 */
package com.amplitude.ampli

@Suppress("UNUSED")
enum class EventType(val value: String) {
    Identify("\$identify"),
    GroupIdentify("\$groupidentify"),
}
