/*
 * Binds the privacy access level row: the selected flag picks the checkbox drawable, and the first
 * flag hides or shows one extra view. Each setter sets its own dirty bit (0x1 selected, 0x2 first)
 * and invalidateAll sets 0x4. executeBindings recomputes only the views whose flag bit or the
 * full-rebind bit is set. The title and description views are looked up by id and not bound here.
 */
package com.dalsatix.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.dalsatix.R;

@SuppressWarnings("unchecked")
public class SelectablePrivacyAccessLevelRowBindingImpl extends SelectablePrivacyAccessLevelRowBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Puts title and description in slots 3 and 4 by id, while the other slots are filled from
    // tagged views.
    sViewsWithIds.put(R.id.title, 3);
    sViewsWithIds.put(R.id.description, 4);
  }

  @NonNull
  public final View mboundView1;

  /**
   * Bit 0x1 is selected, 0x2 is first and 0x4 is full rebind. The -1 start value is overwritten by
   * invalidateAll in the constructor.
   */
  public long mDirtyFlags = -1L;

  public SelectablePrivacyAccessLevelRowBindingImpl(@Nullable
      DataBindingComponent bindings, @NonNull View root) {
    // There are five slots: 0 is the root layout, 1 the view toggled by isFirst, 2 the checkbox, 3
    // the title and 4 the description.
    this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 5, null, sViewsWithIds));
  }

  private SelectablePrivacyAccessLevelRowBindingImpl(DataBindingComponent bindings,
      View root, Object[] bindingComponents) {
    super(bindings, root, 0
        , (ImageView) bindingComponents[2]
        , (TextView) bindingComponents[4]
        , (TextView) bindingComponents[3]
        );
    this.checkbox.setTag(null);
    ((ConstraintLayout) bindingComponents[0]).setTag(null);
    this.mboundView1 = (View) bindingComponents[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Id 17 goes to setIsFirst and id 21 to setIsSelected. Values must be Boolean or null or the
      // cast throws, and any other id returns false.
      if (17 == variableId) {
        setIsFirst((Boolean) variable);
      }
      else if (21 == variableId) {
        setIsSelected((Boolean) variable);
      }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setIsFirst(@Nullable Boolean IsFirst) {
    this.mIsFirst = IsFirst;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(17);
    super.requestRebind();
  }

  @Override
  public void setIsSelected(@Nullable Boolean IsSelected) {
    this.mIsSelected = IsSelected;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(21);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Drawable javaLangNullCheckboxAndroidAttrSrcJavaLangBooleanIsSelectedIcCheckboxCheckedCheckboxAndroidAttrSrcR_drawableIcCheckboxEmpty = null;
    Boolean IsSelected = mIsSelected;
    Boolean IsFirst = mIsFirst;
    int isFirstViewGONEViewVISIBLE = 0;
    boolean javaLangBooleanIsSelected = false;
    boolean javaLangBooleanIsFirst = false;

    // Mask 0x5 means selected or full rebind. A null flag unboxes to false and picks
    // ic_checkbox_empty.
    if ((dirtyFlags & 0x5L) != 0) {
          javaLangBooleanIsSelected = ViewDataBinding.safeUnbox(IsSelected);
      if((dirtyFlags & 0x5L) != 0) {
        if(javaLangBooleanIsSelected) {
                dirtyFlags |= 0x10L;
        }
        else {
                dirtyFlags |= 0x8L;
        }
      }
        // The drawable is loaded through the checkbox's own context, so it resolves against that
        // view's theme.
        javaLangNullCheckboxAndroidAttrSrcJavaLangBooleanIsSelectedIcCheckboxCheckedCheckboxAndroidAttrSrcR_drawableIcCheckboxEmpty = ((javaLangBooleanIsSelected) ? (AppCompatResources.getDrawable(checkbox.getContext(), R.drawable.ic_checkbox_checked)) : (AppCompatResources.getDrawable(checkbox.getContext(), R.drawable.ic_checkbox_empty)));
    }
    // Mask 0x6 means first or full rebind, so the two flags are handled independently of each
    // other.
    if ((dirtyFlags & 0x6L) != 0) {
          javaLangBooleanIsFirst = ViewDataBinding.safeUnbox(IsFirst);
      if((dirtyFlags & 0x6L) != 0) {
        if(javaLangBooleanIsFirst) {
                dirtyFlags |= 0x40L;
        }
        else {
                dirtyFlags |= 0x20L;
        }
      }

          // The first row hides this view with GONE, so it takes no space, and every other row
          // shows it.
          isFirstViewGONEViewVISIBLE = ((javaLangBooleanIsFirst) ? (View.GONE) : (View.VISIBLE));
    }
    if ((dirtyFlags & 0x5L) != 0) {
      ImageViewBindingAdapter.setImageDrawable(this.checkbox, javaLangNullCheckboxAndroidAttrSrcJavaLangBooleanIsSelectedIcCheckboxCheckedCheckboxAndroidAttrSrcR_drawableIcCheckboxEmpty);
    }
    // For example, setIsFirst(true) alone leaves dirtyFlags at 0x2. 0x2 & 0x5 is zero, so the
    // checkbox keeps its drawable, while 0x2 & 0x6 is nonzero, so mboundView1 becomes GONE.
    if ((dirtyFlags & 0x6L) != 0) {
      this.mboundView1.setVisibility(isFirstViewGONEViewVISIBLE);
    }
  }
}
