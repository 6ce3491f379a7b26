/*
 * Base stat view that shows a titled XY plot. It inflates its layout only on the first getView
 * call and then runs the title, style and data steps in that order. Subclasses supply the title
 * resource and the plot data by overriding getTitle and setGraphData, which do nothing here.
 */
package com.dalsatix.statViews;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Keep;

import com.androidplot.xy.XYGraphWidget;
import com.androidplot.xy.XYPlot;
import com.dalsatix.MapApplication;
import com.dalsatix.android.gaiagps.pro.R;

import app.sections.ViewUtils;

@Keep
public class GraphStatView extends StatView {
    public TextView invalidDataLabel;
    public XYPlot plot;
    protected TextView title;

    public GraphStatView() {
        this(false);
    }

    public GraphStatView(boolean useNarrowLayout) {
        super(useNarrowLayout);
    }

    private void setupGraph() {
        // Runs only from getView, after inflation has looked up title; a null string from
        // getTitleString leaves the title empty.
        title.setText(getTitleString());
    }

    public int getTitle() {
        return -1;
    }

    public String getTitleString() {
        // Resource ids are positive, so the default -1 yields null, while a subclass's id yields
        // its localized string.
        if (getTitle() > 0) {
            return getString(getTitle());
        } else {
            return null;
        }
    }

    @Override
    public View getView() {
        if (view == null) {
            view = LayoutInflater.from(MapApplication.instance.getActiveContext()).inflate(R.layout.statview_graph, null);
            title = view.findViewById(R.id.title);
            plot = (XYPlot) view.findViewById(R.id.plot);
            invalidDataLabel = (TextView) view.findViewById(R.id.invalid_label);
            // All setup is skipped when the layout has no plot; styleGraph reads plot without a
            // check and relies on this guard.
            if (plot != null) {
                setupGraph();
                styleGraph();
                setGraphData();
            }
        }
        return view;
    }

    /** Redraws the plot; before getView has inflated it there is nothing to draw yet. */
    public void redraw() {
        if (plot != null) {
            plot.redraw();
        }
    }

    @Override
    public GraphStatView newInstance(boolean useNarrowLayout) {
        return new GraphStatView(useNarrowLayout);
    }

    public void setGraphData() {

    }

    public void styleGraph() {
        // The origin lines take the theme's colorOnBackground with a stroke width of 1, so the
        // axes stay visible after the grid lines and borders are removed.
        int backgroundColor = ViewUtils.getThemeColor(R.attr.colorOnBackground);
        XYGraphWidget graph = plot.getGraph();
        graph.setDomainGridLinePaint(null);//changes domain gridlines to transparent
        plot.getGraph().setRangeGridLinePaint(null);//changes range gridlines to transparent
        plot.setBorderPaint(null);//removes the outer border
        plot.getGraph().setBorderPaint(null);//removes inner border
        plot.getLegend().setVisible(false);//removes legend

        plot.getGraph().getDomainOriginLinePaint().setColor(backgroundColor);
        plot.getGraph().getDomainOriginLinePaint().setStrokeWidth(1);
        plot.getGraph().getRangeOriginLinePaint().setColor(backgroundColor);
        plot.getGraph().getRangeOriginLinePaint().setStrokeWidth(1);
    }

}
