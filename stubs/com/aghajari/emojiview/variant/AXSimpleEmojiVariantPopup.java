// Stand-in for AXEmojiView (not served here): the popup of an emoji's skin-tone variants; a pick goes to the listener.
package com.aghajari.emojiview.variant;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import com.aghajari.emojiview.emoji.Emoji;
import com.aghajari.emojiview.listener.OnEmojiActions;
import com.aghajari.emojiview.view.AXEmojiImageView;

public class AXSimpleEmojiVariantPopup {
    protected final View rootView;
    protected final OnEmojiActions listener;
    protected PopupWindow popupWindow;
    public AXSimpleEmojiVariantPopup(View rootView, OnEmojiActions listener) { this.rootView = rootView; this.listener = listener; }
    public void show(AXEmojiImageView clickedImage, Emoji emoji, boolean fromRecent) {
        dismiss();
        LinearLayout row = new LinearLayout(rootView.getContext());
        for (Emoji variant : emoji.getBase().getVariants()) {
            AXEmojiImageView image = new AXEmojiImageView(rootView.getContext());
            image.setEmoji(variant);
            image.setOnClickListener(v -> { clickedImage.setEmoji(variant); if (listener != null) listener.onClick(clickedImage, variant, fromRecent, true); dismiss(); });
            row.addView(image);
        }
        popupWindow = new PopupWindow(row, -2, -2);
        popupWindow.showAsDropDown(clickedImage);
    }
    public boolean isShowing() { return popupWindow != null && popupWindow.isShowing(); }
    public void dismiss() { if (popupWindow != null) popupWindow.dismiss(); popupWindow = null; }
}
