/*
 * Block header that also records a length and whether this block is the last one.
 */
package unnamed;

public final class SizedBlockHeader extends BlockHeader {
    public final boolean last;
    public final int length;

    public SizedBlockHeader(int blockCode, boolean last, int length) {
        super(blockCode);
        this.last = last;
        this.length = length;
    }
}
