/*
 * Immutable pair of a commonmark list block and an int index.
 */
package unnamed;

import org.commonmark.node.ListBlock;

public final class ListBlockEntry {
    public final ListBlock block;
    public final int index;

    public ListBlockEntry(ListBlock block, int index) {
        this.block = block;
        this.index = index;
    }
}
