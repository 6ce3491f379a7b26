/*
 * Binds one saved-item list row: it holds the row's child views, fills their text and images, and
 * acts as the Checkable behind the row's CheckableLayout. The constructor looks up the child views
 * once and links itself to the root view as the tag and as the layout's checkable. Checking a row
 * swaps the main icon for a check mark. Unchecking restores the icon from whichever source the
 * setIcon or setIconUrl methods last stored. setupDropdown switches the enable toggle and the
 * status icon among three display modes.
 */
package com.dalsatix.uiUtil;

import android.content.Context;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Checkable;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.PopupMenu;

import com.dalsatix.MapApplication;
import com.dalsatix.R;
import com.dalsatix.subviews.CheckableLayout;
import com.dalsatix.util.Coil_Kt;
import com.dalsatix.util.LogUtil;

import org.slf4j.Logger;

import unnamed.SavedListRowClickListener;
import unnamed.StatusIconMenuListener;

public class SavedListRow implements Checkable {
    public static final Logger logger = LogUtil.getLogger(SavedListRow.class);

    /**
     * Root row view; the constructor casts it to CheckableLayout, so any other view type fails
     * with ClassCastException.
     */
    protected View view;
    protected boolean checked = false;
    /**
     * -1 means no resource icon; setChecked only restores values above zero.
     */
    protected int iconResource = -1;
    protected String iconUrl = null;
    public Bitmap iconBitmap = null;
    public boolean useCheckable = true;

    protected TextView title;
    public final TextView summaryView;
    public final TextView offlineView;
    protected ImageView icon;
    protected ImageView premiumBadge;
    @Nullable protected ImageButton enabledToggle;
    public final CheckableLayout checkableLayout;
    public final TextView rowHeaderView;
    public final ImageView statusIcon;

    /**
     * The enable toggle and row header are optional in the layout, so click listeners are attached
     * only when those views exist. The other child views are looked up without a null check.
     */
    public SavedListRow(View view) {
        this.view = view;
        this.checkableLayout = (CheckableLayout) view;

        this.title = view.findViewById(R.id.line1);
        this.summaryView = view.findViewById(R.id.line2);
        this.offlineView = view.findViewById(R.id.line3);
        this.icon = view.findViewById(R.id.icon);
        this.premiumBadge = view.findViewById(R.id.premium_badge);
        this.statusIcon = view.findViewById(R.id.status_icon);

        this.enabledToggle = view.findViewById(R.id.enabled_toggle);
        if (this.enabledToggle != null) {
            this.enabledToggle.setOnClickListener(new SavedListRowClickListener(this, 0));
        }

        this.rowHeaderView = (TextView) view.findViewById(R.id.row_header);
        if (this.rowHeaderView != null) {
            this.rowHeaderView.setOnClickListener(new SavedListRowClickListener(this, 1));
        }

        // Storing the row as the tag lets code holding only the view get this binder back.
        this.view.setTag(this);
        this.checkableLayout.setCheckable(this);
    }
    public MapApplication app() {
        return MapApplication.getInstance();
    }
    /**
     * Does nothing in this class.
     */
    public void bindView(View view, final Context context, final Cursor cursor) {
    }
    public void clearMainIcon() {
        icon.setImageResource(0);
    }
    public void clearStatusIcon() {
        if (statusIcon != null) {
            // A transparent colour rather than resource 0 keeps a drawable set while showing
            // nothing.
            statusIcon.setImageResource(android.R.color.transparent);
        }
    }
    /**
     * Does nothing in this class.
     */
    public void enabledToggled() {

    }
    public ImageView getIcon() {
        return icon;
    }

    public View getView() {
        return view;
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean check) {
        // With checking turned off, the call is ignored entirely and the checked flag keeps its
        // old value.
        if (!useCheckable)
            return;

        checked = check;
        if (checked) {
            icon.setImageResource(R.drawable.check_small);
        } else {
            // Unchecking restores the icon in this order of precedence: the URL first, then a
            // positive resource, then the bitmap. If none is stored, the check mark stays visible.
            if (iconUrl != null) {
                Coil_Kt.loadFromJava(icon, iconUrl);
            } else if (iconResource > 0) {
                icon.setImageResource(iconResource);
            } else if (iconBitmap != null) {
                icon.setImageBitmap(iconBitmap);
            }
        }
    }

    /**
     * Clears the stored bitmap so that a later uncheck restores this resource, unless an icon URL
     * is still stored.
     */
    public void setIcon(int iconResource) {
        this.iconResource = iconResource;
        iconBitmap = null;

        Coil_Kt.loadFromJava(icon, iconResource);
    }

    public void setIcon(int iconResource, ColorStateList tintColorStateList) {
        // The tint is applied after the image load starts and stays on the ImageView until it is
        // changed.
        setIcon(iconResource);
        icon.setImageTintList(tintColorStateList);
    }

