/*
 * A closeable source whose read takes an okio Buffer and a byte count and returns a long.
 */
package app.io;

import okio.Buffer;

public interface Source
        extends AutoCloseable {
    long read(Buffer options, long byteCount);
}
