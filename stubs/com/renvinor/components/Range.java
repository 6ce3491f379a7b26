// Stand-in for the renvinor map SDK (an outside map SDK under a renamed package; not served here): a closed range of zooms.
package com.renvinor.components;

public final class Range {
    public final float min, max;
    public Range(float min, float max) { this.min = min; this.max = max; }
    public boolean inside(float v) { return v >= min && v <= max; }
}
