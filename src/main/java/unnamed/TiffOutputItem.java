/*
 * Base for items of a TIFF file being written: each subclass gives its byte length and writes its
 * own bytes, and every item carries the file offset assigned to it.
 */
package unnamed;

import java.io.IOException;

import org.apache.commons.imaging.ImageWriteException;
import org.apache.commons.imaging.common.BinaryOutputStream;
import org.apache.commons.imaging.formats.tiff.constants.AllTagConstants;

public abstract class TiffOutputItem implements AllTagConstants {
    public static final long UNDEFINED_VALUE = -1L;

    /**
     * Stays -1 until setOffset is called, marking the position as not yet assigned.
     */
    public long offset = UNDEFINED_VALUE;

    public abstract int getItemLength();

    public abstract void writeItem(BinaryOutputStream bos) throws IOException, ImageWriteException;

    public long getOffset() {
        return offset;
    }

    public void setOffset(long offset) {
        this.offset = offset;
    }
}
