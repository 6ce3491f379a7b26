/*
 * Extends Source with okio-based reading: buffer access, exhaustion and availability checks,
 * single-byte and array reads, peeking, and copying into a Buffer.
 */
package app.io;

import okio.Buffer;
import okio.BufferedSource;

public interface BufferedSource2 extends Source {
    Buffer getBuffer();
    boolean exhausted();
    void require(long byteCount);

    boolean request(long byteCount);
    byte readByte();
    BufferedSource peek();
    int readInto(int offset, int length, byte[] target);
    void copyTo(Buffer target, long byteCount);
    long readAll(Buffer target);
}
