/*
 * Lists four alignment values (none, start, end and center) in that ordinal order.
 */
package unnamed;

public enum Alignment {
    NONE,
    START,
    END,
    CENTER;

    private Alignment() {
    }
}
