/*
 * Reports the gallery's current view model to rowModel on every scroll change of the view it is
 * attached to; the scroll offsets are not used.
 */
package app.gallery;

import android.view.View;

import app.databinding.AbstractGalleryBinding;

import app.elementpage2.ElementPageViewModel;

public final class FragmentScrollListener implements View.OnScrollChangeListener {
    public final SponsoredPhotoRowModel rowModel;
    public final AbstractGalleryBinding binding;

    public FragmentScrollListener(SponsoredPhotoRowModel rowModel, AbstractGalleryBinding binding) {
        this.rowModel = rowModel;
        this.binding = binding;
    }

    @Override
    public final void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // The model is read from the binding at each event rather than stored, so a model set
        // after construction is still used.
        ElementPageViewModel model = binding.mGalleryModel;
        rowModel.trackGalleryScroll(model);
    }
}
