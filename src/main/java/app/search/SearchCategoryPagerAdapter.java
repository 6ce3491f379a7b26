/*
 * ViewPager adapter with five pages, each a CategorySearchResultsFragment for one search category
 * and titled from that category's label. Pages are looked up or created inside a single pending
 * fragment transaction, which instantiateItem and destroyItem open on demand and finishUpdate
 * commits and clears. Each page carries a tag built from the pager id and position, so a page the
 * fragment manager already holds is reused rather than created again. Only the primary page has
 * its menu and user-visible hint turned on, and no state is saved.
 */
package app.search;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.w1;
import androidx.viewpager.widget.ViewPager;

import app.pager.ViewPagerAdapter;
import app.search4.CategorySearchResultsFragment;

import com.dalsatix.MapApplication;

public final class SearchCategoryPagerAdapter extends ViewPagerAdapter {
    /**
     * Pager position i maps to CATEGORIES[i], in the order ALL, HIKES, PARKS, TRAILS, PLACES.
     */
    public static final SearchCategory[] CATEGORIES;
    public final FragmentManager fragmentManager;
    /**
     * True only while finishUpdate commits; a nested call made during that commit skips committing
     * but still drops the pending transaction.
     */
    public boolean isFinishingUpdate;
    /**
     * Resolved once at construction, in the same order as CATEGORIES.
     */
    public final String[] pageTitles;
    public Fragment currentPrimaryItem = null;
    /**
     * Pending transaction shared by instantiateItem and destroyItem until finishUpdate; null when
     * nothing is queued.
     */
    public BackStackRecord transaction = null;

    static {
        SearchCategory searchCategory = SearchCategory.TRAILS;
        SearchCategory searchCategory2 = SearchCategory.PLACES;
        CATEGORIES = new SearchCategory[]{SearchCategory.ALL, SearchCategory.HIKES, SearchCategory.PARKS,
            searchCategory, searchCategory2};
    }

    public SearchCategoryPagerAdapter(FragmentManager fragmentManager2) {
        this.fragmentManager = fragmentManager2;
        this.pageTitles = new String[5];
        // The bound of 5 must match CATEGORIES and getCount; a sixth category would get no page.
        for (int i = 0; i < 5; i++) {
            this.pageTitles[i] = MapApplication.instance.getString(CATEGORIES[i].labelRes);
        }
    }

    @Override
    public final void destroyItem(ViewPager viewPager, int i, Object obj) {
        Fragment fragment = (Fragment) obj;
        // Opens the shared transaction lazily, so all removals and additions in one pager update
        // go into a single transaction.
        if (this.transaction == null) {
            FragmentManager fragmentManager2 = this.fragmentManager;
            this.transaction = new BackStackRecord(fragmentManager2);
        }
        this.transaction.i(fragment);
        // Forgets a removed primary page, so the next setPrimaryItem call treats any fragment as
        // new.
        if (fragment.equals(this.currentPrimaryItem)) {
            this.currentPrimaryItem = null;
        }
    }

    @Override
    public final void finishUpdate() {
        BackStackRecord pending = this.transaction;
        if (pending != null) {
            if (!this.isFinishingUpdate) {
                try {
                    this.isFinishingUpdate = true;
                    if (!pending.g) {
                        pending.h = false;
                        pending.r.B(pending, true);
                    } else {
                        throw new IllegalStateException("This transaction is already being added to the back stack");
                    }
                } finally {
                    // Reset in finally, so a throwing commit does not leave every later update
                    // skipped.
                    this.isFinishingUpdate = false;
                }
            }
            // Dropped even when the commit was skipped, so the next update opens a fresh
            // transaction.
            this.transaction = null;
        }
    }

    @Override
    public final int getCount() {
        // Fixed at five pages, matching CATEGORIES and pageTitles.
        return 5;
    }

    @Override
    public final Parcelable saveState() {
        // Returns null: nothing is saved, and restoreState ignores its input.
        return null;
    }

    @Override
    public final void setPrimaryItem(Object obj) {
        Fragment fragment = (Fragment) obj;
        Fragment fragment2 = this.currentPrimaryItem;
        // Compares identity, so selecting the same fragment again does nothing; the old primary
        // loses its menu and hint before the new one gains them.
        if (fragment != fragment2) {
            if (fragment2 != null) {
                fragment2.setMenuVisibility(false);
                this.currentPrimaryItem.setUserVisibleHint(false);
            }
            fragment.setMenuVisibility(true);
            fragment.setUserVisibleHint(true);
            this.currentPrimaryItem = fragment;
        }
    }

    @Override
    public final void startUpdate(ViewPager viewPager) {
        // The pager id is part of every page tag, so a pager without an id (View.NO_ID, -1) could
        // not find its pages again.
        if (viewPager.getId() == -1) {
            throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
        }
    }

    @Override
    public final CharSequence getPageTitle(int i) {
        return this.pageTitles[i];
    }

    @Override
    public final Object instantiateItem(ViewPager viewPager, int i) {
        Fragment fragment;
        BackStackRecord pending = this.transaction;
        FragmentManager fragmentManager2 = this.fragmentManager;
        if (pending == null) {
            this.transaction = new BackStackRecord(fragmentManager2);
        }
        // Tag example: pager id 42 and position 3 give "android:switcher:42:3"; the same format is
        // used both for lookup and when adding.
        long j = (long) i;
        Fragment existing = fragmentManager2.F("android:switcher:" + viewPager.getId() + ":" + j);
        if (existing != null) {
            BackStackRecord current = this.transaction;
            current.b(new w1(existing, 7));
            fragment = existing;
        } else {
            // A new page receives its category as a serializable argument under "searchCategory".
            fragment = new CategorySearchResultsFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("searchCategory", CATEGORIES[i]);
            fragment.setArguments(bundle);
            // Added to the pager's container under the same tag, so later lookups find it.
            this.transaction.doAddOp(viewPager.getId(), fragment, "android:switcher:" + viewPager.getId() + ":" + j, 1);
        }
        // Non-primary pages start with menu and hint off; setPrimaryItem turns them on for the
        // selected page.
        if (fragment != this.currentPrimaryItem) {
            fragment.setMenuVisibility(false);
            fragment.setUserVisibleHint(false);
        }
        return fragment;
    }

    @Override
    public final boolean isViewFromObject(View view, Object obj) {
        // A page owns a view only when that view is the fragment's own root view.
        if (((Fragment) obj).getView() == view) {
            return true;
        }
        return false;
    }

    @Override
    public final void restoreState(Parcelable parcelable, ClassLoader classLoader) {
    }
}
