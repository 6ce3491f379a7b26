/*
 * A date-field parser strategy that reads a run of digits from the text and stores it in one
 * Calendar field. Subclasses can change the number through adjustValue before it is stored.
 */
package unnamed;

import java.text.ParsePosition;
import java.util.Calendar;

import org.apache.commons.lang3.time.FastDateParser;

public class NumberStrategy extends AgentRecord {
    public final int field;

    public NumberStrategy(int field) {
        this.field = field;
    }

    @Override
    public final boolean isNumber() {
        return true;
    }

    public int adjustValue(FastDateParser fastDateParser, int value) {
        return value;
    }

    @Override
    public final boolean parse(FastDateParser fastDateParser, Calendar calendar, String str, ParsePosition parsePosition, int i) {
        int index = parsePosition.getIndex();
        int length2 = str.length();
        // A width of 0 means no fixed width: leading whitespace is skipped and the whole digit run
        // is read. Otherwise at most i characters are read, so width 2 at index 5 stops before
        // index 7, and whitespace is not skipped.
        if (i == 0) {
            while (index < length2 && Character.isWhitespace(str.charAt(index))) {
                index++;
            }
            parsePosition.setIndex(index);
        } else {
            int length = index + i;
            if (length2 > length) {
                length2 = length;
            }
        }
        while (index < length2 && Character.isDigit(str.charAt(index))) {
            index++;
        }
        // If no digits were found, the position keeps its index, the error index is recorded and
        // the method reports failure.
        if (parsePosition.getIndex() == index) {
            parsePosition.setErrorIndex(index);
            return false;
        }
        // A digit run too large for an int makes parseInt throw NumberFormatException.
        int parseInt = Integer.parseInt(str.substring(parsePosition.getIndex(), index));
        parsePosition.setIndex(index);
        calendar.set(this.field, adjustValue(fastDateParser, parseInt));
        return true;
    }
}
