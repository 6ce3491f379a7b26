/*
 * Gives typed access to the trail_guide_text_element_row layout. It exposes four text views as
 * final fields and holds one bound ElementViewModel variable. The inflate and bind overloads all
 * pass that layout id to ViewDataBinding and cast the result. The subclass receives the views
 * found in the layout through this constructor and implements setData. Callers inflate or bind,
 * then call setData, and they may set the title, warning and disclaimer views directly.
 */
package com.dalsatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsatix.R;
import com.dalsatix.elementpages.viewmodels.ElementViewModel;
import com.dalsatix.widget.SelectableTextView;

public abstract class TrailGuideTextElementRowBinding extends ViewDataBinding {
  /**
   * This is the only child bound to data. Its markdown body comes from the model, while the other
   * three views are only referenced.
   */
  @NonNull
  public final SelectableTextView trailGuideDescriptionMarkdown;

  @NonNull
  public final TextView trailGuideDisclaimer;

  @NonNull
  public final TextView trailGuideTitle;

  @NonNull
  public final TextView trailGuideWarningText;

  /**
   * Holds the model given to setData. getData returns it, or null before any model is set.
   */
  @Bindable
  protected ElementViewModel mData;

  /**
   * The subclass passes the four views in from its mapped binding array. Each field is final, so
   * they are fixed for the life of this binding.
   */
  public TrailGuideTextElementRowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SelectableTextView trailGuideDescriptionMarkdown,
      TextView trailGuideDisclaimer, TextView trailGuideTitle, TextView trailGuideWarningText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.trailGuideDescriptionMarkdown = trailGuideDescriptionMarkdown;
    this.trailGuideDisclaimer = trailGuideDisclaimer;
    this.trailGuideTitle = trailGuideTitle;
    this.trailGuideWarningText = trailGuideWarningText;
  }

  /**
   * Implementations record the model and ask for a rebind. The markdown view is refreshed on the
   * next binding pass.
   */
  public abstract void setData(@Nullable ElementViewModel data);

  @Nullable
  public ElementViewModel getData() {
    return mData;
  }

  @NonNull
  public static TrailGuideTextElementRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TrailGuideTextElementRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TrailGuideTextElementRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching. The returned root must be added to a view
    // hierarchy by the caller.
    return (TrailGuideTextElementRowBinding)ViewDataBinding.inflateInternal(inflater, R.layout.trail_guide_text_element_row, null, false, component);
  }

  @Deprecated
  @NonNull
  public static TrailGuideTextElementRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (TrailGuideTextElementRowBinding)ViewDataBinding.inflateInternal(inflater, R.layout.trail_guide_text_element_row, root, attachToRoot, component);
  }

  public static TrailGuideTextElementRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TrailGuideTextElementRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base class build the binding for trail_guide_text_element_row. The
    // cast relies on the view having come from that layout.
    return (TrailGuideTextElementRowBinding)bind(component, view, R.layout.trail_guide_text_element_row);
  }
}
