/*
 * Opens a fullscreen image viewer on a sponsored gallery tap, starting at the tapped image, and
 * records an analytics event for the row.
 */
package unnamed

import android.view.View
import com.bumptech.glide.Glide
import com.stfalcon.imageviewer.StfalconImageViewer
import com.dalsatix.databinding.TabletPhotoCarouselRowBinding
import com.dalsatix.elementpages.toyota.TabletGalleryElementRowDefinition

class SponsoredGalleryClickListener(
    private val binding: TabletPhotoCarouselRowBinding,
    private val imageUrls: List<String>,
    private val startIndex: Int,
    private val rowBinding: TabletPhotoCarouselRowBinding,
    private val definition: TabletGalleryElementRowDefinition,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // The viewer takes its context from binding, and Glide loads each URL into the image view
        // the viewer supplies.
        StfalconImageViewer
            .Builder(
                binding.root.context,
                imageUrls,
            ) { imageView, imageUrl ->
                Glide
                    .with(imageView)
                    .load(imageUrl)
                    .into(imageView)
            }
            .withStartPosition(startIndex)
            .withImageChangeListener(
                MultiCallbackDispatcher(binding, 1),
            )
            .show()

        // The event is tracked only when the row has bound data, and its index is sent as a
        // string, so tapping the third image sends "2".
        rowBinding.data?.let {
            definition.analytics.track(
                "Tap Sponsored Route Gallery",
                mutableMapOf(
                    "trackId" to it.trackGuid.value,
                    "name" to it.title.value,
                    "index" to startIndex.toString(),
                ),
            )
        }
    }
}
