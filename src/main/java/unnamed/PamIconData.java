/*
 * Decodes one pixel per readPixel call from a stream into a packed ARGB int. It reads three
 * samples, plus a fourth alpha sample when info.e is set, each with info.d, and rescales each with
 * info.c and info.b.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.imaging.formats.pnm.FileInfo;
import org.apache.commons.imaging.formats.pnm.PamFileInfo;

public final class PamIconData extends IconData {
    public final PamFileInfo info;

    public PamIconData(final PamFileInfo info) {
        super(info);

        this.info = info;
    }

    @Override
    public final int getChannelCount() {
        return 2;
    }

    @Override
    public final int readPixel(final InputStream is) throws IOException {
        int value1 = FileInfo.readSample(is, this.info.d);
        int value2 = FileInfo.readSample(is, this.info.d);
        int value3 = FileInfo.readSample(is, this.info.d);

        value1 = FileInfo.scaleSample(value1, this.info.c, this.info.b);
        value2 = FileInfo.scaleSample(value2, this.info.c, this.info.b);
        value3 = FileInfo.scaleSample(value3, this.info.c, this.info.b);

        // Without an alpha sample the pixel is fully opaque.
        int alpha = 255;
        if (this.info.e) {
            alpha = FileInfo.readSample(is, this.info.d);
            alpha = FileInfo.scaleSample(alpha, this.info.c, this.info.b);
        }

        // Each channel is masked to its low 8 bits; alpha 255 with samples 0x12, 0x34 and 0x56
        // gives 0xFF123456.
        return (alpha & 0xff) << 24 | (value1 & 0xff) << 16 | (value2 & 0xff) << 8 | value3 & 0xff;
    }
}
