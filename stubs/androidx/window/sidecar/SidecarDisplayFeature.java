// Stand-in for the OEM window sidecar library (device-provided, not served here): one display feature (fold or hinge) and its bounds.
package androidx.window.sidecar;

import android.graphics.Rect;

public final class SidecarDisplayFeature {
    private Rect rect = new Rect();
    public Rect getRect() { return rect; }
    public void setRect(Rect rect) { this.rect = rect; }
}
