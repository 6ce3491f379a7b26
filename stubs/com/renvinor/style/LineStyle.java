// Stand-in for the renvinor map SDK (an outside map SDK under a renamed package; not served here): style of a Line element.
package com.renvinor.style;

public class LineStyle extends Style {
    protected LineStyle(Builder b) { super(b); }
    public static Builder builder() { return new Builder(); }
    public static class Builder extends Style.Builder<Builder> { public LineStyle build() { return new LineStyle(this); } }
}
