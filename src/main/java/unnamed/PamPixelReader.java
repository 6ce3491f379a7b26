/*
 * Reads PAM pixels one at a time for the kx2 base class. d reads one sample from the stream,
 * scales it and, if the file info's e flag is set, reads and scales a second one for alpha; it
 * then packs them into one ARGB int. c reports the bits value given to the constructor.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.imaging.formats.pnm.FileInfo;
import org.apache.commons.imaging.formats.pnm.PamFileInfo;

public final class PamPixelReader extends kx2 {
    public final int bitsPerSample;
    public final PamFileInfo fileInfo;

    public PamPixelReader(PamFileInfo pamFileInfo, int i) {
        super(pamFileInfo);
        this.fileInfo = pamFileInfo;
        this.bitsPerSample = i;
    }

    @Override
    public final int c() {
        return this.bitsPerSample;
    }

    @Override
    public final int d(InputStream inputStream) throws IOException {
        PamFileInfo pamFileInfo = this.fileInfo;
        int readSample = FileInfo.readSample(inputStream, pamFileInfo.d);
        int scaleSample = FileInfo.scaleSample(readSample, pamFileInfo.c, pamFileInfo.b);
        // With the e flag false, no second sample is read and alpha is fixed at 255.
        int scaleSample2 = pamFileInfo.e ? FileInfo.scaleSample(FileInfo.readSample(inputStream, pamFileInfo.d), pamFileInfo.c, pamFileInfo.b) : 255;
        // The 8-bit mask keeps an oversized scaled value from spilling into other channels; for
        // example, 128 with no second sample packs to 0xFF808080.
        int i = scaleSample & 255;
        // Grayscale sample packed into ARGB, alpha opaque unless a second sample is present
        return ((scaleSample2 & 255) << 24) | (i << 16) | (i << 8) | i;
    }
}
