/*
 * Offers small stream helpers: closing input and output streams quietly, reading a whole stream
 * into memory, and copying one stream into another. readFullyAndClose closes its input even when a
 * read fails, while writeStreamToStream leaves both streams open for the caller to close.
 */
package com.dalsatix.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.slf4j.Logger;

public class IOUtils {
    public static final Logger logger = LogUtil.getLogger(IOUtils.class);

    /**
     * A null stream is ignored, and any IOException thrown by close is swallowed.
     */
    public static void closeStream(final InputStream is) {
        if (is != null) {
            try {
                is.close();
            } catch (IOException ignored) {
            }
        }
    }

    public static void closeStream(final OutputStream os) {
        if (os != null) {
            try {
                os.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Helper for reading a stream bytewise into a byte array, and close the stream when done.
     *
     * @return the bytes read, or an empty array if reading failed
     */
    public static byte[] readFullyAndClose(InputStream in) {
        ByteArrayOutputStream bos = null;
        // Starts as an empty array, so a read failure returns zero bytes rather than null. Any
        // data read before the failure is dropped, because rval is assigned only after the loop
        // ends.
        byte[] rval = new byte[0];
        byte[] buffer = new byte[1024];
        int count = 0;
        try {
            bos = new ByteArrayOutputStream();
            while ((count = in.read(buffer)) != -1) {
                bos.write(buffer, 0, count);
            }
            bos.flush();
            rval = bos.toByteArray();
        } catch (IOException e) {
            logger.error(e.toString());
        } finally {
            closeStream(bos);
        }
        closeStream(in);
        return rval;
    }

    public static void writeStreamToStream(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[1024];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }
}
