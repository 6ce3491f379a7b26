/*
 * Stops a geometry walk as soon as one component counts as meeting the rectangle in envelope. That
 * happens when the component's bounding box lies fully inside the rectangle, or when it overlaps
 * the rectangle while fitting inside it along x or along y.
 */
package unnamed;

import org.locationtech.jts.geom.Envelope;
import org.locationtech.jts.geom.Geometry;
import org.locationtech.jts.geom.util.ShortCircuitedGeometryVisitor;

public final class EnvelopeIntersectsVisitor extends ShortCircuitedGeometryVisitor {
    /**
     * Must be set before visiting; done starts false and, once true, ends the walk through isDone.
     */
    public Envelope envelope;
    public boolean done;

    @Override
    public final boolean isDone() {
        return this.done;
    }

    @Override
    public final void visit(final Geometry geometry) {
        final Envelope internal = geometry.getEnvelopeInternal();
        if (!this.envelope.intersects(internal)) {
            return;
        }
        if (this.envelope.contains(internal)) {
            this.done = true;
            return;
        }
        if (internal.getMinX() >= this.envelope.getMinX() && internal.getMaxX() <= this.envelope.getMaxX()) {
            this.done = true;
            return;
        }
        if (internal.getMinY() >= this.envelope.getMinY() && internal.getMaxY() <= this.envelope.getMaxY()) {
            this.done = true;
        }
    }
}
