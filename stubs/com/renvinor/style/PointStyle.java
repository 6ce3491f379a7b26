// Stand-in for the renvinor map SDK (an outside map SDK under a renamed package; not served here): style of a Point element.
package com.renvinor.style;

public class PointStyle extends Style {
    protected PointStyle(Builder b) { super(b); }
    public static Builder builder() { return new Builder(); }
    public static class Builder extends Style.Builder<Builder> { public PointStyle build() { return new PointStyle(this); } }
}
