// Stand-in for the Nutiteq map SDK 2.x (not served here): style of a Polygon element.
package com.nutiteq.style;

public class PolygonStyle extends Style {
    protected PolygonStyle(Builder b) { super(b); }
    public static Builder builder() { return new Builder(); }
    public static class Builder extends Style.Builder<Builder> { public PolygonStyle build() { return new PolygonStyle(this); } }
}
