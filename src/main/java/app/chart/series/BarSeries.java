/*
 * Draws one bar per visible data point on a GraphView, placing the bars of several bar series side
 * by side around each x value. The constructor copies the points and rejects a list whose non-NaN
 * x values decrease. drawSeries scans every BarSeries on the graph for visible x values and this
 * series' slot, sizes bars from the smallest gap between those x values, then draws clipped
 * rectangles and records each against its point in pointBounds. Lowest and highest y are computed
 * on first request and cached.
 */
package app.chart.series;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.animation.AccelerateInterpolator;

import com.jjoe64.graphview.GraphView;

import graph.ViewportRange;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.TreeSet;

import util.ListUtils;

/**
 * Bar chart series drawn from data points ordered by ascending x value.
 */
public final class BarSeries {

    /**
     * list of data.
     */
    public final ArrayList values = new ArrayList();

    public final HashMap valueIndex = new HashMap();

    /**
     * color of the bars
     */
    public final int color;

    /**
     * when set, this paint is used for all bars.
     */
    public Paint overridePaint;

    /**
     * the brush to paint the bars
     */
    public final Paint textPaint;

    /**
     * spacing between bars in percent of available width for one bar.
     */
    public int barWidthPercent;

    /**
     * cached lowest and highest y values, NaN until computed
     */
    public double lowestValueY, highestValueY;

    /**
     * mapping of the bar bounds on the screen to its data point.
     */
    public final HashMap pointBounds;

    /**
     * text size of the paint; 0 takes the text size of the grid labels on the next draw.
     */
    public float textSize = 0;

    public final ArrayList pendingValues;

    /**
     * Equal x values pass the check; NaN x values are skipped, and a NaN first value only serves
     * as the base until the first real x replaces it, since any comparison with NaN is false.
     */
    public BarSeries(DataPoint[] values) {
        this.color = 0xFF0077CC;
        this.lowestValueY = Double.NaN;
        this.highestValueY = Double.NaN;
        this.pendingValues = new ArrayList();
        for (DataPoint data : values) {
            this.values.add(data);
        }

        if (this.values.size() > 1) {
            double last = ((DataPoint) this.values.get(0)).valueX;
            for (int i = 1; i < this.values.size(); i++) {
                if (!Double.isNaN(((DataPoint) this.values.get(i)).valueX)) {
                    if (last > ((DataPoint) this.values.get(i)).valueX) {
                        throw new IllegalArgumentException("The order of the values is not correct. X-Values have to be ordered ASC. First the lowest x value and at least the highest x value.");
                    }
                    last = ((DataPoint) this.values.get(i)).valueX;
                }
            }
        }
        this.pointBounds = new HashMap();
        this.textPaint = new Paint();
        new AccelerateInterpolator(2f);
    }

