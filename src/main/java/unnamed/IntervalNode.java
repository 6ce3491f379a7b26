/*
 * Tree node whose bounds are the smallest Interval covering the Interval bounds of all its
 * children.
 */
package unnamed;

import java.util.List;

import org.locationtech.jts.index.strtree.AbstractNode;
import org.locationtech.jts.index.strtree.Boundable;
import org.locationtech.jts.index.strtree.Interval;

public final class IntervalNode extends AbstractNode
{
    public IntervalNode(int level) {
        super(level);
    }

    @Override
    public final Object computeBounds()
    {
        // The first child's interval is copied before any expansion, so the children's own bounds
        // are never changed. A node with no children returns null.
        Interval bounds = null;
        for (Object childBoundable1 : (List<?>) getChildBoundables()) {
            Boundable childBoundable = (Boundable) childBoundable1;
            if (bounds == null) {
                bounds = new Interval((Interval) childBoundable.getBounds());
            } else {
                bounds.expandToInclude((Interval) childBoundable.getBounds());
            }
        }
        return bounds;
    }
}
