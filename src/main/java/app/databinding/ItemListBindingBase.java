/*
 * Holds the views of an item list layout, together with a header model and an item model. The
 * views include header, summary and footer cards, a RecyclerView, text fields, buttons and three
 * floating action buttons. Subclasses receive the views already resolved through the constructor
 * and implement the two model setters. The base ViewDataBinding is told to track nine observable
 * local fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;

import com.dalsatix.routing.TurnByTurnRoutingBehavior;
import com.dalsatix.routing.TurnByTurnRoutingViewModel;

public abstract class ItemListBindingBase extends androidx.databinding.ViewDataBinding {
  public final RelativeLayout contentLayout;
  public final FrameLayout detailsFrame;
  public final CardView footerCard;
  public final MaterialCardView headerCard;
  public final RecyclerView itemList;
  public final MaterialCardView summaryCard;

  /**
   * Each subclass supplies how a new item model is stored and whether it triggers a rebind.
   */
  public abstract void setItemModel(TurnByTurnRoutingBehavior itemModel);

  public abstract void setHeaderModel(TurnByTurnRoutingViewModel headerModel);

  /**
   * The model fields are not final, unlike the view fields, so they can change after construction
   * while the views stay fixed.
   */
  public TurnByTurnRoutingViewModel headerModel;
  public TurnByTurnRoutingBehavior itemModel;
  public final com.google.android.material.floatingactionbutton.FloatingActionButton addFab;
  public final com.google.android.material.textview.MaterialTextView captionText;
  public final LinearLayout bottomContainer;
  public final com.google.android.material.button.MaterialButton secondaryButton;
  public final ImageView iconImage;
  public final com.google.android.material.floatingactionbutton.FloatingActionButton menuFab;
  public final com.google.android.material.button.MaterialButton primaryButton;
  public final com.google.android.material.floatingactionbutton.FloatingActionButton shareFab;
  public final com.google.android.material.textview.MaterialTextView subtitleText;
  public final com.google.android.material.textview.MaterialTextView titleText;
  public final LinearLayout topContainer;
  public static final int sIncludeIndex = 0;

  /**
   * Parameters come in a different order than the fields are declared, for example primaryButton
   * before addFab and contentLayout, so a subclass must pass views in this parameter order. Every
   * view reference is assigned once here.
   */
  public ItemListBindingBase(
      androidx.databinding.DataBindingComponent _bindingComponent, View _root, MaterialCardView headerCard,
      LinearLayout topContainer, LinearLayout bottomContainer,
      MaterialButton primaryButton, FloatingActionButton addFab,
      RelativeLayout contentLayout, RecyclerView itemList, MaterialTextView titleText,
      ImageView iconImage, MaterialTextView subtitleText,
      MaterialTextView captionText, FloatingActionButton menuFab,
      FrameLayout detailsFrame, MaterialCardView summaryCard, CardView footerCard, FloatingActionButton shareFab,
      MaterialButton secondaryButton) {
    // The 9 is the local field count given to ViewDataBinding, the number of observable slots this
    // binding can register listeners on.
    super(_bindingComponent, _root, 9);
    this.headerCard = headerCard;
    this.topContainer = topContainer;
    this.bottomContainer = bottomContainer;
    this.primaryButton = primaryButton;
    this.addFab = addFab;
    this.contentLayout = contentLayout;
    this.itemList = itemList;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
    this.captionText = captionText;
    this.menuFab = menuFab;
    this.detailsFrame = detailsFrame;
    this.summaryCard = summaryCard;
    this.footerCard = footerCard;
    this.shareFab = shareFab;
    this.secondaryButton = secondaryButton;
  }
}
