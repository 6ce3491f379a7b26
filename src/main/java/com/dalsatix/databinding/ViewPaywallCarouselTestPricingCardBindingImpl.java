/*
 * Maps the pricing card layout's five slots into the base class fields and links the included
 * price layout binding as a child. The card binds no expressions of its own, so invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings mostly forward to that child. A change
 * reported by the child sets only bit 0x1, and the constructor ends with invalidateAll so that
 * both bindings are scheduled for a first pass.
 */
package com.dalsatix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dalsatix.R;

public class ViewPaywallCarouselTestPricingCardBindingImpl extends ViewPaywallCarouselTestPricingCardBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // There are five slots: 0 is the root scroll view, 1 is the container, 2 is the included
    // binding, and 3 and 4 are the ids listed below; setIncludes(1, ...) places the include inside
    // slot 1 and its binding in slot 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(1, 
        new String[] {"product_price_layout"},
        new int[] {2},
        new int[] {R.layout.product_price_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.premium_logo, 3);
    sViewsWithIds.put(R.id.description, 4);
  }

  public ViewPaywallCarouselTestPricingCardBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ViewPaywallCarouselTestPricingCardBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // A local field count of 1 covers the child binding, which is observed as local field 0; the
    // casts follow the slot numbers from the static block.
    super(bindingComponent, root, 1
      , (TextView) bindings[4]
      , (ImageView) bindings[3]
      , (ProductPriceLayoutBinding) bindings[2]
      );
    ((ScrollView) bindings[0]).setTag(null);
    ((ConstraintLayout) bindings[1]).setTag(null);
    // Registers the child so that its changes come back through onFieldChange with localFieldId 0.
    setContainedBinding(this.productPriceLayout);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The all-ones start value is assigned by the field initializer before the constructor
        // body runs, and this call narrows it to bit 1 alone.
        mDirtyFlags = 0x2L;
    }
    productPriceLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (productPriceLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for every id and stores nothing; this class holds no variable fields.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    productPriceLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeProductPriceLayout((ProductPriceLayoutBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeProductPriceLayout(ProductPriceLayoutBinding ProductPriceLayout,
      int fieldId) {
    // field id 0 means all properties changed
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Clears the flags under the lock before forwarding, so a bit set by another thread after
        // this point is kept for the next pass.
        mDirtyFlags = 0;
    }
    // Applies the child's pending bindings in this pass instead of leaving them for a separate
    // one.
    executeBindingsOn(productPriceLayout);
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): productPriceLayout
      flag 1 (0x2L): null
    flag mapping end*/
}
