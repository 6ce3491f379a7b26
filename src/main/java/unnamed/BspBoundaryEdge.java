/*
 * An edge of a 2D BSP boundary that runs along a Line between two endpoint objects of type
 * StyleAssetsDownloadCallback. Creating an edge links it into both endpoints and records its line
 * in each endpoint's line list. split cuts the edge where another line crosses it, giving a new
 * middle endpoint and two half-edges that share the parent's line and tree.
 */
package unnamed;

import java.util.List;

import org.apache.commons.math3.geometry.euclidean.twod.Line;
import org.apache.commons.math3.geometry.partitioning.BSPTree;

public final class BspBoundaryEdge {
    public final StyleAssetsDownloadCallback start;
    public final StyleAssetsDownloadCallback end;
    public final Line line;
    public BSPTree tree;

    public BspBoundaryEdge(StyleAssetsDownloadCallback styleAssetsDownloadCallback, StyleAssetsDownloadCallback styleAssetsDownloadCallback2, Line line) {
        this.start = styleAssetsDownloadCallback;
        this.end = styleAssetsDownloadCallback2;
        this.line = line;
        this.tree = null;
        // The start endpoint's regionManager and the end endpoint's mapSource both point at this
        // edge afterwards, and each endpoint's mapStyleLoader, which must be a List, gets this
        // edge's line appended.
        styleAssetsDownloadCallback.regionManager = this;
        ((List) styleAssetsDownloadCallback.mapStyleLoader).add(line);
        styleAssetsDownloadCallback2.mapSource = this;
        ((List) styleAssetsDownloadCallback2.mapStyleLoader).add(line);
    }

    public final StyleAssetsDownloadCallback split(Line line) {
        StyleAssetsDownloadCallback styleAssetsDownloadCallback = this.start;
        StyleAssetsDownloadCallback styleAssetsDownloadCallback2 = this.end;
        Line line2 = this.line;
        // The middle endpoint sits at the crossing of this edge's line and the cutting line and
        // carries the cutting line in its list; the two new edges then add the edge's own line to
        // it as well.
        StyleAssetsDownloadCallback styleAssetsDownloadCallback3 = new StyleAssetsDownloadCallback(line2.intersection(line));
        ((List) styleAssetsDownloadCallback3.mapStyleLoader).add(line);
        BspBoundaryEdge bspBoundaryEdge = new BspBoundaryEdge(styleAssetsDownloadCallback, styleAssetsDownloadCallback3, line2);
        BspBoundaryEdge bspBoundaryEdge2 = new BspBoundaryEdge(styleAssetsDownloadCallback3, styleAssetsDownloadCallback2, line2);
        // Both halves inherit the parent's tree, and the parent's endpoints now link to the new
        // halves instead of the parent.
        BSPTree bSPTree = this.tree;
        bspBoundaryEdge.tree = bSPTree;
        bspBoundaryEdge2.tree = bSPTree;
        return styleAssetsDownloadCallback3;
    }
}
