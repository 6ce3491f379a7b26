package app.bottomsheet

import android.view.View

/**
 * BottomDrawer behavior for view-only fragments.
 *
 * @param title The drawer title
 * @param onBack Callback when back button is clicked
 */
data class ViewBehavior(
	val title: String,
	val onBack: View.OnClickListener
) : RoutePlanner()
