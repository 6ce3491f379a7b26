/*
 * Binds MapPreset rows to one of two Room statements chosen by mode: a delete keyed by numericId,
 * or a full-row update. Room takes the SQL from createQuery and then calls bind for each entity.
 * bind delegates to bindEntity, which fills exactly the placeholders of the statement for the same
 * mode.
 */
package unnamed;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dalsatix.data.MapPreset;

public final class MapPresetDeletionUpdateAdapter extends EntityDeletionOrUpdateAdapter {

    /** 0 deletes by numeric id, any other value updates the whole row. */
    public final int mode;

    public MapPresetDeletionUpdateAdapter(RoomDatabase roomDatabase, int mode) {
        super(roomDatabase);
        this.mode = mode;
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object entity) {
        switch (this.mode) {
            // Both branches make the same call; the mode is checked again inside bindEntity.
            case 0:
                bindEntity(supportSQLiteStatement, (MapPreset) entity);
                return;
            default:
                bindEntity(supportSQLiteStatement, (MapPreset) entity);
                return;
        }
    }

    @Override
    public final String createQuery() {
        switch (this.mode) {
            case 0:
                return "DELETE FROM `MapPreset` WHERE `numericId` = ?";
            default:
                // UPDATE OR ABORT stops the statement and undoes its changes if it breaks a
                // constraint, such as giving a row an id already held by another preset under the
                // unique index.
                return "UPDATE OR ABORT `MapPreset` SET `id` = ?,`name` = ?,`description` = ?,`sourceId` = ?,`created_time` = ?,`updated_time` = ?,`last_used_time` = ?,`dirty` = ?,`numericId` = ? WHERE `numericId` = ?";
        }
    }

    public final void bindEntity(SupportSQLiteStatement supportSQLiteStatement, MapPreset mapPreset) {
        switch (this.mode) {
            case 0:
                // The delete statement has one placeholder, so only numericId is bound.
                supportSQLiteStatement.bindLong(1, mapPreset.getNumericId());
                return;
            default:
                // Placeholders 1 to 8 follow the SET order in createQuery, and each null value is
                // bound as SQL NULL.
                if (mapPreset.getId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, mapPreset.getId());
                }
                if (mapPreset.getName() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, mapPreset.getName());
                }
                if (mapPreset.getDescription() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, mapPreset.getDescription());
                }
                if (mapPreset.getSourceId() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, mapPreset.getSourceId());
                }
                if (mapPreset.getCreatedTime() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindLong(5, mapPreset.getCreatedTime().longValue());
                }
                if (mapPreset.getUpdatedTime() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindLong(6, mapPreset.getUpdatedTime().longValue());
                }
                if (mapPreset.getLastUsedTime() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindLong(7, mapPreset.getLastUsedTime().longValue());
                }
                // The Boolean dirty flag is stored as an integer: true becomes 1, false becomes 0,
                // and null stays NULL.
                Integer valueOf = mapPreset.getDirty() == null ? null : Integer.valueOf(mapPreset.getDirty().booleanValue() ? 1 : 0);
                if (valueOf == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindLong(8, valueOf.intValue());
                }
                // numericId fills both the SET value at 9 and the WHERE value at 10, so the row is
                // matched by its own key and the key stays the same; for numericId 5, both
                // placeholders get 5.
                supportSQLiteStatement.bindLong(9, mapPreset.getNumericId());
                supportSQLiteStatement.bindLong(10, mapPreset.getNumericId());
                return;
        }
    }
}
