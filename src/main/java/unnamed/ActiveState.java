/*
 * A singleton NotCompleted marker whose toString reports "Active", shared through the static
 * ACTIVE field.
 */
package unnamed;

import kotlinx.coroutines.NotCompleted;

public final class ActiveState implements NotCompleted {
    public static final unnamed.ActiveState ACTIVE;

    @Override
    public String toString() {
        return "Active";
    }

    static {
        unnamed.ActiveState state = new unnamed.ActiveState();
        ACTIVE = state;
    }
}
