package app.search;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.search4.CategorySearchResultsFragment;

import com.dalsatix.MapApplication;

/**
 * Pages of the search categories screen, one CategorySearchResultsFragment per category. The
 * paging itself (one shared transaction per update, pages kept by the tag
 * "android:switcher:pagerId:position", menu visibility and user visible hint following the primary
 * page) is FragmentPagerAdapter's.
 */
public final class SearchCategoryPagerAdapter extends FragmentPagerAdapter {
    public static final SearchCategory[] CATEGORIES;
    public final FragmentManager fragmentManager;
    public final String[] pageTitles;

    static {
        SearchCategory searchCategory = SearchCategory.TRAILS;
        SearchCategory searchCategory2 = SearchCategory.PLACES;
        // Page order follows this array, not enum declaration order: page 0 is ALL, 1 is HIKES, 2
        // is PARKS, 3 is TRAILS and 4 is PLACES.
        CATEGORIES = new SearchCategory[]{SearchCategory.ALL, SearchCategory.HIKES, SearchCategory.PARKS,
            searchCategory, searchCategory2};
    }

    public SearchCategoryPagerAdapter(FragmentManager fragmentManager2) {
        // New or reused pages start hidden unless they are primary, and only the primary page gets
        // the user visible hint.
        super(fragmentManager2, FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.fragmentManager = fragmentManager2;
        // The hard-coded 5 must match CATEGORIES.length and getCount; adding a category means
        // changing all three.
        this.pageTitles = new String[5];
        for (int i = 0; i < 5; i++) {
            this.pageTitles[i] = MapApplication.instance.getString(CATEGORIES[i].labelRes);
        }
    }

    @Override
    public final int getCount() {
        return 5;
    }

    @Override
    public final CharSequence getPageTitle(int i) {
        return this.pageTitles[i];
    }

    /**
     * Called only when no fragment is stored under the page's tag yet; a stored one is reused.
     */
    @Override
    public final Fragment getItem(int i) {
        Fragment fragment = new CategorySearchResultsFragment();
        Bundle bundle = new Bundle();
        // Position i must be in 0..4. The fragment reads its category from the
        // "searchCategory" argument.
        bundle.putSerializable("searchCategory", CATEGORIES[i]);
        fragment.setArguments(bundle);
        return fragment;
    }
}
