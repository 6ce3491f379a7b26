/*
 * Declares the Room database over map presets, preset layers and map overlays at schema version 3,
 * and hands out one DAO for each of the three tables.
 */
package com.dalsatix.data

import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.RoomDatabase

/**
 * A store still on version 1 runs both automatic migrations in turn to reach version 3.
 */
@Database(
    entities = [
        MapPreset::class,
        MapPresetLayer::class,
        MapOverlay::class,
    ],
    version = 3,
    autoMigrations = [
        AutoMigration(from = 1, to = 2),
        AutoMigration(from = 2, to = 3)
    ]
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun mapPresetDao(): MapPresetDao
    abstract fun mapPresetLayerDao(): MapPresetLayerDao
    abstract fun mapOverlayDao(): MapOverlayDao

    companion object {
        const val DATABASE_NAME = "gaiagps_room_db"
    }
}
