/*
 * Holds the views of a search bar as final fields: query and filter inputs, clear and voice
 * buttons, a suggestion list, a divider, a mode toggle group and the bar container. Subclasses
 * pass the resolved views to the constructor, which assigns each field once.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButtonToggleGroup;

public abstract class SearchBarBindingBase extends androidx.databinding.ViewDataBinding {
  public static final int sIncludeIndex = 0;
  public final ImageButton clearButton;
  public final ImageButton voiceButton;
  public final EditText queryInput;
  public final RecyclerView suggestionList;
  public final View divider;
  public final RelativeLayout searchBar;
  public final EditText filterInput;
  public final MaterialButtonToggleGroup modeToggle;

  /**
   * The compiler does not check same-typed parameters, such as the two ImageButtons and the two
   * EditTexts, so a subclass must pass them in this exact order.
   */
  public SearchBarBindingBase(
      androidx.databinding.DataBindingComponent _bindingComponent, View _root, ImageButton clearButton,
      ImageButton voiceButton, EditText queryInput,
      RecyclerView suggestionList, View divider, RelativeLayout searchBar,
      EditText filterInput, MaterialButtonToggleGroup modeToggle) {
    super(_bindingComponent, _root, 0);
    this.clearButton = clearButton;
    this.voiceButton = voiceButton;
    this.queryInput = queryInput;
    this.suggestionList = suggestionList;
    this.divider = divider;
    this.searchBar = searchBar;
    this.filterInput = filterInput;
    this.modeToggle = modeToggle;
  }

}
