package unnamed;

/**
 * Identifies a cell by its row and column.
 */
public final class CellIndex {

    public final int row;
    public final int column;

    /**
     * Constructor.
     *
     * @param row
     *            The row value.
     * @param column
     *            The column value.
     */
    public CellIndex(int row, int column) {
        this.row = row;
        this.column = column;
    }

    /**
     * Returns true if <tt>obj</tt> is a <tt>CellIndex</tt> and has
     * the same row and column values as this instance.
     *
     * @param obj
     *            The object to compare to.
     * @return True if the row and column match.
     */
    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof CellIndex)) return false;
        CellIndex other = (CellIndex)obj;
        return row == other.row && column == other.column;
    }

    public int hashCode() {
        // The row fills the high 16 bits, e.g. (1, 2) gives 65538. Negative or large columns
        // overlap the row bits and only raise collisions, which equals still resolves.
        return (row << 16) ^ column;
    }
}
