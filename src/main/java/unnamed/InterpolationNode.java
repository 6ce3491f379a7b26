/*
 * Serializable record of four doubles (q, np, dn, n) with an index and transient prev and next
 * links, both of which start out pointing at the node itself. Equality and hashing combine the
 * four values with the indices of the linked neighbours, so relinking a node changes its hash.
 * Cloning copies only the four values, and deserialization resets both links to self and rebuilds
 * the linear interpolator, so neither operation carries neighbours across.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.Arrays;

import org.apache.commons.math3.analysis.interpolation.LinearInterpolator;
import org.apache.commons.math3.analysis.interpolation.NevilleInterpolator;
import org.apache.commons.math3.util.MathUtils;
import org.apache.commons.math3.util.Precision;

public final class InterpolationNode implements Serializable, Cloneable {
    private static final long serialVersionUID = -3575879478288538431L;
    public int index;
    public final NevilleInterpolator neville = new NevilleInterpolator();
    public transient LinearInterpolator linear = new LinearInterpolator();
    public transient InterpolationNode prev = this;
    public transient InterpolationNode next = this;
    public double q;
    public double np;
    public double dn;
    public double n;

    public InterpolationNode() {
    }

    public InterpolationNode(double q, double np, double dn, double n) {
        this();
        this.q = q;
        this.np = np;
        this.dn = dn;
        this.n = n;
    }

    /**
     * Rejects a null y through MathUtils before linking it; x itself is not checked.
     */
    public static void setPrevious(InterpolationNode x, InterpolationNode y) {
        MathUtils.checkNotNull(y);
        x.prev = y;
    }

    private void readObject(ObjectInputStream ois) throws IOException, ClassNotFoundException {
        ois.defaultReadObject();
        // Transient links are reset to point at this node.
        this.next = this;
        this.prev = this;
        this.linear = new LinearInterpolator();
    }

    @Override
    public final Object clone() {
        return new InterpolationNode(this.q, this.np, this.dn, this.n);
    }

    @Override
    public final boolean equals(Object obj) {
        boolean r;
        if (this != obj) {
            if (obj == null || !(obj instanceof InterpolationNode)) {
                r = false;
            } else {
                InterpolationNode x = (InterpolationNode) obj;
                // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0.
                // Neighbours are matched by index only, not by identity.
                r = Double.compare(this.q, x.q) == 0 && Double.compare(this.n, x.n) == 0 && Double.compare(this.np, x.np) == 0 && Double.compare(this.dn, x.dn) == 0 && this.next.index == x.next.index && this.prev.index == x.prev.index;
            }
            return r;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The two indices are widened to double so that all six values go through a single
        // Arrays.hashCode call; these are the same values that equals compares.
        return Arrays.hashCode(new double[]{this.q, this.n, this.dn, this.np, this.prev.index, this.next.index});
    }

    @Override
    public final String toString() {
        // index is boxed as a Double so that %.0f can print it. The other values are rounded
        // first, so np 3.14159 prints as 3.14.
        return String.format("index=%.0f,n=%.0f,np=%.2f,q=%.2f,dn=%.2f,prev=%d,next=%d", Double.valueOf(this.index), Precision.round(this.n, 0), Precision.round(this.np, 2), Precision.round(this.q, 2), Precision.round(this.dn, 2), this.prev.index, this.next.index);
    }
}
