/*
 * Two shared static string-keyed maps used as font-family and font caches; SimpleArrayMap does no
 * locking of its own.
 */
package unnamed;

import androidx.collection.SimpleArrayMap;

public abstract class FontCaches {

    public static final SimpleArrayMap<String, Object> fontFamilyCache = new SimpleArrayMap<>();

    public static final SimpleArrayMap<String, Object> fontCache = new SimpleArrayMap<>();

    public FontCaches() {
    }
}
