/*
 * Holds a fixed catalogue of waypoint icon types and answers lookups against it: by pin colour
 * string, by decoration name, by legacy file name, and whether a name is an emoji icon the device
 * can draw. ICON_TYPES is the only source of entries; three maps and a name list are built from it
 * once, in declaration order, when the object is first used. Legacy names are compared with '.png'
 * removed, so 'campsite-24.png' and 'campsite-24' find the same entry. Names starting with the
 * emoji prefix are not in the catalogue and are checked against a default Paint's glyphs instead.
 */
package com.dalsatix.locations

import android.graphics.Paint
import com.dalsatix.R
import com.dalsatix.uiUtil.UIUtils

object WaypointMarkerDataSet {
    /**
     * Ordered catalogue: the first ten entries are PIN markers with a colour and a legacy pin file
     * name, and the rest set a decorationName, some with a legacy file name too. Order matters
     * because associateBy in the maps below keeps the last entry for a repeated key, and
     * DECORATION_NAMES lists names in this order. It must stay declared above the derived
     * properties, which read it while the object initialises. 'body-of-water' uses the legacy name
     * 'water', while a separate 'water' decoration uses 'water-24.png'.
     */
    private val ICON_TYPES: List<WaypointIconType> =
        listOf(
            WaypointIconType(legacyName = "red-pin-down.png", colorResId = R.color.saved_item_red, markerType = WaypointMarkerType.PIN),
            WaypointIconType(legacyName = "purple-pin.png", colorResId = R.color.saved_item_dark_purple, markerType = WaypointMarkerType.PIN),
            WaypointIconType(legacyName = "blue-pin-down.png", colorResId = R.color.saved_item_blue, markerType = WaypointMarkerType.PIN),
            WaypointIconType(legacyName = "green-pin.png", colorResId = R.color.saved_item_teal, markerType = WaypointMarkerType.PIN),
            WaypointIconType(legacyName = "orange-pin.png", colorResId = R.color.saved_item_orange, markerType = WaypointMarkerType.PIN),
            WaypointIconType(legacyName = "yellow-pin.png", colorResId = R.color.saved_item_yellow, markerType = WaypointMarkerType.PIN),
            WaypointIconType(legacyName = "brown-pin.png", colorResId = R.color.saved_item_brown, markerType = WaypointMarkerType.PIN),
            WaypointIconType(legacyName = "black-pin.png", colorResId = R.color.saved_item_black, markerType = WaypointMarkerType.PIN),
            WaypointIconType(legacyName = "gray-pin.png", colorResId = R.color.saved_item_grey, markerType = WaypointMarkerType.PIN),
            WaypointIconType(legacyName = "white-pin.png", colorResId = R.color.saved_item_white, markerType = WaypointMarkerType.PIN),
            WaypointIconType(
                decorationName = "trailhead",
            ),
            WaypointIconType(
                decorationName = "campsite",
                legacyName = "campsite-24.png",
            ),
            WaypointIconType(
                decorationName = "cairn",
            ),
            WaypointIconType(
                decorationName = "cave",
            ),
            WaypointIconType(
                decorationName = "volcano",
            ),
            WaypointIconType(
                decorationName = "park",
                legacyName = "park-24.png",
            ),
            WaypointIconType(
                decorationName = "forest",
            ),
            WaypointIconType(
                decorationName = "geyser",
            ),
            WaypointIconType(
                decorationName = "peak",
            ),
            WaypointIconType(
                decorationName = "reef",
            ),
            WaypointIconType(
                decorationName = "scrub",
            ),
            WaypointIconType(
                decorationName = "attraction",
            ),
            WaypointIconType(
                decorationName = "binoculars",
            ),
            WaypointIconType(
                decorationName = "picnic",
            ),
            WaypointIconType(
                decorationName = "garden",
                legacyName = "garden-24.png",
            ),
            WaypointIconType(
                decorationName = "snowflake",
            ),
            WaypointIconType(
                decorationName = "mud",
            ),
            WaypointIconType(
                decorationName = "grass",
            ),
            WaypointIconType(
                decorationName = "wetland",
                legacyName = "wetland-24.png",
            ),
            WaypointIconType(
                decorationName = "marsh",
            ),
            WaypointIconType(
                decorationName = "body-of-water",
                legacyName = "water",
            ),
            WaypointIconType(
                decorationName = "lake",
            ),
            WaypointIconType(
                decorationName = "waterfall",
            ),
            WaypointIconType(
                decorationName = "natural-spring",
            ),
            WaypointIconType(
                decorationName = "hotspring",
            ),
            WaypointIconType(
                decorationName = "stone",
            ),
            WaypointIconType(
                decorationName = "cliff",
            ),
            WaypointIconType(
                decorationName = "sand-dune",
            ),
            WaypointIconType(
                decorationName = "wood",
            ),
            WaypointIconType(
                decorationName = "tree-fall",
            ),
            WaypointIconType(
                decorationName = "logging",
                legacyName = "logging-24.png",
            ),
            WaypointIconType(
                decorationName = "oil-well",
                legacyName = "oil-well-24.png",
            ),
            WaypointIconType(
                decorationName = "mine",
            ),
            WaypointIconType(
                decorationName = "petroglyph",
            ),
            WaypointIconType(
                decorationName = "beach",
            ),
            WaypointIconType(
                decorationName = "fuel",
                legacyName = "fuel-24.png",
            ),
            WaypointIconType(
                decorationName = "restaurant",
                legacyName = "restaurant-24.png",
            ),
            WaypointIconType(
                decorationName = "parking",
                legacyName = "parking-24.png",
            ),
            WaypointIconType(
                decorationName = "potable-water",
            ),
            WaypointIconType(
                decorationName = "shower",
            ),
            WaypointIconType(
                decorationName = "toilets",
                legacyName = "toilets-24.png",
            ),
            WaypointIconType(
                decorationName = "harbor",
                legacyName = "harbor-24.png",
            ),
            WaypointIconType(
                decorationName = "cafe",
                legacyName = "cafe-24.png",
            ),
            WaypointIconType(
                decorationName = "market",
            ),
            WaypointIconType(
                decorationName = "ranger-station",
            ),
            WaypointIconType(
                decorationName = "city",
                legacyName = "city-24.png",
            ),
            WaypointIconType(
                decorationName = "fire-lookout",
            ),
            WaypointIconType(
                decorationName = "building",
                legacyName = "building-24.png",
            ),
            WaypointIconType(
                decorationName = "museum",
            ),
            WaypointIconType(
                decorationName = "ruins",
            ),
            WaypointIconType(
                decorationName = "lighthouse",
                legacyName = "lighthouse-24.png",
            ),
            WaypointIconType(
                decorationName = "golf",
                legacyName = "golf-24.png",
            ),
            WaypointIconType(
                decorationName = "cemetery",
                legacyName = "cemetery-24.png",
            ),
            WaypointIconType(
                decorationName = "hospital",
                legacyName = "hospital-24.png",
            ),
            WaypointIconType(
                decorationName = "helipad",
            ),
            WaypointIconType(
                decorationName = "emergency-telephone",
                legacyName = "emergency-telephone-24.png",
            ),
            WaypointIconType(
                decorationName = "chemist",
                legacyName = "chemist-24.png",
            ),
            WaypointIconType(
                decorationName = "resupply",
            ),
            WaypointIconType(
                decorationName = "danger",
                legacyName = "danger-24.png",
            ),
            WaypointIconType(
                decorationName = "police",
            ),
            WaypointIconType(
                decorationName = "suitcase",
                legacyName = "suitcase-24.png",
            ),
            WaypointIconType(
                decorationName = "minefield",
                legacyName = "minefield-24.png",
            ),
            WaypointIconType(
                decorationName = "trash",
            ),
            WaypointIconType(
                decorationName = "fast-food",
                legacyName = "fast-food-24.png",
            ),
            WaypointIconType(
                decorationName = "camera",
                legacyName = "camera-24.png",
            ),
            WaypointIconType(
                decorationName = "electric",
            ),
            WaypointIconType(
                decorationName = "fish",
            ),
            WaypointIconType(
                decorationName = "disc-golf",
            ),
            WaypointIconType(
                decorationName = "swimming",
                legacyName = "swimming-24.png",
            ),
            WaypointIconType(
                decorationName = "skiing",
                legacyName = "skiing-24.png",
            ),
            WaypointIconType(
                decorationName = "pitch",
                legacyName = "pitch-24.png",
            ),
            WaypointIconType(
                decorationName = "playground",
                legacyName = "playground-24.png",
            ),
            WaypointIconType(
                decorationName = "known-route",
            ),
            WaypointIconType(
                decorationName = "canoe",
            ),
            WaypointIconType(
                decorationName = "climbing",
            ),
            WaypointIconType(
                decorationName = "snowmobile",
            ),
            WaypointIconType(
                decorationName = "disability",
                legacyName = "disability-24.png",
            ),
            WaypointIconType(
                decorationName = "shelter",
            ),
            WaypointIconType(
                decorationName = "lodging",
                legacyName = "lodging-24.png",
            ),
            WaypointIconType(
                decorationName = "bicycle",
                legacyName = "bicycle-24.png",
            ),
            WaypointIconType(
                decorationName = "airport",
                legacyName = "airport-24.png",
            ),
            WaypointIconType(
                decorationName = "car",
                legacyName = "car-24.png",
            ),
            WaypointIconType(
                decorationName = "bus",
            ),
            WaypointIconType(
                decorationName = "rail",
                legacyName = "rail-24.png",
            ),
            WaypointIconType(
                decorationName = "heliport",
                legacyName = "heliport-24.png",
            ),
            WaypointIconType(
                decorationName = "off-road",
            ),
            WaypointIconType(
                decorationName = "rv-park",
            ),
            WaypointIconType(
                decorationName = "mobilephone",
                legacyName = "mobilephone-24.png",
            ),
            WaypointIconType(
                decorationName = "fire-station",
                legacyName = "fire-station-24.png",
            ),
            WaypointIconType(
                decorationName = "dam",
                legacyName = "dam-24.png",
            ),
            WaypointIconType(
                decorationName = "steps",
            ),
            WaypointIconType(
                decorationName = "saddle",
            ),
            WaypointIconType(
                decorationName = "prison",
                legacyName = "prison-24.png",
            ),
            WaypointIconType(
                decorationName = "railroad",
            ),
            WaypointIconType(
                decorationName = "fence",
            ),
            WaypointIconType(
                decorationName = "gate",
            ),
            WaypointIconType(
                decorationName = "bridge",
            ),
            WaypointIconType(
                decorationName = "tree-stand",
            ),
            WaypointIconType(
                decorationName = "ground-blind",
            ),
            WaypointIconType(
                decorationName = "trail-camera",
            ),
            WaypointIconType(
                decorationName = "track-dog",
            ),
            WaypointIconType(
                decorationName = "track-deer",
            ),
            WaypointIconType(
                decorationName = "scat",
            ),
            WaypointIconType(
                decorationName = "turkey",
            ),
            WaypointIconType(
                decorationName = "horse",
            ),
            WaypointIconType(
                decorationName = "dog-park",
                legacyName = "dog-park-24.png",
            ),
            WaypointIconType(
                decorationName = "bear",
            ),
            WaypointIconType(
                decorationName = "moose",
            ),
            WaypointIconType(
                decorationName = "elk",
            ),
            WaypointIconType(
                decorationName = "deer",
            ),
            WaypointIconType(
                decorationName = "bird",
            ),
            WaypointIconType(
                decorationName = "mushroom",
            ),
            WaypointIconType(
                decorationName = "ghost-town",
            ),
            WaypointIconType(
                decorationName = "information",
            ),
            WaypointIconType(
                decorationName = "no-admittance-1",
            ),
            WaypointIconType(
                decorationName = "no-admittance-2",
            ),
            WaypointIconType(
                decorationName = "polling-place",
                legacyName = "polling-place-24.png",
            ),
            WaypointIconType(
                decorationName = "circle",
                legacyName = "circle-24.png",
            ),
            WaypointIconType(
                decorationName = "heart",
                legacyName = "heart-24.png",
            ),
            WaypointIconType(
                decorationName = "square",
                legacyName = "square-24.png",
            ),
            WaypointIconType(
                decorationName = "triangle",
                legacyName = "triangle-24.png",
            ),
            WaypointIconType(
                decorationName = "star",
                legacyName = "star-24.png",
            ),
            WaypointIconType(
                decorationName = "water",
                legacyName = "water-24.png",
            ),
            WaypointIconType(
                decorationName = "number-0",
            ),
            WaypointIconType(
                decorationName = "number-1",
            ),
            WaypointIconType(
                decorationName = "number-2",
            ),
            WaypointIconType(
                decorationName = "number-3",
            ),
            WaypointIconType(
                decorationName = "number-4",
            ),
            WaypointIconType(
                decorationName = "number-5",
            ),
            WaypointIconType(
                decorationName = "number-6",
            ),
            WaypointIconType(
                decorationName = "number-7",
            ),
            WaypointIconType(
                decorationName = "number-8",
            ),
            WaypointIconType(
                decorationName = "number-9",
            ),
        )

