/*
 * A Room statement whose id picks the SQL. With 0 it deletes the progress row for one work spec id
 * bound to the placeholder; any other value empties the WorkProgress table.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class WorkProgressDeleteStatement extends SharedSQLiteStatement {
    public final int id;

    public WorkProgressDeleteStatement(RoomDatabase roomDatabase, int id) {
        super(roomDatabase);
        this.id = id;
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        switch (this.id) {
            case 0:
                return "DELETE from WorkProgress where work_spec_id=?";
            default:
                return "DELETE FROM WorkProgress";
        }
    }
}
