/*
 * Pushes one image URL into a single ImageView. setVariable stores the URL and sets dirty bit 0x1,
 * and invalidateAll sets bit 0x2. executeBindings reads and clears the bits under the object's
 * lock, then hands the current URL to the search results view holder's setPhotoUrl.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import com.dalsatix.search.HikeSearchResultsAdapter;

public final class ImageUrlBinding extends androidx.databinding.ViewDataBinding {
  public static final int sIncludeIndex = 0;
  public final ImageView imageView;
  /**
   * Written only by setVariable, and a null value is passed on unchanged to setPhotoUrl.
   */
  public String mImageUrl;
  public long mDirtyFlags;
  
  public ImageUrlBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, ImageView imageView) {
    super(bindingComponent, root, 0);
    this.imageView = imageView;
  }
  
  @Override
  public final void invalidateAll() {
    synchronized(this) {
      this.mDirtyFlags = 0x2L;
    }
    requestRebind();
  }
  
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (this.mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
  
  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Any other id returns false and leaves the URL and the flags as they were.
    if (30 == variableId) {
      this.mImageUrl = (String) variable;
      synchronized(this) {
        this.mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(30);
      requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }
  
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return false;
    }
    return false;
  }
  
  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0;
    }
    String imageUrl = null;
    imageUrl = this.mImageUrl;
    // Mask 0x3 catches either bit, since flags 0x1 from setVariable or 0x2 from invalidateAll both
    // give a nonzero result, so the image is rebound even if no URL was ever set.
    if ((dirtyFlags & 0x3L) != 0) {
      // trigger user-defined binding
      HikeSearchResultsAdapter.ViewHolder.setPhotoUrl(this.imageView, imageUrl);
    }
  }
}