    /**
     * Key is the legacy name without '.png' or, when that is null, the decoration name. For
     * example, 'red-pin-down.png' gives 'red-pin-down', 'campsite-24.png' gives 'campsite-24', and
     * 'cairn', which has no legacy name, gives 'cairn'. So 'water' maps here to the body-of-water
     * entry, not to the 'water' decoration, whose key is 'water-24'. When two entries compute the
     * same key, only the later one is kept. This includes the null key for entries with both names
     * null.
     */
    private val ICON_TYPES_BY_LEGACY_NAME: LinkedHashMap<String?, WaypointIconType> =
        ICON_TYPES.associateBy { it.legacyName.stripPngExtension() ?: it.decorationName } as LinkedHashMap<String?, WaypointIconType>

    /**
     * Only PIN entries are indexed, keyed by the string UIUtils.getColorString returns for each
     * colour resource; that call runs once, when the object is first used. A pin without
     * colorResId gets the null key, and two pins whose colours give the same string leave only the
     * later one.
     */
    private val PIN_TYPES_BY_COLOR: LinkedHashMap<String?, WaypointIconType> =
        ICON_TYPES
            .filter { it.markerType == WaypointMarkerType.PIN }
            .associateBy { it.colorResId?.let { colorResId -> UIUtils.getColorString(colorResId) } } as LinkedHashMap<String?, WaypointIconType>

