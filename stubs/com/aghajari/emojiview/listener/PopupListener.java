// Stand-in for AXEmojiView (not served here): hears the picker popup open and close.
package com.aghajari.emojiview.listener;

public interface PopupListener {
    void onDismiss();
    void onShow();
    void onKeyboardOpened(int height);
    void onKeyboardClosed();
    void onViewHeightChanged(int height);
}
