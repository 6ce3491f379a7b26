/*
 * Visits a spherical-polygon BSP tree and, for each inside leaf, works out the area of its convex
 * cell and a unit direction for that cell. It accumulates the total area and an area-weighted sum
 * of the directions, and keeps each cell's direction in normals. The fields hold results only
 * after the tree has been visited.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.math3.exception.MathInternalError;
import org.apache.commons.math3.geometry.euclidean.threed.Vector3D;
import org.apache.commons.math3.geometry.partitioning.BSPTree;
import org.apache.commons.math3.geometry.partitioning.BSPTreeVisitor;
import org.apache.commons.math3.geometry.spherical.twod.Edge;
import org.apache.commons.math3.geometry.spherical.twod.SphericalPolygonsSet;
import org.apache.commons.math3.geometry.spherical.twod.Vertex;
import org.apache.commons.math3.util.FastMath;

public final class SphericalAreaVisitor implements BSPTreeVisitor {
    public final ArrayList<Vector3D> normals;
    public final double tolerance;
    public double totalArea;
    public Vector3D weightedCentroid;

    public SphericalAreaVisitor(double tol) {
        this.tolerance = tol;
        this.totalArea = 0.0d;
        this.weightedCentroid = Vector3D.ZERO;
        this.normals = new ArrayList<>();
    }

    @Override // org.apache.commons.math3.geometry.partitioning.BSPTreeVisitor
    public final void visitInternalNode(BSPTree bSPTree) {
    }

    @Override // org.apache.commons.math3.geometry.partitioning.BSPTreeVisitor
    public final void visitLeafNode(BSPTree bSPTree) {
        // Leaf attributes are Boolean inside flags. Pruning around the leaf leaves a tree with
        // just this convex cell, which must produce exactly one boundary loop.
        if (((Boolean) bSPTree.getAttribute()).booleanValue()) {
            List<Vertex> boundaryLoops = new SphericalPolygonsSet(bSPTree.pruneAroundConvexCell(Boolean.TRUE, Boolean.FALSE, null), this.tolerance).getBoundaryLoops();
            if (boundaryLoops.size() != 1) {
                throw new MathInternalError();
            }
            int index = 0;
            Vertex vertex = boundaryLoops.get(0);
            Edge outgoing = vertex.getOutgoing();
            int edgeCount = 0;
            double angleSum = 0.0d;
            // sum of the interior angles of the convex cell
            while (edgeCount == 0 || outgoing.getStart() != vertex) {
                Vector3D pole = outgoing.getCircle().getPole();
                Vector3D nextPole = outgoing.getEnd().getOutgoing().getCircle().getPole();
                // The turn at the edge's end vertex comes from the poles of this edge and the next
                // edge, mapped into the range 0 to 2π.
                double atan2 = FastMath.atan2(Vector3D.dotProduct(nextPole, Vector3D.crossProduct(outgoing.getEnd().getLocation().getVector(), pole)), -Vector3D.dotProduct(nextPole, pole));
                if (atan2 < 0.0d) {
                    atan2 += 6.283185307179586d;
                }
                angleSum += atan2;
                edgeCount++;
                outgoing = outgoing.getEnd().getOutgoing();
            }
            // spherical excess gives the cell area
            double area = angleSum - ((edgeCount - 2) * FastMath.PI);
            Vertex vertex2 = boundaryLoops.get(0);
            Vector3D sum = Vector3D.ZERO;
            Edge outgoing2 = vertex2.getOutgoing();
            while (index == 0 || outgoing2.getStart() != vertex2) {
                // Each edge's pole is weighted by the edge's length, and the sum is normalized
                // below to give the cell's direction.
                sum = new Vector3D(1.0d, sum, outgoing2.getLength(), outgoing2.getCircle().getPole());
                index++;
                outgoing2 = outgoing2.getEnd().getOutgoing();
            }
            Vector3D normalize = sum.normalize();
            this.normals.add(normalize);
            this.totalArea += area;
            // weightedCentroid is never normalized here; it stays the running sum of area times
            // direction over all cells visited so far.
            this.weightedCentroid = new Vector3D(1.0d, this.weightedCentroid, area, normalize);
        }
    }

    @Override // org.apache.commons.math3.geometry.partitioning.BSPTreeVisitor
    public final BSPTreeVisitor.Order visitOrder(BSPTree bSPTree) {
        return BSPTreeVisitor.Order.MINUS_SUB_PLUS;
    }
}
