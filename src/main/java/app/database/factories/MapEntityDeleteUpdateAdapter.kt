/*
 * Binds MapOverlay or MapPreset entities to a delete or update statement and supplies the SQL for
 * it, with entityType choosing the case. Type 0 deletes a MapOverlay row by id, type 1 updates
 * every MapOverlay column, and any other value updates every MapPreset column. bind fills
 * placeholders by position, so its numbering must match the column order of the string createQuery
 * returns for the same type. Both update queries bind the key twice: once as a SET value and once
 * in the WHERE clause.
 */
package app.database.factories

import sqlite.SQLiteStatement2
import update.EntityDeleteOrUpdateAdapter

class MapEntityDeleteUpdateAdapter(
    val entityType: Int
) : EntityDeleteOrUpdateAdapter() {

    /**
     * The entity is cast to the class that entityType implies, so passing the wrong entity type
     * throws ClassCastException before anything is bound.
     */
    override fun bind(statement: SQLiteStatement2, entity: Any?) {
        val overlay = entity
        when (entityType) {
            0 -> {
                val mapOverlay = overlay as MapOverlayEntity
                // The DELETE has a single placeholder, the id in its WHERE clause.
                statement.bindLong(1, mapOverlay.id)
            }

            1 -> {
                val mapOverlay = overlay as MapOverlayEntity
                val guid = mapOverlay.guid
                val id = mapOverlay.id
                // index tracks the next placeholder: guid 1, source_key 2, opacity 3, created_time
                // 4, last_used_time 5, then id 6 in SET and id 7 in WHERE.
                var index = 1
                statement.bindText(index, guid)
                statement.bindText(index + 1, mapOverlay.sourceKey)
                index += 2
                statement.bindDouble(index, mapOverlay.opacity)
                index++
                val createdTime = mapOverlay.createdTime
                // Nullable Long columns are bound as SQL NULL when empty, because bindLong needs a
                // non-null value.
                if (createdTime == null) {
                    statement.bindNull(index)
                } else {
                    statement.bindLong(index, createdTime)
                }
                index++
                val lastUsedTime = mapOverlay.lastUsedTime
                if (lastUsedTime == null) {
                    statement.bindNull(index)
                } else {
                    statement.bindLong(index, lastUsedTime)
                }
                index++
                statement.bindLong(index, id)
                // The same id fills the WHERE placeholder, so the row is matched by its current id
                // and keeps it.
                statement.bindLong(index + 1, id)
            }

            else -> {
                // Any entityType other than 0 or 1 falls through to MapPreset.
                val mapPreset = overlay as MapPreset
                val id = mapPreset.id
                val numericId = mapPreset.numericId
                var index = 1
                statement.bindText(index, id)
                statement.bindText(index + 1, mapPreset.name)
                index += 2
                val description = mapPreset.description
                if (description == null) {
                    statement.bindNull(index)
                } else {
                    statement.bindText(index, description)
                }
                index++
                val sourceId = mapPreset.sourceId
                if (sourceId == null) {
                    statement.bindNull(index)
                } else {
                    statement.bindText(index, sourceId)
                }
                index++
                val createdTime = mapPreset.createdTime
                if (createdTime == null) {
                    statement.bindNull(index)
                } else {
                    statement.bindLong(index, createdTime)
                }
                index++
                val updatedTime = mapPreset.updatedTime
                if (updatedTime == null) {
                    statement.bindNull(index)
                } else {
                    statement.bindLong(index, updatedTime)
                }
                index++
                val lastUsedTime = mapPreset.lastUsedTime
                if (lastUsedTime == null) {
                    statement.bindNull(index)
                } else {
                    statement.bindLong(index, lastUsedTime)
                }
                index++
                val dirty = mapPreset.dirty?.let { if (it) 1L else 0L }
                if (dirty == null) {
                    statement.bindNull(index)
                } else {
                    statement.bindLong(index, dirty)
                }
                // index is 8 here (the dirty slot), so numericId fills placeholder 9 in SET and
                // placeholder 10 in WHERE.
                statement.bindLong(index + 1, numericId)
                statement.bindLong(index + 2, numericId)
            }
        }
    }

    /**
     * Returns the SQL for this adapter's entityType. Its placeholder count is 1, 7 or 10, which
     * matches what bind supplies.
     */
    override fun createQuery(): String {
        return when (entityType) {
            0 -> "DELETE FROM `MapOverlay` WHERE `id` = ?"
            1 -> "UPDATE OR ABORT `MapOverlay` SET `guid` = ?,`source_key` = ?,`opacity` = ?,`created_time` = ?,`last_used_time` = ?,`id` = ? WHERE `id` = ?"
            else -> "UPDATE OR ABORT `MapPreset` SET `id` = ?,`name` = ?,`description` = ?,`sourceId` = ?,`created_time` = ?,`updated_time` = ?,`last_used_time` = ?,`dirty` = ?,`numericId` = ? WHERE `numericId` = ?"
        }
    }
}
