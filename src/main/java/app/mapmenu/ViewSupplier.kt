/*
 * Returns, on each invoke, a value chosen by `id`, casting `target` to whatever type that case
 * expects. Some cases return the target itself as a fragment, and others call a nested supplier
 * and cast its result to `ViewModelStoreOwner`. Several look up a navigation back stack entry for
 * a graph, and the rest compute a value: a sticky-variant map, an engine run, an array of empty
 * slots or a message string. Nothing is cached, so every call repeats the work, and a target that
 * does not match its id fails with a cast exception only when invoked.
 */
package app.mapmenu

import abtesting.SegmentedExperiment
import android.content.SharedPreferences
import androidx.lifecycle.ViewModelStoreOwner
import com.dalsatix.activities.mapmenu.OverlayDetailsFragment
import com.dalsatix.activities.mapmenu.OverlaySearchFragment
import com.dalsatix.activities.mapmenu.OverlaySearchResultsFragment
import com.dalsatix.activities.search.SearchCategoriesFragment
import com.dalsatix.activities.search.SearchFragment
import com.dalsatix.activities.sharing.SharingInvitationFragment
import com.dalsatix.activities.sharing.SharingOptionsFragment
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.elementpages.ui.ElementPageFragment
import com.dalsatix.elementpages.ui.ElementStatsFragment
import com.dalsatix.paywall.PaywallCarouselFragment
import com.dalsatix.saveObjectFragments.EditWaypointFragment
import com.dalsatix.saveObjectFragments.WaypointIconTabFragment
import emoji.EmojiPickerHolder
import experiments.StickyVariantStore
import holders.ValueHolder
import navigation.NavControllerFinder
import slots.Slot
import specs.Spec
import tasks.EngineTask
import values.HeldValue
import waypoints.EditWaypointPaneFragment
import waypoints.EditWaypointSectionFragment
import waypoints.EditWaypointStepFragment

/**
 * Supplies the value selected by [id] for [target] each time it is invoked.
 */
class ViewSupplier(val target: Any, val id: Int) : () -> Any? {

    /**
     * Each branch casts `target` to a different type, so the target and id must be created as a
     * matching pair.
     */
    override fun invoke(): Any? {
        return when (id) {
            // For id 0, the target is itself a function; it is called, and its result must be a
            // `ViewModelStoreOwner`.
            0 -> (target as () -> Any?)() as ViewModelStoreOwner
            1 -> target as OverlayDetailsFragment
            // Even ids from 2 through 22 wrap another supplier, for example an outer id 2 around
            // an inner id 1. The inner result is cast to `ViewModelStoreOwner`, so it must
            // implement that interface.
            2 -> (target as ViewSupplier)() as ViewModelStoreOwner
            // Ids 3 and 4 return the entry for the same overlay search graph, so both fragments
            // share one entry. Ids 23 through 27 do the same for the edit-waypoint graph.
            3 -> NavControllerFinder.findNavController(target as OverlaySearchFragment).controller
                .getBackStackEntry(R.id.map_overlay_search_graph)
            4 -> NavControllerFinder.findNavController(target as OverlaySearchResultsFragment).controller
                .getBackStackEntry(R.id.map_overlay_search_graph)
            // Creates a new `ValueHolder` on every call instead of reusing one.
            5 -> ValueHolder(target as HeldValue)
            6 -> (target as EmojiPickerHolder).emojiPickerItems
            7 -> {
                // Sticky variants are stored as "key=value" pairs separated by "|".
                val preferences = (target as StickyVariantStore).preferences as SharedPreferences
                // The split on "=" uses limit 2, so "b=2=3" gives key "b" and value "2=3". An
                // entry without "=" becomes an empty key with an empty value, and later duplicate
                // keys overwrite earlier ones. A missing preference gives an empty mutable map.
                preferences.getString("pref_key_sticky_variant", null)
                    ?.split("|")
                    ?.associate { entry ->
                        val parts = entry.split("=", limit = 2).takeIf { it.size == 2 }
                        if (parts != null) parts[0] to parts[1] else "" to ""
                    }
                    ?.toMutableMap()
                    ?: LinkedHashMap<String, String>()
            }
            8 -> target as ElementPageFragment
            9 -> (target as ViewSupplier)() as ViewModelStoreOwner
            10 -> target as ElementStatsFragment
            11 -> (target as ViewSupplier)() as ViewModelStoreOwner
            12 -> {
                // Runs the engine with the task's source, options and settings on every invoke and
                // returns whatever the run returns.
                val task = target as EngineTask
                val engine = task.engine
                val config = task.config
                engine.run(task, config.source, task.options, config.settings)
            }
            13 -> target as SearchCategoriesFragment
            14 -> (target as ViewSupplier)() as ViewModelStoreOwner
            15 -> target as SearchFragment
            16 -> (target as ViewSupplier)() as ViewModelStoreOwner
            17 -> target as PaywallCarouselFragment
            18 -> (target as ViewSupplier)() as ViewModelStoreOwner
            19 -> target as SharingInvitationFragment
            20 -> (target as ViewSupplier)() as ViewModelStoreOwner
            21 -> target as SharingOptionsFragment
            22 -> (target as ViewSupplier)() as ViewModelStoreOwner
            23 -> NavControllerFinder.findNavController(target as EditWaypointStepFragment).controller
                .getBackStackEntry(R.id.edit_waypoint_nav_graph)
            24 -> NavControllerFinder.findNavController(target as EditWaypointFragment).controller
                .getBackStackEntry(R.id.edit_waypoint_nav_graph)
            25 -> NavControllerFinder.findNavController(target as EditWaypointSectionFragment).controller
                .getBackStackEntry(R.id.edit_waypoint_nav_graph)
            26 -> NavControllerFinder.findNavController(target as EditWaypointPaneFragment).controller
                .getBackStackEntry(R.id.edit_waypoint_nav_graph)
            27 -> NavControllerFinder.findNavController(target as WaypointIconTabFragment).controller
                .getBackStackEntry(R.id.edit_waypoint_nav_graph)
            // Returns an array of nulls sized to the spec array; for example, 3 specs give three
            // null slots.
            28 -> arrayOfNulls<Slot>((target as Array<Spec>).size)
            else -> "Segment bucket is null, returning default variant ${(target as SegmentedExperiment).defaultVariant}."
        }
    }

}
