/*
 * Static wrappers that parse a comma-separated language tag string into a LocaleList and apply a
 * LocaleList to a TextView's text locales.
 */
package unnamed;

import android.os.LocaleList;
import android.widget.TextView;

import androidx.annotation.DoNotInline;

public abstract class TextLocaleHelper {
    @DoNotInline
    public static LocaleList parseLocaleList(String languageTags) {
        return LocaleList.forLanguageTags(languageTags);
    }

    @DoNotInline
    public static void applyTextLocales(TextView textView, LocaleList localeList) {
        textView.setTextLocales(localeList);
    }
}
