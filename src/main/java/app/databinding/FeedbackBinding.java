/*
 * Binds three optional strings to the action button and the primary and secondary labels held by
 * ActionTextBinding. Each setter stores its string, ORs in its own dirty bit and requests a
 * rebind; executeBindings then writes only the views whose bits, or the full-refresh bit 0x8 from
 * invalidateAll, are set. setVariable routes numeric variable ids to the same setters. A nested
 * abstract class holds a back button, a FeedbackWidget and four text views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.dalsatix.android.gaiagps.pro.R;
import android.widget.ImageButton;
import com.dalsatix.widget.FeedbackWidget;

public final class FeedbackBinding extends ActionTextBinding {
  /**
   * Maps the icon and cancel-button layout ids to slots 4 and 5.
   */
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    VIEW_IDS.put(R.id.feedback_icon, 4);
    VIEW_IDS.put(R.id.feedback_cancel_button, 5);
  }

  /**
   * Bit 0x1 marks action text, 0x2 primary, 0x4 secondary and 0x8 a full refresh; it starts at
   * zero until a setter or invalidateAll runs.
   */
  public long dirtyFlags;

  public FeedbackBinding(DataBindingComponent context, View root, MaterialButton actionButton,
      MaterialTextView primaryLabel, MaterialTextView secondaryLabel) {
    super(context, root, actionButton, primaryLabel, secondaryLabel);
  }

  @Override
  public final void executeBindings() {
    // Flags are copied and cleared under the lock so a setter running during this pass sets fresh
    // bits for the next pass instead of being lost.
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    String mLocalActionText = mActionText;
    String mLocalPrimaryText = mPrimaryText;
    String mLocalSecondaryText = mSecondaryText;

    // 0x9 combines the action-text bit with full refresh and 0xc the secondary bit with full
    // refresh. Example: after only setSecondaryText the flags are 0x4, so 0x4 & 0xc is nonzero
    // while 0x4 & 0x9 and 0x4 & 0xa are zero, and only the secondary label is rewritten.
    boolean primaryThenOverrideSecond = (dirtyFlags & 0x9L) != 0;
    boolean primaryTextThenOverrideSecond = (dirtyFlags & 0xcL) != 0;

    // 0xa is the primary bit plus full refresh, so a bare invalidateAll (0x8) rewrites all three
    // views.
    if ((dirtyFlags & 0xaL) != 0) {
      TextViewBindingAdapter.setText(this.mPrimaryLabel, mLocalPrimaryText);
    }
    if (primaryTextThenOverrideSecond) {
      TextViewBindingAdapter.setText(this.mSecondaryLabel, mLocalSecondaryText);
    }
    if (primaryThenOverrideSecond) {
      TextViewBindingAdapter.setText(this.mActionButton, mLocalActionText);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
        dirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
      boolean variableSet = true;
      // These ids match the ones each setter passes to notifyPropertyChanged; any other id returns
      // false and leaves state unchanged.
      if (38 == variableId) {
          setActionText((String) variable);
      }
      else if (1 == variableId) {
          setPrimaryText((String) variable);
      }
      else if (37 == variableId) {
          setSecondaryText((String) variable);
      }
      else {
          variableSet = false;
      }
      return variableSet;
  }

  @Override
  public final void setPrimaryText(String PrimaryText) {
      this.mPrimaryText = PrimaryText;
      synchronized(this) {
          dirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(1);
      requestRebind();
  }

  @Override
  public final void setSecondaryText(String SecondaryText) {
      this.mSecondaryText = SecondaryText;
      synchronized(this) {
          dirtyFlags |= 0x4L;
      }
      notifyPropertyChanged(37);
      requestRebind();
  }

  @Override
  public final void setActionText(String ActionText) {
      this.mActionText = ActionText;
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(38);
      requestRebind();
  }

/**
 * Abstract holder with no binding logic: its constructor stores the back button, feedback widget
 * and four text views in final fields.
 */
public abstract static class FeedbackBinding2 extends androidx.databinding.ViewDataBinding {

  public static final int emptyStateId = 0;
  public final ImageButton backButton;
  public final FeedbackWidget feedbackWidget;
  public final MaterialTextView titleText;
  public final MaterialTextView subtitleText;
  public final MaterialTextView messageText;
  public final MaterialTextView actionText;

  public FeedbackBinding2(final androidx.databinding.DataBindingComponent bindingComponent, final View root, 
      final ImageButton backButton, 
      final FeedbackWidget feedbackWidget, 
      final MaterialTextView titleText, 
      final MaterialTextView subtitleText, final MaterialTextView messageText, 
      final MaterialTextView actionText) {
    super(bindingComponent, root, 0);
        this.backButton = backButton;
        this.feedbackWidget = feedbackWidget;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.messageText = messageText;
        this.actionText = actionText;
  }
}
}
