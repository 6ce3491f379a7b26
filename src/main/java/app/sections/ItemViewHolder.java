/*
 * Holds the views of one list row and keeps the row's icon, checked state, status icon and enabled
 * toggle in step. The constructor looks up each child view by id, tags itself on the row view, and
 * registers itself as the row's checkable, so the layout's check calls reach setChecked. The icon
 * is filled from one of three sources, a URL, a drawable resource or a bitmap, and the holder
 * remembers that source so it can bring the icon back after the check mark is cleared. bindView
 * and clear are empty hooks for subclasses to override.
 */
package app.sections;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Checkable;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;

import com.dalsatix.MapApplication;
import com.dalsatix.android.gaiagps.pro.R;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import app.ui2.ActionClickListener;
import app.privacy.SwitchingClickListener;
import app.util3.LogSetup;
import com.dalsatix.subviews.CheckableLayout;
import com.dalsatix.util.Coil_Kt;

/**
 * Implement this to show custom data in a list row
 */
public class ItemViewHolder implements Checkable {

  /**
   * The row view must be a CheckableLayout. The holder tags itself on the view, so code holding
   * only the view can reach it.
   */
  public final ImageView icon;
  /**
   * Any of these child views can be null when the row layout lacks that id; only some methods
   * below guard for that.
   */
  public final ImageView premiumBadge;
  public final TextView line1;
  public final TextView line2;
  public final TextView line3;
  public final ImageView statusIcon;
  public final ImageButton enabledToggle;
  public final TextView rowHeader;

  public boolean checked = false;

  /**
   * -1 means no resource; setChecked restores a resource only when this is above 0.
   */
  public int iconResId = -1;

  /**
   * When unchecking, the icon is restored from the URL first, then the resource, then the bitmap.
   * setIconResource and setIconBitmap leave this URL in place, so a URL set earlier still takes
   * priority.
   */
  public String iconUrl = null;
  public Bitmap iconBitmap = null;
  /**
   * When false, setChecked changes neither the checked state nor the icon.
   */
  public boolean checkable = true;
  public final View itemView;

  public static final Logger log;

  static {
    // Loads LogSetup before the logger is created.
    boolean logConfigured = LogSetup.initialized;
    log = LoggerFactory.getLogger(ItemViewHolder.class);
  }

  public ItemViewHolder(View v) {
    itemView = v;

    line1 = v.findViewById(R.id.line1);
    line2 = v.findViewById(R.id.line2);
    line3 = v.findViewById(R.id.line3);
    icon = v.findViewById(R.id.icon);
    premiumBadge = v.findViewById(R.id.premium_badge);
    statusIcon = v.findViewById(R.id.status_icon);
    enabledToggle = v.findViewById(R.id.enabled_toggle);
    if (enabledToggle != null) {
      // The toggle gets its click listener only when the layout has one.
      enabledToggle.setOnClickListener(new ActionClickListener(this, 29));
    }
    rowHeader = v.findViewById(R.id.row_header);

    // Tag itself to the view
    v.setTag(this);
    ((CheckableLayout) v).setCheckable(this);
  }

  public void bindView(View view, Context context, Cursor c) {
  }

  public void clear() {
  }

  public final void clearStatusIcon() {
    if (statusIcon != null) statusIcon.setImageResource(android.R.color.transparent);
  }

  /**
   * Null hides the toggle; otherwise shows it as on or off.
   */
  public final void setToggleState(Boolean state) {
    // This method does not null-check enabledToggle, so it needs a layout that has the toggle.
    if (state == null) {
      enabledToggle.setImageDrawable(null);
      enabledToggle.setVisibility(View.GONE);
    } else {
      enabledToggle.setVisibility(View.VISIBLE);
      if (state) {

        // The theme comes from the application's main activity, which must be set when the toggle
        // is shown as on.
        Resources res = MapApplication.instance.getResources();
        Resources.Theme theme = MapApplication.instance.mainActivity.getTheme();
        int resource = R.drawable.show_on;

        Drawable toggleOn = res.getDrawable(resource, theme);
        if (toggleOn != null) {
          int activeColor = ViewUtils.getThemeColor(R.attr.colorPrimary);
          try {
            // SRC_ATOP paints the theme's primary color only where the drawable is drawn, keeping
            // its shape; if tinting throws, the error is logged and the untinted drawable is still
            // shown.
            toggleOn.setColorFilter(new PorterDuffColorFilter(activeColor, PorterDuff.Mode.SRC_ATOP));
          } catch (Exception e) {
            log.error("Error setting tint on drawable", e);
          }

          enabledToggle.setImageDrawable(toggleOn);
        }
      } else {
        // The off state uses its drawable as is, with no tint.
        enabledToggle.setImageResource(R.drawable.show_off);
      }
    }
  }

