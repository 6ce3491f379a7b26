// Stand-in for the Nutiteq map SDK 2.x (not served here): style of a Point element.
package com.nutiteq.style;

public class PointStyle extends Style {
    protected PointStyle(Builder b) { super(b); }
    public static Builder builder() { return new Builder(); }
    public static class Builder extends Style.Builder<Builder> { public PointStyle build() { return new PointStyle(this); } }
}
