/*
 * Holds typed references to the views of the fragment_save_object layout, plus a bindable
 * SaveAndDownloadViewModel, and the static factories that create the binding. The inflate and bind
 * overloads without a component supply DataBindingUtil.getDefaultComponent(). They delegate to the
 * deprecated overloads, which call the ViewDataBinding library with R.layout.fragment_save_object
 * and cast the result. The view fields are final and set once by the constructor. The model
 * arrives later through setModel, which is left abstract for a subclass to implement.
 */
package com.dalsatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsatix.R;
import com.dalsatix.saveObjectFragments.viewModels.SaveAndDownloadViewModel;

public abstract class FragmentSaveObjectBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout downloadMapsBox;

  @NonNull
  public final ImageView mapDrawerNextIcon;

  @NonNull
  public final ImageView mapPreview;

  @NonNull
  public final TextView mapSummary;

  @NonNull
  public final TextView nameSaveAppearanceBox;

  /**
   * Typed as a plain View, unlike the other ImageView buttons, so ImageView methods need a cast.
   */
  @NonNull
  public final View nameSaveAppearanceButton;

  @NonNull
  public final TextView nameSaveAppearanceTitle;

  @NonNull
  public final TextView nameSaveDownloadsTitle;

  @NonNull
  public final TextView nameSaveEndeavorBox;

  @NonNull
  public final ImageView nameSaveEndeavorButton;

  @NonNull
  public final TextView nameSaveEndeavorTitle;

  @NonNull
  public final TextView nameSaveFolderBox;

  @NonNull
  public final ImageView nameSaveFolderButton;

  @NonNull
  public final TextView nameSaveFolderTitle;

  /**
   * An editable field that can also show completion suggestions once an adapter is set on it.
   */
  @NonNull
  public final AutoCompleteTextView nameSaveNameBox;

  @NonNull
  public final TextView nameSaveNameTitle;

  /**
   * A free-text field; its current contents come from getText().
   */
  @NonNull
  public final EditText nameSaveNotesBox;

  @NonNull
  public final TextView nameSaveNotesTitle;

  @NonNull
  public final ConstraintLayout nameSavePrivacyBox;

  @NonNull
  public final TextView nameSavePrivacyBoxDescription;

  @NonNull
  public final TextView nameSavePrivacyBoxTitle;

  @NonNull
  public final ImageView nameSavePrivacyButton;

  @NonNull
  public final TextView nameSavePrivacyTitle;

  /**
   * As a ScrollView, it can hold only one direct child.
   */
  @NonNull
  public final ScrollView nameSaveScroll;

  @NonNull
  public final TextView sizeEst;

  @NonNull
  public final TextView tilesEst;

  @Bindable
  protected SaveAndDownloadViewModel mModel;

  /**
   * Many parameters share the TextView or ImageView type, so views passed in the wrong order still
   * compile and land in the wrong fields. Callers must keep this exact order. _localFieldCount is
   * passed unchanged to ViewDataBinding and tells it how many observable fields the subclass
   * tracks.
   */
  public FragmentSaveObjectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, ConstraintLayout downloadMapsBox, ImageView mapDrawerNextIcon,
      ImageView mapPreview, TextView mapSummary, TextView nameSaveAppearanceBox,
      View nameSaveAppearanceButton, TextView nameSaveAppearanceTitle,
      TextView nameSaveDownloadsTitle, TextView nameSaveEndeavorBox,
      ImageView nameSaveEndeavorButton, TextView nameSaveEndeavorTitle,
      TextView nameSaveFolderBox, ImageView nameSaveFolderButton, TextView nameSaveFolderTitle,
      AutoCompleteTextView nameSaveNameBox, TextView nameSaveNameTitle, EditText nameSaveNotesBox,
      TextView nameSaveNotesTitle, ConstraintLayout nameSavePrivacyBox,
      TextView nameSavePrivacyBoxDescription, TextView nameSavePrivacyBoxTitle,
      ImageView nameSavePrivacyButton, TextView nameSavePrivacyTitle, ScrollView nameSaveScroll,
      TextView sizeEst, TextView tilesEst) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.downloadMapsBox = downloadMapsBox;
    this.mapDrawerNextIcon = mapDrawerNextIcon;
    this.mapPreview = mapPreview;
    this.mapSummary = mapSummary;
    this.nameSaveAppearanceBox = nameSaveAppearanceBox;
    this.nameSaveAppearanceButton = nameSaveAppearanceButton;
    this.nameSaveAppearanceTitle = nameSaveAppearanceTitle;
    this.nameSaveDownloadsTitle = nameSaveDownloadsTitle;
    this.nameSaveEndeavorBox = nameSaveEndeavorBox;
    this.nameSaveEndeavorButton = nameSaveEndeavorButton;
    this.nameSaveEndeavorTitle = nameSaveEndeavorTitle;
    this.nameSaveFolderBox = nameSaveFolderBox;
    this.nameSaveFolderButton = nameSaveFolderButton;
    this.nameSaveFolderTitle = nameSaveFolderTitle;
    this.nameSaveNameBox = nameSaveNameBox;
    this.nameSaveNameTitle = nameSaveNameTitle;
    this.nameSaveNotesBox = nameSaveNotesBox;
    this.nameSaveNotesTitle = nameSaveNotesTitle;
    this.nameSavePrivacyBox = nameSavePrivacyBox;
    this.nameSavePrivacyBoxDescription = nameSavePrivacyBoxDescription;
    this.nameSavePrivacyBoxTitle = nameSavePrivacyBoxTitle;
    this.nameSavePrivacyButton = nameSavePrivacyButton;
    this.nameSavePrivacyTitle = nameSavePrivacyTitle;
    this.nameSaveScroll = nameSaveScroll;
    this.sizeEst = sizeEst;
    this.tilesEst = tilesEst;
  }

  /**
   * getModel only reads mModel, so an implementation must assign that field for the new model to
   * be visible through getModel.
   */
  public abstract void setModel(@Nullable SaveAndDownloadViewModel model);

  @Nullable
  public SaveAndDownloadViewModel getModel() {
    return mModel;
  }

  /**
   * attachToRoot true adds the inflated view to root; with false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static FragmentSaveObjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is given, so the view comes back detached and without parent layout parameters.
   */
  @NonNull
  public static FragmentSaveObjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSaveObjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ((FragmentSaveObjectBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_save_object, root, attachToRoot, component));
  }

  @NonNull
  @Deprecated
  public static FragmentSaveObjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses the given component instead of the default one, with a null parent and no attachment.
    return ((FragmentSaveObjectBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_save_object, null, false, component));
  }

  public static FragmentSaveObjectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSaveObjectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a hierarchy inflated from
    // R.layout.fragment_save_object.
    return (FragmentSaveObjectBinding)bind(component, view, R.layout.fragment_save_object);
  }
}
