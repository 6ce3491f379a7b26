package app.ui2

import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.y3_2
import com.dalsatix.activities.BottomSheetDrawerFragment

/**
 * Toolbar menu clicks and window insets for the bottom sheet drawer.
 */
class BottomSheetListener(private val fragment: BottomSheetDrawerFragment) :
    z0.u_2,
    y3_2 {


    /**
     * Forwards the click to the primary fragment of the drawer's nav host.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        // Returns false, leaving the click unhandled, when there is no nav host or no primary
        // fragment.
        return fragment.navHost.value
            ?.childFragmentManager
            ?.primaryNavigationFragment
            ?.onOptionsItemSelected(item)
            ?: false
    }

    /**
     * Side padding follows the insets while bottom padding is forced to 0. Peek height and content
     * margin are recomputed after sheetState is updated.
     */
    override fun x(v: View, insets: z0.o1_2): z0.o1_2 {
        fragment.sheetState = v9.b_2.i(insets)
        v.setPadding(
            fragment.sheetState.a,
            v.paddingTop,
            fragment.sheetState.c,
            0
        )
        fragment.updatePeekHeight()
        fragment.adjustBottomContentMargin()
        return insets
    }
}
