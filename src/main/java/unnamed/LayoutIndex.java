/*
 * Stores a single int index.
 */
package unnamed;

public final class LayoutIndex extends LayoutBase {
    public int index;

    public LayoutIndex(int index) {
        this.index = index;
    }

    /**
     * Keeps an index of 1 as 1 and maps every other index to 0.
     */
    public LayoutIndex(int index, int markPos) {
        this(index == 1 ? 1 : 0);
    }
}
