/*
 * A details-menu entry that asks the user to confirm before starting an elevation lookup for one
 * map item. The lookup controller comes from the main activity's component when the entry is
 * built, and the application instance is used as the context. handleClick needs the application's
 * main activity to host the dialog. Only the positive button starts the lookup, and both buttons
 * close the dialog.
 */
package app.details.actions

import android.content.Context
import app.details.DetailsMenuItem
import com.dalsatix.ActivityComponentImpl
import com.dalsatix.elevations.MissingElevationLookupController
import com.dalsatix.locations.MapItem
import com.amplitude.ampli.ampli
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.dalsatix.MapApplication
import com.dalsatix.android.gaiagps.pro.R

class ElevationLookupDialog(
    private val titleRes: Int,
    val mapItem: MapItem
) : DetailsMenuItem() {

    lateinit var context: Context
    private val elevationService: MissingElevationLookupController

    init {
        // The main activity's component builds the controller, as for LookupElevationsAction.
        val activityComponent = MapApplication.mainActivitySubcomponent() as ActivityComponentImpl
        context = MapApplication.getInstance()
        elevationService = activityComponent.missingElevationLookupController()
    }

    override fun getTitleRes(): Int = titleRes

    override fun handleClick(detailItem: Any): Boolean {
        // Returns false, with no analytics event and no dialog, when the context is not a
        // MapApplication or it has no main activity.
        val mainActivity = (context as? MapApplication)?.mainActivity ?: return false

        // The event is recorded on every click, before the user confirms or cancels.
        ampli.lookupElevation()
        val builder = MaterialAlertDialogBuilder(mainActivity, 0)
        builder.setTitle(titleRes)
        builder.setMessage(R.string.lookup_elevations_warning)
        builder.setPositiveButton(R.string.ok) { dialog, _ ->
            elevationService.startLookup(mapItem)
            dialog.dismiss()
        }
        builder.setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
        builder.show()

        return true
    }
}
