package unnamed;

import org.apache.commons.math3.util.FastMath;

/**
 * A number held as the unevaluated sum of a head and a tail, with {@code value}
 * holding their rounded sum. Used for extended precision products and powers.
 */
public final class DoubleDouble {


    public static final DoubleDouble NAN = new DoubleDouble(Double.NaN, 0.0);
    public static final DoubleDouble POSITIVE_INFINITY = new DoubleDouble(Double.POSITIVE_INFINITY, 0.0);
    public static final DoubleDouble NEGATIVE_INFINITY = new DoubleDouble(Double.NEGATIVE_INFINITY, 0.0);
    public final double value;
    public final double head, tail;

    /**
     * Creates a number from a head and a tail; its value is their sum, keeping
     * the sign of a negative zero head.
     *
     * @param parts head of the number
     * @param error tail of the number
     */
    public DoubleDouble(final double parts, final double error) {
        // A zero head takes the tail as its value. A negative zero head with a zero tail stays
        // -0.0, because -0.0 + 0.0 would give +0.0.
        this(parts == 0 ? error == 0 && Double.doubleToRawLongBits(parts) == Long.MIN_VALUE ? -0.0 : error : parts + error,
                parts, error);
    }

    /**
     * Creates a number from its components as given.
     *
     * @param value value of the new number
     * @param parts head of the new number
     * @param error tail of the new number
     */
    public DoubleDouble(final double value, final double parts, final double error) {
        this.value = value;
        this.head = parts;
        this.tail = error;
    }

    /**
     * Splits a value into a head with the low 27 bits of the significand cleared
     * and the remaining tail.
     *
     * @param value value of the new number
     */
    public DoubleDouble(final double value) {
        this.value = value;
        // Clearing 27 of the 52 stored bits leaves a 26-bit significand in head. The product of
        // two such heads is then exact in a double, and the tail is exact too.
        this.head = Double.longBitsToDouble(Double.doubleToRawLongBits(value) & ~0x7ffffffL);
        this.tail = value - head;
    }

    /**
     * Raises x to the given power by repeated squaring. A NaN result is replaced
     * by NaN, a signed zero or an infinity depending on x and the exponent.
     *
     * @param x        base number
     * @param exponent power, read as an unsigned value
     * @return x raised to the power
     */
    public static DoubleDouble pow(final DoubleDouble x, long exponent) {
        DoubleDouble prod = new DoubleDouble(1.0);
        DoubleDouble aux = new DoubleDouble(x.value, x.head, x.tail);

        // The unsigned shift treats a negative exponent as unsigned 64-bit, so the loop ends
        // within 64 steps. Exponent 0 yields 1.0. For exponent 5 (binary 101), prod takes x and
        // then x^4.
        for (long mask = exponent; mask != 0; mask >>>= 1) {
            if ((mask & 0x1L) != 0) {
                prod = prod.multiply(aux);
            }

            aux = aux.multiply(aux);
        }

        // On overflow the split leaves a tail of infinity minus infinity, so a result that is too
        // large arrives here as NaN.
        if (Double.isNaN(prod.value)) {
            final double value = x.value;
            if (Double.isNaN(value)) {
                prod = NAN;
            } else if (FastMath.abs(value) < 1.0) {
                prod = new DoubleDouble(FastMath.copySign(0, value), 0);
            } else if (value < 0 && (exponent & 0x1L) == 1) {
                prod = NEGATIVE_INFINITY;
            } else {
                prod = POSITIVE_INFINITY;
            }
        }

        return prod;
    }

    /**
     * Multiplies this by other, carrying the rounding error of the product into the tail.
     *
     * @param other other number
     * @return the product
     */
    public DoubleDouble multiply(final DoubleDouble other) {

        final DoubleDouble p = new DoubleDouble(this.value * other.value);

        final double p2;
        // This error term is exact only when both heads fit in 26 bits, as heads built by the
        // one-argument constructor do.
        p2 = this.tail * other.tail - (((p.value - this.head * other.head) - this.tail * other.head) - this.head * other.tail);

        return new DoubleDouble(p.head, p.tail + p2);
    }
}
