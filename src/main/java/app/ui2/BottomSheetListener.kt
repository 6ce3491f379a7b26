package app.ui2

import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.dalsatix.activities.BottomSheetDrawerFragment

/**
 * Toolbar menu clicks and window insets for the bottom sheet drawer.
 */
class BottomSheetListener(private val fragment: BottomSheetDrawerFragment) :
    OnApplyWindowInsetsListener,
    Toolbar.OnMenuItemClickListener {


    /**
     * Forwards the click to the primary fragment of the drawer's nav host.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        // Returns false, leaving the click unhandled, when there is no nav host or no primary
        // fragment.
        return fragment.navHost
            ?.childFragmentManager
            ?.primaryNavigationFragment
            ?.onOptionsItemSelected(item)
            ?: false
    }

    /**
     * Side padding follows the insets while bottom padding is forced to 0. Peek height and content
     * margin are recomputed after sheetState is updated.
     */
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        fragment.sheetState = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        v.setPadding(
            fragment.sheetState.left,
            v.paddingTop,
            fragment.sheetState.right,
            0
        )
        fragment.updatePeekHeight()
        fragment.adjustBottomContentMargin()
        return insets
    }
}
