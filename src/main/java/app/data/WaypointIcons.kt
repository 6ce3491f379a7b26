/*
 * Looks up WaypointIcon entries by name and checks whether a decoration name is recognised.
 * findIcon tries three lookups in order: a pin name resolved through the color table, a file name
 * from iconFileNames mapped to a decoration name, then the name with ".png" removed in
 * iconsByName. isKnownIcon accepts names from the picker's list or emoji decorations that the
 * default Paint can draw.
 */
package app.data

import android.graphics.Paint
import app.sections.ViewUtils
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.locations.WaypointIcon
import com.dalsatix.locations.WaypointMarkerDataSet
import com.dalsatix.widget.waypointiconpicker.WaypointIconEmoji

object WaypointIcons {
    /**
     * Keys are looked up with the full name, ".png" included. The bare "water" key maps to
     * "body-of-water", while "water-24.png" maps to "water".
     */
    val iconFileNames = mapOf(
        "campsite-24.png" to "campsite",
        "park-24.png" to "park",
        "garden-24.png" to "garden",
        "wetland-24.png" to "wetland",
        "water" to "body-of-water",
        "logging-24.png" to "logging",
        "oil-well-24.png" to "oil-well",
        "fuel-24.png" to "fuel",
        "restaurant-24.png" to "restaurant",
        "parking-24.png" to "parking",
        "toilets-24.png" to "toilets",
        "harbor-24.png" to "harbor",
        "cafe-24.png" to "cafe",
        "city-24.png" to "city",
        "building-24.png" to "building",
        "lighthouse-24.png" to "lighthouse",
        "golf-24.png" to "golf",
        "cemetery-24.png" to "cemetery",
        "hospital-24.png" to "hospital",
        "emergency-telephone-24.png" to "emergency-telephone",
        "chemist-24.png" to "chemist",
        "danger-24.png" to "danger",
        "suitcase-24.png" to "suitcase",
        "minefield-24.png" to "minefield",
        "fast-food-24.png" to "fast-food",
        "camera-24.png" to "camera",
        "swimming-24.png" to "swimming",
        "skiing-24.png" to "skiing",
        "pitch-24.png" to "pitch",
        "playground-24.png" to "playground",
        "disability-24.png" to "disability",
        "lodging-24.png" to "lodging",
        "bicycle-24.png" to "bicycle",
        "airport-24.png" to "airport",
        "car-24.png" to "car",
        "rail-24.png" to "rail",
        "heliport-24.png" to "heliport",
        "mobilephone-24.png" to "mobilephone",
        "fire-station-24.png" to "fire-station",
        "dam-24.png" to "dam",
        "prison-24.png" to "prison",
        "dog-park-24.png" to "dog-park",
        "polling-place-24.png" to "polling-place",
        "circle-24.png" to "circle",
        "heart-24.png" to "heart",
        "square-24.png" to "square",
        "triangle-24.png" to "triangle",
        "star-24.png" to "star",
        "water-24.png" to "water"
    )

    private val allIcons by lazy {
        listOf<WaypointIcon>()
    }

    // the plain pin first, then the app's icons, as the icon picker lists them
    val knownIconNames = lazy {
        listOf(WaypointIconEmoji.PIN_ICON_NAME) + WaypointMarkerDataSet.getALL_DECORATION_NAMES()
    }

    /**
     * findIconByPinName reads this table backwards, from a pin name to its color resource, then to
     * the icon whose markerColor equals that color's hex string.
     */
    private val pinNamesByColor =
        mapOf(
            R.color.saved_item_red to "red-pin-down",
            R.color.saved_item_dark_purple to "purple-pin",
            R.color.saved_item_blue to "blue-pin-down",
            R.color.saved_item_teal to "green-pin",
            R.color.saved_item_orange to "orange-pin",
            R.color.saved_item_yellow to "yellow-pin",
            R.color.saved_item_brown to "brown-pin",
            R.color.saved_item_black to "black-pin",
            R.color.saved_item_grey to "gray-pin",
            R.color.saved_item_white to "white-pin"
        )

    /**
     * Same pins keyed by ViewUtils.getColorHex of each color resource. It is built once, when
     * the object initializes.
     */
    val pinNamesByColorString =
        pinNamesByColor.mapKeys {
            ViewUtils.getColorHex(it.key)
        }

    fun findIcon(iconName: String?): WaypointIcon? {
        iconName ?: return null

        // Only ".png" is removed, so "campsite-24.png" becomes "campsite-24" for the pin and name
        // lookups.
        val name = iconName.replace(".png", "")

        return findIconByPinName(name)
            ?: iconFileNames[iconName]?.let { shortName ->
                allIcons.find { shortName == it.markerDecoration }
            }
            ?: iconsByName[name]
    }

    fun getIcons(): List<WaypointIcon> {
        return allIcons
    }

    /**
     * Built when the object initializes. If two icons share a markerDecoration, the later one
     * wins.
     */
    val iconsByName = allIcons.associateByTo(mutableMapOf()) { it.markerDecoration }

    fun isEmojiIcon(iconDecoration: String?): Boolean {
        return iconDecoration?.run {
            // The text after "emoji-" must have a glyph in a new default Paint. A null name gives
            // false through the == true check.
            startsWith("emoji-") &&
                    Paint().hasGlyph(substring("emoji-".length))
        } == true
    }

    fun isKnownIcon(iconDecoration: String?): Boolean {
        // A null or empty name fails. Other names are lowercased before both checks, so the match
        // ignores case.
        return iconDecoration
            ?.takeIf { it.isNotEmpty() }
            ?.lowercase()
            ?.takeIf { value -> value in knownIconNames.value || isEmojiIcon(value) } != null
    }

    fun findIconByPinName(pinName: String?): WaypointIcon? {
        return pinNamesByColor.entries.firstOrNull { it.value == pinName }
            ?.let { allIcons.find { icon -> icon.markerColor == ViewUtils.getColorHex(it.key) } }
    }
}
