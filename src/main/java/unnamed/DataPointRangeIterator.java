/*
 * Iterates the points of a graph series that lie within [rangeStart, rangeEnd], plus one point on
 * each side, treating the series as sorted by x. The constructor scans forward to the last point
 * before rangeStart, makes it nextPoint and buffers the first in-range point in pendingPoint. next
 * drains pendingPoint before it pulls from the source again.
 */
package unnamed;

import com.jjoe64.graphview.series.BaseSeries;
import com.jjoe64.graphview.series.DataPointInterface;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class DataPointRangeIterator implements Iterator<DataPointInterface> {
    public DataPointInterface nextPoint;
    public DataPointInterface pendingPoint;
    public boolean inRange;
    public final double rangeStart;
    public final double rangeEnd;
    public final Iterator<DataPointInterface> sourceIterator;

    public DataPointRangeIterator(BaseSeries baseSeries, double rangeStart, double rangeEnd) {
        this.rangeStart = rangeStart;
        this.rangeEnd = rangeEnd;
        this.sourceIterator = baseSeries.a.iterator();
        this.nextPoint = null;
        this.pendingPoint = null;
        this.inRange = true;
        DataPointInterface items = null;
        if (this.sourceIterator.hasNext()) {
            items = this.sourceIterator.next();
        }
        if (items == null) {
            this.nextPoint = null;
            return;
        }
        // When the first point already reaches rangeStart, there is no earlier point to include.
        if (items.getX() >= rangeStart) {
            this.nextPoint = items;
            return;
        }
        // Start one point before the range so the line into it can be drawn
        while (this.sourceIterator.hasNext()) {
            DataPointInterface nextItem = this.sourceIterator.next();
            if (nextItem.getX() >= this.rangeStart) {
                this.nextPoint = items;
                this.pendingPoint = nextItem;
                return;
            }
            items = nextItem;
        }

        // Every point lies before rangeStart, so iteration is empty.
        this.nextPoint = null;
    }

    @Override
    public final boolean hasNext() {
        // A point past rangeEnd is still returned while inRange is true, and returning it clears
        // inRange. For example, with x values 0 to 5 and the range 1 to 3, the iterator yields 0,
        // 1, 2, 3 and 4, then stops at 5.
        return nextPoint != null &&
                (nextPoint.getX() <= rangeEnd || inRange);
    }

    @Override
    public final DataPointInterface next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        DataPointInterface items = nextPoint;
        if (items.getX() > rangeEnd) {
            inRange = false;
        }
        if (pendingPoint != null) {
            nextPoint = pendingPoint;
            pendingPoint = null;
        } else if (sourceIterator.hasNext()) {
            nextPoint = sourceIterator.next();
        } else nextPoint = null;
        return items;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
