/*
 * A Room adapter that deletes a MapOverlay row by id when kind is 0 and updates all of its columns
 * for any other kind. createQuery returns the SQL for the kind, and bind fills that statement's
 * placeholders from an entity. Both read the same kind field fixed at construction, so the bound
 * indexes always match the query in use.
 */
package unnamed;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dalsatix.data.MapOverlay;

public final class MapOverlayDeleteUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public final int kind;

    public MapOverlayDeleteUpdateAdapter(RoomDatabase roomDatabase, int kind) {
        super(roomDatabase);
        this.kind = kind;
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object entity) {
        // Both branches delegate to bindOverlay, which does the per-kind switch itself.
        switch (this.kind) {
            case 0:
                bindOverlay(supportSQLiteStatement, (MapOverlay) entity);
                return;
            default:
                bindOverlay(supportSQLiteStatement, (MapOverlay) entity);
                return;
        }
    }

    public final void bindOverlay(SupportSQLiteStatement supportSQLiteStatement, MapOverlay mapOverlay) {
        switch (this.kind) {
            case 0:
                // The delete statement has a single placeholder, the id.
                supportSQLiteStatement.bindLong(1, mapOverlay.getId());
                return;
            default:
                // A null column value is bound with bindNull so it is stored as SQL NULL.
                // Placeholders 1 to 5 follow the SET order guid, source_key, opacity,
                // created_time, last_used_time.
                if (mapOverlay.getGuid() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, mapOverlay.getGuid());
                }
                if (mapOverlay.getSourceKey() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, mapOverlay.getSourceKey());
                }
                supportSQLiteStatement.bindDouble(3, mapOverlay.getOpacity());
                if (mapOverlay.getCreatedTime() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindLong(4, mapOverlay.getCreatedTime().longValue());
                }
                if (mapOverlay.getLastUsedTime() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindLong(5, mapOverlay.getLastUsedTime().longValue());
                }
                // The id is bound twice. Placeholder 6 writes the id column and placeholder 7 is
                // the WHERE key, so the row keeps its id.
                supportSQLiteStatement.bindLong(6, mapOverlay.getId());
                supportSQLiteStatement.bindLong(7, mapOverlay.getId());
                return;
        }
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM `MapOverlay` WHERE `id` = ?";
            default:
                // With UPDATE OR ABORT, a constraint conflict aborts the statement rather than
                // replacing other rows.
                return "UPDATE OR ABORT `MapOverlay` SET `guid` = ?,`source_key` = ?,`opacity` = ?,`created_time` = ?,`last_used_time` = ?,`id` = ? WHERE `id` = ?";
        }
    }
}
