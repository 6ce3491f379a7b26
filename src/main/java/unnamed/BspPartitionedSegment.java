/*
 * A 2D segment carrying three BSP tree references (split, inside, outside) fixed at construction,
 * plus mutable previous and next links and a visited flag that let other code chain segments and
 * mark them while walking.
 */
package unnamed;

import org.apache.commons.math3.geometry.euclidean.twod.Line;
import org.apache.commons.math3.geometry.euclidean.twod.Segment;
import org.apache.commons.math3.geometry.euclidean.twod.Vector2D;
import org.apache.commons.math3.geometry.partitioning.BSPTree;

public final class BspPartitionedSegment extends Segment {
   public final BSPTree insideTree;
   public final BSPTree outsideTree;
   public final BSPTree splitTree;
   public BspPartitionedSegment next;
   public BspPartitionedSegment previous;
   public boolean visited;

   public BspPartitionedSegment(Vector2D start, Vector2D end, Line line, BSPTree splitTree, BSPTree insideTree, BSPTree outsideTree) {
      super(start, end, line);
      this.splitTree = splitTree;
      this.insideTree = insideTree;
      this.outsideTree = outsideTree;
      // Each new segment starts unlinked and unvisited.
      this.previous = null;
      this.next = null;
      this.visited = false;
   }
}
