package app.feature.list

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.u1_2

class FeatureFragmentPagerAdapter(fragmentManager: FragmentManager) :
    u1_2(
        fragmentManager
    ) {
    val fragments: ArrayList<Fragment?>

    init {
        this.fragments = ArrayList<Fragment?>()
    }

    /**
     * Page count follows the fragments list; null entries still count as pages.
     */
    override fun c(): Int {
        return fragments.size
    }
}
