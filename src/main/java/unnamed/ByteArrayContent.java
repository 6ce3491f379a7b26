/*
 * Writes two byte arrays back to back to the given stream, prefix first and then suffix, with no
 * separator and without flushing or closing the stream.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public final class ByteArrayContent extends StreamWriter {

    public final byte[] prefix;
    public final byte[] suffix;

    public ByteArrayContent(byte[] prefix, byte[] suffix) {
        this.prefix = prefix;
        this.suffix = suffix;
    }

    @Override
    public final void writeTo(OutputStream outputStream) throws IOException {
        outputStream.write(this.prefix);
        outputStream.write(this.suffix);
    }
}
