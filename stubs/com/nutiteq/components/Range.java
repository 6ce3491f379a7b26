// Stand-in for the Nutiteq map SDK 2.x (not served here): a closed range of zooms.
package com.nutiteq.components;

public final class Range {
    public final float min, max;
    public Range(float min, float max) { this.min = min; this.max = max; }
    public boolean inside(float v) { return v >= min && v <= max; }
}
