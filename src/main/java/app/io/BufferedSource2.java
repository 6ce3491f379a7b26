package app.io;

/**
 * Source that also exposes its buffer, peeking and bulk copies.
 */
public interface BufferedSource2 extends Source {
    AbstractBaseDetails getBuffer();
    boolean exhausted();
    void require(long byteCount);

    boolean request(long byteCount);
    byte readByte();
    AccountViewModel peek();
    int readInto(int offset, int length, byte[] target);
    void copyTo(AbstractBaseDetails target, long byteCount);
    long readAll(AbstractBaseDetails target);
}
