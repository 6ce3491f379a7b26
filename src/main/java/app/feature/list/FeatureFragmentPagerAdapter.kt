/*
 * Pages through a mutable list of fragments; the page count follows the list size and each page
 * returns the fragment at that index, which must not be null.
 */
package app.feature.list

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class FeatureFragmentPagerAdapter(fragmentManager: FragmentManager) :
    FragmentStatePagerAdapter(
        fragmentManager
    ) {
    val fragments: ArrayList<Fragment?>

    init {
        this.fragments = ArrayList<Fragment?>()
    }

    override fun getCount(): Int {
        return fragments.size
    }

    /** The page at [position] is the fragment stored there. */
    override fun getItem(position: Int): Fragment = fragments[position]!!
}
