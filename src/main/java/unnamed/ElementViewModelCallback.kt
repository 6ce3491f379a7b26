package unnamed

import androidx.lifecycle.viewModelScope
import com.dalsatix.camera.PhotoCompletionObserver
import com.dalsatix.elementpages.adapters.ElementChildItemListAdapter.ElementModelChildSelectedCallback
import com.dalsatix.elementpages.viewmodels.ElementViewModel
import com.dalsatix.elements.models.ElementModelChildData
import com.dalsatix.locations.Photo
import com.dalsatix.locations.Track
import kotlinx.coroutines.launch

/**
 * Callback of an element page's view model: opens a selected child of a public folder in the
 * page's drawer, rebuilds the page once a photo is saved, and reports a deleted track.
 */
class ElementViewModelCallback(private val viewModel: ElementViewModel) :
    ElementModelChildSelectedCallback,
    PhotoCompletionObserver,
    Track.InteractiveDeleteListener {

    override fun onElementModelChildSelected(elementModelChildData: ElementModelChildData) {
        // The child is fetched on the IO dispatcher; showElementDrawer opens it on the main one.
        viewModel.viewModelScope.launch(viewModel.ioDispatcher) {
            viewModel.showElementDrawer(elementModelChildData)
        }
    }

    override fun photoFinishedSaving(photo: Photo?) {
        // The page is rebuilt from the stored element, so the new photo shows in its gallery.
        viewModel.refreshPage()
    }

    override fun onComplete(deleted: Boolean) {
        // postValue lets observers learn of the deletion from any thread.
        if (deleted) {
            viewModel.currentItemDeleted.postValue(true)
        }
    }
}