    /**
     * Clears the other two icon sources so that unchecking brings back this bitmap. A null bitmap
     * is stored as given.
     */
    public void setIcon(@Nullable Bitmap bitmap) {
        iconBitmap = bitmap;
        this.iconResource = -1;
        this.iconUrl = null;
        icon.setImageBitmap(bitmap);
    }

    public void setIconVisibility(int visibility) {
        icon.setVisibility(visibility);
    }
    /**
     * @param iconUrl  loaded with Coil
     * @param iconPlaceholderResource stored as the icon resource
     */
    public void setIconUrl(String iconUrl, int iconPlaceholderResource) {
        // Clears the bitmap and stores the placeholder as the resource. setChecked uses that
        // resource only when the URL is null, so a null URL with a placeholder of 5 restores
        // resource 5.
        iconBitmap = null;
        this.iconUrl = iconUrl;
        this.iconResource = iconPlaceholderResource;

        Coil_Kt.loadFromJava(icon, iconUrl);
    }
    public void setOffline(boolean isOffline) {
        // Hiding the view also empties its text, so no stale label remains when it is shown again.
        if (isOffline) {
            offlineView.setVisibility(View.VISIBLE);
            offlineView.setText(R.string.downloaded);
        } else {
            offlineView.setVisibility(View.GONE);
            offlineView.setText("");
        }
    }
    public void setRowHeader(String header) {
        // A null header hides the header view. The view is used without a null check, so the
        // layout must contain row_header.
        if (header != null) {
            rowHeaderView.setVisibility(View.VISIBLE);
            rowHeaderView.setText(header);
        } else {
            rowHeaderView.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the lock badge when locked, otherwise the star badge.
     * @param locked
     */
    public void setShowLockedBadge(boolean locked) {
        // The badge image is changed only when the layout has a premium badge; visibility is left
        // to setShowPremiumBadge.
        if (premiumBadge != null) {
            if (locked) {
                premiumBadge.setImageResource(R.drawable.locked_badge_lock);
            } else {
                premiumBadge.setImageResource(R.drawable.locked_badge_star);
            }
        }
    }

    /**
     * Indicates that a layer has premium content.
     */
    public void setShowPremiumBadge(boolean showPremiumFeatures) {
        if (premiumBadge != null) {
            premiumBadge.setVisibility(showPremiumFeatures ? View.VISIBLE : View.GONE);
        }
    }
    public void setStatusIcon(int iconResource) {
        statusIcon.setImageResource(iconResource);
    }
    public void setStatusIcon(Bitmap bitmap) {
        statusIcon.setImageBitmap(bitmap);
    }
    public void setStatusIconMenu(int menuResource, PopupMenu.OnMenuItemClickListener menuItemClickListener) {
        // Tapping the status icon goes through StatusIconMenuListener, which receives this row,
        // the menu resource and the item-click callback.
        StatusIconMenuListener listener = new StatusIconMenuListener(this, menuResource, menuItemClickListener);
        statusIcon.setOnClickListener(listener);
    }
    public void setStatusIconVisibility(int visibility) {
        if (statusIcon != null) {
            statusIcon.setVisibility(visibility);
        }
    }
    public void setSummary(@Nullable String summary) {
        summaryView.setText(summary);
    }
    public void setSummaryTextColor(int c) {
        summaryView.setTextColor(c);
    }

    public void setTitle(@Nullable String t) {
        title.setText(t);
    }
    public void setTitleTextColor(int c) {
        title.setTextColor(c);
    }

    public void setUseCheckable(boolean useCheckable) {
        this.useCheckable = useCheckable;
    }
    /**
     * Mode 1 shows the toggle and an arrow status icon tinted with the theme's colorOnBackground
     * that opens the folder dropdown menu. Mode 0 shows the toggle and clears and hides the status
     * icon. Mode 2 hides the toggle and clears the status icon without changing its visibility.
     * Any other mode changes nothing.
     */
    public void setupDropdown(int mode, PopupMenu.OnMenuItemClickListener menuItemClickListener) {
        View clickToToggleCheckbox = enabledToggle;

        if (mode == 1) {
            if (clickToToggleCheckbox != null)
                clickToToggleCheckbox.setVisibility(View.VISIBLE);

            Bitmap b = UIUtils.getBitmapForDrawable(R.drawable.icon_arrow_circle_down,
                    UIUtils.getThemedColor(R.attr.colorOnBackground));
            setStatusIcon(b);

            setStatusIconMenu(R.menu.folder_item_dropdown, menuItemClickListener);
        } else if (mode == 0) {
            if (clickToToggleCheckbox != null)
                clickToToggleCheckbox.setVisibility(View.VISIBLE);
            clearStatusIcon();
            setStatusIconVisibility(View.GONE);
        } else if (mode == 2) {
            if (clickToToggleCheckbox != null)
                clickToToggleCheckbox.setVisibility(View.GONE);
            clearStatusIcon();
        }
    }

    /**
     * Goes through setChecked, so toggling also does nothing while checking is turned off.
     */
    public void toggle() {
        setChecked(!checked);
    }

    /**
     * Does nothing in this class.
     */
    public void clearView(View view) {

    }
}
