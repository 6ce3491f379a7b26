package unnamed

import android.widget.CompoundButton
import com.dalsatix.saveObjectFragments.UserSaveableObjectType
import com.dalsatix.saveObjectFragments.adapters.MapSourceInfoAdapter
import com.dalsatix.saveObjectFragments.utils.MapSourceRowInfo
import kotlin.jvm.internal.Ref

// Switch listener of a map source row. Only changes made by a touch are handled. For a map
// download the last enabled source cannot be switched off; the switch is turned back on instead.
internal class MapSourceCheckedChangeListener(
    private val touched: Ref.BooleanRef,
    private val adapter: MapSourceInfoAdapter,
    private val holder: MapSourceInfoAdapter.MapSourceViewHolder,
    private val source: MapSourceRowInfo,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // Programmatic changes, including the revert below, leave `touched` false and are ignored.
        if (this.touched.element) {
            // Cleared at once so the next change is not taken as a touch.
            this.touched.element = false
            if (adapter.saveItemType == UserSaveableObjectType.MAPDOWNLOAD && !isChecked) {
                val sources = adapter.currentList.filter { it.enabled }
                if (sources.size == 1) {
                    // This call re-enters the listener with `touched` false, so no selection
                    // change is reported.
                    holder.enableSwitch.isChecked = true
                    return
                }
            }
        source.enabled = isChecked
        adapter.changeListener.onItemSelectionChanged(source)
        return
        }
    }
}