    /**
     * Keyed by decorationName exactly as written, with no '.png' stripping or case change. Entries
     * whose decorationName is null all share the null key, and only the last of them remains.
     */
    private val ICON_TYPES_BY_DECORATION: LinkedHashMap<String?, WaypointIconType> =
        ICON_TYPES.associateBy { it.decorationName } as LinkedHashMap<String?, WaypointIconType>

    /**
     * Decoration names in catalogue order, skipping entries that have none. isValidIconDecoration
     * checks names against this list, and getALL_DECORATION_NAMES returns it.
     */
    private val DECORATION_NAMES: ArrayList<String> = ArrayList<String>().apply {
        ICON_TYPES.forEach {
            it.decorationName?.let { name -> add(name) }
        }
    }

    /**
     * Removes every '.png' occurrence and passes null through, so a nullable name can go straight
     * into a map lookup; 'park-24.png' becomes 'park-24'.
     */
    private fun String?.stripPngExtension() = this?.replace(".png", "")

    /**
     * Marks an icon name as an emoji. isSupportedEmojiIcon treats the text after this prefix as
     * the emoji to test.
     */
    const val EMOJI_ICON_PREFIX = "emoji-"

    /**
     * Returns the legacy pin name without '.png'; for example, the colour string for
     * saved_item_blue yields 'blue-pin-down'. An unknown colour string, or a pin without a legacy
     * name, yields null. The argument must match UIUtils.getColorString output exactly.
     */
    fun colorToLegacyPinName(colorString: String): String? =
        PIN_TYPES_BY_COLOR[colorString]?.legacyName.stripPngExtension()

