/*
 * Supplies the back-stack entry of save_and_download_nav_graph from the fragment's NavController,
 * with both type values resolving the same entry.
 */
package app.fragments

import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.saveObjectFragments.MapDownloadOptionsFragment
import kotlin.jvm.internal.Lambda

class NavGraphProvider(fragment: MapDownloadOptionsFragment, type: Int) :
    Lambda<NavBackStackEntry>(0), Function0<NavBackStackEntry> {

    // Selects which variant of the provider this instance is.
    @JvmField
    val type: Int = type

    @JvmField
    val fragment: MapDownloadOptionsFragment = fragment

    override fun invoke(): NavBackStackEntry {
        return when (type) {
            // getBackStackEntry throws IllegalArgumentException when that graph is not on the back
            // stack, so invoke only while a destination inside it is showing.
            0 -> this.fragment.findNavController().getBackStackEntry(R.id.save_and_download_nav_graph)
            else -> this.fragment.findNavController().getBackStackEntry(R.id.save_and_download_nav_graph)
        }
    }
}
