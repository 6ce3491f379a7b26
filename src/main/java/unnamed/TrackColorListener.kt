package unnamed

import com.dalsatix.activities.savedLists.TrackSavedListRow
import com.dalsatix.locations.Track
import com.dalsatix.uiUtil.UIUtils
import com.dalsatix.widget.ColorPickerAdapter
import kotlinx.coroutines.launch

class TrackColorListener(private val track: Track, private val row: TrackSavedListRow) : ColorPickerAdapter.OnColorSelectedListener {
    /**
     * A null color is ignored. Otherwise the track's color is changed in memory first, then the
     * save runs asynchronously on the row's IO scope.
     */
    override fun onColorSelected(color: Int?) {
        if (color != null) {
            track.setColor(UIUtils.createColorString(color))
            row.ioScope.launch { SaveTrackAction(track)() }
        }
    }
}
