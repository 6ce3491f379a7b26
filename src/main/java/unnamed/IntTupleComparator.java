package unnamed;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Comparator;

import org.apache.commons.math3.exception.DimensionMismatchException;
import org.apache.commons.math3.exception.OutOfRangeException;
import org.apache.commons.math3.util.ArithmeticUtils;
import org.apache.commons.math3.util.MathArrays;

/**
 * Orders tuples by their contents regardless of order, so two tuples that are permutations of each
 * other compare equal. Every tuple must have exactly dimension entries, each in [0, base - 1].
 */
public final class IntTupleComparator implements Comparator<int[]>, Serializable {
    /** Serial version id. */
    private static final long serialVersionUID = 20130906L;
    /** Base. */
    public final int base;
    /** Dimension. */
    public final int dimension;

    /**
     * @param base Base for the conversion: every integer in
     * the tuples must be in the interval {@code [0, base - 1]}.
     * @param dimension Dimension of the tuples: all tuples
     * must have that number of components.
     */
    public IntTupleComparator(int base,
                               int dimension) {
        this.base = base;
        this.dimension = dimension;
    }

    /**
     * Converts an array of integers in a given base to a number
     * (in base 10).
     *
     * @param c Tuple.
     * @return the base 10 representation of {@code c}.
     */
    public long toIndex(int[] c) {
        long index = 0;
        for (int i = 0; i < c.length; i++) {
            final int value = c[i];
            if (value < 0 ||
                value >= base) {
                throw new OutOfRangeException(value, 0, base - 1);
            }
            // Element i is the digit of weight base^i. For base 3 and the sorted tuple {0, 1, 2}:
            // 0*1 + 1*3 + 2*9 = 21.
            index += value * ArithmeticUtils.pow(base, i);
        }
        return index;
    }

    /** {@inheritDoc} */
    @Override
    public int compare(int[] o1, int[] o2) {
        if (o1.length != dimension) {
            throw new DimensionMismatchException(o1.length, dimension);
        }
        if (o2.length != dimension) {
            throw new DimensionMismatchException(o2.length, dimension);
        }

        // The arrays are sorted _copies_ of the arguments.
        final int[] tmp1 = MathArrays.copyOf(o1);
        // Sorting first gives permutations the same index. Working on copies leaves the caller's
        // arrays untouched.
        Arrays.sort(tmp1);
        final int[] tmp2 = MathArrays.copyOf(o2);
        Arrays.sort(tmp2);

        // Length is checked before the index is built; range is checked inside toIndex.
        final long index1 = toIndex(tmp1);
        final long index2 = toIndex(tmp2);

        if (index1 < index2) {
            return -1;
        } else if (index1 > index2) {
            return 1;
        } else {
            // The values are actually the same.
            return 0;
        }
    }
}
