/*
 * Pairs a double value with an int index, and orders instances by value alone.
 */
package unnamed;

public final class WeightedIndex implements Comparable {
    public final double value;
    public final int index;

    public WeightedIndex(double value, int index) {
        this.index = index;
        this.value = value;
    }

    /**
     * Equality, hash and ordering all use only value, so instances with different indexes but
     * equal values are equal. Because Double.compare is used, NaN equals NaN and 0.0 differs from
     * -0.0.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof WeightedIndex) && Double.compare(this.value, ((WeightedIndex) obj).value) == 0;
    }

    @Override
    public final int hashCode() {
        long doubleToLongBits = Double.doubleToLongBits(this.value);
        return (int) (doubleToLongBits ^ ((doubleToLongBits >>> 32) ^ 0x15f34eL));
    }

    @Override
    public final int compareTo(Object obj) {
        return Double.compare(this.value, ((WeightedIndex) obj).value);
    }
}
