package app.database.factories

import a.a_2
import android.database.SQLException
import com.google.android.gms.internal.measurement.y4_2

/**
 * A version of 0 only adds the timestamp columns. Any other value adds updated_time and dirty,
 * then rebuilds MapPresetLayer.
 */
class MapPresetMigration(
    startVersion: Int,
    endVersion: Int,
    val version: Int
) : w2.a_2(startVersion, endVersion) {
    override fun a(connection: b3.a_2) {
        if (version == 0) {
            a_2.k(connection, "ALTER TABLE `MapPreset` ADD COLUMN `created_time` INTEGER DEFAULT NULL")
            a_2.k(connection, "ALTER TABLE `MapPreset` ADD COLUMN `last_used_time` INTEGER DEFAULT NULL")
            a_2.k(connection, "ALTER TABLE `MapOverlay` ADD COLUMN `created_time` INTEGER DEFAULT NULL")
            a_2.k(connection, "ALTER TABLE `MapOverlay` ADD COLUMN `last_used_time` INTEGER DEFAULT NULL")
        } else {
            a_2.k(connection, "ALTER TABLE `MapPreset` ADD COLUMN `updated_time` INTEGER DEFAULT NULL")
            a_2.k(connection, "ALTER TABLE `MapPreset` ADD COLUMN `dirty` INTEGER DEFAULT NULL")
            // SQLite's ALTER TABLE cannot add a foreign key, so the table is rebuilt. Rows are
            // copied before the drop so none are lost.
            a_2.k(connection, "CREATE TABLE IF NOT EXISTS `_new_MapPresetLayer` (`id` TEXT NOT NULL, `preset_id` TEXT NOT NULL, `key` TEXT NOT NULL, `opacity` REAL NOT NULL, `config` TEXT, `order` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`preset_id`) REFERENCES `MapPreset`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
            a_2.k(connection, "INSERT INTO `_new_MapPresetLayer` (`id`,`preset_id`,`key`,`opacity`,`config`,`order`) SELECT `id`,`preset_id`,`key`,`opacity`,`config`,`order` FROM `MapPresetLayer`")
            a_2.k(connection, "DROP TABLE `MapPresetLayer`")
            a_2.k(connection, "ALTER TABLE `_new_MapPresetLayer` RENAME TO `MapPresetLayer`")
            // The index belonged to the dropped table, so it is recreated after the rename.
            a_2.k(connection, "CREATE INDEX IF NOT EXISTS `index_MapPresetLayer_preset_id` ON `MapPresetLayer` (`preset_id`)")
            connection.o0("PRAGMA foreign_key_check(`MapPresetLayer`)").use { statement ->
                if (statement.m0()) {
                    throw SQLException(y4_2.Q(statement))
                }
            }
        }
    }
}
