/*
 * Abstract binding for a map info panel. It stores the section layouts, titles, legends button,
 * icon frame and scroll container handed to the constructor, and declares four string properties
 * with abstract setters. The base receives 0, so no observable fields are tracked, and subclasses
 * decide how a title, subtitle, caption or footer reaches the views.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class MapInfoBaseBinding extends ViewDataBinding {
  public MapInfoBaseBinding(DataBindingComponent _bindingComponent, View _root,
      LinearLayout zoomLayout, LinearLayout descriptionLayout,
      LinearLayout legendsLayout, LinearLayout premiumLayout,
      MaterialTextView zoomTitle, MaterialTextView descriptionTitle,
      MaterialTextView legendsButton, FrameLayout iconLayout,
      NestedScrollView containerView) {
    // The constructor only stores the nine views; it does no view tagging and requests no bind.
    super(_bindingComponent, _root, 0) ;
    this.zoomLayout = zoomLayout;
    this.descriptionLayout = descriptionLayout;
    this.legendsLayout = legendsLayout;
    this.premiumLayout = premiumLayout;
    this.zoomTitle = zoomTitle;
    this.descriptionTitle = descriptionTitle;
    this.legendsButton = legendsButton;
    this.iconLayout = iconLayout;
    this.containerView = containerView;
  }

  public final LinearLayout zoomLayout;

  public final LinearLayout descriptionLayout;

  public final LinearLayout legendsLayout;

  public final LinearLayout premiumLayout;

  public final MaterialTextView zoomTitle;

  public final MaterialTextView descriptionTitle;

  public final MaterialTextView legendsButton;

  public final FrameLayout iconLayout;

  public final NestedScrollView containerView;

  /**
   * Each of the four string fields is plain storage that this class never reads. Whether and when
   * it gets written depends on the subclass setter.
   */
  public String title;

  public abstract void setTitle(String title);

  public String footer;

  public abstract void setFooter(String footer);

  public String subtitle;

  public abstract void setSubtitle(String subtitle);

  public String caption;

  public abstract void setCaption(String caption);

  public static final int DEFAULT_INDEX = 0;
}
