package unnamed;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.builder.Diff;

/**
 * A diff between a pair of double arrays, reported as boxed arrays.
 */
public final class DoubleArrayDiff extends Diff {

    /**
     * Fixed serial version for this Serializable diff type.
     */
    private static final long serialVersionUID = 1L;

    public final double[] leftArray;

    public final double[] rightArray;

    /**
     * Constructs a diff between a pair of double arrays.
     *
     * @param fieldName
     *            the field name
     * @param lhs
     *            the left hand side
     * @param rhs
     *            the right hand side
     */
    public DoubleArrayDiff(final String fieldName, final double[] lhs, final double[] rhs) {
        super(fieldName);
        leftArray = lhs;
        rightArray = rhs;
    }

    @Override
    public Object getLeft() {
        // Boxes into a new Double[] on each call so the diff reports object arrays. A null array
        // yields null.
        return ArrayUtils.toObject(leftArray);
    }

    @Override
    public Object getRight() {
        return ArrayUtils.toObject(rightArray);
    }

}
