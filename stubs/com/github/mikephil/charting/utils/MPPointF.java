// Stand-in for MPAndroidChart (not served here): a 2D point.
package com.github.mikephil.charting.utils;

public class MPPointF {
    public float x, y;
    public MPPointF() {}
    public MPPointF(float x, float y) { this.x = x; this.y = y; }
    public void my_readFromParcel(android.os.Parcel in) { x = in.readFloat(); y = in.readFloat(); }
}
