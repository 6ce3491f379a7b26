/*
 * Plain mutable holder for row, column, span and index integers and a ratio.
 */
package unnamed;

public final class Metrics {
    public int columnIndex;
    public float ratio;
    public int rowIndex;
    public int spanEnd;
    public int spanStart;
    public int startIndex;
    public int endIndex;
}
