/*
 * Holds one preset layer record; opacity and order are its only mutable fields.
 */
package app.database.factories

data class MapPresetLayer(
    val id: String,
    val presetId: String,
    val key: String,
    var opacity: Double,
    val config: String?,
    var order: Int,
)
