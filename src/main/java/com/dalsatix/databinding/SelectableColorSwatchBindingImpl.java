/*
 * Binds the color swatch layout so that one of two mark images shows, chosen by the nullable
 * selected flag. setIsSelected records the flag in bit 0x1, invalidateAll sets bit 0x2, and
 * executeBindings acts when either bit is set, snapshotting and clearing the bits under the object
 * lock. The swatch image is looked up by id, and executeBindings does not change it.
 */
package com.dalsatix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalsatix.R;

@SuppressWarnings("unchecked")
public class SelectableColorSwatchBindingImpl extends SelectableColorSwatchBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Lets the view lookup place the color_swatch view in slot 3 by its id.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.color_swatch, 3);
  }

  @NonNull
  public final ImageView unselectedMark;

  @NonNull
  public final ImageView selectedMark;

  public long mDirtyFlags = -1L;

  public SelectableColorSwatchBindingImpl(@Nullable DataBindingComponent bindings, @NonNull View root) {
    // There are four slots: 0 is the root layout, 1 the unselected mark, 2 the selected mark and 3
    // the swatch image.
    this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 4, null, sViewsWithIds));
  }

  private SelectableColorSwatchBindingImpl(DataBindingComponent bindings,
      View root, Object[] bindingComponents) {
    super(bindings, root, 0
        , (ImageView) bindingComponents[3]
        );
    ((RelativeLayout) bindingComponents[0]).setTag(null);
    this.unselectedMark = (ImageView) bindingComponents[1];
    this.unselectedMark.setTag(null);
    this.selectedMark = (ImageView) bindingComponents[2];
    this.selectedMark.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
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
      // Only id 21 is handled. A non-Boolean value makes the cast throw, and any other id returns
      // false.
      if (21 == variableId) {
        setIsSelected((Boolean) variable);
      }
    else {
      variableSet = false;
    }
      return variableSet;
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
    Boolean IsSelected = mIsSelected;
    int IsSelectedViewGONEViewVISIBLE1 = 0;
    int IsSelectedViewGONEViewVISIBLE = 0;
    boolean javaLangBooleanIsSelected = false;

    if ((dirtyFlags & 0x3L) != 0) {
          // null unboxes to false, so an unset flag shows the unselected mark.
          javaLangBooleanIsSelected = ViewDataBinding.safeUnbox(IsSelected);
      if((dirtyFlags & 0x3L) != 0) {
        if(javaLangBooleanIsSelected) {
                dirtyFlags |= 0x28L;
        }
        else {
                dirtyFlags |= 0x14L;
        }
      }

          // Both visibilities come from the same boolean, so the two marks never show together:
          // true gives unselected GONE and selected VISIBLE, and false gives the reverse.
          IsSelectedViewGONEViewVISIBLE = ((javaLangBooleanIsSelected) ? (View.GONE) : (View.VISIBLE));

          IsSelectedViewGONEViewVISIBLE1 = ((javaLangBooleanIsSelected) ? (View.VISIBLE) : (View.GONE));
    }
    // For example, setIsSelected(false) after a pass leaves dirtyFlags at 0x1, which passes the
    // 0x3 mask, so unselectedMark becomes VISIBLE and selectedMark becomes GONE.
    if ((dirtyFlags & 0x3L) != 0) {
      this.unselectedMark.setVisibility(IsSelectedViewGONEViewVISIBLE);
      this.selectedMark.setVisibility(IsSelectedViewGONEViewVISIBLE1);
    }
  }
}
