package app.ui2;

import unnamed.StaticHelpers;

/**
 * Value type for a tab's navigation graph; equality uses only the two ids.
 */
public final class TabNavigationInfo {
    public final int navGraphResId;
    public final int graphId;

    public TabNavigationInfo(int navGraphResId, int graphId) {
        this.navGraphResId = navGraphResId;
        this.graphId = graphId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof TabNavigationInfo) {
            TabNavigationInfo other = (TabNavigationInfo) obj;
            if (navGraphResId == other.navGraphResId && graphId == other.graphId) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The hash starts from navGraphResId times 31, folds in graphId through StaticHelpers.hashCombine
        // and adds a constant, so equal ids always give equal hashes.
        int hash = Integer.hashCode(navGraphResId) * 31;
        int combined = StaticHelpers.hashCombine(graphId, hash, 31);
        // opensAsDrawer is always false
        return Boolean.hashCode(false) + combined;
    }

    @Override
    public String toString() {
        return "TabNavigationInfo(navGraphResId=" + navGraphResId + ", graphId=" + graphId + ", opensAsDrawer=false)";
    }
}
