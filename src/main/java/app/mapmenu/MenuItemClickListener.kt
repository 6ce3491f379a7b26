/*
 * Handles the toolbar menu click on a preset details screen or an overlay details screen by
 * starting one background save and showing its outcome. In both modes a lock on the view model
 * guards the check of the running job and the launch of a new one. A fresh SingleLiveEvent is
 * created and observed, with the fragment's view lifecycle, only when a new job starts. The job
 * posts its result to that event, and the observer passes it to handleResult.
 */
package app.mapmenu

import android.view.MenuItem
import androidx.lifecycle.viewModelScope
import com.dalsatix.util.SingleLiveEvent
import app.ui2.BottomDrawerChildFragment
import com.dalsatix.activities.mapmenu.MapPresetDetailsFragment
import com.dalsatix.activities.mapmenu.MapPresetSaveResultHandler
import com.dalsatix.activities.mapmenu.OverlayDetailsFragment
import kotlinx.coroutines.launch

class MenuItemClickListener(
    private val fragment: BottomDrawerChildFragment,
    private val mode: Int
) : MenuItem.OnMenuItemClickListener {
    companion object {
        const val MODE_PRESET_MENU = 0
        const val MODE_OVERLAY_MENU = 1
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {

        when(mode) {
            // This branch casts the fragment to MapPresetDetailsFragment and the other branch
            // casts to OverlayDetailsFragment; a fragment that does not match its mode throws
            // ClassCastException.
            MODE_PRESET_MENU -> {
                (fragment as MapPresetDetailsFragment).run {
                    val presetViewModel = getPresetViewModel()
                    var saveResult: SingleLiveEvent<PresetSaveStatus>? = null
                    // a click while a save is still running starts no second save
                    synchronized(presetViewModel) {
                        val result = SingleLiveEvent<PresetSaveStatus>()
                        // status starts as Failure, but the value that is posted is always the one
                        // saveCurrentPreset returns.
                        var status = PresetSaveStatus.Failure
                        val job = presetViewModel.saveJob
                        if (job == null || !job.isActive) {
                            presetViewModel.saveJob = presetViewModel.presetScope.launch {
                                status = presetViewModel.saveCurrentPreset()
                                result.postValue(status)
                            }
                            saveResult = result
                        }
                    }
                    // saveResult stays null when a save was already running, so that click adds no
                    // observer; postValue delivers the status on the main thread, where it goes to
                    // handleResult with a MapPresetSaveResultHandler.
                    saveResult?.observe(viewLifecycleOwner) { result ->
                        result?.let { message ->
                            handleResult(message, MapPresetSaveResultHandler(this))
                        }
                    }
                }
            }
            else -> {
                (fragment as OverlayDetailsFragment).run {
                    val overlayViewModel = viewModel
                    // The slider is read on the click thread before the launch; for example,
                    // progress 75 gives an opacity of 0.75.
                    val opacity = binding.opacitySlider.progress / 100.0
                    var opacityResult: SingleLiveEvent<Boolean>? = null
                    // a click while an update is still running starts no second update
                    synchronized(overlayViewModel) {
                        val job = overlayViewModel.opacityJob
                        if (job == null || !job.isActive) {
                            val result = SingleLiveEvent<Boolean>()
                            opacityResult = result
                            var updated = false
                            // The update runs on the view model's IO dispatcher and is cancelled
                            // together with viewModelScope when the view model is cleared.
                            overlayViewModel.opacityJob = overlayViewModel.viewModelScope.launch(overlayViewModel.ioDispatcher) {
                                updated = overlayViewModel.setCurrentOverlayOpacity(opacity)
                                result.postValue(updated)
                            }
                        }
                    }
                    opacityResult?.observe(viewLifecycleOwner) { result ->
                        result?.let{ message ->
                            handleResult(message, OverlayDetailsResultCallback(this, 0))
                        }
                    }
                }
            }
        }
        // Returning true marks the click as handled, whether or not a new job was started.
        return true
    }
}
