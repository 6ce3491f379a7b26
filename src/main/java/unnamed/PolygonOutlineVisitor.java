/*
 * Builds the 2D outline of a 3D BSP region as seen along the extractor's direction c, placing each
 * point on the extractor's a and b axes. For each internal node it visits, visitInternalNode
 * passes the node's plus-outside and plus-inside boundary facets to add. add projects each vertex
 * loop of a facet, turns the loop edges into bounded 2D sub-lines, and unions the resulting
 * polygon into the outline field. The outline starts as an empty region and only grows by union,
 * so it holds the full result once the tree walk has ended.
 */
package unnamed;

import java.util.ArrayList;

import org.apache.commons.math3.geometry.Point;
import org.apache.commons.math3.geometry.euclidean.threed.Euclidean3D;
import org.apache.commons.math3.geometry.euclidean.threed.OutlineExtractor;
import org.apache.commons.math3.geometry.euclidean.threed.Plane;
import org.apache.commons.math3.geometry.euclidean.threed.Vector3D;
import org.apache.commons.math3.geometry.euclidean.twod.Euclidean2D;
import org.apache.commons.math3.geometry.euclidean.twod.Line;
import org.apache.commons.math3.geometry.euclidean.twod.PolygonsSet;
import org.apache.commons.math3.geometry.euclidean.twod.Vector2D;
import org.apache.commons.math3.geometry.partitioning.AbstractSubHyperplane;
import org.apache.commons.math3.geometry.partitioning.BSPTree;
import org.apache.commons.math3.geometry.partitioning.BSPTreeVisitor;
import org.apache.commons.math3.geometry.partitioning.BoundaryAttribute;
import org.apache.commons.math3.geometry.partitioning.RegionFactory;
import org.apache.commons.math3.geometry.partitioning.SubHyperplane;
import org.apache.commons.math3.util.FastMath;

public final class PolygonOutlineVisitor implements BSPTreeVisitor<Euclidean3D> {
    /**
     * The same tolerance is used for the starting region and for every projected line and polygon.
     */
    public final double tolerance;
    public final OutlineExtractor outlineExtractor;
    /**
     * Replaced on each accepted facet by its union with that facet's polygon.
     */
    public PolygonsSet outline;

    public PolygonOutlineVisitor(OutlineExtractor outlineExtractor, double tolerance) {
        this.outlineExtractor = outlineExtractor;
        this.outline = new PolygonsSet(new BSPTree<Euclidean2D>(false), tolerance);
        this.tolerance = tolerance;
    }

