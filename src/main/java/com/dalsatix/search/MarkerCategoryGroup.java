/*
 * A titled list of MarkerCategory entries that can be checked or switched as a unit. allEnabled
 * reports whether every entry is enabled, and enableAll and disableAll set each entry's flag. The
 * list starts empty and is never replaced, but getMarkerCategories returns it directly, so callers
 * fill and change it.
 */
package com.dalsatix.search;

import java.util.ArrayList;

public class MarkerCategoryGroup {

    public final ArrayList markerCategories;
    public String title;

    public MarkerCategoryGroup(final String title) {
        this.title = title;
        markerCategories = new ArrayList<MarkerCategory>();
    }

    public ArrayList<MarkerCategory> getMarkerCategories() {
        return markerCategories;
    }

    /**
     * An empty group counts as all enabled, because the loop never runs and true is returned.
     */
    public boolean allEnabled() {
        for (MarkerCategory markerCategory : (ArrayList<MarkerCategory>) markerCategories) {
            if (!markerCategory.enabled()) {
                return false;
            }
        }
        return true;
    }

    public void disableAll() {
        for (MarkerCategory markerCategory : (ArrayList<MarkerCategory>) markerCategories) {
            markerCategory.setEnabled(false);
        }
    }

    public void enableAll() {
        for (MarkerCategory markerCategory : (ArrayList<MarkerCategory>) markerCategories) {
            markerCategory.setEnabled(true);
        }
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(final String title) {
        this.title = title;
    }
}
