/*
 * Looks up a PrivacyAccessLevel by its JSON string, ignoring letter case. It scans the entries in
 * order and returns the first match, or null if none matches.
 */
package app.data;

import com.dalsatix.locations.PrivacyAccessLevel;

import java.util.Iterator;

import kotlin.text.StringsKt;

public final class PrivacyAccessLevelKt {
    public static final PrivacyAccessLevel fromJsonString(String jsonField) {
        Iterator it = PrivacyAccessLevel.getEntries().iterator();
        while (true) {
            Object next = null;
            if (it.hasNext()) {
                Object entry = it.next();
                // The third argument, true, makes the comparison case-insensitive, so a field that
                // differs only in letter case still matches.
                if (StringsKt.equals(((PrivacyAccessLevel) entry).getJsonString(), jsonField, true)) {
                    next = entry;
                }
                if (next != null) {
                    return (PrivacyAccessLevel) next;
                }
            } else {
                return null;
            }
        }
    }
}
