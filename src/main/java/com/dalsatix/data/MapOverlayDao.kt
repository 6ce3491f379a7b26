/*
 * Reads and writes MapOverlay rows: single inserts, updates and deletes, lookups by id or source
 * key, and a bulk delete by source key. The full table comes back either once as a list or as
 * LiveData that Room refreshes when the table changes.
 */
package com.dalsatix.data

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
abstract class MapOverlayDao (val database: AppDatabase) {

    @Insert
    abstract fun insert(mapOverlay: MapOverlay)

    @Update
    abstract fun update(mapOverlay: MapOverlay)

    /**
     * Inserts the overlay when no row has its id yet, else updates that row.
     */
    fun upsert(mapOverlay: MapOverlay) {
        // A new overlay still has id 0, which matches no generated row, so it is inserted and Room
        // assigns its id.
        if (getById(mapOverlay.id) == null) insert(mapOverlay) else update(mapOverlay)
    }

    @Query("SELECT * FROM MapOverlay WHERE id = :id")
    abstract fun getById(id: Long): MapOverlay?

    @Query("SELECT * FROM MapOverlay")
    abstract fun getAll(): List<MapOverlay>

    @Query("SELECT * FROM MapOverlay")
    abstract fun getOverlaysLiveData(): LiveData<List<MapOverlay>>

    @Delete
    abstract fun delete(mapOverlay: MapOverlay)

    /**
     * Gives an empty list when no overlay uses the key.
     */
    @Query("SELECT * FROM MapOverlay WHERE source_key = :sourceKey")
    abstract fun getBySourceKey(sourceKey: String): List<MapOverlay>

    /**
     * Removes every overlay with that key in one statement; a key with no rows deletes nothing.
     */
    @Query("DELETE FROM MapOverlay WHERE source_key = :sourceKey")
    abstract fun deleteBySourceKey(sourceKey: String)
}
