/*
 * Opens an image viewer over images at initialIndex when the gallery is clicked, then sends a "Tap
 * Sponsored Route Gallery" analytics event if the gallery model is set. binding supplies the
 * context and a viewer callback, while modelBinding supplies the model read for analytics. The
 * viewer is opened only for a non-empty list, but analytics does not depend on that.
 */
package app.gallery;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.k;

import app.callbacks2.MultiCallback;

import com.dalsatix.android.gaiagps.pro.R;

import app.databinding.AbstractGalleryBinding;

import app.elementpage2.ElementPageViewModel;

import imageloading.ImageLoaderCallback;

import java.util.List;

import kotlin.Pair;
import kotlin.collections.v0_2;

import platform.AnalyticsController;

public final class GalleryClickListener implements View.OnClickListener {
    public final AbstractGalleryBinding binding;
    public final List images;
    public final int initialIndex;
    public final AbstractGalleryBinding modelBinding;
    public final SponsoredPhotoRowModel rowModel;

    public GalleryClickListener(AbstractGalleryBinding binding, List images, int initialIndex, AbstractGalleryBinding modelBinding, SponsoredPhotoRowModel rowModel) {
        this.binding = binding;
        this.images = images;
        this.initialIndex = initialIndex;
        this.modelBinding = modelBinding;
        this.rowModel = rowModel;
    }

    @Override
    public final void onClick(View it) {
        ViewDataBinding viewBinding = binding;
        Context context = viewBinding.getRoot().getContext();
        ImageLoaderCallback imageLoader = new ImageLoaderCallback(13);
        List images = this.images;
        k viewerData = new k(images, imageLoader);
        // index keeps initialIndex so the analytics event can report the start position as text;
        // an initialIndex of 2 is sent as "2".
        int index = viewerData.b = initialIndex;
        viewerData.c = new MultiCallback(viewBinding, 17);
        com.android.billingclient.api.f_2 viewer = new com.android.billingclient.api.f_2(context, viewerData);
        // With an empty list no viewer is shown and only a warning is logged under the library
        // name tag; the analytics step below still runs.
        if (!images.isEmpty()) {
            viewer.a = true;
            ((androidx.appcompat.app.l_2) viewer.b).show();
        } else {
            Log.w(context.getString(R.string.library_name), "Images list cannot be empty! Viewer ignored.");
        }
        // A null model skips analytics only; the viewer has already been handled above.
        ElementPageViewModel mElementPageViewModel = modelBinding.mGalleryModel;
        if (mElementPageViewModel != null) {
            AnalyticsController analyticsController = rowModel.analyticsController;
            Pair[] pairs = new Pair[3];
            // The "trackId" entry carries the sponsor name LiveData value, and both values are
            // null if their LiveData has never been set.
            Object trackId = mElementPageViewModel.sponsorNameLiveData.getValue();
            pairs[0] = new Pair<>("trackId", trackId);
            Object name = mElementPageViewModel.elementNameLiveData.getValue();
            pairs[1] = new Pair<>("name", name);
            String indexText = String.valueOf(index);
            pairs[2] = new Pair<>("index", indexText);
            analyticsController.trackEvent("Tap Sponsored Route Gallery", v0_2.f(pairs));
        }
    }
}
