/*
 * Resolves one value on demand from the target it wraps, choosing the branch by an integer kind.
 * Most branches just return the target cast to a specific fragment or dialog. Paired branches take
 * another FragmentSupplier as target, run it, and cast its result to ViewModelStoreOwner. Other
 * branches return a navigation back stack entry for a graph, a helper built from the target, or a
 * value built from the activity held by a component. The class has arity 0 and implements () ->
 * Any?, so it can be passed wherever a no-argument producer is expected.
 */
package app.ui2

import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController
import app.component.ActivityComponent
import app.scope.ComponentHolder
import app.support2.ContactSupportDialog
import com.amplitude.android.internal.locators.ComposeViewTargetLocator
import com.google.android.gms.internal.measurement.w3_2
import com.dalsatix.activities.FeaturesListFragment
import com.dalsatix.activities.WeatherDetailsFragment
import com.dalsatix.activities.activitiesmenu.ActivitiesMenuFragment
import com.dalsatix.activities.auth.ReauthFragment
import com.dalsatix.activities.lorrirex.LorriRexFragment
import com.dalsatix.activities.mapmenu.MapMenuFragment
import com.dalsatix.activities.mapmenu.MapOverlayLayerDetailsFragment
import com.dalsatix.activities.mapmenu.MapOverlaysFragment
import com.dalsatix.activities.mapmenu.MapPresetDetailsFragment
import com.dalsatix.activities.mapmenu.MapPresetLayerDetailsFragment
import com.dalsatix.activities.mapmenu.MapPresetMainMenuFragment
import com.dalsatix.activities.mapmenu.MapPresetSearchResultsFragment
import com.dalsatix.activities.mapmenu.MapPresetSelectionFragment
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.community.CommunityTabFragment
import com.dalsatix.settings.PreferencePrivacyFragment
import kotlin.jvm.internal.Lambda

/**
 * Producer lambdas for view model owners and related values; [kind] selects which one runs on [target].
 */
class FragmentSupplier(@JvmField val target: Any?, @JvmField val kind: Int) : Lambda<Any?>(0), () -> Any? {

    /**
     * Each call re-reads the target, so every call returns a fresh lookup rather than a stored
     * result. Any kind not listed, including negative values and values above 28, falls to the
     * last branch. A target of the wrong type throws ClassCastException.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> target as FeaturesListFragment
            // Unwraps a nested supplier: FragmentSupplier(FragmentSupplier(fragment, 0),
            // 1).invoke() runs kind 0 on the inner supplier and returns the same fragment typed as
            // ViewModelStoreOwner. If the inner result is not a ViewModelStoreOwner, the cast
            // throws.
            1 -> (target as FragmentSupplier).invoke() as ViewModelStoreOwner
            2 -> target as WeatherDetailsFragment
            3 -> (target as FragmentSupplier).invoke() as ViewModelStoreOwner
            4 -> target as CommunityTabFragment
            5 -> (target as FragmentSupplier).invoke() as ViewModelStoreOwner
            6 -> target as ActivitiesMenuFragment
            7 -> (target as FragmentSupplier).invoke() as ViewModelStoreOwner
            8 -> target as ReauthFragment
            9 -> (target as FragmentSupplier).invoke() as ViewModelStoreOwner
            // Builds the helper from the target's a field.
            10 -> ComposeTargetHelper((target as ComposeViewTargetLocator).a)
            11 -> target as LorriRexFragment
            12 -> (target as FragmentSupplier).invoke() as ViewModelStoreOwner
            13 -> target as ContactSupportDialog
            14 -> (target as FragmentSupplier).invoke() as ViewModelStoreOwner
            15 -> target as PreferencePrivacyFragment
            16 -> (target as FragmentSupplier).invoke() as ViewModelStoreOwner
            // Passes the class name string and the activity taken from the holder's component; the
            // cast throws if that component is not an ActivityComponent.
            17 -> w3_2.E(
                "androidx.fragment.app.FragmentActivity",
                ((target as ComponentHolder).component as ActivityComponent).activity
            )
            18 -> target as MapMenuFragment
            19 -> (target as FragmentSupplier).invoke() as ViewModelStoreOwner
            // getBackStackEntry throws IllegalArgumentException when the graph is not on the back
            // stack, so this branch only works while the fragment sits inside that graph.
            20 -> (target as MapOverlayLayerDetailsFragment).findNavController()
                .getBackStackEntry(R.id.map_overlay_search_graph)
            21 -> target as MapOverlaysFragment
            22 -> (target as FragmentSupplier).invoke() as ViewModelStoreOwner
            // Kinds 23 and 24 look up the same graph id, so both fragments resolve to the same
            // back stack entry.
            23 -> (target as MapPresetDetailsFragment).findNavController()
                .getBackStackEntry(R.id.map_preset_details_graph)
            24 -> (target as MapPresetLayerDetailsFragment).findNavController()
                .getBackStackEntry(R.id.map_preset_details_graph)
            25 -> target as MapPresetMainMenuFragment
            26 -> (target as FragmentSupplier).invoke() as ViewModelStoreOwner
            27 -> target as MapPresetSearchResultsFragment
            28 -> (target as FragmentSupplier).invoke() as ViewModelStoreOwner
            else -> target as MapPresetSelectionFragment
        }
    }
}
