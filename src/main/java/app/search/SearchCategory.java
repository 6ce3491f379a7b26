/*
 * Search categories, each with the string resource used as its label; SearchCategoryPagerAdapter
 * shows them in its own order, not in declaration order.
 */
package app.search;

import com.dalsatix.android.gaiagps.pro.R;

public enum SearchCategory {
    ALL(R.string.search_category_all),
    PARKS(R.string.search_category_parks),
    PLACES(R.string.search_category_places),
    TRAILS(R.string.search_category_trails),
    HIKES(R.string.search_category_hikes);

    public final int labelRes;

    SearchCategory(int labelRes) {
        this.labelRes = labelRes;
    }
}
