/*
 * Pairs one TIFF output field with a gy2 item, both fixed at construction.
 */
package unnamed;

import org.apache.commons.imaging.formats.tiff.write.TiffOutputField;

public final class TiffFieldEntry {
    public final TiffOutputField field;
    public final gy2 item;

    public TiffFieldEntry(gy2 item, TiffOutputField tiffOutputField) {
        this.field = tiffOutputField;
        this.item = item;
    }
}
