/*
 * Static helpers that close streams while ignoring IOException, read a stream fully into a byte
 * array, and copy one stream into another. readAllBytes and copy pass failures on through rethrow,
 * which throws the original exception unchanged even when it is checked. readAllBytes closes the
 * input it reads, while copy leaves both streams open for the caller.
 */
package app.util3;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class StreamUtils {
    public static final Logger LOG;

    static {
        // reading the flag loads LogSetup before the logger is created
        boolean logConfigured = LogSetup.initialized;
        LOG = LoggerFactory.getLogger(StreamUtils.class);
    }

    public static void closeQuietly(final InputStream inputStream) {
        // A null stream is skipped, and only an IOException from close is swallowed.
        if (inputStream != null) {
            try {
                inputStream.close();
            } catch (IOException ignore) {
            }
        }
    }

    public static void closeQuietly(final OutputStream outputStream) {
        if (outputStream != null) {
            try {
                outputStream.close();
            } catch (IOException ignore) {
            }
        }
    }

    /**
     * Reads all bytes from an input stream and returns them as a byte array.
     */
    public static byte[] readAllBytes(InputStream stream) {
        ByteArrayOutputStream byteArrayOutputStream = null;
        int bytesRead;
        byte[] buffer = new byte[1024];
        byte[] returnBytes = null;
        try {
            byteArrayOutputStream = new ByteArrayOutputStream();
            // Each pass appends only the bytesRead bytes it received, so an empty stream gives a
            // zero-length array.
            while ((bytesRead = stream.read(buffer)) != -1) {
                byteArrayOutputStream.write(buffer, 0, bytesRead);
            }
            byteArrayOutputStream.flush();
            returnBytes = byteArrayOutputStream.toByteArray();
        } catch (IOException e) {
            LOG.error(e.toString());
            // The input is also closed on failure, before the original exception is rethrown.
            closeQuietly(stream);
            throw rethrow(e);
        } finally {
            closeQuietly(byteArrayOutputStream);
        }
        closeQuietly(stream);
        return returnBytes;
    }

    /**
     * Copies all bytes from an input stream to an outputstream.
     */
    public static void copy(InputStream stream, OutputStream output) {
        try {
            byte[] buffer = new byte[1024];
            int bytesRead;
            while ((bytesRead = stream.read(buffer)) != -1) {
                output.write(buffer, 0, bytesRead);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The RuntimeException return type lets callers write throw rethrow(e); the method itself
        // never returns.
        throw (T) thrown;
    }
}