    /**
     * Unlike colorToLegacyPinName, the result keeps its '.png' suffix: 'campsite' gives
     * 'campsite-24.png', while 'cairn', which has no legacy name, gives 'cairn' itself. Unknown
     * decorations, including names that differ only in case, return null.
     */
    fun decorationToLegacyIcon(markerDecoration: String): String? =
        ICON_TYPES_BY_DECORATION[markerDecoration]?.let { it.legacyName ?: it.decorationName }

    /**
     * Tries the legacy-name map first and falls back to the decoration map, so 'water' resolves to
     * the body-of-water entry. 'fuel-24.png' and 'fuel-24' both resolve to the fuel entry. Returns
     * null when neither map has the name.
     */
    fun findIconTypeByLegacyName(iconName: String?) =
        iconName.stripPngExtension().let { name ->
            ICON_TYPES_BY_LEGACY_NAME[name] ?: ICON_TYPES_BY_DECORATION[name]
        }

    /**
     * Uses the same two maps in the opposite order, decoration first, so 'water' resolves to the
     * 'water' decoration rather than body-of-water. 'red-pin-down.png' still resolves because it
     * exists only as a legacy key. Swapping the two lookups changes results only for names that
     * appear in both maps.
     */
    fun findIconTypeByName(iconName: String?) =
        iconName.stripPngExtension().let { name ->
            ICON_TYPES_BY_DECORATION[name] ?: ICON_TYPES_BY_LEGACY_NAME[name]
        }

