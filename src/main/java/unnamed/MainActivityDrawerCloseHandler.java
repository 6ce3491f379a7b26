/*
 * Drawer-close callback whose action depends on kind, and every kind hides the map tap indicator.
 */
package unnamed;

import com.dalsatix.R;
import com.dalsatix.activities.BottomSheetDrawerFragment;
import com.dalsatix.activities.MainActivity;

public final class MainActivityDrawerCloseHandler implements BottomSheetDrawerFragment.DrawerCloseListener {
    public final int kind;
    public final MainActivity activity;

    public MainActivityDrawerCloseHandler(int index, MainActivity activity) {
        this.kind = index;
        this.activity = activity;
    }

    @Override
    public final void onDrawerClosed(boolean shouldContinue) {
        switch (kind) {
            case 0:
                // For kind 0, if the search tab is still selected when the drawer closes,
                // navigation switches to the map tab before the indicator is hidden.
                if (activity.bottomNavigationView.getSelectedItemId() == R.id.search_nav_graph) {
                    activity.bottomNavigationView.setSelectedItemId(R.id.map_nav_graph);
                }
                activity.mapInteractionController.hideTapIndicator();
                return;
            default:
                activity.mapInteractionController.hideTapIndicator();
                // Other kinds record an analytics action only when shouldContinue is true, and the
                // indicator is hidden either way.
                if (shouldContinue) {
                    activity.analyticsController.track(new TrackingAction(5, activity));
                }
                return;
        }
    }
}
