/*
 * Gives Room one of four fixed DELETE statements, chosen by the type passed to the constructor,
 * each with a single bound key parameter.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteQueryStatement extends SharedSQLiteStatement {
    public final int type;
    public final Object target;


    public DeleteQueryStatement(Object target, RoomDatabase database, int type) {
        super(database);
        this.type = type;
        this.target = target;
    }

    @Override
    public final String createQuery() {
        switch(this.type) {
            case 0:
                return "DELETE FROM SystemIdInfo where work_spec_id=?";
            case 1:
                return "DELETE FROM MapOverlay WHERE source_key = ?";
            case 2:
                return "DELETE FROM MapPreset WHERE MapPreset.id = ?";
            // Any type other than 0, 1 or 2, including negative values, falls through to the
            // MapPresetLayer delete.
            default:
                return "DELETE FROM MapPresetLayer WHERE preset_id=?";
        }
    }
}
