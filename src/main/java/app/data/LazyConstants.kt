/*
 * Maps an integer kind to one value per call. The values are SQL fragments and expressions, a
 * fixed list of waypoint icon styles, a list of icon names, a list of image metadata tag names,
 * SLF4J loggers for particular classes, URL strings and a lenient Jackson ObjectMapper. The
 * instance stores only kind, and invoke builds its value afresh on every call with nothing cached,
 * so any one-time creation has to come from whoever holds and calls the function. Several SQL
 * fragments only work together: the filter of kind 3 uses the aliases w and r that kinds 4 and 7
 * introduce, and it ends in AND, so more text must follow it. Kinds not listed fall through to the
 * same ObjectMapper setup as 28 and 29, so no kind value makes invoke fail on its own.
 */
package app.data

import app.auth.ReauthSnoozeViewModel
import app.common.SiteUrls
import app.sections.ViewUtils
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.dalsatix.activities.auth.AuthActivity
import com.dalsatix.activities.auth.LoggingOutFragment
import com.dalsatix.activities.auth.ReauthFragment
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.locations.Waypoint
import com.dalsatix.locations.WaypointIcon
import org.slf4j.LoggerFactory

// Computes one of several lazily created values, chosen by kind.
class LazyConstants(val kind: Int) : () -> Any? {

