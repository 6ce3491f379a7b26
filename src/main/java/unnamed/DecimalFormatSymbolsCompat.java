/*
 * Static wrapper that returns the ICU DecimalFormatSymbols for a locale and is kept out of
 * inlining.
 */
package unnamed;

import android.icu.text.DecimalFormatSymbols;

import androidx.annotation.DoNotInline;

import java.util.Locale;

public abstract class DecimalFormatSymbolsCompat {

    @DoNotInline
    public static DecimalFormatSymbols getDecimalFormatSymbols(Locale locale) {
        return DecimalFormatSymbols.getInstance(locale);
    }
}
