/*
 * Runnable that updates a track graph's notice views from its graph data and then redraws the
 * plot. It does nothing if the stat has no plot yet.
 */
package unnamed;

import com.dalsatix.R;
import com.dalsatix.statViews.graphStats.TrackGraphStat;

public final class TrackGraphStatUpdater implements Runnable {
    public final TrackGraphStat trackGraphStat;

    public TrackGraphStatUpdater(TrackGraphStat trackGraphStat) {
        this.trackGraphStat = trackGraphStat;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TrackGraphStat trackGraphStat = this.trackGraphStat;
        if (TrackGraphStat.getPlot(trackGraphStat) != null) {
            TrackGraphData graphData = trackGraphStat.graphData;
            // When hasData is true, the invalid-data text is shown. Otherwise an empty x series
            // shows the not-enough-data notice, and only when x values exist is the warning
            // hidden. 0 and 8 are View.VISIBLE and View.GONE.
            if (graphData.hasData) {
                TrackGraphStat.getInvalidDataLabel(trackGraphStat).setText(R.string.invalid_data_cant_graph);
                TrackGraphStat.getInvalidDataTextView(trackGraphStat).setVisibility(0);
            } else if (graphData.xValues.size() == 0) {
                TrackGraphStat.getInvalidDataMessage(trackGraphStat).setText(R.string.not_enough_data_to_graph);
                TrackGraphStat.getInvalidDataNotice(trackGraphStat).setVisibility(0);
            } else {
                TrackGraphStat.getInvalidDataWarning(trackGraphStat).setVisibility(8);
            }
            TrackGraphStat.getGraphPlot(trackGraphStat).redraw();
        }
    }
}
