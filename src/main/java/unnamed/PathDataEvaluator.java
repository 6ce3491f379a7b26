/*
 * Animates path data by interpolating each node between the start and end path arrays, reusing one
 * node buffer across frames.
 */
package unnamed;

import android.animation.TypeEvaluator;

import androidx.core.graphics.PathParser;

public final class PathDataEvaluator implements TypeEvaluator {
    public PathParser.PathDataNode[] nodes;

    @Override
    public final Object evaluate(float fraction, Object startPathData, Object endPathData) {
        PathParser.PathDataNode[] points0 = (PathParser.PathDataNode[]) startPathData;
        PathParser.PathDataNode[] points1 = (PathParser.PathDataNode[]) endPathData;
        if (PathParser.canMorph(points0, points1)) {
            // The buffer is replaced with a deep copy of the start nodes whenever it cannot morph
            // with them, as on the first call, when it is still null.
            if (!PathParser.canMorph(this.nodes, points0)) {
                this.nodes = PathParser.deepCopyNodes(points0);
            }
            for (int i = 0; i < points0.length; i++) {
                this.nodes[i].interpolatePathDataNode(points0[i], points1[i], fraction);
            }
            // The same array object is returned on every call, so a caller that holds an earlier
            // result sees it change.
            return this.nodes;
        }
        throw new IllegalArgumentException("Can't interpolate between two incompatible pathData");
    }
}
