/*
 * Holds a size and two flags, ascending and closed, in final fields.
 */
package unnamed;

public final class TripleFlags {
    public final int size;
    public final boolean ascending;
    public final boolean closed;

    public TripleFlags(int size, boolean ascending, boolean closed) {
        this.size = size;
        this.ascending = ascending;
        this.closed = closed;
    }
}
