/*
 * Reads and writes the app's grammatical gender through the GrammaticalInflectionManager system
 * service, which is looked up from the given context on each call.
 */
package unnamed;

import android.app.GrammaticalInflectionManager;
import android.content.Context;

import androidx.annotation.DoNotInline;

/**
 * Provides access to the application's grammatical gender settings.
 */
public abstract class GrammaticalInflectionHelper {
    @DoNotInline
    public static int getGrammaticalGender(Context context) {
        return context.getSystemService(GrammaticalInflectionManager.class)
                .getApplicationGrammaticalGender();
    }

    @DoNotInline
    public static void setGrammaticalGender(Context context, int gender) {
        // Passes the gender value to the service unchanged as the app's requested gender; nothing
        // is stored here.
        context.getSystemService(GrammaticalInflectionManager.class)
                .setRequestedApplicationGrammaticalGender(gender);
    }
}
