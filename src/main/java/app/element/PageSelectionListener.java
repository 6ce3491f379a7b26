/*
 * Forwards a selected position to a gallery's view pager, and index decides which gallery binding
 * type target is cast to.
 */
package app.element;

import androidx.databinding.ViewDataBinding;

import app.databinding.AbstractGalleryBinding;
import app.databinding.GalleryBinding;

import status.StatusCallback;

public final class PageSelectionListener implements StatusCallback {
   public final int index;
   public final ViewDataBinding target;

   public PageSelectionListener(ViewDataBinding it, final int index) {
      this.index = index;
      this.target = it;
   }

   @Override
   public final void onStatusCode(int position) {
      int index = this.index;
      ViewDataBinding target = this.target;
      // Index 0 expects a GalleryBinding and any other value an AbstractGalleryBinding; a
      // mismatched binding throws ClassCastException.
      switch (index) {
         case 0:
            ((GalleryBinding) target).pager.setCurrentItem(position);
            return;
         default:
            ((AbstractGalleryBinding) target).mPager.setCurrentItem(position);
            return;
      }
   }
}
