/*
 * Immutable value holding years, months, weeks and days, with equality, hashing and text all built
 * from the four fields.
 */
package app.util3;

public final class PeriodDuration {
    public final int days;
    public final int months;
    public final int weeks;
    public final int years;

    public PeriodDuration(int years, int months, int weeks, int days) {
        this.years = years;
        this.months = months;
        this.weeks = weeks;
        this.days = days;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PeriodDuration)) {
            return false;
        }
        PeriodDuration periodDuration = (PeriodDuration) obj;
        // Two periods are equal only when every field matches, so 1 week and 7 days are not equal.
        return this.years == periodDuration.years && this.months == periodDuration.months && this.weeks == periodDuration.weeks && this.days == periodDuration.days;
    }

    public final int hashCode() {
        // Folds the fields as ((years*31+months)*31+weeks)*31+days; for 1, 2, 3, 4 that gives 33,
        // then 1026, then 31810.
        return Integer.hashCode(this.days) + ((Integer.hashCode(this.years) * 31 + Integer.hashCode(this.months)) * 31 + Integer.hashCode(this.weeks)) * 31;
    }

    public final String toString() {
        // Produces text such as PeriodDuration(years=1, months=2, weeks=3, days=4).
        return new StringBuilder("PeriodDuration(years=").append(this.years).append(", months=").append(this.months).append(", weeks=")
                .append(this.weeks)
                .append(", days=")
                .append(this.days)
                .append(")")
                .toString();
    }
}
