/*
 * Wraps a palette and shifts it up one slot, reserving index 0 for color value 0; all other
 * lookups go through the inner palette.
 */
package unnamed;

import org.apache.commons.imaging.palette.Palette;

public final class OffsetPalette extends Palette {
    public final Palette inner;

    public OffsetPalette(Palette inner) {
        this.inner = inner;
    }

    @Override
    public int getEntry(int v) {
        if (v == 0) {
            return 0;
        }
        return inner.getEntry(v - 1);
    }

    @Override
    public int getPaletteIndex(int rgb) {
        if (rgb == 0) {
            return 0;
        }
        int v = inner.getPaletteIndex(rgb);
        // Negative results mean not found and pass through unshifted; e.g. inner index 4 becomes
        // 5.
        return (v >= 0) ? (v + 1) : v;
    }

    @Override
    public int length() {
        return inner.length() + 1;
    }
}
