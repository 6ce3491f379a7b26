/*
 * SpannableStringBuilder that adds nothing; its constructor only passes the starting text to the
 * superclass.
 */
package unnamed;

import android.text.SpannableStringBuilder;

public final class StyledStringBuilder extends SpannableStringBuilder {
    public StyledStringBuilder(CharSequence text) {
        super(text);
    }
}
