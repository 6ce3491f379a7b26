/*
 * Acts only when a page is selected and its target is a SearchCategoriesFragment. It then reports
 * an analytics event naming the category found at that position in
 * CategorySearchAdapter.CATEGORIES. The scroll callbacks and the private helpers do nothing.
 */
package app.element

import com.dalsatix.search.CategorySearchAdapter
import com.dalsatix.activities.search.SearchCategoriesFragment
import androidx.viewpager.widget.ViewPager

class GalleryPageListener(val target: Any, val kind: Int) : ViewPager.OnPageChangeListener {
    private fun onDragged(position: Int) {
    }

    private fun onScrolledNew(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onScrolledOld(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    private fun onSettled(position: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    /**
     * Only a SearchCategoriesFragment target is tracked; any other target is ignored.
     */
    override fun onPageSelected(position: Int) {
        val categoryFragment = target as? SearchCategoriesFragment ?: return
        // position indexes CATEGORIES directly, so pages must line up one to one with that list,
        // and a position past its end throws.
        val category = CategorySearchAdapter.CATEGORIES[position].toString()
        categoryFragment.analyticsController.trackEvent(
            "Select Search Category",
            mapOf("category" to category))
    }
}