    public final void drawSeries(GraphView graphView, Canvas canvas, boolean isSecondScale) {
        textPaint.setTextAlign(Paint.Align.CENTER);
        if (textSize == 0) { // use the text size of the grid labels
            textSize = graphView.getGridLabelRenderer().styles.textSize;
        }
        textPaint.setTextSize(textSize);
        // Cleared before the early return below, so a draw with no visible points leaves no stale
        // hit areas.
        pointBounds.clear();

        // get visible values and calculate minimal dist on axis x
        int selfPosition = 0;
        double maxX = graphView.getViewport().getMaxX(false);
        double minX = graphView.getViewport().getMinX(false);
        double maxY;
        double minY;
        if (isSecondScale) {
            maxY = graphView.getSecondScale().currentViewport.top;
            minY = graphView.getSecondScale().currentViewport.bottom;
        } else {
            maxY = graphView.getViewport().currentViewport.top;
            minY = graphView.getViewport().currentViewport.bottom;
        }

        // Sorted and free of duplicates, so neighbouring entries give positive gaps between
        // distinct x values.
        TreeSet<Double> diffX = new TreeSet<>();

        Iterator it;

        int ownValueCount = 0;
        int countBarSeries = 0;
        for (Object s : graphView.getSeries()) {
            if (s instanceof BarSeries) {
                // This series' position among the bar series, in graph order, decides which slot
                // of each group it draws in.
                boolean self = s == this;
                if (self) {
                    // this is myself
                    selfPosition = countBarSeries;
                }
                countBarSeries++;
                // The iterator can also yield one point on each side of the window, so those
                // neighbours count toward the gaps and ownValueCount.
                it = ((BarSeries) s).valuesInRange(minX, maxX);
                // collect the x values of all bar series and count the visible values of this one
                while (it.hasNext()) {
                    diffX.add(((DataPoint) it.next()).valueX);
                    if (self) {
                        ownValueCount++;
                    }
                }
            }
        }

        if (ownValueCount == 0)
            return;

        // calculate min diff
        Double last = null;
        double minDiffX = 0;
        for (Double nextX : diffX) {
            if (last != null) {
                double diffLastNext = Math.abs(nextX - last);
                if ((minDiffX==0) || ((diffLastNext>0) && (diffLastNext<minDiffX)))
                    minDiffX = diffLastNext;
            }
            last = nextX;
        }

        int numXInServ;
        // A single distinct x value leaves minDiffX at 0, so one slot takes the whole width.
        if (minDiffX == 0) {
            numXInServ = 1;
        } else {
            // Example: window 0 to 10 with smallest gap 2 gives round(5)+1 = 6 x positions.
            numXInServ = (int) Math.round((maxX-minX)/minDiffX)+1;
        }

        it = valuesInRange(minX, maxX);

        // paint
        int barSpace;
        if (numXInServ == 1) {
            barSpace = graphView.getGraphContentWidth();
        } else {
            // Continuing: 6 positions over a 500 px content width give barSpace 500/5 = 100 px by
            // integer division.
            barSpace = graphView.getGraphContentWidth() / (numXInServ - 1);
        }
        // the spacing takes at most 98% of the space of one x value
        double spacing = Math.min(barWidthPercent * barSpace / 100, barSpace * 0.98f);
        // With barWidthPercent 50 and barSpace 100, integer arithmetic gives spacing min(50, 98) =
        // 50; barOffset is 100/2 = 50, also by integer division.
        double barOffset = barSpace / 2;

        double g_o_y = (maxY-minY);
        double g_o_x = (maxX-minX);
        int h = graphView.getGraphContentHeight();
        // With spacing 50 and two bar series, each bar is (100-50)/2 = 25 px wide.
        double barWidth = (barSpace - spacing) / countBarSeries;

        int w = graphView.getGraphContentWidth();
        double left = graphView.getGraphContentLeft();
        double top = graphView.getGraphContentTop();

        Paint localCopy = textPaint;

        while (it.hasNext()) {
            DataPoint value = (DataPoint) it.next();

            double valY = value.valueY;
            // Scales y into 0..h pixels above the content bottom; topY below flips it to screen
            // rows, which grow downward.
            double transY = (((valY-minY)/g_o_y) * (double) h);

            double valX = value.valueX;
            double transX = (((valX-minX)/g_o_x) * (double) w);

            localCopy.setColor(this.color);

            // Continuing the example: slot 0 spans transX-25 to transX and slot 1 spans transX to
            // transX+25, both offset by left, so the group is centred on the x position.
            double leftX = selfPosition * barWidth + (spacing / 2d + (transX + left - barOffset));
            double topY = top - transY + (double) h;
            double rightX = leftX + barWidth;
            double bottomY = 0;
            double bottomY2;
            boolean graphviewShift = graphView.getGridLabelRenderer().styles.highlightZeroLines;

            // Pixel row of y = 0, the bar's base, then moved up 4 px when zero lines are
            // highlighted and 1 px otherwise.
            bottomY2 = top-((bottomY-minY)/g_o_y)*h+h;

            bottomY2 -= graphviewShift?4:1;

            // A negative value puts topY below the base; swapping makes the bar grow downward from
            // y = 0, with the shift undone on the new top edge.
            if (topY > bottomY2) {
                double temp = topY;
                topY = bottomY2+(graphviewShift?4:1);
                bottomY2 = temp;
            }
            // Clipping to the content area trims bars of neighbour points outside the window and
            // bars reaching beyond the y range.
            leftX = Math.max(leftX, left);
            rightX = Math.min(rightX, left+w);

            bottomY2 = Math.min(bottomY2, top+h);
            topY = Math.max(topY, top);

            // store
            pointBounds.put(new ViewportRange(leftX, topY, rightX, bottomY2), value);

            // When overridePaint is set it replaces textPaint for the fill, and the series color
            // is not applied to it.
            canvas.drawRect((float) leftX, (float) topY, (float) rightX, (float) bottomY2, this.overridePaint!=null?this.overridePaint:localCopy);
        }
    }

    public final double getHighestX() {
        // Relies on the ascending x order checked in the constructor; an empty series reports 0.
        return this.values.isEmpty()?0:((DataPoint) ListUtils.getFromEnd(1, this.values)).valueX;
    }

    /**
     * Scans once and caches in highestValueY, where NaN marks an empty cache, so a NaN result is
     * rescanned on each call; an empty series returns 0 without caching.
     */
    public final double getHighestY() {
        if(this.values.isEmpty())
            return 0.0D;
        else if(!Double.isNaN(this.highestValueY))
            return this.highestValueY;
        else {
            double highest = ((DataPoint) this.values.get(0)).valueY;

            for(int i = 1; i < this.values.size(); ++i) {
                double v = ((DataPoint) this.values.get(i)).valueY;
                if(highest < v)
                    highest = v;
            }

            this.highestValueY = highest;
            return highest;
        }
    }

    public final double getLowestX() {
        return this.values.isEmpty()?0:((DataPoint) this.values.get(0)).valueX;
    }

    /**
     * Mirrors getHighestY with the same caching and empty-series rules.
     */
    public final double getLowestY() {
        if(this.values.isEmpty())
            return 0.0D;
        else if(!Double.isNaN(this.lowestValueY))
            return this.lowestValueY;
        else {
            double lowest = ((DataPoint) this.values.get(0)).valueY;

            for(int i = 1; i < this.values.size(); ++i) {
                double v = ((DataPoint) this.values.get(i)).valueY;
                if(lowest > v)
                    lowest = v;
            }

            this.lowestValueY = lowest;
            return lowest;
        }
    }

    /**
     * A window covering every x returns the plain list iterator with no neighbour points; an empty
     * series yields nothing either way.
     */
    public final Iterator valuesInRange(double lower, double upper) {
        if (lower<=getLowestX() && upper>=getHighestX()) {
            return values.iterator();
        }
        return new app.chart.series.XRangeIterator(this, lower, upper);
    }
}
