/*
 * Implements a details action that asks the user to confirm an elevation lookup for a map item.
 * Picking the action records an analytics event and then opens a confirmation dialog on the
 * application's main activity. The positive-button listener receives this action. The same title
 * resource serves as the menu entry and the dialog title.
 */
package com.dalsatix.activities.details.actions

import android.app.AlertDialog
import androidx.annotation.StringRes
import com.dalsatix.MapApplication
import com.dalsatix.R
import com.dalsatix.activities.details.DetailsActionItem
import com.dalsatix.analytics.AnalyticsController
import com.dalsatix.elevations.MissingElevationLookupController
import com.dalsatix.locations.MapItem
import javax.inject.Inject
import unnamed.ButtonClickAction
import unnamed.DialogPositiveListener
import unnamed.ItlyEventRunnable

class LookupElevationsAction(@StringRes val actionTitleResId: Int, val mapItem: MapItem) : DetailsActionItem() {

    @Inject
    lateinit var missingElevationLookupController: MissingElevationLookupController

    @Inject
    lateinit var app: MapApplication

    @Inject
    lateinit var analyticsController: AnalyticsController

    /**
     * Injection runs during construction so the lateinit fields are set before actionSelected
     * reads them. Reading one before injection throws UninitializedPropertyAccessException.
     */
    init {
        MapApplication.mainActivitySubcomponent().inject(this)
    }

    override fun actionSelected(detailItem: Any): Boolean {
        analyticsController.track(ItlyEventRunnable(18))
        // The dialog is built on the application's main activity rather than on an activity passed
        // to this action.
        AlertDialog.Builder(app.mainActivity)
                .setTitle(actionTitleResId)
                .setMessage(R.string.lookup_elevations_warning)
                .setPositiveButton(R.string.ok, DialogPositiveListener(this, 1))
                .setNegativeButton(R.string.cancel, ButtonClickAction(3))
                .show()
        // Reports the selection as handled as soon as the dialog is shown. This does not wait for
        // the user to pick OK or Cancel.
        return true
    }

    override fun itemTitleResId(): Int {
        return actionTitleResId
    }

    companion object {
        const val defaultValue = 0
    }
}