  public final void setIconSource(int resId, final String iconUrl) {
    this.iconBitmap = null;
    this.iconUrl = iconUrl;
    this.iconResId = resId;

    // Sets all three source fields first, with the bitmap cleared, so a later uncheck restores
    // this URL.
    Coil_Kt.loadFromJava(icon, iconUrl);
  }

  public final void setIconResource(int drawableResource) {
    this.iconResId = drawableResource;
    this.iconBitmap = null;
    Coil_Kt.loadFromJava(icon, drawableResource);

  }

  public final void setIconBitmap(Bitmap bitmap) {
    this.iconBitmap = bitmap;
    // Resetting the resource to -1 means that on uncheck this bitmap is used only when no URL is
    // stored.
    this.iconResId = -1;
    icon.setImageBitmap(bitmap);
  }

  public final void setIconVisibility(int visibility) {
    icon.setVisibility(visibility);
  }

  /**
   * rowHeader must exist in the layout; a null header text hides it, and any other text shows it.
   */
  public final void setRowHeader(String headerText) {
    if (headerText != null) {
      rowHeader.setVisibility(View.VISIBLE);
      rowHeader.setText(headerText);
    } else {
      rowHeader.setVisibility(View.GONE);
    }
  }

  /* Return the checked boolean */
  @Override
  public final boolean isChecked() {
    return checked;
  }

  public final void setLine2(String line2String) {
    line2.setText(line2String);
  }

  public final void setLine1(String line1String) {
    line1.setText(line1String);
  }

  /**
   * State 1 shows the download button, 0 hides the status icon, 2 hides the enabled toggle.
   */
  public void setStatus(int state, PopupMenu.OnMenuItemClickListener row) {

    ImageView v = statusIcon;
    View toggle = enabledToggle;

    // State 1 dereferences statusIcon without a null check, so the layout must have one; it shows
    // a download arrow tinted with the theme's onBackground color and wires the row's menu
    // listener to it.
    if (state == 1) {
      if (toggle != null) toggle.setVisibility(View.VISIBLE);

      v.setImageBitmap(
          ViewUtils.loadBitmap(R.drawable.icon_arrow_circle_down, ViewUtils.getThemeColor(R.attr.colorOnBackground)));
      v.setOnClickListener(
          new SwitchingClickListener(6, this, row));
      v.setVisibility(View.VISIBLE);

    } else if (state == 0) {

      if (toggle != null) toggle.setVisibility(View.VISIBLE);

      clearStatusIcon();
      if (v != null) v.setVisibility(View.GONE);
    } else if (state == 2) {
      if (toggle != null) toggle.setVisibility(View.GONE);
      clearStatusIcon();
    }
  }

  /** Set Checkable checked state */
  @Override
  public void setChecked(boolean checked) {
    if (checkable) {
      this.checked = checked;
      if (checked) {
        // The check mark replaces the row icon while checked; the remembered source is what brings
        // the icon back.
        icon.setImageResource(R.drawable.check_small);
      } else {
        if (iconUrl != null) {
          Coil_Kt.loadFromJava(icon, iconUrl);
        } else if (iconResId > 0) {
          icon.setImageResource(iconResId);
        } else if (iconBitmap != null) {
          icon.setImageBitmap(iconBitmap);
        }
      }
    }
  }

  /** Reverse checked state */
  @Override
  public final void toggle() {
    // Goes through setChecked, so toggling does nothing on a row that is not checkable.
    setChecked(!checked);
  }
}
