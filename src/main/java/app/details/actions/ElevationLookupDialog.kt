package app.details.actions

import android.content.Context
import app.details.MenuItem
import app.di.AppComponentImpl
import app.elevation.ElevationLookupController
import app.sync3.CloudFolderSync
import app.util3.NetworkMonitor
import com.amplitude.ampli.ampli
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.dalsatix.MapApplication
import com.dalsatix.android.gaiagps.pro.R

/**
 * Asks for confirmation before starting an elevation lookup for mapItem.
 */
class ElevationLookupDialog(
    override val titleRes: Int,
    val mapItem: CloudFolderSync
) : MenuItem() {

    lateinit var context: Context
    private val analytics: ElevationLookupController
    private val elevationService: NetworkMonitor

    init {
        val appComponent = MapApplication.getAppComponent() as AppComponentImpl
        val singletonComponent = appComponent.singletonComponent
        context = singletonComponent.applicationContextModule.applicationContext
        analytics = appComponent.elevationLookupController()
        elevationService = singletonComponent.networkMonitorProvider.get()
    }

    override fun handleClick(detailItem: Any): Boolean {
        // Returns false when the app context has no main activity to host the dialog.
        val mainActivity = (context as? MapApplication)?.mainActivity ?: return false

        // Logged when the dialog opens, so cancelled lookups are counted too.
        ampli.lookupElevation()
        val builder = MaterialAlertDialogBuilder(mainActivity, 0)
        builder.setTitle(titleRes)
        builder.setMessage(R.string.lookup_elevations_warning)
        // The lookup starts only after the user confirms.
        builder.setPositiveButton(R.string.ok) { dialog, _ ->
            elevationService.beginElevationLookup(mapItem)
            dialog.dismiss()
        }
        builder.setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
        builder.show()

        return true
    }
}