    /**
     * Picks the value with a when over kind. The return type is Any rather than the Any? of the
     * implemented function type, so callers holding this class get a non-null result. Only the
     * branch for the given kind runs, so resource lookups, logger creation and SiteUrls reads
     * happen when invoke is called, not when the instance is built. For example,
     * LazyConstants(18)() evaluates only the Waypoint logger branch.
     */
    override fun invoke(): Any = when (kind) {
        // Four SQL aggregate expressions in the order west (min longitude), north (max latitude),
        // east (max longitude), south (min latitude). A caller that reads the result columns by
        // position must take them in this order. Each call creates a new array, so writing into it
        // does not change later results.
        0 -> arrayOf<String>("min(longitude)", "max(latitude)", "max(longitude)", "min(latitude)")
        // Builds the icon list: first the plain colored pins, then the outlined icons. The list
        // keeps the order written here, so any code that picks an entry by position depends on
        // that order.
        1 -> {
            // Color shared by every outlined-icon entry. It comes from the same saved_item_blue
            // resource as the third pin, so that pin and all outlined icons carry the same color
            // string. It is looked up on every call, so the list always reflects the current
            // resource value.
            val defaultColorHex: String =
                ViewUtils.getColorString(R.color.saved_item_blue)
            // Ten pin entries come first, one per saved-item color from red to white, each with
            // null as the third argument. They are followed by outlined-icon entries that all use
            // defaultColorHex and differ only by the name in the third argument, running from
            // trailhead to number-0 through number-9. To add an icon, add an entry at the position
            // it should take.
            val wayPointIcons: List<WaypointIcon> = listOf(
                WaypointIcon(
                    "pin",
                    ViewUtils.getColorString(R.color.saved_item_red),
                    null
                ),
                WaypointIcon(
                    "pin",
                    ViewUtils.getColorString(R.color.saved_item_dark_purple),
                    null
                ),
                WaypointIcon(
                    "pin",
                    ViewUtils.getColorString(R.color.saved_item_blue),
                    null
                ),
                WaypointIcon(
                    "pin",
                    ViewUtils.getColorString(R.color.saved_item_teal),
                    null
                ),
                WaypointIcon(
                    "pin",
                    ViewUtils.getColorString(R.color.saved_item_orange),
                    null
                ),
                WaypointIcon(
                    "pin",
                    ViewUtils.getColorString(R.color.saved_item_yellow),
                    null
                ),
                WaypointIcon(
                    "pin",
                    ViewUtils.getColorString(R.color.saved_item_brown),
                    null
                ),
                WaypointIcon(
                    "pin",
                    ViewUtils.getColorString(R.color.saved_item_black),
                    null
                ),
                WaypointIcon(
                    "pin",
                    ViewUtils.getColorString(R.color.saved_item_grey),
                    null
                ),
                WaypointIcon(
                    "pin",
                    ViewUtils.getColorString(R.color.saved_item_white),
                    null
                ),
                WaypointIcon(
                    "outlined-icon",
                    defaultColorHex,
                    "trailhead"
                ),
                WaypointIcon(
                    "outlined-icon",
                    defaultColorHex,
                    "campsite"
                ),
                WaypointIcon(
                    "outlined-icon",
                    defaultColorHex,
                    "cairn"
                ),
                WaypointIcon(
                    "outlined-icon",
                    defaultColorHex,
                    "cave"
                ),
                WaypointIcon(
                    "outlined-icon",
                    defaultColorHex,
                    "volcano"
                ),
                WaypointIcon(
                    "outlined-icon",
                    defaultColorHex,
                    "park"
                ),
                WaypointIcon(
                    "outlined-icon",
                    defaultColorHex,
                    "forest"
                ),
                WaypointIcon(
                    "outlined-icon",
                    defaultColorHex,
                    "geyser"
                ),
                WaypointIcon(
                    "outlined-icon",
                    defaultColorHex,
                    "peak"
                ),
                WaypointIcon(
                    "outlined-icon",
                    defaultColorHex,
                    "reef"
                ),
                WaypointIcon(
                    "outlined-icon",
                    defaultColorHex,
                    "scrub"
                ),
                WaypointIcon(
                    "outlined-icon",
                    defaultColorHex,
                    "attraction"
                ),
                WaypointIcon(
                    "outlined-icon",
                    defaultColorHex,
                    "binoculars"
                ),
                WaypointIcon(
                    "outlined-icon",
                    defaultColorHex,
                    "picnic"
                ),
                WaypointIcon(
                    "outlined-icon",
                    defaultColorHex,
                    "garden"
                ),
                WaypointIcon(
                    "outlined-icon",
                    defaultColorHex,
                    "snowflake"
                ),
                WaypointIcon(
                    "outlined-icon",
                    defaultColorHex,
                    "mud"
                ),
                WaypointIcon(
                    "outlined-icon",
                    defaultColorHex,
                    "grass"
                ),
                WaypointIcon(
                    "outlined-icon",
                    defaultColorHex,
                    "wetland"
                ),
                WaypointIcon(
                    "outlined-icon",
                    defaultColorHex,
                    "marsh"
                ),
                WaypointIcon(
                    "outlined-icon",
                    defaultColorHex,
                    "body-of-water"
                ),
                WaypointIcon(
                    "outlined-icon",
                    defaultColorHex,
                    "lake"
                ),
                WaypointIcon(
                    "outlined-icon",
                    defaultColorHex,
                    "waterfall"
                ),
                WaypointIcon(
                    "outlined-icon",
                    defaultColorHex,
                    "natural-spring"
                ),
                WaypointIcon(
                    "outlined-icon",
                    defaultColorHex,
                    "hotspring"
                ),
                WaypointIcon(
                    "outlined-icon",
                    defaultColorHex,
                    "stone"
                ),
                WaypointIcon(
                    "outlined-icon",
                    defaultColorHex,
                    "cliff"
                ),
                WaypointIcon(
                    "outlined-icon",
                    defaultColorHex,
                    "sand-dune"
                ),
                WaypointIcon(
                    "outlined-icon",
                    defaultColorHex,
                    "wood"
                ),
                WaypointIcon(
                    "outlined-icon",
                    defaultColorHex,
                    "tree-fall"
                ),
                WaypointIcon(
                    "outlined-icon",
                    defaultColorHex,
                    "logging"
                ),
                WaypointIcon(
                    "outlined-icon",
                    defaultColorHex,
                    "oil-well"
                ),
                WaypointIcon(
                    "outlined-icon",
                    defaultColorHex,
                    "mine"
                ),
                WaypointIcon(
                    "outlined-icon",
                    defaultColorHex,
                    "petroglyph"
                ),
                WaypointIcon(
                    "outlined-icon",
                    defaultColorHex,
                    "beach"
                ),
                WaypointIcon(
                    "outlined-icon",
                    defaultColorHex,
                    "fuel"
                ),
                WaypointIcon(
                    "outlined-icon",
                    defaultColorHex,
                    "restaurant"
                ),
                WaypointIcon(
                    "outlined-icon",
                    defaultColorHex,
                    "parking"
                ),
                WaypointIcon(
                    "outlined-icon",
                    defaultColorHex,
                    "potable-water"
                ),
                WaypointIcon(
                    "outlined-icon",
                    defaultColorHex,
                    "shower"
                ),
                WaypointIcon(
                    "outlined-icon",
                    defaultColorHex,
                    "toilets"
                ),
                WaypointIcon(
                    "outlined-icon",
                    defaultColorHex,
                    "harbor"
                ),
                WaypointIcon(
                    "outlined-icon",
                    defaultColorHex,
                    "cafe"
                ),
                WaypointIcon(
                    "outlined-icon",
                    defaultColorHex,
                    "market"
                ),
                WaypointIcon(
                    "outlined-icon",
                    defaultColorHex,
                    "ranger-station"
                ),
                WaypointIcon(
                    "outlined-icon",
                    defaultColorHex,
                    "city"
                ),
                WaypointIcon(
                    "outlined-icon",
                    defaultColorHex,
                    "fire-lookout"
                ),
                WaypointIcon(
                    "outlined-icon",
                    defaultColorHex,
                    "building"
                ),
                WaypointIcon(
                    "outlined-icon",
                    defaultColorHex,
                    "museum"
                ),
                WaypointIcon(
                    "outlined-icon",
                    defaultColorHex,
                    "ruins"
                ),
                WaypointIcon(
                    "outlined-icon",
                    defaultColorHex,
                    "lighthouse"
                ),
                WaypointIcon(
                    "outlined-icon",
                    defaultColorHex,
                    "golf"
                ),
                WaypointIcon(
                    "outlined-icon",
                    defaultColorHex,
                    "cemetery"
                ),
                WaypointIcon(
                    "outlined-icon",
                    defaultColorHex,
                    "hospital"
                ),
                WaypointIcon(
                    "outlined-icon",
                    defaultColorHex,
                    "helipad"
                ),
                WaypointIcon(
                    "outlined-icon",
                    defaultColorHex,
                    "emergency-telephone"
                ),
                WaypointIcon(
                    "outlined-icon",
                    defaultColorHex,
                    "chemist"
                ),
                WaypointIcon(
                    "outlined-icon",
                    defaultColorHex,
                    "resupply"
                ),
                WaypointIcon(
                    "outlined-icon",
                    defaultColorHex,
                    "danger"
                ),
                WaypointIcon(
                    "outlined-icon",
                    defaultColorHex,
                    "police"
                ),
                WaypointIcon(
                    "outlined-icon",
                    defaultColorHex,
                    "suitcase"
                ),
                WaypointIcon(
                    "outlined-icon",
                    defaultColorHex,
                    "minefield"
                ),
                WaypointIcon(
                    "outlined-icon",
                    defaultColorHex,
                    "trash"
                ),
                WaypointIcon(
                    "outlined-icon",
                    defaultColorHex,
                    "fast-food"
                ),
                WaypointIcon(
                    "outlined-icon",
                    defaultColorHex,
                    "camera"
                ),
                WaypointIcon(
                    "outlined-icon",
                    defaultColorHex,
                    "electric"
                ),
                WaypointIcon(
                    "outlined-icon",
                    defaultColorHex,
                    "fish"
                ),
                WaypointIcon(
                    "outlined-icon",
                    defaultColorHex,
                    "disc-golf"
                ),
                WaypointIcon(
                    "outlined-icon",
                    defaultColorHex,
                    "swimming"
                ),
                WaypointIcon(
                    "outlined-icon",
                    defaultColorHex,
                    "skiing"
                ),
                WaypointIcon(
                    "outlined-icon",
                    defaultColorHex,
                    "pitch"
                ),
                WaypointIcon(
                    "outlined-icon",
                    defaultColorHex,
                    "playground"
                ),
                WaypointIcon(
                    "outlined-icon",
                    defaultColorHex,
                    "known-route"
                ),
                WaypointIcon(
                    "outlined-icon",
                    defaultColorHex,
                    "canoe"
                ),
                WaypointIcon(
                    "outlined-icon",
                    defaultColorHex,
                    "climbing"
                ),
                WaypointIcon(
                    "outlined-icon",
                    defaultColorHex,
                    "snowmobile"
                ),
                WaypointIcon(
                    "outlined-icon",
                    defaultColorHex,
                    "disability"
                ),
                WaypointIcon(
                    "outlined-icon",
                    defaultColorHex,
                    "shelter"
                ),
                WaypointIcon(
                    "outlined-icon",
                    defaultColorHex,
                    "lodging"
                ),
                WaypointIcon(
                    "outlined-icon",
                    defaultColorHex,
                    "bicycle"
                ),
                WaypointIcon(
                    "outlined-icon",
                    defaultColorHex,
                    "airport"
                ),
                WaypointIcon(
                    "outlined-icon",
                    defaultColorHex,
                    "car"
                ),
                WaypointIcon(
                    "outlined-icon",
                    defaultColorHex,
                    "bus"
                ),
                WaypointIcon(
                    "outlined-icon",
                    defaultColorHex,
                    "rail"
                ),
                WaypointIcon(
                    "outlined-icon",
                    defaultColorHex,
                    "heliport"
                ),
                WaypointIcon(
                    "outlined-icon",
                    defaultColorHex,
                    "off-road"
                ),
                WaypointIcon(
                    "outlined-icon",
                    defaultColorHex,
                    "rv-park"
                ),
                WaypointIcon(
                    "outlined-icon",
                    defaultColorHex,
                    "mobilephone"
                ),
                WaypointIcon(
                    "outlined-icon",
                    defaultColorHex,
                    "fire-station"
                ),
                WaypointIcon(
                    "outlined-icon",
                    defaultColorHex,
                    "dam"
                ),
                WaypointIcon(
                    "outlined-icon",
                    defaultColorHex,
                    "steps"
                ),
                WaypointIcon(
                    "outlined-icon",
                    defaultColorHex,
                    "saddle"
                ),
                WaypointIcon(
                    "outlined-icon",
                    defaultColorHex,
                    "prison"
                ),
                WaypointIcon(
                    "outlined-icon",
                    defaultColorHex,
                    "railroad"
                ),
                WaypointIcon(
                    "outlined-icon",
                    defaultColorHex,
                    "fence"
                ),
                WaypointIcon(
                    "outlined-icon",
                    defaultColorHex,
                    "gate"
                ),
                WaypointIcon(
                    "outlined-icon",
                    defaultColorHex,
                    "bridge"
                ),
                WaypointIcon(
                    "outlined-icon",
                    defaultColorHex,
                    "tree-stand"
                ),
                WaypointIcon(
                    "outlined-icon",
                    defaultColorHex,
                    "ground-blind"
                ),
                WaypointIcon(
                    "outlined-icon",
                    defaultColorHex,
                    "trail-camera"
                ),
                WaypointIcon(
                    "outlined-icon",
                    defaultColorHex,
                    "track-dog"
                ),
                WaypointIcon(
                    "outlined-icon",
                    defaultColorHex,
                    "track-deer"
                ),
                WaypointIcon(
                    "outlined-icon",
                    defaultColorHex,
                    "scat"
                ),
                WaypointIcon(
                    "outlined-icon",
                    defaultColorHex,
                    "turkey"
                ),
                WaypointIcon(
                    "outlined-icon",
                    defaultColorHex,
                    "horse"
                ),
                WaypointIcon(
                    "outlined-icon",
                    defaultColorHex,
                    "dog-park"
                ),
                WaypointIcon(
                    "outlined-icon",
                    defaultColorHex,
                    "bear"
                ),
                WaypointIcon(
                    "outlined-icon",
                    defaultColorHex,
                    "moose"
                ),
                WaypointIcon(
                    "outlined-icon",
                    defaultColorHex,
                    "elk"
                ),
                WaypointIcon(
                    "outlined-icon",
                    defaultColorHex,
                    "deer"
                ),
                WaypointIcon(
                    "outlined-icon",
                    defaultColorHex,
                    "bird"
                ),
                WaypointIcon(
                    "outlined-icon",
                    defaultColorHex,
                    "mushroom"
                ),
                WaypointIcon(
                    "outlined-icon",
                    defaultColorHex,
                    "ghost-town"
                ),
                WaypointIcon(
                    "outlined-icon",
                    defaultColorHex,
                    "information"
                ),
                WaypointIcon(
                    "outlined-icon",
                    defaultColorHex,
                    "no-admittance-1"
                ),
                WaypointIcon(
                    "outlined-icon",
                    defaultColorHex,
                    "no-admittance-2"
                ),
                WaypointIcon(
                    "outlined-icon",
                    defaultColorHex,
                    "polling-place"
                ),
                WaypointIcon(
                    "outlined-icon",
                    defaultColorHex,
                    "circle"
                ),
                WaypointIcon(
                    "outlined-icon",
                    defaultColorHex,
                    "heart"
                ),
                WaypointIcon(
                    "outlined-icon",
                    defaultColorHex,
                    "square"
                ),
                WaypointIcon(
                    "outlined-icon",
                    defaultColorHex,
                    "triangle"
                ),
                WaypointIcon(
                    "outlined-icon",
                    defaultColorHex,
                    "star"
                ),
                WaypointIcon(
                    "outlined-icon",
                    defaultColorHex,
                    "water"
                ),
                WaypointIcon(
                    "outlined-icon",
                    defaultColorHex,
                    "number-0"
                ),
                WaypointIcon(
                    "outlined-icon",
                    defaultColorHex,
                    "number-1"
                ),
                WaypointIcon(
                    "outlined-icon",
                    defaultColorHex,
                    "number-2"
                ),
                WaypointIcon(
                    "outlined-icon",
                    defaultColorHex,
                    "number-3"
                ),
                WaypointIcon(
                    "outlined-icon",
                    defaultColorHex,
                    "number-4"
                ),
                WaypointIcon(
                    "outlined-icon",
                    defaultColorHex,
                    "number-5"
                ),
                WaypointIcon(
                    "outlined-icon",
                    defaultColorHex,
                    "number-6"
                ),
                WaypointIcon(
                    "outlined-icon",
                    defaultColorHex,
                    "number-7"
                ),
                WaypointIcon(
                    "outlined-icon",
                    defaultColorHex,
                    "number-8"
                ),
                WaypointIcon(
                    "outlined-icon",
                    defaultColorHex,
                    "number-9"
                )
            )
            // The result is a read-only Kotlin List, so callers cannot add icons to it, and every
            // invoke builds a new one.
            wayPointIcons
        }
        // Entries whose iconName is null are dropped by mapNotNull, so the result never holds
        // null. For example, decorations with icon names trailhead, null and cave give pin,
        // trailhead, cave. Because pin is prepended, it is always at index 0, and a decoration
        // that also names pin makes it appear twice.
        2 -> {
            // "pin" followed by the names of all icons that have one
            listOf("pin") + WaypointIcons.getMarkerDecorations().mapNotNull { it.iconName }
        }
        // WHERE fragment over the aliases r and w. A row passes when r.folder_id is NULL, which
        // covers waypoints left unmatched by an outer join such as kind 4, or when its folder is
        // enabled, and in both cases w.type must not be 1. The parentheses keep the OR from
        // swallowing the type test. The trailing AND means the caller must append another
        // condition, or the statement ends in a bare AND.
        3 -> {
            "\n        (r.folder_id IS NULL OR r.folder_id IN (\n        SELECT _id FROM folders WHERE enabled = 1\n        ) ) AND w.type <> 1 AND "
        }
        // FROM fragment that keeps every waypoint, matching r only where the guid agrees and
        // r.type is 2 or 4. The type test sits in the ON clause, so it limits which related rows
        // join rather than which waypoints come back. A waypoint with only type 1 relations still
        // appears, with its r columns NULL.
        4 -> {
            "\n        waypoints w LEFT OUTER JOIN folders_related r ON\n        w.guid = r.guid AND (\n        r.type = 2 OR\n        r.type = 4) "
        }
        // Row filter on the snooze columns: a row passes when it was never snoozed or its snooze
        // has run out. In SQLite, strftime('%s','now') gives the current Unix time in seconds as
        // text, hence the cast to int. Example: snooze_time 1000 and snooze_duration 600 end at
        // 1600, so the row passes once now is 1601 or later. At exactly 1600 it does not, because
        // the test is strict.
        5 -> {
            "snooze_time IS NULL OR snooze_time + snooze_duration < cast(strftime('%s', 'now') as int)"
        }
        // Inner join on guid, aliased t, so only tracks with at least one folders_related row are
        // returned. A track with several such rows appears once per row.
        6 -> {
            "tracks t INNER JOIN folders_related r ON t.guid = r.guid"
        }
        // The same inner join for waypoints under alias w, matching the aliases kind 3 expects.
        // Unlike the outer join of kind 4, it leaves out waypoints without a related row.
        7 -> {
            "waypoints w INNER JOIN folders_related r ON w.guid = r.guid"
        }
        // Selection with two placeholders, bound in order: first the type, then the guid. It
        // matches rows whose _id equals the _id of a folders_related row with that type and guid.
        // Both arguments must be supplied in that order; swapped values compare the guid against
        // type and the type against guid.
        8 -> {
            "_id IN (SELECT _id FROM folders_related WHERE type = ? AND guid = ?)"
        }
        // Tracks under alias v, left-joined to related rows of type 1 only. As in kind 4, the type
        // test is in the ON clause, so tracks with no type 1 relation stay in the result with NULL
        // r columns. The leading newline and spaces are part of the string and are only whitespace
        // to SQL.
        9 -> {
            "\n        tracks v LEFT OUTER JOIN folders_related r ON\n        v.guid = r.guid AND \n        (r.type = 1)\n      "
        }
        // SLF4J names each logger after the class passed in, so output logged through it is
        // labelled with that class, not with LazyConstants. Kinds 10 and 12 to 22 each map to one
        // class.
        10 -> LoggerFactory.getLogger(MapActionTask::class.java)
        // Names of image metadata tags, some with a thumbnail: prefix. They are returned in a
        // mutable ArrayList built afresh per call, so a caller may change its copy without
        // affecting later results.
        11 -> {
            val strArr = ArrayList<String>()
            strArr.add("thumbnail:ResolutionUnit")
            strArr.add("thumbnail:XResolution")
            strArr.add("thumbnail:YResolution")
            strArr.add("XResolution")
            strArr.add("YResolution")
            strArr.add("DateTimeDigitized")
            strArr.add("ExifImageWidth")
            strArr.add("ExifImageLength")
            strArr.add("thumbnail:ResolutionUnit")
            strArr.add("Compression")
            strArr.add("ResolutionUnit")
            strArr
        }
        12 -> LoggerFactory.getLogger(LazyInitializer::class.java)
        13 -> LoggerFactory.getLogger(Observer::class.java)
        14 -> LoggerFactory.getLogger(HttpUtils::class.java)
        15 -> LoggerFactory.getLogger(Track::class.java)
        16 -> LoggerFactory.getLogger(TrackRecordingController::class.java)
        17 -> LoggerFactory.getLogger(RouteSegmenter::class.java)
        18 -> LoggerFactory.getLogger(Waypoint::class.java)
        19 -> {
            LoggerFactory.getLogger(AuthActivity::class.java)
        }
        20 -> LoggerFactory.getLogger(LoggingOutFragment::class.java)
        21 -> LoggerFactory.getLogger(ReauthFragment::class.java)
        22 -> LoggerFactory.getLogger(ReauthSnoozeViewModel::class.java)
        // A string holding one space character.
        23 -> " "
        // Fixed site addresses returned as literals, unlike kinds 26 and 27, which depend on
        // SiteUrls.
        24 -> "https://www.app.example"
        25 -> "https://www.publisher.example"
        // SiteUrls.SITE_URL.value is read on every call, so these page addresses follow its
        // current value. The path, with its leading and trailing slash, is appended as is, with no
        // separator added.
        26 -> "${SiteUrls.SITE_URL.value}/terms-of-use/"
        27 -> "${SiteUrls.SITE_URL.value}/privacy-policy/"
        // Jackson mapper that ignores JSON fields the target class does not declare, instead of
        // failing on them. configure returns the same mapper, so the branch yields it directly.
        // Example: reading an object with fields id and extra into a class that declares only id
        // succeeds and drops extra.
        28 -> {
            ObjectMapper().configure(
                DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES,
                false
            )
        }
        // Kind 29 builds its own mapper with the same setting. Each call gives a separate
        // ObjectMapper instance, so changing the settings of one leaves the others as they are.
        29 -> {
            ObjectMapper().configure(
                DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES,
                false
            )
        }
        else -> {
            // Any other kind, such as 30 or a negative number, also gets a new lenient mapper, so
            // an unexpected kind yields an ObjectMapper rather than an exception.
            ObjectMapper().configure(
                DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES,
                false
            )
        }
    }
}
