package app.database.factories

import androidx.room.RoomDatabase

/**
 * database is a public property, and queries is created without using it.
 */
class MapPresetStore(val database: RoomDatabase) {
    val queries = MapEntityInsertionAdapter(2)
}
