/*
 * Feeds the waypoint icon tab pager: the page count follows the owner's tab titles, and each
 * position builds a new picker fragment.
 */
package app.fragments

import com.dalsatix.saveObjectFragments.WaypointIconTabFragment
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class WaypointIconTabAdapter(private val owner: WaypointIconTabFragment, fragment: WaypointIconTabFragment) : FragmentStateAdapter(fragment) {

    /**
     * Every position from 2 up yields ColorPickerFragment, so a fourth title would repeat the
     * color page.
     */
    override fun getItemCount() = owner.tabTitles.value.size

    /**
     * Pages follow the tab titles: icons, emoji, colors.
     */
    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> IconPickerFragment()
        1 -> EmojiPickerFragment()
        else -> ColorPickerFragment()
    }
}
