/*
 * Prepares image data for TIFF output. The bytes of each data element become one output item
 * labelled "TIFF image data", kept together with the offsets and the field.
 */
package unnamed;

import org.apache.commons.imaging.formats.tiff.TiffElement;
import org.apache.commons.imaging.formats.tiff.write.TiffOutputField;
import org.apache.commons.imaging.formats.tiff.write.TiffOutputItem$Value;

public final class TiffImageDataOutput {
    public final TiffOutputField field;
    public final gy2[] items;
    public final int[] offsets;

    public TiffImageDataOutput(TiffElement.DataElement[] dataElementArr, int[] iArr, TiffOutputField tiffOutputField) {
        this.offsets = iArr;
        this.field = tiffOutputField;
        // items keeps the order of the input elements, one entry per element, while offsets is
        // stored as given with no length check.
        this.items = new gy2[dataElementArr.length];
        for (int i = 0; i < dataElementArr.length; i++) {
            this.items[i] = new TiffOutputItem$Value("TIFF image data", dataElementArr[i].data);
        }
    }
}
