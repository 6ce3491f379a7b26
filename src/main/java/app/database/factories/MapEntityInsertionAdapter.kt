package app.database.factories

import insert.BundleUtils
import sqlite.SQLiteStatement2

/**
 * entityType picks the entity: 0 is MapOverlayEntity, 1 is MapPreset, and any other value is
 * MapPresetLayer. bind and createQuery must use the same type, and bind's placeholder numbers
 * follow the column order in createQuery.
 */
class MapEntityInsertionAdapter(
    val entityType: Int,
) : BundleUtils() {

    override fun bind(statement: SQLiteStatement2, entity: Any?) {
        val mapValue: Any?
        when (entityType) {
            0 -> {
                mapValue = entity as MapOverlayEntity
                statement.bindText(1, mapValue.guid)
                statement.bindText(2, mapValue.sourceKey)
                statement.bindDouble(3, mapValue.opacity)
                val createdTime = mapValue.createdTime
                if (createdTime == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindLong(4, createdTime)
                }
                val lastUsedTime = mapValue.lastUsedTime
                if (lastUsedTime == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindLong(5, lastUsedTime)
                }
                statement.bindLong(6, mapValue.id)
            }

            1 -> {
                mapValue = entity as MapPreset
                // Placeholders run from 1 to 9 in the MapPreset column order; numericId lands at i
                // + 1 = 9.
                var i = 1
                statement.bindText(i, mapValue.id)
                i++
                statement.bindText(i, mapValue.name)
                i++
                val description = mapValue.description
                if (description == null) {
                    statement.bindNull(i)
                } else {
                    statement.bindText(i, description)
                }
                i++
                val sourceId = mapValue.sourceId
                if (sourceId == null) {
                    statement.bindNull(i)
                } else {
                    statement.bindText(i, sourceId)
                }
                i++
                val createdTime = mapValue.createdTime
                if (createdTime == null) {
                    statement.bindNull(i)
                } else {
                    statement.bindLong(i, createdTime)
                }
                i++
                val updatedTime = mapValue.updatedTime
                if (updatedTime == null) {
                    statement.bindNull(i)
                } else {
                    statement.bindLong(i, updatedTime)
                }
                i++
                val lastUsedTime = mapValue.lastUsedTime
                if (lastUsedTime == null) {
                    statement.bindNull(i)
                } else {
                    statement.bindLong(i, lastUsedTime)
                }
                i++
                val dirty = mapValue.dirty?.let { if (it) 1L else 0L }
                if (dirty == null) {
                    statement.bindNull(i)
                } else {
                    statement.bindLong(i, dirty)
                }
                statement.bindLong(i + 1, mapValue.numericId)
            }

            else -> {
                mapValue = entity as MapPresetLayer
                statement.bindText(1, mapValue.layerId)
                statement.bindText(2, mapValue.presetId)
                statement.bindText(3, mapValue.key)
                statement.bindDouble(4, mapValue.opacity)
                val config = mapValue.config
                if (config == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, config)
                }
                statement.bindLong(6, mapValue.order.toLong())
            }
        }
    }

    override fun createQuery(): String {
        return when (entityType) {
            // nullif turns a bound id of 0 into NULL, so an entity with id 0 is inserted without
            // an explicit id. With INSERT OR ABORT, a constraint conflict fails the statement.
            0 -> "INSERT OR ABORT INTO `MapOverlay` (`guid`,`source_key`,`opacity`,`created_time`,`last_used_time`,`id`) VALUES (?,?,?,?,?,nullif(?, 0))"
            // MapPresetLayer has no nullif, so its id is always bound as given.
            1 -> "INSERT OR ABORT INTO `MapPreset` (`id`,`name`,`description`,`sourceId`,`created_time`,`updated_time`,`last_used_time`,`dirty`,`numericId`) VALUES (?,?,?,?,?,?,?,?,nullif(?, 0))"
            else -> "INSERT OR ABORT INTO `MapPresetLayer` (`id`,`preset_id`,`key`,`opacity`,`config`,`order`) VALUES (?,?,?,?,?,?)"
        }
    }
}
