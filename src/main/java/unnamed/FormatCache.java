/*
 * Caches date formats at two levels. A static map goes from date style, time style and locale to
 * the localized JDK pattern string, and a per-instance map goes from pattern, time zone and locale
 * to a FastDateFormat. getLocalizedFormat resolves the pattern through the first map and passes it
 * to getFormat, which fills the second. Both maps use putIfAbsent, so threads racing on one key
 * share whichever value was stored first.
 */
package unnamed;

import java.text.DateFormat;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.lang3.Validate;
import org.apache.commons.lang3.time.FastDateFormat;

public final class FormatCache {

    public static final ConcurrentHashMap<FormatKey, String> patternCache = new ConcurrentHashMap<>(7);
    public final ConcurrentHashMap<FormatKey, Format> formatCache = new ConcurrentHashMap<>(7);

    public final Format getLocalizedFormat(Integer dateStyle, Integer timeStyle, TimeZone timeZone, Locale locale) {
        if (locale == null) {
            locale = Locale.getDefault();
        }
        FormatKey formatKey = new FormatKey(dateStyle, timeStyle, locale);
        ConcurrentHashMap<FormatKey, String> concurrentHashMap = patternCache;
        String pattern = concurrentHashMap.get(formatKey);
        if (pattern == null) {
            try {
                // A null dateStyle gives a time-only format and a null timeStyle a date-only one;
                // if both are null, timeStyle.intValue() throws. A DateFormat that is not a
                // SimpleDateFormat has no pattern and becomes an IllegalArgumentException.
                SimpleDateFormat simpleDateFormat = (SimpleDateFormat) (dateStyle == null ? DateFormat.getTimeInstance(timeStyle.intValue(), locale) : timeStyle == null ? DateFormat.getDateInstance(dateStyle.intValue(), locale) : DateFormat.getDateTimeInstance(dateStyle.intValue(), timeStyle.intValue(), locale));
                String newPattern = simpleDateFormat.toPattern();
                pattern = concurrentHashMap.putIfAbsent(formatKey, newPattern);
                if (pattern == null) {
                    pattern = newPattern;
                }
            } catch (ClassCastException e) {
                throw new IllegalArgumentException("No date time pattern for locale: " + locale);
            }
        }
        return getFormat(pattern, timeZone, locale);
    }

    public final Format getFormat(String pattern, TimeZone timeZone, Locale locale) {
        Validate.notNull(pattern, "pattern must not be null");
        // Null zone and locale fall back to the defaults before the key is built, so a null and
        // the explicit default share one entry.
        if (timeZone == null) {
            timeZone = TimeZone.getDefault();
        }
        if (locale == null) {
            locale = Locale.getDefault();
        }
        FormatKey formatKey = new FormatKey(pattern, timeZone, locale);
        ConcurrentHashMap<FormatKey, Format> concurrentHashMap = this.formatCache;
        Format format = concurrentHashMap.get(formatKey);
        if (format != null) {
            return format;
        }
        FastDateFormat fastDateFormat = FastDateFormat.getInstance(pattern, timeZone, locale);
        Format format2 = concurrentHashMap.putIfAbsent(formatKey, fastDateFormat);
        return format2 != null ? format2 : fastDateFormat;
    }
}
