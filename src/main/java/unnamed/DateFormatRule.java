/*
 * Wraps another FormatRule and converts a calendar field to a different numbering before passing
 * the number on. kind selects the field and conversion. getMaxLength and appendValue forward to
 * the wrapped rule unchanged for every kind.
 */
package unnamed;

import java.io.IOException;
import java.util.Calendar;

public final class DateFormatRule implements FormatRule {
    public final int kind;
    public final FormatRule rule;

    public DateFormatRule(FormatRule formatRule, int kind) {
        this.kind = kind;
        this.rule = formatRule;
    }

    @Override
    public final int getMaxLength() {
        switch (this.kind) {
            case 1:
                return this.rule.getMaxLength();
            case 2:
                return this.rule.getMaxLength();
            case 0:
                return this.rule.getMaxLength();
            default:
                return this.rule.getMaxLength();
        }
    }

    @Override
    public final void appendTo(Calendar calendar, Appendable appendable) throws IOException {
        int i = this.kind;
        FormatRule formatRule = this.rule;
        switch (i) {
            case 0:
                // DAY_OF_WEEK runs from Sunday=1 to Saturday=7. The remap makes Monday 1 and
                // Sunday 7: Sunday 1→7, Monday 2→1, Saturday 7→6.
                int i2 = calendar.get(7);
                formatRule.appendValue(appendable, i2 != 1 ? i2 - 1 : 7);
                return;
            case 1:
                // HOUR runs 0–11. A 0 becomes getLeastMaximum(HOUR)+1, which is 12 for a Gregorian
                // calendar, so midnight and noon print as 12.
                int i3 = calendar.get(10);
                if (i3 == 0) {
                    i3 = calendar.getLeastMaximum(10) + 1;
                }
                formatRule.appendValue(appendable, i3);
                return;
            case 2:
                // HOUR_OF_DAY runs 0–23. A 0 becomes getMaximum+1, which is 24, so midnight prints
                // as 24.
                int i4 = calendar.get(11);
                if (i4 == 0) {
                    i4 = calendar.getMaximum(11) + 1;
                }
                formatRule.appendValue(appendable, i4);
                return;
            default:
                // The week-based year can differ from the calendar year near New Year. For
                // example, a late-December date may count toward the following year.
                formatRule.appendValue(appendable, calendar.getWeekYear());
                return;
        }
    }

    @Override
    public final void appendValue(Appendable appendable, int i) throws IOException {
        switch (this.kind) {
            case 1:
                this.rule.appendValue(appendable, i);
                break;
            case 2:
                this.rule.appendValue(appendable, i);
                break;
            case 0:
                this.rule.appendValue(appendable, i);
                break;
            default:
                this.rule.appendValue(appendable, i);
                break;
        }
    }
}
