// Stand-in for the renvinor map SDK (an outside map SDK under a renamed package; not served here): style of a Polygon element.
package com.renvinor.style;

public class PolygonStyle extends Style {
    protected PolygonStyle(Builder b) { super(b); }
    public static Builder builder() { return new Builder(); }
    public static class Builder extends Style.Builder<Builder> { public PolygonStyle build() { return new PolygonStyle(this); } }
}
