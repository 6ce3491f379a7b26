// Stand-in for the Nutiteq map SDK 2.x (not served here): style of a Line element.
package com.nutiteq.style;

public class LineStyle extends Style {
    protected LineStyle(Builder b) { super(b); }
    public static Builder builder() { return new Builder(); }
    public static class Builder extends Style.Builder<Builder> { public LineStyle build() { return new LineStyle(this); } }
}
