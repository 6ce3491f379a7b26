/*
 * Static wrappers around two platform calls, marked so they are not inlined. Each one returns its
 * argument's result unchanged.
 */
package unnamed;

import android.os.PowerManager;

import androidx.annotation.DoNotInline;

import java.util.Locale;

public abstract class ApiCompat {
    @DoNotInline
    public static String toLanguageTag(Locale locale) {
        return locale.toLanguageTag();
    }

    @DoNotInline
    public static boolean isPowerSaveMode(PowerManager powerManager) {
        return powerManager.isPowerSaveMode();
    }

}
