/*
 * Applies one of two schema steps, chosen by the version field rather than by the start and end
 * versions. Version 0 adds nullable created_time and last_used_time to MapPreset and MapOverlay.
 * Any other value adds updated_time and dirty to MapPreset and rebuilds MapPresetLayer through a
 * copy table before checking its foreign keys.
 */
package app.database.factories

import androidx.room.migration.Migration
import androidx.room.util.foreignKeyCheck
import androidx.sqlite.db.SupportSQLiteDatabase

class MapPresetMigration(
    startVersion: Int,
    endVersion: Int,
    val version: Int
) : Migration(startVersion, endVersion) {
    override fun migrate(connection: SupportSQLiteDatabase) {
        // Existing rows get NULL in every added column, matching the nullable columns expected in
        // MapDatabaseOpenDelegate.w.
        if (version == 0) {
            connection.execSQL("ALTER TABLE `MapPreset` ADD COLUMN `created_time` INTEGER DEFAULT NULL")
            connection.execSQL("ALTER TABLE `MapPreset` ADD COLUMN `last_used_time` INTEGER DEFAULT NULL")
            connection.execSQL("ALTER TABLE `MapOverlay` ADD COLUMN `created_time` INTEGER DEFAULT NULL")
            connection.execSQL("ALTER TABLE `MapOverlay` ADD COLUMN `last_used_time` INTEGER DEFAULT NULL")
        } else {
            connection.execSQL("ALTER TABLE `MapPreset` ADD COLUMN `updated_time` INTEGER DEFAULT NULL")
            connection.execSQL("ALTER TABLE `MapPreset` ADD COLUMN `dirty` INTEGER DEFAULT NULL")
            // The copy uses the same definition as MapDatabaseOpenDelegate.a; rows are copied
            // column by column, the old table is dropped and the copy renamed, and the index is
            // recreated because dropping the old table dropped its index.
            connection.execSQL("CREATE TABLE IF NOT EXISTS `_new_MapPresetLayer` (`id` TEXT NOT NULL, `preset_id` TEXT NOT NULL, `key` TEXT NOT NULL, `opacity` REAL NOT NULL, `config` TEXT, `order` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`preset_id`) REFERENCES `MapPreset`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
            connection.execSQL("INSERT INTO `_new_MapPresetLayer` (`id`,`preset_id`,`key`,`opacity`,`config`,`order`) SELECT `id`,`preset_id`,`key`,`opacity`,`config`,`order` FROM `MapPresetLayer`")
            connection.execSQL("DROP TABLE `MapPresetLayer`")
            connection.execSQL("ALTER TABLE `_new_MapPresetLayer` RENAME TO `MapPresetLayer`")
            connection.execSQL("CREATE INDEX IF NOT EXISTS `index_MapPresetLayer_preset_id` ON `MapPresetLayer` (`preset_id`)")
            // Room's foreignKeyCheck throws if any copied row's preset_id has no matching
            // MapPreset.id.
            foreignKeyCheck(connection, "MapPresetLayer")
        }
    }
}
