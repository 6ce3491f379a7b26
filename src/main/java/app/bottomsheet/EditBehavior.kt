package app.bottomsheet

import android.view.View

/**
 * BottomDrawer behavior for edit/add forms.
 *
 * @param title The drawer title
 * @param onSave Callback when save button is clicked
 * @param onCancel Callback when cancel/back button is clicked
 * @param saveIcon Optional custom save button icon.
 */
data class EditBehavior(
	val title: String,
	val onSave: View.OnClickListener,
	val onCancel: View.OnClickListener,
	val saveIcon: Int?
) : RoutePlanner()
