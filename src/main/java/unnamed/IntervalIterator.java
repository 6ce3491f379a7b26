package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

import org.apache.commons.math3.geometry.euclidean.oned.Euclidean1D;
import org.apache.commons.math3.geometry.euclidean.oned.IntervalsSet;
import org.apache.commons.math3.geometry.partitioning.BSPTree;

/**
 * Walks the intervals of an IntervalsSet in order, giving each as a two-element array {lower,
 * upper}. An infinite bound marks an open end.
 */
public final class IntervalIterator
        implements Iterator<double[]> {
    /**
     * The point where the next search resumes; null once no further interval can start.
     */
    public BSPTree<Euclidean1D> node;

    /**
     * The interval that next() will return; null means the iteration is exhausted.
     */
    public double[] range;

    public final IntervalsSet set;

    public IntervalIterator(final IntervalsSet set) {
        this.set = set;

        final BSPTree<Euclidean1D> tree = set.getTree(false);
        // A tree with no cut is a single leaf, and its Boolean attribute says whether the whole
        // line is inside.
        if (tree.getCut() == null) {
            node = null;
        } else {
            node = IntervalsSet.h(tree).getParent();
            while ((node != null) && (!IntervalsSet.j(node)) && (!IntervalsSet.i(node))) {
                node = IntervalsSet.l(node);
            }
        }

        if (node == null) {
            // all line is either in or out
            if ((Boolean) IntervalsSet.h(set.getTree(false)).getAttribute()) {
                range = new double[]{Double.NEGATIVE_INFINITY, Double.POSITIVE_INFINITY};
            } else {
                range = null;
            }
        } else if (IntervalsSet.i(node)) {
            // When the first node found passes IntervalsSet.i, the first interval has no lower
            // bound.
            range = new double[]{Double.NEGATIVE_INFINITY, IntervalsSet.d(set, node)};
        } else {
            // process the first found interval
            advance();
        }
    }

    /**
     * Get the next range.
     */
    public final void advance() {

        // find the start of the next interval, if any
        BSPTree<Euclidean1D> start = node;
        while ((start != null) && (!IntervalsSet.j(start))) {
            start = IntervalsSet.l(start);
        }
        if (start == null) {
            node = null;
            range = null;
            return;
        }

        // find the end of that interval, if any
        BSPTree<Euclidean1D> end = start;
        while ((end != null) && (!IntervalsSet.i(end))) {
            end = IntervalsSet.l(end);
        }

        if (end != null) {
            range = new double[]{IntervalsSet.d(set, start), IntervalsSet.d(set, end)};
            // Resuming at end makes the next search begin after this interval.
            node = end;
        } else {
            // the last interval is open at the end
            range = new double[]{IntervalsSet.d(set, start), Double.POSITIVE_INFINITY};
            node = null;
        }
    }

    /**
     * Check if the iterator has more segments.
     *
     * @return true if the iterator has more segments
     */
    @Override
    public final boolean hasNext() {
        return range != null;
    }

    /**
     * Get the next segment.
     *
     * @return next segment
     */
    @Override
    public final double[] next() {
        if (range == null) {
            throw new NoSuchElementException();
        }
        // The returned array is never reused, because advance always either allocates a new one or
        // sets range to null.
        final double[] next = range;
        advance();
        return next;
    }

    /**
     * Remove operation is not supported. This method always throw {@link UnsupportedOperationException}.
     *
     * @exception UnsupportedOperationException if the method is called
     */
    @Override
    public final void remove()
            throws UnsupportedOperationException {
        throw new UnsupportedOperationException();
    }
}
