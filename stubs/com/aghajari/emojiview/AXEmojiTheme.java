// Stand-in for AXEmojiView (not served here): the picker's colors.
package com.aghajari.emojiview;

/**
 * Each color starts at 0, fully transparent, until its setter is called; the library's theme gives
 * each color a preset default.
 */
public class AXEmojiTheme {
    public int backgroundColor, footerBackgroundColor, footerItemColor, footerSelectedItemColor, titleColor, variantPopupBackgroundColor,
        variantDividerColor, dividerColor, categoryColor, selectedColor, selectionColor, defaultColor;
    public void setBackgroundColor(int c) { backgroundColor = c; }
    public void setFooterBackgroundColor(int c) { footerBackgroundColor = c; }
    public void setFooterItemColor(int c) { footerItemColor = c; }
    public void setFooterSelectedItemColor(int c) { footerSelectedItemColor = c; }
    public void setTitleColor(int c) { titleColor = c; }
    public void setVariantPopupBackgroundColor(int c) { variantPopupBackgroundColor = c; }
    public void setVariantDividerColor(int c) { variantDividerColor = c; }
    public void setDividerColor(int c) { dividerColor = c; }
    public void setCategoryColor(int c) { categoryColor = c; }
    public void setSelectedColor(int c) { selectedColor = c; }
    public void setSelectionColor(int c) { selectionColor = c; }
    public void setDefaultColor(int c) { defaultColor = c; }
}
