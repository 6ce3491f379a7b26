/*
 * Format element that writes the same fixed string whatever the calendar holds, and reports that
 * string's length as its exact size estimate.
 */
package unnamed;

import java.io.IOException;
import java.util.Calendar;

public final class LiteralPrinter implements FormatElement {

    public final String literal;

    public LiteralPrinter(final String literal) {
        this.literal = literal;
    }

    @Override
    public final int estimatedLength() {
        return this.literal.length();
    }

    @Override
    public final void appendTo(final Calendar calendar, final Appendable appendable) throws IOException {
        appendable.append(this.literal);
    }
}
