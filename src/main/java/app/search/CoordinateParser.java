/*
 * Holds a logger, a name and a GeotransJni handle, and offers a helper that parses decimal text,
 * treating null or empty text as zero.
 */
package app.search;

import android.text.TextUtils;

import com.dalsatix.jni.GeotransJni;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class CoordinateParser {
    public static final Logger LOG = LoggerFactory.getLogger(CoordinateParser.class);
    public String name;

    public GeotransJni geotrans;


    /**
     * Only null or zero-length text maps to zero; text such as "abc" still throws
     * NumberFormatException.
     */
    public static double parseDoubleOrZero(String s) {
        if (TextUtils.isEmpty(s)) {
            return 0;
        }
        return Double.parseDouble(s);
    }

}
