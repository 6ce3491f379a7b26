/*
 * Returns the language tag, such as "en-US", of the first locale in the adjusted default list, or
 * null when that list is empty.
 */
package unnamed;

import android.os.LocaleList;

import androidx.annotation.DoNotInline;
import androidx.annotation.Nullable;

public abstract class LocaleCompat {
    @DoNotInline
    @Nullable
    public static String getDefaultLanguageTag() {
        LocaleList adjustedDefault = LocaleList.getAdjustedDefault();
        if (adjustedDefault.size() > 0) {
            return adjustedDefault.get(0).toLanguageTag();
        }
        return null;
    }
}
