/*
 * Binds a split paywall card. One included region holds both the premium option layout and the
 * terms layout, and another holds the outside option layout. Two Spanned texts set through
 * setDescription and setSubtitle are stored and flagged with dirty bits. On executeBindings they
 * are forwarded to the included option bindings before every included binding is flushed. Observed
 * changes in the three included bindings only mark this binding dirty. Lifecycle owner,
 * invalidation and pending checks are passed on to the same three included bindings.
 */
package app.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;
import com.dalsatix.android.gaiagps.pro.R;

public final class PaywallCarouselSplitBinding extends CardBindingBase {
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags;

  static {
    // Twelve slots. The view at index 1 includes two layouts into slots 3 and 5, and the view at
    // index 2 includes one into slot 4.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
    sIncludes.setIncludes(1, new String[] {"view_paywall_carousel_split_premium_layout", "terms_layout"}, new int[] {3, 5}, new int[] {R.layout.view_paywall_carousel_split_premium_layout, R.layout.terms_layout});
    sIncludes.setIncludes(2, new String[] {"view_paywall_carousel_split_outside_layout"}, new int[] {4}, new int[] {R.layout.view_paywall_carousel_split_outside_layout});
    sViewsWithIds = new SparseIntArray();
    // Id-bearing views follow the includes in slots 6 to 11.
    sViewsWithIds.put(R.id.premium_logo, 6);
    sViewsWithIds.put(R.id.premium_subscribe, 7);
    sViewsWithIds.put(R.id.or_card_divider, 8);
    sViewsWithIds.put(R.id.outside_card, 9);
    sViewsWithIds.put(R.id.outside_logo, 10);
    sViewsWithIds.put(R.id.outside_subscribe, 11);
  }

  public PaywallCarouselSplitBinding(DataBindingComponent bindingComponent, View root, CardView footer,
      DescriptionBindingBase header, MaterialButton closeButton, ConstraintLayout content,
      ImageView avatar, DescriptionBinding buttons, MaterialButton illustration,
      TermsPrivacyBindingBase disclaimer) {
    super(bindingComponent, root, footer, header, closeButton, content, avatar, buttons, illustration, disclaimer);
  }

  @Override
  public final void executeBindings(  ) {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Snapshot and clear together under the lock, so a setter running mid-pass is not lost. Bits
      // are 0x1 disclaimer, 0x2 buttons, 0x4 header, 0x8 description, 0x10 subtitle and 0x20
      // invalidateAll.
      mDirtyFlags = 0;
    }
    android.text.Spanned title = mDescription;
    android.text.Spanned subtitle = mSubtitle;
    // After invalidateAll the snapshot is 0x20, which matches both 0x30 and 0x28, so both included
    // option bindings receive their text.
    if ((dirtyFlags & 0x30L) != 0) {
      primaryButtonBinding.setDescription(subtitle);
    }
    if ((dirtyFlags & 0x28L) != 0) {
      secondaryButtonBinding.setDescription(title);
    }
    secondaryButtonBinding.executePendingBindings();
    primaryButtonBinding.executePendingBindings();
    footerBinding.executePendingBindings();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (secondaryButtonBinding.hasPendingBindings()) {
        return true;
    }
    if (primaryButtonBinding.hasPendingBindings()) {
        return true;
    }
    if (footerBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object variable, int localFieldId_variable
      ) {
    // Field ids follow the order of the observed included bindings: 0 is disclaimer, 1 is buttons
    // and 2 is header.
    switch (localFieldId) {
      case 0 :
        return onChangeDisclaimer((TermsPrivacyBindingBase) variable, localFieldId_variable);
      case 1 :
        return onChangeButtons((DescriptionBinding) variable, localFieldId_variable);
      case 2 :
        return onChangeHeader((DescriptionBindingBase) variable, localFieldId_variable);
    }
    return false;
  }

  private boolean onChangeDisclaimer(TermsPrivacyBindingBase Disclaimer, int localFieldId) {
    if (localFieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeButtons(DescriptionBinding Buttons, int localFieldId) {
    if (localFieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeHeader(DescriptionBindingBase Header, int localFieldId
      ) {
    // The header bit 0x4 is not tested in executeBindings; it only keeps hasPendingBindings true
    // until the next pass.
    if (localFieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x20L;
    }
    secondaryButtonBinding.invalidateAll();
    primaryButtonBinding.invalidateAll();
    footerBinding.invalidateAll();
    requestRebind();
  }

  /**
   * Forwarding the owner keeps the included bindings on the same lifecycle as this one.
   */
  @Override
  public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    secondaryButtonBinding.setLifecycleOwner(lifecycleOwner);
    primaryButtonBinding.setLifecycleOwner(lifecycleOwner);
    footerBinding.setLifecycleOwner(lifecycleOwner);
  }
  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // A value that is not a Spanned throws ClassCastException. Unknown ids return false without
    // touching the flags.
    if (31 == variableId) {
        setDescription((android.text.Spanned) variable);
    }
    else if (29 == variableId) {
        setSubtitle((android.text.Spanned) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setDescription(android.text.Spanned Subtitle) {
    // Bit 0x8 is the one executeBindings tests with mask 0x28 before passing mDescription to the
    // secondary binding.
    this.mDescription = Subtitle;
    synchronized(this) {
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(31);
    super.requestRebind();
  }
  @Override
  public final void setSubtitle(android.text.Spanned Description) {
    this.mSubtitle = Description;
    synchronized(this) {
        mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(29);
    super.requestRebind();
  }

}
