/*
 * Base for block headers, holding the integer block code fixed at construction.
 */
package unnamed;

public abstract class BlockHeader {
    public final int blockCode;

    public BlockHeader(int blockCode) {
        this.blockCode = blockCode;
    }
}
