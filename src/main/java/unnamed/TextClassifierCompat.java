/*
 * Gets the TextClassifier from the TextClassificationManager of the TextView's context, and
 * returns TextClassifier.NO_OP when that service lookup gives null, so callers never get null.
 */
package unnamed;

import android.view.textclassifier.TextClassificationManager;
import android.view.textclassifier.TextClassifier;
import android.widget.TextView;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;

public abstract class TextClassifierCompat {

    @DoNotInline
    @NonNull
    public static TextClassifier getTextClassifier(@NonNull TextView textView) {
        final TextClassificationManager service =
                textView.getContext().getSystemService(TextClassificationManager.class);
        // getSystemService can return null when the service is unavailable; NO_OP keeps the
        // @NonNull contract.
        if (service != null) {
            return service.getTextClassifier();
        }
        return TextClassifier.NO_OP;
    }
}
