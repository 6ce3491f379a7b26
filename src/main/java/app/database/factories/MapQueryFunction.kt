/*
 * Wraps a string argument and a queryId in one function object that a transaction runner can call.
 * Most ids cast the call's argument to a SQLiteConnection, prepare one statement, bind argument to
 * its only placeholder, and close the statement in finally, even if stepping throws. Ids 0, 5 and
 * 7 run a delete and return Unit. Id 1 returns a list of overlays and id 2 returns a count. Ids 3,
 * 4 and 6 return presets grouped with their layers. Id 8 and any other id do no SQL and return
 * whether a value equals argument.
 */
package app.database.factories

import bindings.ImageBindingAdapters
import columns.ColumnIndexes
import sqlite.SQLiteConnection
import sqlite.SQLiteStatement2

class MapQueryFunction(
    val argument: String,
    val queryId: Int,
) : (Any?) -> Any? {

    /**
     * What arg must be depends on queryId: a connection, a Pair or a nullable String. A wrong type
     * throws ClassCastException.
     */
    override fun invoke(arg: Any?): Any? {
        return when (queryId) {

            0 -> {
                val connection = arg as SQLiteConnection
                val statement = connection.prepare("DELETE FROM MapOverlay WHERE source_key = ?")
                try {
                    statement.bindText(1, argument)
                    // One step runs the delete, and its Boolean result is ignored.
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }

            1 -> {
                val connection = arg as SQLiteConnection
                val statement =
                    connection.prepare("SELECT * FROM MapOverlay WHERE source_key = ?")
                try {
                    statement.bindText(1, argument)
                    // Column positions are looked up once by name before reading any rows, and a
                    // missing column throws.
                    val guidIndex = ImageBindingAdapters.getColumnIndexOrThrow(statement, "guid")
                    val sourceKeyIndex = ImageBindingAdapters.getColumnIndexOrThrow(statement, "source_key")
                    val opacityIndex = ImageBindingAdapters.getColumnIndexOrThrow(statement, "opacity")
                    val createdTimeIndex = ImageBindingAdapters.getColumnIndexOrThrow(statement, "created_time")
                    val lastUsedTimeIndex = ImageBindingAdapters.getColumnIndexOrThrow(statement, "last_used_time")
                    val idIndex = ImageBindingAdapters.getColumnIndexOrThrow(statement, "id")
                    val overlays = ArrayList<MapOverlayEntity>()
                    // Each step advances to the next row, so zero matching rows yields an empty
                    // list.
                    while (statement.step()) {
                        val guid = statement.getText(guidIndex)
                        val sourceKey = statement.getText(sourceKeyIndex)
                        val opacity = statement.getDouble(opacityIndex)
                        // created_time and last_used_time are nullable and are checked with isNull
                        // before getLong.
                        val createdTime = if (statement.isNull(createdTimeIndex)) null else statement.getLong(createdTimeIndex)
                        val lastUsedTime = if (statement.isNull(lastUsedTimeIndex)) null else statement.getLong(lastUsedTimeIndex)
                        val id = statement.getLong(idIndex)
                        overlays.add(MapOverlayEntity(guid, sourceKey, opacity, createdTime, lastUsedTime, id))
                    }
                    overlays
                } finally {
                    statement.close()
                }
            }

            2 -> {
                val connection = arg as SQLiteConnection
                val statement =
                    connection.prepare("SELECT COUNT(id) FROM MapPreset WHERE name = ?")
                try {
                    statement.bindText(1, argument)
                    // Falls back to 0 if step yields no row.
                    val count = if (statement.step()) statement.getLong(0).toInt() else 0
                    count
                } finally {
                    statement.close()
                }
            }

            3, 4 -> {
                // 3 = queryPresetsByName, 4 = queryPresetById
                val connection = arg as SQLiteConnection
                // Both ids run the same join and parse, filtering by name for 3 and by id for 4.
                val sql = if (queryId == 3)
                    "SELECT * FROM MapPreset LEFT JOIN MapPresetLayer ON MapPreset.id = MapPresetLayer.preset_id WHERE MapPreset.name = ?"
                else
                    "SELECT * FROM MapPreset LEFT JOIN MapPresetLayer ON MapPreset.id = MapPresetLayer.preset_id WHERE MapPreset.id = ?"
                val statement = connection.prepare(sql)
                try {
                    statement.bindText(1, argument)
                    parsePresetWithLayers(statement)
                } finally {
                    statement.close()
                }
            }

            5 -> {
                val connection = arg as SQLiteConnection
                val statement =
                    connection.prepare("DELETE FROM MapPreset WHERE MapPreset.id = ?")
                try {
                    statement.bindText(1, argument)
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }

            // Same join and parse as 3 and 4, but filtered on MapPreset.sourceId.
            6 -> queryPresetsBySourceId(arg)

            7 -> {
                val connection = arg as SQLiteConnection
                val statement =
                    connection.prepare("DELETE FROM MapPresetLayer WHERE preset_id=?")
                try {
                    statement.bindText(1, argument)
                    // Deletes every layer whose preset_id equals argument.
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }

            8 -> {
                // The Pair cast is unchecked. Only first is compared, with equals against
                // argument.
                val pair = arg as Pair<Any, Any>
                pair.first == argument
            }

            else -> {
                // A null arg gives false, because argument is a non-null String.
                val sourceId = arg as String?
                sourceId == argument
            }
        }
    }

    private fun queryPresetsBySourceId(arg: Any?): Any? {
        val argument = this.argument
        val connection = arg as SQLiteConnection
        val statement =
            connection.prepare("SELECT * FROM MapPreset LEFT JOIN MapPresetLayer ON MapPreset.id = MapPresetLayer.preset_id WHERE MapPreset.sourceId = ?")
        return try {
            statement.bindText(1, argument)
            parsePresetWithLayers(statement)
        } finally {
            statement.close()
        }
    }

    /**
     * The LEFT JOIN returns one row per layer, repeating the preset columns on each. Rows are
     * folded into a map from preset to its layers, and LinkedHashMap keeps presets in first-seen
     * order.
     */
    private fun parsePresetWithLayers(statement: SQLiteStatement2): Map<MapPreset, List<MapPresetLayer>> {
        val result = LinkedHashMap<MapPreset, MutableList<MapPresetLayer>>()
        val columnNames = statement.getColumnNames()
        // Group 0 lists MapPreset columns and group 1 lists MapPresetLayer columns, in the
        // positions the loop reads them by. Both groups contain id, so each group's index must
        // point at its own table's column.
        val columnIndices = ColumnIndexes.build(
            columnNames,
            arrayOf(
                arrayOf("id", "name", "description", "sourceId", "created_time", "updated_time", "last_used_time", "dirty", "numericId"),
                arrayOf("id", "preset_id", "key", "opacity", "config", "order")
            )
        )
        while (statement.step()) {
            val presetId = statement.getText(columnIndices[0][0])
            val name = statement.getText(columnIndices[0][1])
            val description = if (statement.isNull(columnIndices[0][2])) null else statement.getText(columnIndices[0][2])
            val sourceId = if (statement.isNull(columnIndices[0][3])) null else statement.getText(columnIndices[0][3])
            val createdTime = if (statement.isNull(columnIndices[0][4])) null else statement.getLong(columnIndices[0][4])
            val updatedTime = if (statement.isNull(columnIndices[0][5])) null else statement.getLong(columnIndices[0][5])
            val lastUsedTime = if (statement.isNull(columnIndices[0][6])) null else statement.getLong(columnIndices[0][6])
            val dirtyValue = if (statement.isNull(columnIndices[0][7])) null else statement.getLong(columnIndices[0][7]).toInt()
            val dirty = if (dirtyValue != null) dirtyValue != 0 else null
            val numericId = statement.getLong(columnIndices[0][8])
            // A preset object is rebuilt from every row. Rows of the same preset share one map
            // entry only if MapPreset equals and hashCode treat equal field values as equal.
            val preset = MapPreset(presetId, name, description, sourceId, createdTime, updatedTime, lastUsedTime, dirty, numericId)
            val presetLayers = if (result.containsKey(preset)) {
                result.getValue(preset)
            } else {
                val newList = ArrayList<MapPresetLayer>()
                result[preset] = newList
                newList
            }
            // A preset without layers comes back as one row whose layer columns are all null
            if (!statement.isNull(columnIndices[1][0]) || !statement.isNull(columnIndices[1][1]) ||
                !statement.isNull(columnIndices[1][2]) || !statement.isNull(columnIndices[1][3]) ||
                !statement.isNull(columnIndices[1][4]) || !statement.isNull(columnIndices[1][5])) {
                val layerId = statement.getText(columnIndices[1][0])
                val layerPresetId = statement.getText(columnIndices[1][1])
                val key = statement.getText(columnIndices[1][2])
                val opacity = statement.getDouble(columnIndices[1][3])
                val config = if (statement.isNull(columnIndices[1][4])) null else statement.getText(columnIndices[1][4])
                // order is read as a Long and narrowed to Int.
                val order = statement.getLong(columnIndices[1][5]).toInt()
                presetLayers.add(MapPresetLayer(layerId, layerPresetId, key, opacity, config, order))
            }
        }
        // A preset without layers maps to an empty list, and no matching rows gives an empty map.
        return result
    }
}
