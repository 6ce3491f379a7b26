/*
 * An IptcType that holds any numeric type under the fixed name Unknown. toString builds its text
 * from "Unknown (", the number and ")", giving Unknown (42) for type 42.
 */
package unnamed;

import org.apache.commons.imaging.formats.jpeg.iptc.IptcType;

public final class UnknownIptcType implements IptcType {
    public final int type;

    public UnknownIptcType(int type) {
        this.type = type;
    }

    @Override // org.apache.commons.imaging.formats.jpeg.iptc.IptcType
    public final String getName() {
        return "Unknown";
    }

    @Override // org.apache.commons.imaging.formats.jpeg.iptc.IptcType
    public final int getType() {
        return this.type;
    }

    @Override
    public final String toString() {
        return ErrorLogger.appendIntString(new StringBuilder("Unknown ("), this.type, ")");
    }
}
