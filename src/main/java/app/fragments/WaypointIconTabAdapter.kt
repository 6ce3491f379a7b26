package app.fragments

import com.dalsatix.saveObjectFragments.WaypointIconTabFragment
import n3.b_2

class WaypointIconTabAdapter(private val owner: WaypointIconTabFragment, fragment: WaypointIconTabFragment) : b_2(fragment) {

    /**
     * The page count follows tabTitles, so pages and tab titles always match in number.
     */
    override fun getItemCount() = owner.tabTitles.value.size
}
