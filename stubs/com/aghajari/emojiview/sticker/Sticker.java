// Stand-in for AXEmojiView (not served here): a sticker, holding the data it shows.
package com.aghajari.emojiview.sticker;

public class Sticker<T> {
    private final T data;
    public Sticker(T data) { this.data = data; }
    public T getData() { return data; }
}