    /**
     * Returns the internal list itself rather than a copy; its order follows ICON_TYPES.
     */
    fun getALL_DECORATION_NAMES(): List<String> = DECORATION_NAMES

    /**
     * The prefix test is case-sensitive and null gives false, so 'Emoji-…' fails unless the caller
     * lowercases it first, as isValidIconDecoration does.
     */
    fun isEmojiIcon(iconName: String?): Boolean = iconName?.startsWith(EMOJI_ICON_PREFIX) ?: false

    /**
     * True only for names with the emoji prefix whose remainder the device can render. The
     * remainder goes to isUnsupportedEmoji, and its answer is negated.
     */
    fun isSupportedEmojiIcon(iconName: String?): Boolean =
        if (isEmojiIcon(iconName)) {
            // The prefix is six characters long, so for 'emoji-' followed by an emoji,
            // substring(6) leaves just the emoji to test.
            !(isEmojiIcon(iconName) && iconName != null && iconName.isNotEmpty() && iconName.substring(EMOJI_ICON_PREFIX.length).let { emojiCode ->
                isUnsupportedEmoji(emojiCode)
            })
        } else {
            // A name without the prefix never counts as a supported emoji, even if it consists of
            // a drawable emoji.
            false
        }

    /**
     * Detect if emoji is supported with the device's version of Android
     */
    fun isUnsupportedEmoji(emoji: String): Boolean {
        // Each call makes a new Paint with default settings, so the result reflects the default
        // typeface and its font fallback on this device. Paint.hasGlyph needs API level 23 or
        // later.
        val paint = Paint()
        return !paint.hasGlyph(emoji)
    }

    /**
     * Accepts a catalogue decoration name in any case ('Cairn' passes because DECORATION_NAMES
     * holds 'cairn') or an emoji icon the device can draw, whose prefix is also matched
     * case-insensitively. Legacy file names such as 'campsite-24.png' are rejected, because only
     * decoration names are consulted.
     */
    fun isValidIconDecoration(iconDecoration: String?): Boolean {
        // The let body runs only for non-null input, and the elvis turns null into false; an empty
        // string also gives false.
        return iconDecoration?.let {
            it.isNotEmpty() &&
                (
                    DECORATION_NAMES.contains(it.lowercase()) ||
                        isSupportedEmojiIcon(iconDecoration.lowercase())
                )
        } ?: false
    }
}
