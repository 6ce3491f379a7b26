package com.dalsatix.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An id of 0 lets Room assign a fresh key when the row is inserted.
 */
@Entity
data class MapOverlay(
    @ColumnInfo(name = "guid") val guid: String,
    @ColumnInfo(name = "source_key") val sourceKey: String,
    @ColumnInfo(name = "opacity") var opacity: Double,
    @ColumnInfo(name = "created_time") var createdTime: Long? =0,
    @ColumnInfo(name = "last_used_time") var lastUsedTime: Long? = 0,
    @PrimaryKey(autoGenerate = true) val id: Long = 0
)
