/*
 * Walks a BarSeries' ascending points lazily and yields the last point before minX, every point
 * inside the window, and the first point past maxX. The constructor scans to the first point at or
 * beyond minX, keeps it in lookahead and serves the point before it first; next drains lookahead
 * before pulling from the source. If no point reaches minX, nothing is yielded. Example: x values
 * 1, 3, 5, 7, 9 with window 4 to 6 yield 3, 5, 7.
 */
package app.chart.series;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class XRangeIterator implements Iterator {
    public final double minX;
    public final double maxX;
    public final Iterator sourceIterator;
    public app.chart.series.DataPoint nextPoint;
    public app.chart.series.DataPoint lookahead;
    public boolean withinRange;

    public XRangeIterator(app.chart.series.BarSeries series, double minX, double maxX) {
        this.minX = minX;
        this.maxX = maxX;
        sourceIterator = series.values.iterator();
        nextPoint = null;
        lookahead = null;
        withinRange = true;

        app.chart.series.DataPoint nullableFirstData = sourceIterator.hasNext() ? (app.chart.series.DataPoint) sourceIterator.next() : null;
        if (nullableFirstData != null) {
            // When the first point already reaches minX there is no earlier point to yield first.
            if (nullableFirstData.valueX >= minX) {
                nextPoint = nullableFirstData;
                return;
            }
            // find the first point that's within the range and start with the one before it
            while (sourceIterator.hasNext()) {
                nextPoint = (app.chart.series.DataPoint) sourceIterator.next();
                if (nextPoint.valueX >= this.minX) {
                    lookahead = nextPoint;
                    nextPoint = nullableFirstData;
                    return;
                }
                nullableFirstData = (app.chart.series.DataPoint) nextPoint;
            }
        }
        nextPoint = null;
    }

    @Override
    public boolean hasNext() {
        // A point past maxX still passes while withinRange is true, so exactly one such point gets
        // through before next clears the flag.
        return nextPoint != null && (nextPoint.valueX <= maxX || withinRange);
    }

    @Override
    public Object next() {
        if (!hasNext()) throw new NoSuchElementException();
        app.chart.series.DataPoint current = nextPoint;
        if (current.valueX > maxX) {
            withinRange = false;
        }
        // find next one if there is one in look ahead
        if (lookahead != null) {
            nextPoint = lookahead;
            lookahead = null;
        } else if (sourceIterator.hasNext()) {
            nextPoint = (app.chart.series.DataPoint) sourceIterator.next();
        } else {
            nextPoint = null;
        }
        return current;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }
}
