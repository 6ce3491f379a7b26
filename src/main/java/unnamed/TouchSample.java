/*
 * Mutable record pairing a touch position with its timestamp.
 */
package unnamed;

import android.graphics.PointF;

public final class TouchSample {
    public PointF position;
    public long timestamp;
}
