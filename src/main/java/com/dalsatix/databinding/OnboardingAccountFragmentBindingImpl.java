/*
 * Connects the views of the onboarding account layout to the typed fields of its base binding. The
 * constructor gathers the layout's views into an array in the order set by sViewsWithIds, casts
 * each slot to its field and marks the binding dirty. The binding has no variables and observes no
 * fields, so a rebind pass only resets the dirty flag.
 */
package com.dalsatix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dalsatix.R;

/**
 * The DataBinder class for onboarding_account_fragment.xml, should correspond with
 * OnboardingAccountFragmentBinding.java. The layout binds no expressions; the fields the layout
 * does not hold (accountError, outsideBox, outsideDivider, outsideLogo, pbProgress, scrollView2,
 * view) stay null.
 */
public class OnboardingAccountFragmentBindingImpl extends OnboardingAccountFragmentBinding  {

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Maps each view ID to its slot in the bindings array. The root FrameLayout takes slot 0 and
    // has no entry here, so the mapped views fill slots 1 to 13.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.account_action_button, 1);
    sViewsWithIds.put(R.id.account_email_address, 2);
    sViewsWithIds.put(R.id.account_password, 3);
    sViewsWithIds.put(R.id.account_secondary_buttton, 4);
    sViewsWithIds.put(R.id.account_subtitle, 5);
    sViewsWithIds.put(R.id.account_title, 6);
    sViewsWithIds.put(R.id.custom_facebook_button, 7);
    sViewsWithIds.put(R.id.outside_message, 8);
    sViewsWithIds.put(R.id.pbTitle, 9);
    sViewsWithIds.put(R.id.account_server_field, 10);
    sViewsWithIds.put(R.id.dimming_view, 11);
    sViewsWithIds.put(R.id.root_scroll, 12);
    sViewsWithIds.put(R.id.checkYourEmailMessageView, 13);
  }

  /**
   * Starts with every bit set. The constructor's invalidateAll lowers it to 0x1, and
   * executeBindings lowers it to 0.
   */
  public long mDirtyFlags = -1L;

  public OnboardingAccountFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 14 is the array size: the root plus the 13 mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
  }
  private OnboardingAccountFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 is the number of observed local fields. Each null fills a field for which this layout has
    // no view.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[1]
        , (com.google.android.material.textfield.TextInputLayout) bindings[2]
        , null
        , (com.google.android.material.textfield.TextInputLayout) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.Button) bindings[7]
        , null
        , null
        , null
        , (android.widget.TextView) bindings[8]
        , null
        , (android.widget.TextView) bindings[9]
        , null
        , null
        , (com.google.android.material.textfield.TextInputLayout) bindings[10]
        , (android.view.View) bindings[11]
        , (android.widget.ScrollView) bindings[12]
        , (android.widget.LinearLayout) bindings[13]
        );
    ((android.widget.FrameLayout) bindings[0]).setTag(null);
    // The root is tagged with this binding before invalidateAll schedules the first rebind.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 is the only flag, because nothing else is tracked.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // This is true from construction until the first executeBindings.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Reports every variable as handled and ignores its value.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No field is observed, so a change never requests a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    // Nothing is bound here. This only clears the pending flag.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
