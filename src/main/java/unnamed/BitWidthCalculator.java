/*
 * Holds one typed FlexBuffers value, either a double or a long, together with its width settings.
 * A static helper picks the byte width needed to reach data stored after aligned padding.
 */
package unnamed;

import androidx.emoji2.text.flatbuffer.FlexBuffersBuilder;

public final class BitWidthCalculator {
    public final int type;
    public final int childWidth;
    public final int valueWidth;
    public final double doubleValue;
    public final long longValue;

    /**
     * Double values always get childWidth 3, and longValue is set to Long.MIN_VALUE because it is
     * not used in this form.
     */
    public BitWidthCalculator(int type, int valueWidth, double doubleValue) {
        this.type = type;
        this.childWidth = 3;
        this.valueWidth = valueWidth;
        this.doubleValue = doubleValue;
        this.longValue = Long.MIN_VALUE;
    }

    public BitWidthCalculator(int type, int childWidth, int valueWidth, long longValue) {
        this.type = type;
        this.childWidth = childWidth;
        this.valueWidth = valueWidth;
        this.longValue = longValue;
        this.doubleValue = Double.MIN_VALUE;
    }

    /**
     * Types above 3 other than 26 need a width that fits their offset. The loop tries byte widths
     * 1, 2, 4 … 32. (−end)&(byteWidth−1) is the padding that aligns end: with end=5 and
     * byteWidth=4 the padding is 3. The first bitWidth with 1<<bitWidth equal to byteWidth (0 for
     * 1, 1 for 2, 2 for 4, 3 for 8) is returned, and 3 is the fallback.
     */
    public static int computeBitWidth(int type, int minBitWidth, int end, int count, long startPos) {
        // Types up to 3 and type 26 are stored inline and keep the given width
        if (type > 3 && type != 26) {
            for (int byteWidth = 1; byteWidth <= 32; byteWidth *= 2) {
                int bitWidth = FlexBuffersBuilder.e((int) ((~end + 1 & (byteWidth - 1)) + end + (byteWidth * count) - startPos));
                if ((1L << bitWidth) == byteWidth) return bitWidth;
            }
            return 3;
        }
        return minBitWidth;
    }
}
