/*
 * Room insertion adapter covering three entity types. Room compiles the createQuery string into a
 * statement and calls bind to fill it for each entity inserted. OR ABORT makes a constraint
 * conflict abort the statement and throw. For MapOverlay and MapPreset the generated key goes
 * through nullif(?, 0), so a key of 0 is stored as NULL, which lets SQLite generate it when the
 * column is an integer primary key.
 */
package unnamed

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.dalsatix.data.MapOverlay
import com.dalsatix.data.MapPreset
import com.dalsatix.data.MapPresetLayer

/**
 * entityType picks the entity: 6 is MapOverlay, 7 is MapPreset, and any other value is
 * MapPresetLayer. bind and createQuery must use the same type, and bind's placeholder numbers
 * follow the column order in createQuery.
 */
class MapOverlayInsertionAdapter(
    val dao: Any,
    database: RoomDatabase,
    val entityType: Int,
) : EntityInsertionAdapter<Any?>(database) {

    /**
     * mapValue takes its type from the cast in each branch, and an entity of the wrong class
     * throws ClassCastException.
     */
    override fun bind(statement: SupportSQLiteStatement, entity: Any?) {
        val mapValue: Any?
        when (entityType) {
            6 -> {
                mapValue = entity as MapOverlay
                // guid and sourceKey are bound without null checks, while the two time columns
                // below are checked.
                statement.bindString(1, mapValue.guid)
                statement.bindString(2, mapValue.sourceKey)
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
                // An id of 0 becomes NULL through nullif in the query.
                statement.bindLong(6, mapValue.id)
            }

            7 -> {
                mapValue = entity as MapPreset
                // i counts placeholders: id 1, name 2, description 3, sourceId 4, created_time 5,
                // updated_time 6, last_used_time 7, dirty 8, numericId 9.
                var i = 1
                statement.bindString(i, mapValue.id)
                i++
                statement.bindString(i, mapValue.name)
                i++
                val description = mapValue.description
                if (description == null) {
                    statement.bindNull(i)
                } else {
                    statement.bindString(i, description)
                }
                i++
                val sourceId = mapValue.sourceId
                if (sourceId == null) {
                    statement.bindNull(i)
                } else {
                    statement.bindString(i, sourceId)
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
                // i is 8 here, so numericId takes placeholder 9, the one wrapped in nullif.
                statement.bindLong(i + 1, mapValue.numericId)
            }

            else -> {
                // Any entityType other than 6 or 7 is treated as MapPresetLayer. Its id is bound
                // as given, with no nullif.
                mapValue = entity as MapPresetLayer
                statement.bindString(1, mapValue.id)
                statement.bindString(2, mapValue.presetId)
                statement.bindString(3, mapValue.key)
                statement.bindDouble(4, mapValue.opacity)
                val config = mapValue.config
                if (config == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindString(5, config)
                }
                // order is an Int, widened to Long for bindLong.
                statement.bindLong(6, mapValue.order.toLong())
            }
        }
    }

    /**
     * The column list order here defines bind's placeholder numbers for each type.
     */
    override fun createQuery(): String {
        return when (entityType) {
            6 -> "INSERT OR ABORT INTO `MapOverlay` (`guid`,`source_key`,`opacity`,`created_time`,`last_used_time`,`id`) VALUES (?,?,?,?,?,nullif(?, 0))"
            7 -> "INSERT OR ABORT INTO `MapPreset` (`id`,`name`,`description`,`sourceId`,`created_time`,`updated_time`,`last_used_time`,`dirty`,`numericId`) VALUES (?,?,?,?,?,?,?,?,nullif(?, 0))"
            else -> "INSERT OR ABORT INTO `MapPresetLayer` (`id`,`preset_id`,`key`,`opacity`,`config`,`order`) VALUES (?,?,?,?,?,?)"
        }
    }
}
