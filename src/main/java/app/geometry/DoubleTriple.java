/*
 * An immutable, serializable triple of doubles with value equality and a string form that follows
 * the default locale. equals and hashCode treat every triple holding a NaN as equal to every other
 * such triple. This keeps the two methods consistent when triples are used in hash-based
 * collections.
 */
package app.geometry;

import a8.f_2;

import app.util.q_2;

import java.io.Serializable;
import java.text.FieldPosition;
import java.text.NumberFormat;
import java.util.Locale;

public final class DoubleTriple
        implements Serializable {
    private static final long serialVersionUID = 1313493323784566947L;
    public final double first;
    public final double second;
    public final double third;

    public DoubleTriple(double x, double y, double z) {
        this.first = x;
        this.second = y;
        this.third = z;
    }

    public final boolean hasNaN() {
        return Double.isNaN(this.first) || Double.isNaN(this.second) || Double.isNaN(this.third);
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof DoubleTriple) {
            DoubleTriple doubleTriple = (DoubleTriple)object;
            // If the other triple has a NaN, the two are equal exactly when this one also has one;
            // otherwise a NaN here fails the == comparisons below.
            if (doubleTriple.hasNaN()) {
                return this.hasNaN();
            }
            return this.first == doubleTriple.first && this.second == doubleTriple.second && this.third == doubleTriple.third;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        if (this.hasNaN()) {
            // Every triple that holds a NaN shares this one hash, which matches equals.
            return 642;
        }
        // Combines the coordinates as 643 * (164 * q_2.A(first) + 3 * q_2.A(second) +
        // q_2.A(third)).
        int n = 164 * q_2.A(this.first);
        n += 3 * q_2.A(this.second);
        return 643 * (n + q_2.A(this.third));
    }

    @Override
    public final String toString() {
        // Uses the default locale, so digit separators follow the device settings, and shows at
        // most 10 fraction digits.
        NumberFormat numberFormat = NumberFormat.getInstance(Locale.getDefault());
        numberFormat.setMaximumFractionDigits(10);
        StringBuffer stringBuffer = new StringBuffer();
        FieldPosition fieldPosition = new FieldPosition(0);
        double[] values = new double[]{this.first, this.second, this.third};
        fieldPosition.setBeginIndex(0);
        fieldPosition.setEndIndex(0);
        stringBuffer.append("{");
        for (int i = 0; i < values.length; ++i) {
            if (i > 0) {
                // Each value after the first is preceded by a semicolon and a space, and all three
                // sit inside braces.
                stringBuffer.append("; ");
            }
            f_2.w(values[i], numberFormat, stringBuffer, fieldPosition);
        }
        stringBuffer.append("}");
        return stringBuffer.toString();
    }
}
