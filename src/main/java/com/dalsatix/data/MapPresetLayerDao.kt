/*
 * Room access to layer rows by single entity or by owning preset id. MapPresetDao uses insert and
 * deleteForPreset inside its transactions.
 */
package com.dalsatix.data

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface MapPresetLayerDao {

  @Insert
  fun insert(mapPresetLayer: MapPresetLayer)

  @Update
  fun update(mapPresetLayer: MapPresetLayer)

  @Delete
  fun delete(mapPresetLayer: MapPresetLayer)

  @Query("SELECT * FROM MapPresetLayer WHERE preset_id=:presetId")
  fun getMapPresetLayers(presetId: String): List<MapPresetLayer>

  /**
   * Removes every layer of the preset in one statement, and does nothing when it has none.
   */
  @Query("DELETE FROM MapPresetLayer WHERE preset_id=:presetId")
  fun deleteForPreset(presetId: String)
}
