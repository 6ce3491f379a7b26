/*
 * Mostly static helpers: encoding three bytes as base-64 characters, a random string drawn from
 * the same 64-character alphabet, letter filtering with upper-casing, a similarity score from a
 * string encoder, hex digit decoding, reading or closing streams, and layout suppression for view
 * groups. The helpers share only BASE64CHUNK and the static suppressLayout fields.
 */
package unnamed;

import android.os.Build;
import android.view.ViewGroup;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Method;
import java.util.Locale;
import java.util.Random;

import org.apache.commons.codec.DecoderException;
import org.apache.commons.codec.EncoderException;
import org.apache.commons.codec.StringEncoder;

public abstract class ByteUtils {

    /**
     * Index i of this string is the character for the 6-bit value i, so it must stay exactly 64
     * characters long.
     */
    private static final String BASE64CHUNK = "./0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";

    public static void encodeBase64Chunk(byte b0, byte b1, byte b2, int chars, StringBuilder sb) {
        // Masking each shifted byte removes Java's sign extension and leaves a 24-bit value; for
        // example b0 = -1 gives 0xFF0000 rather than a negative number.
        int chunk = ((b0 << 16) & 0x00FFFFFF) | ((b1 << 8) & 0x0000FFFF) | (b2 & 0x000000FF);

        // The lowest six bits are emitted first: bytes 0, 0, 1 with chars = 4 give "/..." because
        // the value 1 maps to '/' and the remaining zero groups map to '.'.
        while (chars-- > 0) {
            sb.append(BASE64CHUNK.charAt(chunk & 0x3F));
            chunk >>= 6;
        }
    }

    public static String toUpperCaseLetters(String string) {
        // Null or empty input is returned unchanged; otherwise non-letters are dropped and the
        // rest is upper-cased, so "a1-b" becomes "AB".
        if ( (string != null) && (string.length() != 0) ) {

            int stringLength = string.length();

            char[] result = new char[stringLength];

            int validCharCount = 0;

            for (int i = 0; i < stringLength; i++) {

                if (Character.isLetter(string.charAt(i))) {
                    result[validCharCount++] = string.charAt(i);
                }
            }

            if (validCharCount ==  stringLength) {
                // Locale.ENGLISH makes the result independent of the device locale, so "i" always
                // becomes "I".
                string = string.toUpperCase(Locale.ENGLISH);
            }
            else
            {
                string = new String(result, 0, validCharCount).toUpperCase(Locale.ENGLISH);
            }
        }

        return string;
    }

    /**
     * Closes an InputStream safely. No exceptions/errors on closing will be thrown.
     *
     * @param stream InputStream to close (may be null)
     */
    public static void closeQuietly(InputStream stream) {
        if (stream != null) {
            try
            {
                stream.close();
            }
            catch (IOException ignore) {}
        }
    }

    /**
     * Counts the positions where both encodings hold the same character, compared up to the
     * shorter length; "R163" and "R150" score 2. If either encoding is null the score is 0.
     */
    public static int soundexDifference(StringEncoder encoder, String a, String b) throws EncoderException {
        String aa = encoder.encode(a);
        String bb = encoder.encode(b);
        if ( (aa != null) && (bb != null) ) {
            int length = Math.min(aa.length(), bb.length());
            int diff = 0;
            for (int i = 0; i < length; i++) {
                if (aa.charAt(i) == bb.charAt(i)) {
                    diff += 1;
                }
            }

            return diff;
        }

        return 0;
    }

    public static int decodeHexDigit(byte b) throws DecoderException {
        // Character.digit accepts 0-9, a-f and A-F here; any other byte gives -1 and the
        // exception.
        int digit = Character.digit((char) b, 16);
        if (digit == -1) {
            throw new DecoderException("Invalid URL encoding: not a valid digit (radix 16): " + b);
        }

        return digit;
    }

    /**
     * Random Base 64 Source.
     * @return the generated String.
     */
    public static String randomBase64String() {
        String chunk = BASE64CHUNK;
        StringBuilder sb = new StringBuilder();
        for (int i = 1; i <= 8; i++) {
            sb.append(chunk.charAt(new Random().nextInt(64)));
        }
        return sb.toString();
    }

    public static String readAll(InputStream is) throws IOException {
        if (is == null) throw new IOException("Input stream must not be null");
        // Bytes are decoded with the platform default charset, and the stream is not closed here,
        // so the caller still owns it.
        Reader reader = new BufferedReader(new InputStreamReader(is));

        String sReturn = null;
        char [ ] charBuffer = new char[1024];
        StringBuilder strBuilder = new StringBuilder();
        int count;

        // Each pass reads up to 1024 characters and appends only the count actually read, until
        // read returns -1 at end of stream.
        while ((count = reader.read(charBuffer)) != -1) {
            strBuilder.append(charBuffer, 0, count);
        }
        sReturn = strBuilder.toString();
        return sReturn;
    }

    public void log(int level, String message, Throwable throwable) {
    }

    public void warn(String message) {
    }

    public static Method suppressLayoutMethod;
    public static boolean reflectionLookupDone;
    public static boolean suppressLayoutAllowed = true;

    /**
     * From API 29 the method is called directly. On older levels the call is attempted, and a
     * NoSuchMethodError clears suppressLayoutAllowed, so every later call there does nothing.
     */
    public static void suppressLayout(ViewGroup viewGroup, boolean suppress) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            viewGroup.suppressLayout(suppress);
        } else {
            if (suppressLayoutAllowed) {
                try {
                    viewGroup.suppressLayout(suppress);
                } catch (NoSuchMethodError e) {
                    suppressLayoutAllowed = false;
                }
            }
        }
    }
}
