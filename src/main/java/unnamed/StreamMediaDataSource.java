/*
 * Serves media reads from a SeekableInputStream and keeps the stream offset in position, so
 * sequential reads do not need a seek.
 */
package unnamed;

import android.media.MediaDataSource;

import java.io.IOException;

public final class StreamMediaDataSource extends MediaDataSource {

    public long position;

    public final SeekableInputStream stream;

    public StreamMediaDataSource(SeekableInputStream stream) {
        this.stream = stream;
    }

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public final void close() {
    }

    @Override // android.media.MediaDataSource
    public final long getSize() {
        // -1 tells the media framework that the size is unknown.
        return -1L;
    }

    @Override // android.media.MediaDataSource
    public final int readAt(long readPosition, byte[] buffer, int offset, int size) {
        if (size == 0) {
            return 0;
        }
        if (readPosition < 0) {
            return -1;
        }
        try {
            long currentPosition = this.position;
            SeekableInputStream stream = this.stream;
            if (currentPosition != readPosition) {
                // When position is known, a target past position plus the available bytes counts
                // as end of data: at position 100 with 50 bytes available, a read at 200 returns
                // -1.
                if (currentPosition >= 0 && readPosition >= currentPosition + stream.inputStream.available()) {
                    return -1;
                }
                stream.seek(readPosition);
                this.position = readPosition;
            }
            if (size > stream.inputStream.available()) {
                size = stream.inputStream.available();
            }
            int read = stream.read(buffer, offset, size);
            if (read >= 0) {
                this.position += read;
                return read;
            }
            // -1 marks the offset as unknown, so the next read skips the end check above and
            // seeks.
            this.position = -1L;
            return -1;
        } catch (IOException unused) {
            this.position = -1L;
            return -1;
        }
    }
}
