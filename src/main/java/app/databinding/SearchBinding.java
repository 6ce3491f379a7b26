/*
 * Abstract binding for a search screen that stores the twenty-three views handed to its
 * constructor and a SearchViewModel field, whose setter subclasses implement. The base is told of
 * five observable field slots, which a subclass can use to watch observable sources and react to
 * them through onFieldChange.
 */
package app.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import com.dalsatix.search.viewmodels.SearchViewModel;

public abstract class SearchBinding extends ViewDataBinding {
  public SearchBinding(DataBindingComponent _bindingComponent, View _root,
      ConstraintLayout contentLayout, ConstraintLayout rootLayout, ImageView iconView,
      MaterialTextView titleView, MaterialTextView subtitleView, View divider,
      MaterialTextView actionLabel, MaterialTextView actionText, MaterialTextView detailText,
      ImageView badgeIcon, MaterialTextView badgeText, MaterialTextView countText,
      ImageView clearButton, MaterialTextView searchIcon, AutoCompleteTextView searchInput,
      EditText nameInput, MaterialTextView emptyState, ConstraintLayout resultsLayout,
      MaterialTextView resultTitle, MaterialTextView resultSubtitle,
      MaterialTextView resultDetail, MaterialTextView resultCount,
      MaterialTextView resultFooter) {
    // Five is the number of local observable field slots the base reserves; the constructor itself
    // registers nothing in them.
    super(_bindingComponent, _root, 5) ;
    this.contentLayout = contentLayout;
    this.rootLayout = rootLayout;
    this.iconView = iconView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.divider = divider;
    this.actionLabel = actionLabel;
    this.actionText = actionText;
    this.detailText = detailText;
    this.badgeIcon = badgeIcon;
    this.badgeText = badgeText;
    this.countText = countText;
    this.clearButton = clearButton;
    this.searchIcon = searchIcon;
    this.searchInput = searchInput;
    this.nameInput = nameInput;
    this.emptyState = emptyState;
    this.resultsLayout = resultsLayout;
    this.resultTitle = resultTitle;
    this.resultSubtitle = resultSubtitle;
    this.resultDetail = resultDetail;
    this.resultCount = resultCount;
    this.resultFooter = resultFooter;
  }

  public final ConstraintLayout contentLayout;

  public final ConstraintLayout rootLayout;

  public final ImageView iconView;

  public final MaterialTextView titleView;

  public final MaterialTextView subtitleView;

  public final View divider;

  public final MaterialTextView actionLabel;

  public final MaterialTextView actionText;

  public final MaterialTextView detailText;

  public final ImageView badgeIcon;

  public final MaterialTextView badgeText;

  public final MaterialTextView countText;

  public final ImageView clearButton;

  public final MaterialTextView searchIcon;

  /**
   * The search entry is an AutoCompleteTextView, so it can show a suggestion drop-down as well as
   * accept typed text.
   */
  public final AutoCompleteTextView searchInput;

  public final EditText nameInput;

  public final MaterialTextView emptyState;

  /**
   * resultsLayout and the five result text views after it form a separate group from the title,
   * subtitle, badge and count views above.
   */
  public final ConstraintLayout resultsLayout;

  public final MaterialTextView resultTitle;

  public final MaterialTextView resultSubtitle;

  public final MaterialTextView resultDetail;

  public final MaterialTextView resultCount;

  public final MaterialTextView resultFooter;

  /**
   * Holds whatever view model was last assigned; it is null until something sets it, and this
   * class never reads it.
   */
  public SearchViewModel viewModel;

  public abstract void setViewModel(SearchViewModel viewModel);

  public static final int DEFAULT_INDEX = 0;
}
