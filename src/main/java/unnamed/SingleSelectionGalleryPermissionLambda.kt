/*
 * Runs the gallery storage permission check for an activity, passing a MultiCallbackDispatcher
 * built with code 2; GALLERY_CHECK is a shared instance.
 */
package unnamed

import com.dalsatix.activities.MainActivity
import com.dalsatix.util.galleryStoragePermissionCheck

class SingleSelectionGalleryPermissionLambda(): (MainActivity) -> Unit{
    companion object{
        val GALLERY_CHECK = SingleSelectionGalleryPermissionLambda()
    }

    override fun invoke(activity: MainActivity) {
        galleryStoragePermissionCheck(activity, MultiCallbackDispatcher(activity, 2))
    }

}
