/*
 * Implements the gallery binding. Storing a photo URL sets a dirty bit and requests a rebind. The
 * next executeBindings then passes the URL and the single ImageView to
 * HikeSearchResultsAdapter.ViewHolder.setPhotoUrl.
 */
package com.dalsatix.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dalsatix.search.HikeSearchResultsAdapter;

public class FragmentGalleryBindingImpl extends FragmentGalleryBinding  {

    public FragmentGalleryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, with no includes and no id table: the root view itself is the ImageView in
        // slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private FragmentGalleryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, so nothing ever calls onFieldChange with a source, and it
        // always returns false.
        super(bindingComponent, root, 0
            , (ImageView) bindings[0]
            );
        this.galleryImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 makes the first pass apply the URL even if setPhotoUrl is never called.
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
        // Only this id reaches setPhotoUrl. The cast throws ClassCastException for a non-null
        // value that is not a String.
        if (29 == variableId) {
            setPhotoUrl((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPhotoUrl(@Nullable String PhotoUrl) {
        this.mPhotoUrl = PhotoUrl;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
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
            // Flags are read and cleared together under the lock, so a URL set during this pass
            // triggers another pass.
            mDirtyFlags = 0;
        }
        String photoUrl = mPhotoUrl;

        // 0x3 matches either bit. A null URL is passed on unchanged.
        if ((dirtyFlags & 0x3L) != 0) {
            HikeSearchResultsAdapter.ViewHolder.setPhotoUrl(this.galleryImage, photoUrl);
        }
    }
    // dirty flags: 0x1 photo URL, 0x2 full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
