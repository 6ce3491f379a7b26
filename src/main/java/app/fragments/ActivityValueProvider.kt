/*
 * Zero-argument function object that passes the fragment's host activity and the destination id of
 * a lazily resolved back-stack entry to q1_2.f and returns its result; both type values take the
 * same path.
 */
package app.fragments

import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavBackStackEntry
import com.google.android.gms.internal.play_billing.q1_2
import com.dalsatix.saveObjectFragments.MapDownloadOptionsFragment
import kotlin.jvm.internal.Lambda

class ActivityValueProvider(
    fragment: MapDownloadOptionsFragment,
    backStackEntry: Lazy<NavBackStackEntry>,
    type: Int,
) : Lambda<Any?>(0), Function0<Any?> {

    // Selects which variant of the provider this instance is.
    @JvmField
    val type: Int = type

    @JvmField
    val fragment: MapDownloadOptionsFragment = fragment

    @JvmField
    val backStackEntry: Lazy<NavBackStackEntry> = backStackEntry

    override fun invoke(): Any? {
        return when (type) {
            0 -> {
                val requireActivity: FragmentActivity = this.fragment.requireActivity()
                // Reading value resolves the Lazy on first use, so the entry is looked up only
                // when invoked; requireActivity throws if the fragment is not attached.
                q1_2.f(requireActivity, this.backStackEntry.value.destination.id)
            }
            else -> {
                val requireActivity2: FragmentActivity = this.fragment.requireActivity()
                q1_2.f(requireActivity2, this.backStackEntry.value.destination.id)
            }
        }
    }
}
