/*
 * Rebinds a tablet photo carousel row on every scroll change.
 */
package unnamed

import android.view.View
import com.dalsatix.databinding.TabletPhotoCarouselRowBinding
import com.dalsatix.elementpages.toyota.TabletGalleryElementRowDefinition

internal class TabletGalleryScrollListener(
    private val rowDefinition: TabletGalleryElementRowDefinition,
    private val binding: TabletPhotoCarouselRowBinding
) :
    View.OnScrollChangeListener {
    override fun onScrollChange(scrollView: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // The scroll offsets are ignored; the row's current data is bound again on each event.
        rowDefinition.bindData(binding.getData())
    }
}
