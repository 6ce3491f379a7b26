/*
 * Abstract binding that keeps a button and two text labels as final view references next to three
 * mutable strings, and leaves the three string setters to a subclass, which decides how each value
 * reaches its view.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

abstract public class ActionTextBinding extends ViewDataBinding {

  /**
   * Set to 0 in the static block, matching the 0 passed to the super constructor, so no observable
   * local fields are tracked.
   */
  public static final int LOCAL_FIELD_COUNT;

  public java.lang.String mActionText;
  public java.lang.String mPrimaryText;
  public java.lang.String mSecondaryText;
  public final com.google.android.material.button.MaterialButton mActionButton;
  public final com.google.android.material.textview.MaterialTextView mPrimaryLabel;
  public final com.google.android.material.textview.MaterialTextView mSecondaryLabel;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public ActionTextBinding(DataBindingComponent bindingComponent, View root,
      com.google.android.material.button.MaterialButton ActionButton, com.google.android.material.textview.MaterialTextView PrimaryLabel, com.google.android.material.textview.MaterialTextView SecondaryLabel) {
    super(bindingComponent, root, 0);
          mActionButton = ActionButton;
          mPrimaryLabel = PrimaryLabel;
          mSecondaryLabel = SecondaryLabel;
  }

  /**
   * Subclasses implement these setters, because nothing here copies mActionText, mPrimaryText or
   * mSecondaryText into the views.
   */
  public abstract void setActionText(java.lang.String actionText);

  public abstract void setPrimaryText(java.lang.String primaryText);

  public abstract void setSecondaryText(java.lang.String secondaryText);
}
