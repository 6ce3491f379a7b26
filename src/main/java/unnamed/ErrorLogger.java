/*
 * Groups stateless static helpers for building log and error text, checking Bundle keys, mapping
 * small integer codes to names or flags, and combining hash values. Most helpers append to a
 * caller's StringBuilder or concatenate strings. Some return a snapshot of the builder, and others
 * return nothing. No helper keeps state between calls.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.mapbox.bindgen.RecordUtils;
import com.mapbox.maps.StyleManagerInterface;
import com.mapbox.maps.extension.style.layers.generated.LineLayer;
import com.mapbox.maps.extension.style.layers.generated.LocationIndicatorLayer;
import com.dalsatix.locations.LocationsProvider;

import java.io.PrintWriter;

import okio.Path;

import org.slf4j.Logger;

public abstract class ErrorLogger {

    /**
     * Joins prefix and message into one string and logs it at error level; a null part shows as
     * the text "null".
     */
    public static void logError(String prefix, String message, Logger log) {
        log.error(prefix + message);
    }

    public static void appendFourStrings(StringBuilder sb, String a, String b, String c, String d) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
    }

    /**
     * Sets the bundle's class loader to the given class's loader before the lookup, and that
     * setting stays on the bundle after the call.
     */
    public static boolean bundleContainsKey(Class clazz, Bundle bundle, String id) {
        bundle.setClassLoader(clazz.getClassLoader());
        return bundle.containsKey(id);
    }

    /**
     * Maps 1 and 2 to names; every other value, including 0, gives the four-letter text "null",
     * not a null reference.
     */
    public static String sessionStateName(int state) {
        switch (state) {
            case 1:  return "BACKGROUND";
            case 2:  return "END_SESSION";
            default: return "null";
        }
    }

    /**
     * With isActiveMode this splits modes 1 to 4 into two flags: 2 and 4 are terminal, 3 and 4 are
     * active, and 1 is neither. Any other value hits throw null, which throws
     * NullPointerException.
     */
    public static boolean isTerminalMode(int mode) {
        switch (mode) {
            case 1: return false;
            case 2: return true;
            case 3: return false;
            case 4: return true;
            default: throw null;
        }
    }

    public static boolean isActiveMode(int mode) {
        switch (mode) {
            case 1: return false;
            case 2: return false;
            case 3: return true;
            case 4: return true;
            default: throw null;
        }
    }

    /**
     * Scales and adds bias, then multiplies the sum by offset; for example, value 2, scale 3, bias
     * 1 and offset 0.5 give (6 + 1) * 0.5 = 3.5.
     */
    public static double applyLinearScale(double value, double scale, double bias, double offset) {
        return (value * scale + bias) * offset;
    }

    /**
     * One step of a running hash, with int overflow wrapping silently; Double.hashCode(0.0) is 0,
     * so seed 7 and multiplier 31 give 217.
     */
    public static int hashDoubleCombine(double value, int seed, int multiplier) {
        return (Double.hashCode(value) + seed) * multiplier;
    }

    /**
     * Float.hashCode works on the float's bit pattern, so 0.0f and -0.0f give different results.
     */
    public static int hashFloatCombine(float value, int seed, int multiplier) {
        return (Float.hashCode(value) + seed) * multiplier;
    }

    /**
     * Writes the layer id, sep1, the exception message and sep2 into the caller's builder, then
     * returns the id alone; a null message is appended as "null".
     */
    public static String describeLineLayerError(LineLayer layer, StringBuilder sb, String sep1, RuntimeException e, String sep2) {
        sb.append(layer.getLayerId());
        sb.append(sep1);
        sb.append(e.getMessage());
        sb.append(sep2);
        return layer.getLayerId();
    }

    /**
     * Same layout as describeLineLayerError, for a location indicator layer.
     */
    public static String describeLocationIndicatorLayerError(LocationIndicatorLayer layer, StringBuilder sb, String sep1, RuntimeException e, String sep2) {
        sb.append(layer.getLayerId());
        sb.append(sep1);
        sb.append(e.getMessage());
        sb.append(sep2);
        return layer.getLayerId();
    }

    public static String concatInt(String prefix, int value) {
        return prefix + value;
    }

    public static String concatLong(String prefix, long value) {
        return prefix + value;
    }

    public static String concatFragment(String prefix, Fragment fragment, String id) {
        return prefix + fragment + id;
    }

    public static String concatThreeStrings(String mode, String layerId, String tag) {
        return mode + layerId + tag;
    }

    public static String concatFourStrings(String state, String layerId, String tag, String suffix) {
        return state + layerId + tag + suffix;
    }

    public static String concatPath(String prefix, Path path) {
        return prefix + path;
    }

    /**
     * Mutates the caller's builder and returns a snapshot from toString, so later appends do not
     * change the returned string.
     */
    public static String appendIntChar(StringBuilder sb, int value, char c) {
        sb.append(value);
        sb.append(c);
        return sb.toString();
    }

    public static String appendIntString(StringBuilder sb, int value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static String appendLongString(StringBuilder sb, long value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static String appendTwoStrings(StringBuilder sb, String a, String b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }

    public static String appendThreeStrings(StringBuilder sb, String a, String b, String c) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        return sb.toString();
    }

    public static String appendBooleanChar(StringBuilder sb, boolean b, char c) {
        sb.append(b);
        sb.append(c);
        return sb.toString();
    }

    /**
     * Returns the builder itself, so the caller can keep appending.
     */
    public static StringBuilder newBuilderIntString(String prefix, int value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    public static StringBuilder newBuilderTwoStrings(String a, String b) {
        return new StringBuilder().append(a).append(b);
    }

    /**
     * Appends the line number, prints the whole builder as one line, then returns a fresh builder
     * seeded with suffix; the old builder still holds the printed text, so callers must switch to
     * the returned one.
     */
    public static StringBuilder printAndResetBuilder(StringBuilder sb, int line, PrintWriter writer, String suffix) {
        sb.append(line);
        writer.println(sb.toString());
        return new StringBuilder(suffix);
    }

    /**
     * Boxes the value and formats it with RecordUtils.fieldToString before adding the separator.
     */
    public static void appendRecordDouble(double value, StringBuilder sb, String sep) {
        sb.append(RecordUtils.fieldToString(Double.valueOf(value)));
        sb.append(sep);
    }

    /**
     * Appends the property value read from the style manager, then logs the whole builder at error
     * level under tag.
     */
    public static void logStyleLayerProperty(StyleManagerInterface styleManager, String layerId, String property, StringBuilder sb, String tag) {
        sb.append(styleManager.getStyleLayerProperty(layerId, property));
        Log.e(tag, sb.toString());
    }

    /**
     * Class.getName gives the binary name, such as java.util.Map$Entry for a nested class.
     */
    public static void appendClassName(Class clazz, StringBuilder sb, String sep) {
        sb.append(clazz.getName());
        sb.append(sep);
    }

    public static void reportException(Exception e) {
        // The provider's companion holds the logger the reporter writes to.
        LocationsProvider.Companion.getClass();
        SqlUpgradeErrorReporter.invoke(e);
    }
}
