/*
 * Room entity for one layer of a preset. Its `preset_id` refers to MapPreset.id, and `order` holds
 * its list position as set by MapPresetDao.
 */
package com.dalsatix.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
  foreignKeys = [
    ForeignKey(
      entity = MapPreset::class,
      parentColumns = ["id"],
      childColumns = ["preset_id"]
    )
  ],
  indices = [Index("preset_id")]
)
data class MapPresetLayer(
  @PrimaryKey val id: String,
  @ColumnInfo(name = "preset_id") var presetId: String,
  var key: String,
  var opacity: Double,
  var config: String?,
  var order: Int
)
