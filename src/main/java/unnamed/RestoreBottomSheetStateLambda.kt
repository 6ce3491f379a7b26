/*
 * Restores a bottom sheet drawer after recreation. It applies the expanded offset, reads the saved
 * sheet state from the bundle, and then either hides the sheet or waits until the main activity is
 * resumed to expand or peek it.
 */
package unnamed

import android.os.Bundle

import androidx.lifecycle.withResumed

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.dalsatix.activities.BottomSheetDrawerFragment
import com.dalsatix.activities.MainActivity

class RestoreBottomSheetStateLambda(
    private val bottomSheetDrawerFragment: BottomSheetDrawerFragment,
    private val savedInstanceState: Bundle,
    private val oldState: Int,
    private val newState: Int) : suspend () -> Unit {

    override suspend fun invoke() {
        bottomSheetDrawerFragment.applyExpandedOffset()
        // A missing key defaults to hidden, so a bundle without a saved state hides the sheet.
        val sheetState = savedInstanceState.getInt(
            "SAVED_STATE_BOTTOMSHEETSTATE", BottomSheetBehavior.STATE_HIDDEN
        )

        if (sheetState == BottomSheetBehavior.STATE_HIDDEN) {
            bottomSheetDrawerFragment.hide()
        } else {
            // Expand or peek depending on the saved sheet state and the old and new states.
            val showPage = if (sheetState == BottomSheetBehavior.STATE_COLLAPSED ||
                sheetState == BottomSheetBehavior.STATE_HALF_EXPANDED
            ) {
                // A collapsed or half-expanded sheet expands only for old 2 and new 1; for
                // example, old 1 and new 2 peeks.
                oldState == 2 && newState == 1
            } else {
                // Any other saved state expands unless old is 1 and new is 2, which peeks.
                !(oldState == 1 && newState == 2)
            }
            val mainActivity = bottomSheetDrawerFragment.activity as MainActivity
            // withResumed suspends until the lifecycle is resumed, so expand or peek never runs
            // while the activity is paused.
            mainActivity.lifecycle.withResumed {
                if (showPage) {
                    bottomSheetDrawerFragment.expand()
                } else {
                    bottomSheetDrawerFragment.peek()
                }
            }
        }
    }

}
