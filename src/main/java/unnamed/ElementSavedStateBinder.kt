/*
 * Mirrors each saved-state change into a LiveData and then into a data binding.
 */
package unnamed

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import com.dalsatix.elements.ElementSavedState
import com.dalsatix.elements.ElementSavedStateChangeListener

class ElementSavedStateBinder(
        private val liveState: MutableLiveData<ElementSavedState>,
        private val binding: ViewDataBinding
) : ElementSavedStateChangeListener {
    override fun onElementSavedStateChanged(state: ElementSavedState) {
        // setValue must be called on the main thread; it throws otherwise.
        liveState.setValue(state)
        // data binding variable id of the saved state
        binding.setVariable(33, state)
        // Flushes now instead of waiting for the next frame, so the views match the state when
        // this returns.
        binding.executePendingBindings()
    }
}
