/*
 * Holds one MapOverlay row; the secondary constructor sets opacity 1.0, lastUsedTime 0L and leaves
 * id at 0.
 */
package app.database.factories

data class MapOverlayEntity(
    val guid: String,
    val sourceKey: String,
    var opacity: Double = 1.0,
    val createdTime: Long?,
    var lastUsedTime: Long? = 0L,
    val id: Long = 0
) {
    constructor(
        guid: String,
        key: String,
        currentUTCTimeForDb: Long?
    ) : this(guid, key, 1.0, currentUTCTimeForDb, 0L)
}
