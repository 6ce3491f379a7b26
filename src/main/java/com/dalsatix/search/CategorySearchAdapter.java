/*
 * Supplies a fragment pager with one tab page per search category, in the order of CATEGORIES.
 * Titles are resolved once at construction from string resources through the global application
 * instance, so that instance must exist before the adapter is built. Each page is a new
 * CategorySearchFragment that receives its category in its arguments.
 */
package com.dalsatix.search;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dalsatix.MapApplication;
import com.dalsatix.activities.search.CategorySearchFragment;

public class CategorySearchAdapter extends FragmentPagerAdapter {
    public static final SearchCategory[] CATEGORIES = new SearchCategory[] {
            SearchCategory.ALL,
            SearchCategory.HIKES,
            SearchCategory.PARKS,
            SearchCategory.TRAILS,
            SearchCategory.PLACES,
    };

    /**
     * Indexed in step with CATEGORIES, so position i means the same category in both arrays.
     */
    public final String[] titles = new String[CATEGORIES.length];

    public CategorySearchAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);

        for (int i = 0; i < CATEGORIES.length; i++) {
            SearchCategory category = CATEGORIES[i];

            titles[i] = MapApplication.getInstance().getString(category.stringResourceId);
        }
    }

    @Override
    public int getCount() {
        return CATEGORIES.length;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = new CategorySearchFragment();

        Bundle bundle = new Bundle();
        // The category is stored as a Serializable under the key searchCategory, and anything
        // reading the arguments must use the same key.
        bundle.putSerializable("searchCategory", CATEGORIES[position]);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
