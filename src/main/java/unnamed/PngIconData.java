/*
 * Icon data backed by a BufferedImage. writeHeader prints a label line and a blank line, and
 * getImage returns the stored image reference.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.PrintWriter;

public final class PngIconData extends IconData {
    public final BufferedImage image;

    public PngIconData(final IconEntryInfo params, final BufferedImage image) {
        super(params);
        this.image = image;
    }

    @Override
    public final void writeHeader(final PrintWriter pw) {
        pw.println("PNGIconData");
        pw.println();
    }

    @Override
    public final BufferedImage getImage() {
        return this.image;
    }
}
