/*
 * Holds an event type with its optional property and group maps.
 */
package analytics

data class Event(
    val eventType: String,
    val eventProperties: Map<*, *>?,
    val userProperties: Map<*, *>?,
    val groups: Map<*, *>?,
    val groupProperties: Map<*, *>?
)
