/*
 * Switch listener on a FilterScreen that writes the new checked state into the screen's
 * carSearchState and then reruns its searchLoader's filtering.
 */
package app.auto;

import androidx.car.app.model.Toggle;

/**
 * Filter switch; variant 0 sets waypoints, 1 tracks, any other routes, in FilterScreen's row order.
 */
public final class ToggleAction implements Toggle.OnCheckedChangeListener {
    public final int variant;
    public final FilterScreen this$0;

    public ToggleAction(FilterScreen filterScreen, int variant) {
        this.variant = variant;
        this.this$0 = filterScreen;
    }

    @Override // androidx.car.app.model.Toggle.OnCheckedChangeListener
    public final void onCheckedChange(boolean isChecked) {
        switch (this.variant) {
            case 0:
                FilterScreen filterScreen = this.this$0;
                filterScreen.carSearchState.setIncludeWaypoints(isChecked);
                filterScreen.searchLoader.applyFilters();
                return;
            case 1:
                FilterScreen filterScreen2 = this.this$0;
                filterScreen2.carSearchState.setIncludeTracks(isChecked);
                filterScreen2.searchLoader.applyFilters();
                return;
            default:
                FilterScreen filterScreen3 = this.this$0;
                filterScreen3.carSearchState.setIncludeRoutes(isChecked);
                filterScreen3.searchLoader.applyFilters();
                return;
        }
    }
}
