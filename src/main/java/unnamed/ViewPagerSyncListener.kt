/*
 * Keeps a row's view pager on the same page as the fullscreen viewer by setting its current item
 * to each new viewer position.
 */
package unnamed

import androidx.databinding.ViewDataBinding
import com.stfalcon.imageviewer.listeners.OnImageChangeListener
import com.dalsatix.databinding.GalleryElementRowBinding
import com.dalsatix.databinding.TabletPhotoCarouselRowBinding

class ViewPagerSyncListener(private val binding: ViewDataBinding, private val pager: Int) :
    OnImageChangeListener {
    override fun onImageChange(position: Int) {
        // Only GALLERY_PAGER selects the gallery binding; any other value casts to the tablet
        // binding, and a mismatched binding throws ClassCastException.
        if (pager == GALLERY_PAGER) {
            (binding as GalleryElementRowBinding).viewPagerGalleryElement.currentItem = position
        } else {
            (binding as TabletPhotoCarouselRowBinding).viewPagerGalleryElement.currentItem =
                position
        }
    }

    companion object {
        const val GALLERY_PAGER = 0
    }
}
