package unnamed

import android.graphics.Bitmap
import android.location.Location
import com.dalsatix.saveObjectFragments.EditWaypointFragment

// Kind 0 refreshes the coordinates label on location changes, any other kind shows the icon bitmap
class EditWaypointLambda(private val fragment: EditWaypointFragment, private val kind: Int) :
    Function1<Any?, Unit> {
    /**
     * Any other kind expects a Bitmap or null; null clears the icon image.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // The value must be a Pair of location and source. A null location is still passed
                // to the label update.
                val (location, source) = value as Pair<*, *>
                // Changes that come from the coordinates text field don't rewrite that field
                if (source != "textfield") {
                    fragment.updateCoordinatesLabel(location as Location?)
                }
            }
            else -> fragment.binding.iconButton.setImageBitmap(value as Bitmap?)
        }
    }
}
