/*
 * Static bridges between the locale lists of a Configuration and LocaleListCompat, which convert
 * through language-tag strings in each direction.
 */
package unnamed;

import android.content.res.Configuration;
import android.os.LocaleList;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;
import androidx.core.os.LocaleListCompat;

public abstract class ConfigurationLocaleHelper {
    @DoNotInline
    public static void updateLocales(@NonNull Configuration base, @NonNull Configuration changed, @NonNull Configuration delta) {
        // Writes the changed locale list into delta only when it differs from base; when the two
        // are equal, delta is left untouched. The single locale field is copied as well, so both
        // locale views of delta agree.
        LocaleList locales = base.getLocales();
        LocaleList changedLocales = changed.getLocales();
        if (locales.equals(changedLocales)) {
            return;
        }
        delta.setLocales(changedLocales);
        delta.locale = changed.locale;
    }

    @DoNotInline
    public static LocaleListCompat getLocaleListCompat(Configuration configuration) {
        // Round-trips through the comma-separated tag string, so only what a language tag can
        // express carries over.
        return LocaleListCompat.forLanguageTags(configuration.getLocales().toLanguageTags());
    }

    @DoNotInline
    public static void setDefaultLocales(LocaleListCompat localeListCompat) {
        LocaleList.setDefault(LocaleList.forLanguageTags(localeListCompat.toLanguageTags()));
    }

    @DoNotInline
    public static void setConfigLocales(Configuration configuration, LocaleListCompat localeListCompat) {
        configuration.setLocales(LocaleList.forLanguageTags(localeListCompat.toLanguageTags()));
    }
}
