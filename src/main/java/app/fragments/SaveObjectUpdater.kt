/*
 * Pushes a value into one of the save-object fragment's views when invoked as a one-argument
 * function. updateType picks both the target view and the type the untyped value is cast to.
 */
package app.fragments

import androidx.core.graphics.toColorInt
import com.google.android.gms.internal.measurement.y4_2
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.saveObjectFragments.SaveObjectFragment
import kotlin.jvm.functions.Function1

class SaveObjectUpdater(val saveObjectFragment: SaveObjectFragment, private val updateType: Int) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (updateType) {
            // Type 0 accepts a nullable String. Type 1 needs a non-null color string and throws on
            // null or on text that toColorInt cannot parse.
            0 -> saveObjectFragment.binding.detailText.text = value as String?
            1 -> saveObjectFragment.binding.divider.setBackgroundColor((value as String).toColorInt() )
            // Type 2 and every other value take a Long or null. Type 2 writes a tile-count
            // sentence to resultFooter, or the calculating text for null. The rest write the text
            // from y4_2.n to resultCount, or an empty string for null.
            2 -> {
                saveObjectFragment.binding.resultFooter.text = if (null != value) {
                // The Long is narrowed to Int only to choose the plural form; the unnarrowed value
                // fills the format argument.
                saveObjectFragment.resources.getQuantityString(R.plurals.download_status_y_tiles, 
                                                                (value as Long).toInt(), value)
            } else {
                saveObjectFragment.resources.getString(R.string.calculating)
            }}
            else -> saveObjectFragment.binding.resultCount.text = if (null != value) y4_2.n(value as Long) else ""
        }
    }
}
