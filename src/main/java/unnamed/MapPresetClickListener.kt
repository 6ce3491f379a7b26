/*
 * One click listener class serves several buttons on the preset details screen, and mode picks the
 * action. Each action reads the fragment's view model or dialogs, so the fragment must still be
 * attached when a click arrives.
 */
package unnamed

import android.app.AlertDialog
import android.view.View
import androidx.navigation.fragment.findNavController
import com.dalsatix.R
import com.dalsatix.activities.mapmenu.MapPresetDetailsFragment
import com.dalsatix.activities.mapmenu.MapPresetDetailsFragmentDirections
import com.dalsatix.util.safeNavigate

class MapPresetClickListener(
    private val fragment: MapPresetDetailsFragment,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        // 0 opens layer search, 1 asks to remove, 2 edits the name, and any other value saves a
        // copy.
        when (mode) {
            0 -> { addLayer(v) }
            1 -> { removeLayer(v) }
            2 -> { performClick(v) }
            else -> { saveCopy(v) }
        }
    }

    fun addLayer(view: View) {
        // Navigation to layer search happens only once a preset is loaded, and true is passed as
        // its argument.
        if (fragment.viewModel.mapPresetLiveData.value != null) {
            fragment.findNavController().safeNavigate(MapPresetDetailsFragmentDirections.actionPresetDetailsToLayerSearch(true))
        }
    }

    private fun removeLayer(view: View) {
        // With no loaded preset nothing is shown. Otherwise the prompt names the preset, and Yes
        // hands off to DialogPositiveListener with code 2.
        fragment.viewModel.mapPresetLiveData.value?.let { value ->
            AlertDialog.Builder(fragment.context)
                .setMessage(fragment.getString(R.string.map_packs_remove_prompt, value.preset.name))
                .setPositiveButton(
                    R.string.yes,
                    DialogPositiveListener(
                        fragment,
                        2
                    )
                )
                .setNegativeButton(R.string.no, DialogClickListener(6))
                .show()
        }
    }

    private fun performClick(view: View) {
        val it = fragment
        it.showEditNameDialog()
    }

    private fun saveCopy(view: View) {
        fragment.viewModel.saveCopy()
    }
}