    public final void add(SubHyperplane<Euclidean3D> facet, boolean outline) {
        final AbstractSubHyperplane subFacet = (AbstractSubHyperplane) facet;
        final Plane plane = (Plane) facet.getHyperplane();
        final Vector3D normal = plane.getNormal();
        final OutlineExtractor extractor = this.outlineExtractor;
        // The normal's component along c. Facets with an absolute value of at most 0.001 are seen
        // nearly edge-on and are skipped.
        final double arg = normal.dotProduct(extractor.c);
        if (FastMath.abs(arg) > 0.001) {
            Vector2D[][] loops = ((PolygonsSet) subFacet.getRemainingRegion()).getVertices();
            // Reverses when exactly one condition holds. With arg = -0.5 and outline false the
            // loops are reversed; with arg = -0.5 and outline true they keep their order. This
            // gives projected polygons a consistent orientation.
            if ((arg < 0) ^ outline) {
                // reverse each loop, keeping the leading null of open loops in place
                final Vector2D[][] reversedLoops = new Vector2D[loops.length][];
                for (int length = 0; length < loops.length; length++) {
                    final Vector2D[] loop = loops[length];
                    final Vector2D[] reversedLoop = new Vector2D[loop.length];
                    // An open loop [null, p1, p2, p3] becomes [null, p3, p2, p1]. A closed loop
                    // [p0, p1, p2] becomes [p2, p1, p0].
                    if (loop[0] == null) {
                        reversedLoop[0] = null;
                        for (int index = 1; index < loop.length; index++) {
                            reversedLoop[index] = loop[loop.length - index];
                        }
                    } else {
                        for (int index = 0; index < loop.length; index++) {
                            reversedLoop[index] = loop[loop.length - (index + 1)];
                        }
                    }
                    reversedLoops[length] = reversedLoop;
                }
                loops = reversedLoops;
            }

            final ArrayList<SubHyperplane<Euclidean2D>> polygonSub = new ArrayList<>();
            for (int index = 0; index < loops.length; index++) {
                final Vector2D[] loop = loops[index];
                // Open loops carry a leading null, so their real vertices start at index 1.
                final boolean closed = loop[0] != null;
                // A closed loop starts from its last vertex, so its first edge joins the last
                // vertex to the first. For a closed loop of length 4 the edges are 3-0, 0-1, 1-2
                // and 2-3. An open loop [null, a, b, c] starts at 1 and gives edges 1-2 and 2-3.
                int previous = closed ? loop.length - 1 : 1;
                final Vector3D previous3D = plane.toSpace((Point<Euclidean2D>) loop[previous]);
                int current = (previous + 1) % loop.length;
                // Each vertex is lifted to 3D on the facet's plane, then dotted with axes a and b
                // to get its 2D coordinates.
                Vector2D previousPoint = new Vector2D(previous3D.dotProduct(extractor.a),
                        previous3D.dotProduct(extractor.b));
                for (; current < loop.length; current++) {
                    final Vector3D current3D = plane.toSpace((Point<Euclidean2D>) loop[current]);
                    final Vector2D currentPoint = new Vector2D(current3D.dotProduct(extractor.a),
                            current3D.dotProduct(extractor.b));
                    final Line line = new Line(previousPoint, currentPoint, tolerance);
                    SubHyperplane<Euclidean2D> edge = line.wholeHyperplane();
                    // Each edge is trimmed by a perpendicular line through its start, keeping the
                    // plus part. For open loops the first edge is left unbounded at its start.
                    if (closed || previous != 1) {
                        // cut the edge at its start point
                        final double angle = line.getAngle() + (FastMath.PI / 2);
                        edge = edge.split(new Line(previousPoint, angle, this.tolerance)).getPlus();
                    }
                    // The same trim at the end point keeps the minus part. For open loops the last
                    // edge stays unbounded at its end.
                    if (closed || current != loop.length - 1) {
                        // cut the edge at its end point
                        final double angle = line.getAngle() + (FastMath.PI / 2);
                        edge = edge.split(new Line(currentPoint, angle, this.tolerance)).getMinus();
                    }
                    polygonSub.add(edge);
                    previousPoint = currentPoint;
                    previous = current;
                }
            }
            // One polygon is built from the trimmed edges of all loops of this facet.
            final PolygonsSet polygon = new PolygonsSet(polygonSub, this.tolerance);
            // Facets that overlap once projected merge into a single region through the union.
            this.outline = (PolygonsSet) new RegionFactory<Euclidean2D>().union(this.outline, polygon);
        }
    }

    /**
     * Called for internal nodes.
     *
     * @param node node being visited
     * @see Order
     */
    @Override
    public final void visitInternalNode(BSPTree<Euclidean3D> node) {
        @SuppressWarnings("unchecked")
        final BoundaryAttribute<Euclidean3D> attribute = (BoundaryAttribute<Euclidean3D>) node.getAttribute();
        // Plus-outside facets pass false and plus-inside facets pass true, which flips the
        // reversal rule in add.
        if (attribute.getPlusOutside() != null) {
            add(attribute.getPlusOutside(), false);
        }
        if (attribute.getPlusInside() != null) {
            add(attribute.getPlusInside(), true);
        }
    }

    /**
     * Called for leaf nodes.
     *
     * @param node node being visited
     */
    @Override
    public final void visitLeafNode(BSPTree<Euclidean3D> node) {
        // Ignored
    }

    /**
     * Set up the order in which nodes should be visited.
     *
     * @param node node to be visited next
     * @return visit order to use
     */
    @Override
    public final BSPTreeVisitor.Order visitOrder(BSPTree<Euclidean3D> node) {
        // Visits the minus subtree, then the node, then the plus subtree. Every internal node is
        // reached either way.
        return BSPTreeVisitor.Order.MINUS_SUB_PLUS;
    }
}
