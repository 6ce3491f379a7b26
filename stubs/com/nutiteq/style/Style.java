// Stand-in for the Nutiteq map SDK 2.x (not served here): the base of element styles: a color and a size.
package com.nutiteq.style;

public abstract class Style {
    public final int color;
    public final float size;
    protected Style(Builder<?> b) { color = b.color; size = b.size; }

    @SuppressWarnings("unchecked")
    public abstract static class Builder<T extends Builder<T>> {
        int color = 0xffffffff; float size = 1f;
        public T setColor(int color) { this.color = color; return (T) this; }
        public T setSize(float size) { this.size = size; return (T) this; }
    }
}
