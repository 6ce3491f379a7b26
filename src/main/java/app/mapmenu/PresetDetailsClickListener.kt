/*
 * Handles taps on the preset details screen, with the action chosen by the index given at
 * construction. Index 0 opens layer search, and 1 asks to confirm removing the selected preset.
 * Index 2 opens a dialog to edit the preset's name and description, and any other index reloads
 * the loaded preset. The first three act only when the view model's selected preset is set, and
 * the last only when its loaded preset is set.
 */
package app.mapmenu

import android.view.View
import androidx.navigation.fragment.findNavController
import app.callbacks2.MultiCallback
import app.support.ContentTypes
import app.dialog.AlertDialogBuilder
import app.photo.DialogClickListener
import app.util3.NavigationHelper
import app.ui.ImageLoaderDialog
import com.dalsatix.activities.mapmenu.MapPresetDetailsFragment
import com.dalsatix.android.gaiagps.pro.R
import kotlinx.coroutines.launch

internal class PresetDetailsClickListener(
    private val fragment: MapPresetDetailsFragment,
    private val index: Int
) : View.OnClickListener {

    override fun onClick(_v: View?) {
        when (index) {
            0 -> {
                if (fragment.presetViewModel.selectedPreset.value != null) {
                    val directions = ActionPresetDetailsToLayerSearchAction()
                    NavigationHelper.navigateIfExists(fragment.findNavController(), directions)
                }
            }
            1 -> {
                val p = fragment.presetViewModel.selectedPreset.value
                if (p != null) {
                    val builder = AlertDialogBuilder(fragment.requireActivity(), 0)
                    // The prompt names the preset taken from the first element of the selected
                    // pair.
                    val message = fragment.getString(R.string.map_packs_remove_prompt, p.first.name)
                    (builder.params as androidx.appcompat.app.g_2).g = message
                    builder.setPositiveButton(
                        R.string.yes,
                        com.onesignal.notifications.internal.registration.impl.b_2(fragment, 6)
                    )
                    builder.setNegativeButton(R.string.no, DialogClickListener(22))
                    builder.show()
                }
            }
            2 -> {
                val p = fragment.presetViewModel.selectedPreset.value
                if (p != null) {
                    // A null description is passed to the dialog as an empty string.
                    val d = ContentTypes.newInstance(
                        49,
                        null,
                        p.first.name,
                        p.first.description ?: "",
                        fragment.getString(R.string.map_packs_enter_title),
                        "MapPresetDetailsFragment"
                    )
                    // The listener is registered under the same key the dialog gets, with the
                    // fragment as lifecycle owner. Results are then delivered only while the
                    // fragment is started.
                    fragment.childFragmentManager.setFragmentResultListener(
                        "MapPresetDetailsFragment",
                        fragment,
                        MultiCallback(fragment, 11)
                    )
                    d.show(fragment.childFragmentManager, ImageLoaderDialog::class.java.simpleName)
                }
            }
            else -> {
                val viewModel = fragment.presetViewModel
                // Locking on the view model makes the reloadJob check and the new assignment one
                // step. Two taps through this listener therefore cannot both launch a reload.
                synchronized(viewModel) {
                    val preset = viewModel.loadedPreset
                    if (preset != null) {
                        val job = viewModel.reloadJob
                        // Only start a reload when none is running
                        if (job == null || !job.isActive) {
                            // The job is stored at once, so later taps see it as active until
                            // reloadPreset finishes.
                            viewModel.reloadJob = viewModel.scope.launch {
                                viewModel.reloadPreset(preset)
                            }
                        }
                    }
                }
            }
        }
    }
}
