/*
 * Displays one ActionBar.Tab as a horizontal row inside a ScrollingTabContainerView. The
 * constructor applies the background from the actionBarTabStyle attribute, aligns the row when it
 * is used in a list, and calls bindTab, which can be called again whenever the tab changes.
 * bindTab either attaches the tab's custom view or shows an icon and text. The icon and text views
 * are made the first time they are needed, then reused and hidden rather than removed. Measuring
 * caps the width using the container's f value, and the accessibility overrides report the row as
 * a tab.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.LinearLayout;

import androidx.appcompat.R;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.ScrollingTabContainerView;
import androidx.appcompat.widget.TintTypedArray;
import androidx.appcompat.widget.TooltipCompat;

public final class ActionBarTabView extends LinearLayout {
    /**
     * Null until the tab first has text (or an icon, for iconView); once made, these children stay
     * attached and are only hidden.
     */
    public AppCompatTextView textView;
    public AppCompatImageView iconView;
    /**
     * The tab's custom view while it is attached here, otherwise null; bindTab uses it to remove
     * the old view when the tab no longer has a custom view.
     */
    public View customView;
    public ActionBar.Tab tab;
    public final ScrollingTabContainerView tabContainer;

    public ActionBarTabView(ScrollingTabContainerView container, Context context, ActionBar.Tab tab, boolean forList) {
        super(context, null, R.attr.actionBarTabStyle);
        this.tabContainer = container;
        // One attribute only, so index 0 in hasValue and getDrawable below refers to the
        // background.
        final int[] ATTRS = new int[]{android.R.attr.background};
        this.tab = tab;
        TintTypedArray a = TintTypedArray.obtainStyledAttributes(context, null, ATTRS, R.attr.actionBarTabStyle, 0);
        if (a.hasValue(0)) {
            this.setBackgroundDrawable(a.getDrawable(0));
        }

        a.recycle();
        if (forList) {
            // 8388627 is Gravity.START combined with Gravity.CENTER_VERTICAL.
            this.setGravity(8388627);
        }

        // Needs this.tab, which is why the tab is stored before the attributes are read.
        this.bindTab();
    }

    public final void bindTab() {
        ActionBar.Tab tab = this.tab;
        View custom = tab.getCustomView();
        if (custom != null) {
            ViewParent customParent = custom.getParent();
            // A view can have only one parent and addView throws if it already has one, so it is
            // first detached from any other parent; if it is already this view's child, nothing is
            // added again.
            if (customParent != this) {
                if (customParent != null) {
                    ((ViewGroup)customParent).removeView(custom);
                }

                this.addView(custom);
            }

            this.customView = custom;
            if (this.textView != null) {
                // 8 is View.GONE, so the icon and text take no space while the custom view is
                // shown.
                this.textView.setVisibility(8);
            }

            if (this.iconView != null) {
                this.iconView.setVisibility(8);
                this.iconView.setImageDrawable(null);
            }
        } else {
            if (this.customView != null) {
                this.removeView(this.customView);
                this.customView = null;
            }

            Drawable icon = tab.getIcon();
            CharSequence text = tab.getText();
            if (icon != null) {
                if (this.iconView == null) {
                    AppCompatImageView iconView = new AppCompatImageView(this.getContext());
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-2, -2);
                    lp.gravity = 16;
                    iconView.setLayoutParams(lp);
                    // Index 0 keeps the icon before the text even when the text view was made
                    // first.
                    this.addView(iconView, 0);
                    this.iconView = iconView;
                }

                this.iconView.setImageDrawable(icon);
                this.iconView.setVisibility(0);
            } else if (this.iconView != null) {
                this.iconView.setVisibility(8);
                this.iconView.setImageDrawable(null);
            }

            // TextUtils.isEmpty is true for both null and "", so an empty title hides the text
            // view.
            boolean hasText = !TextUtils.isEmpty(text);
            if (hasText) {
                if (this.textView == null) {
                    AppCompatTextView textView = new AppCompatTextView(this.getContext(), null, R.attr.actionBarTabTextStyle);
                    textView.setEllipsize(TextUtils.TruncateAt.END);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-2, -2);
                    lp.gravity = 16;
                    textView.setLayoutParams(lp);
                    this.addView(textView);
                    this.textView = textView;
                }

                this.textView.setText(text);
                this.textView.setVisibility(0);
            } else if (this.textView != null) {
                this.textView.setVisibility(8);
                this.textView.setText(null);
            }

            if (this.iconView != null) {
                this.iconView.setContentDescription(tab.getContentDescription());
            }

            // Example: an icon-only tab shows its content description as a tooltip, while a tab
            // with text passes null and clears any earlier tooltip.
            TooltipCompat.setTooltipText(this, !hasText ? tab.getContentDescription() : null);
        }
    }

    @Override
    public final void onInitializeAccessibilityEvent(AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(event);
        // Reports the tab class name to accessibility services instead of LinearLayout's.
        event.setClassName("androidx.appcompat.app.ActionBar$Tab");
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(info);
        info.setClassName("androidx.appcompat.app.ActionBar$Tab");
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Example: with f at 200 and a first measured width of 260, the view is measured again at
        // exactly 200 (1073741824 is MeasureSpec.EXACTLY); a width of 150, or an f of zero or
        // less, keeps the first result.
        if (this.tabContainer.f > 0 && this.getMeasuredWidth() > this.tabContainer.f) {
            super.onMeasure(MeasureSpec.makeMeasureSpec(this.tabContainer.f, 1073741824), heightMeasureSpec);
        }

    }

    @Override
    public final void setSelected(boolean selected) {
        // Read before super.setSelected, because afterwards isSelected already equals the
        // argument.
        boolean changed = this.isSelected() != selected;
        super.setSelected(selected);
        if (changed && selected) {
            // 4 is TYPE_VIEW_SELECTED; it is sent only on a change into the selected state, not on
            // deselection or on a repeated select.
            this.sendAccessibilityEvent(4);
        }

    }
}
