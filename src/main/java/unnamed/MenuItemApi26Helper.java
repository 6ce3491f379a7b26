/*
 * Static pass-throughs to the MenuItem getters and setters added in API level 26: shortcut
 * modifiers, content description, icon tint, tooltip and shortcuts with modifiers. @DoNotInline
 * keeps each platform call inside its own method, so the newer-API references stay out of callers.
 * Callers still need an API check first, because older devices lack these methods and the call
 * fails there. The setters return what MenuItem returns, so calls can be chained.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.view.MenuItem;

import androidx.annotation.DoNotInline;

public abstract class MenuItemApi26Helper {
    @DoNotInline
    public static int getAlphabeticModifiers(MenuItem the_menuItem) {
        return the_menuItem.getAlphabeticModifiers();
    }

    @DoNotInline
    public static CharSequence getContentDescription(MenuItem the_menuItem) {
        return the_menuItem.getContentDescription();
    }

    @DoNotInline
    public static ColorStateList getIconTintList(MenuItem the_menuItem) {
        return the_menuItem.getIconTintList();
    }

    @DoNotInline
    public static PorterDuff.Mode getIconTintMode(MenuItem the_menuItem) {
        return the_menuItem.getIconTintMode();
    }

    @DoNotInline
    public static int getNumericModifiers(MenuItem the_menuItem) {
        return the_menuItem.getNumericModifiers();
    }

    @DoNotInline
    public static CharSequence getTooltipText(MenuItem the_menuItem) {
        return the_menuItem.getTooltipText();
    }

    /**
     * Sets the char and its meta-state mask in one call.
     */
    @DoNotInline
    public static MenuItem setAlphabeticShortcut(MenuItem the_menuItem, char alphaChar, int alphaModifiers) {
        return the_menuItem.setAlphabeticShortcut(alphaChar, alphaModifiers);
    }

    @DoNotInline
    public static MenuItem setContentDescription(MenuItem the_menuItem, CharSequence contentDescription) {
        return the_menuItem.setContentDescription(contentDescription);
    }

    @DoNotInline
    public static MenuItem setIconTintList(MenuItem the_menuItem, ColorStateList iconTintList) {
        return the_menuItem.setIconTintList(iconTintList);
    }

    @DoNotInline
    public static MenuItem setIconTintMode(MenuItem the_menuItem, PorterDuff.Mode iconTintMode) {
        return the_menuItem.setIconTintMode(iconTintMode);
    }

    @DoNotInline
    public static MenuItem setNumericShortcut(MenuItem the_menuItem, char numericChar, int numericModifiers) {
        return the_menuItem.setNumericShortcut(numericChar, numericModifiers);
    }

    /**
     * The argument order is numeric char, alphabetic char, numeric modifiers, then alphabetic
     * modifiers, matching the platform method.
     */
    @DoNotInline
    public static MenuItem setShortcut(MenuItem the_menuItem, char numericChar, char alphaChar, int numericModifiers, int alphaModifiers) {
        return the_menuItem.setShortcut(numericChar, alphaChar, numericModifiers, alphaModifiers);
    }

    @DoNotInline
    public static MenuItem setTooltipText(MenuItem the_menuItem, CharSequence tooltipText) {
        return the_menuItem.setTooltipText(tooltipText);
    }
}
