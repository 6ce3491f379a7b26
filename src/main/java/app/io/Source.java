package app.io;

/**
 * Closeable source; read takes a destination and a byteCount and returns a long.
 */
public interface Source
        extends AutoCloseable {
    long read(AbstractBaseDetails options, long byteCount);
}
