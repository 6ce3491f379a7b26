package callbacks

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.findNavController
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.activities.mapmenu.OverlayDetailsFragment

/**
 * A button click of a fragment; [kind] 23 is the overlay details' remove button: removing asks
 * first, and a confirmed delete pops the screen once it is done.
 */
class FragmentClickListener(val fragment: OverlayDetailsFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (kind == 23) {
            AlertDialog.Builder(fragment.requireContext())
                .setMessage(fragment.getString(R.string.map_packs_overlay_remove_prompt, fragment.mapSource.title))
                .setPositiveButton(R.string.yes) { _, _ ->
                    fragment.viewModel.delete()?.observe(fragment.viewLifecycleOwner) {
                        fragment.findNavController().navigateUp()
                    }
                }
                .setNegativeButton(R.string.no, null)
                .show()
        }
    }
}
