// Stand-in for the Mapbox Maps SDK v10 attribution plugin (not served here): the dialog listing the map's attributions; a pick goes to the listener.
package com.mapbox.maps.plugin.attribution

import android.app.AlertDialog
import android.content.Context

class AttributionDialogManagerImpl(private val context: Context) {
    var dialog: AlertDialog? = null; private set
    fun showAttribution(titles: List<String>, onPick: (Int) -> Unit) {
        dialog = AlertDialog.Builder(context).setItems(titles.toTypedArray()) { _, which -> onPick(which) }.show()
    }
    fun onStop() { dialog?.dismiss(); dialog = null }
}
