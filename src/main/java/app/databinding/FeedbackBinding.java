package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.d_2;

import com.google.android.gms.internal.play_billing.q1_2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.dalsatix.android.gaiagps.pro.R;

/**
 * Bits: 0x1 is actionText, 0x2 primaryText, 0x4 secondaryText, and 0x8 the full first pass set by
 * d0.
 */
public final class FeedbackBinding extends ActionTextBinding {
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    // Slots 4 and 5 name views with no binding. This constructor takes its views directly and uses
    // neither.
    VIEW_IDS.put(R.id.feedback_icon, 4);
    VIEW_IDS.put(R.id.feedback_cancel_button, 5);
  }

  /**
   * Starts at 0 and the constructor never calls d0, so nothing is pending until a setter or d0
   * runs.
   */
  public long dirtyFlags;

  public FeedbackBinding(d_2 context, View root, MaterialButton actionButton,
      MaterialTextView primaryLabel, MaterialTextView secondaryLabel) {
    super(context, root, actionButton, primaryLabel, secondaryLabel);
  }

  @Override
  public final void V() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    // Read after the flags are cleared. A setter running now may already show its new value here
    // and still leave its bit for the next pass.
    String mLocalActionText = actionText;
    String mLocalPrimaryText = primaryText;
    String mLocalSecondaryText = secondaryText;

    // Each mask is one text bit plus 0x8, e.g. 0x9 = 0x8 | 0x1, so the first pass writes all three
    // views.
    boolean primaryThenOverrideSecond = (dirtyFlags & 0x9L) != 0;
    boolean primaryTextThenOverrideSecond = (dirtyFlags & 0xcL) != 0;

    if ((dirtyFlags & 0xaL) != 0) {
      q1_2.N(this.actionButton, mLocalPrimaryText);
    }
    if (primaryTextThenOverrideSecond) {
      q1_2.N(this.primaryLabel, mLocalSecondaryText);
    }
    if (primaryThenOverrideSecond) {
      q1_2.N(this.secondaryLabel, mLocalActionText);
    }
  }

  @Override
  public final boolean a0() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void d0() {
    synchronized (this) {
        dirtyFlags = 0x8L;
    }
    n0();
  }

  @Override
  public final boolean j0(int localFieldId, int fieldId, Object object) {

        return false;
  }

  @Override
  public final boolean r0(int variableId, Object variable) {
      // Accepts ids 38, 1 and 37. Any other id returns false and changes nothing.
      boolean variableSet = true;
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
      this.primaryText = PrimaryText;
      synchronized(this) {
          dirtyFlags |= 0x2L;
      }
      I(1);
      n0();
  }

  @Override
  public final void setSecondaryText(String SecondaryText) {
      this.secondaryText = SecondaryText;
      synchronized(this) {
          dirtyFlags |= 0x4L;
      }
      I(37);
      n0();
  }

  @Override
  public final void setActionText(String ActionText) {
      this.actionText = ActionText;
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      I(38);
      n0();
  }

}
