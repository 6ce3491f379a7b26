// Stand-in for AXEmojiView (not served here): a sticker, holding the data it shows.
package com.aghajari.emojiview.sticker;

public class Sticker<T> {
    private final T data;
    public Sticker(T data) { this.data = data; }
    public T getData() { return data; }
    @Override public boolean equals(Object o) { return o instanceof Sticker && java.util.Objects.equals(((Sticker<?>) o).data, data); }
    @Override public int hashCode() { return java.util.Objects.hashCode(data); }
}
