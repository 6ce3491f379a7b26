package unnamed

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.dalsatix.camera.PhotoCompletionObserver
import com.dalsatix.elementpages.adapters.ElementChildItemListAdapter.ElementModelChildSelectedCallback
import com.dalsatix.R
import com.dalsatix.elementpages.viewmodels.ElementViewModel
import com.dalsatix.elements.models.ElementModelChildData
import com.dalsatix.locations.Photo
import com.dalsatix.locations.Track
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Callback of an element page's view model: opens a selected child of a public folder in the
 * page's drawer, rebuilds the page once a photo is saved, and reports a deleted track.
 */
class ElementViewModelCallback(private val viewModel: ElementViewModel) :
    ElementModelChildSelectedCallback,
    PhotoCompletionObserver,
    Track.InteractiveDeleteListener {

    override fun onElementModelChildSelected(elementModelChildData: ElementModelChildData) {
        // Maps and map sources have no object type name and cannot be opened.
        val objectType = elementModelChildData.type.objectTypeName ?: return
        val drawerId = viewModel.drawerId ?: return
        viewModel.viewModelScope.launch {
            val child = withContext(viewModel.ioDispatcher) {
                viewModel.publicObjectRepository.getElementModelForObjectId(
                    elementModelChildData.id,
                    objectType,
                    viewModel.publicKey,
                )
            } ?: return@launch
            // Only the minimal model goes in the bundle; publicKey is added just when present.
            val bundle = Bundle()
            bundle.putParcelable("elementModel", child.minimalModel())
            viewModel.publicKey?.let { key -> bundle.putString("publicKey", key) }
            viewModel.app.mainActivity.getBottomDrawerForId(drawerId)
                ?.navigate(R.id.action_element_page, bundle)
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
