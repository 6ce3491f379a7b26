/*
 * A Room adapter for MapPresetLayer rows that deletes by id when kind is 0 and otherwise updates
 * every column. The query and the bindings are chosen by the same kind field, so each placeholder
 * index bound below matches a ? in createQuery. The id here is a nullable string rather than a
 * number.
 */
package unnamed;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dalsatix.data.MapPresetLayer;

public final class MapPresetLayerUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public final int kind;

    public MapPresetLayerUpdateAdapter(RoomDatabase roomDatabase, int kind) {
        super(roomDatabase);
        this.kind = kind;
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object entity) {
        switch (this.kind) {
            case 0:
                bindLayer(supportSQLiteStatement, (MapPresetLayer) entity);
                return;
            default:
                bindLayer(supportSQLiteStatement, (MapPresetLayer) entity);
                return;
        }
    }

    public final void bindLayer(SupportSQLiteStatement supportSQLiteStatement, MapPresetLayer mapPresetLayer) {
        switch (this.kind) {
            case 0:
                // A null id binds NULL. The delete then matches no row, since id = NULL is never
                // true in SQL.
                if (mapPresetLayer.getId() == null) {
                    supportSQLiteStatement.bindNull(1);
                    return;
                } else {
                    supportSQLiteStatement.bindString(1, mapPresetLayer.getId());
                    return;
                }
            default:
                // Placeholders 1 to 6 follow the SET order id, preset_id, key, opacity, config,
                // order. Nullable strings become NULL.
                if (mapPresetLayer.getId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, mapPresetLayer.getId());
                }
                if (mapPresetLayer.getPresetId() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, mapPresetLayer.getPresetId());
                }
                if (mapPresetLayer.getKey() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, mapPresetLayer.getKey());
                }
                supportSQLiteStatement.bindDouble(4, mapPresetLayer.getOpacity());
                if (mapPresetLayer.getConfig() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, mapPresetLayer.getConfig());
                }
                // order is bound as a long. It is quoted with backticks in the query because ORDER
                // is an SQL keyword.
                supportSQLiteStatement.bindLong(6, mapPresetLayer.getOrder());
                // Placeholder 7 is the WHERE key, bound from the same id as placeholder 1, so the
                // row is rewritten in place without changing its id.
                if (mapPresetLayer.getId() == null) {
                    supportSQLiteStatement.bindNull(7);
                    return;
                } else {
                    supportSQLiteStatement.bindString(7, mapPresetLayer.getId());
                    return;
                }
        }
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM `MapPresetLayer` WHERE `id` = ?";
            default:
                return "UPDATE OR ABORT `MapPresetLayer` SET `id` = ?,`preset_id` = ?,`key` = ?,`opacity` = ?,`config` = ?,`order` = ? WHERE `id` = ?";
        }
    }
}
