/*
 * Handles a switch flip in one of two ways, chosen by the integer id. For a map source row,
 * turning it on applies the source when the subscription covers its dataset; otherwise it opens
 * the paywall and turns the switch back off. Turning it off deletes the source at once when it has
 * no downloads. When it has downloads, a confirmation dialog first shows their count, hands
 * deletion to DialogActionListener, and passes the switch to the negative-button and cancel
 * listeners.
 */
package unnamed

import android.app.AlertDialog
import android.widget.CompoundButton
import com.dalsatix.R
import com.dalsatix.mapSourceManager.MapSourceManagerRow
import com.dalsatix.paywall.PaywallTriggerSource
import com.dalsatix.uiUtil.ListItemSwitchViewHolder
import com.dalsatix.uiUtil.RecyclerViewItem

/** Switch listener; id 0 toggles a map source row, anything else forwards to a list switch item. */
class CheckedChangeListener(val target: Any, val id: Int) : CompoundButton.OnCheckedChangeListener {
  override fun onCheckedChanged(compoundButton: CompoundButton, checked: Boolean) {
    when (id) {
      0 -> {
        val row = target as MapSourceManagerRow
        val mapSource = row.mapSource
        if (mapSource != null) {
          // The toggle listener is told the requested state before any check, so it sees true even
          // when the switch is reverted just below.
          row.toggleListener?.onToggle(checked)
          if (checked) {
            if (row.subscriptionController.hasDatasetPrivileges(mapSource.subscriptionDataset)) {
              row.mapSourceController.updateMapSource(mapSource)
            } else {
              row.app.mainActivity.showPaywall(PaywallTriggerSource.PremiumLayer)
              // Changing isChecked from inside this listener fires onCheckedChanged again with
              // false, which runs the off branch for the same source.
              compoundButton.isChecked = false
            }
          } else {
            // Quotes are doubled so the key stays inside the SQL string literal
            val downloads = row.mapsProviderUtils.findMapDownloadsBy(
              "SOURCE = '${mapSource.sourceKey?.replace("'", "''")}'"
            )
            // A source with no matching downloads is deleted without asking; with three, for
            // example, the dialog below shows 3 in its message.
            if (downloads.isEmpty()) {
              row.mapSourceController.deleteMapSource(mapSource.sourceKey, true)
            } else {
              val builder = AlertDialog.Builder(row.app.mainActivity)
                .setTitle(R.string.confirm_delete)
              val message = String.format(
                row.app.getString(R.string.confirm_delete_map_source),
                downloads.size
              )
              builder.setMessage(message)
                .setPositiveButton(R.string.delete, DialogActionListener(downloads, 5, row, mapSource))
                .setNegativeButton(R.string.cancel, DialogButtonListener(compoundButton, 12))
                .setOnCancelListener(DialogCancelListener(compoundButton, 1))
                .create()
                .show()
            }
          }
        }
      }
      else -> {
        // Throws ClassCastException if the target is a RecyclerViewItem other than
        // ListItemSwitchViewHolder.Item.
        val item = target as RecyclerViewItem
        (item as ListItemSwitchViewHolder.Item).onCheck.invoke(checked)
      }
    }
  }
}
