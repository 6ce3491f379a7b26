// Stand-in for MPAndroidChart (not served here): one chart point (x, y) with optional attached data.
package com.github.mikephil.charting.data;

public class Entry {
    private float x, y;
    private Object data;
    public Entry() {}
    public Entry(float x, float y) { this.x = x; this.y = y; }
    public Entry(float x, float y, Object data) { this(x, y); this.data = data; }
    public Entry(android.os.Parcel in) {
        this(in.readFloat(), in.readFloat());
        if (in.readInt() == 1) data = in.readParcelable(Object.class.getClassLoader());
    }
    public float getX() { return x; }
    public void setX(float x) { this.x = x; }
    public float getY() { return y; }
    public void setY(float y) { this.y = y; }
    public Object getData() { return data; }
    public void setData(Object data) { this.data = data; }
}
