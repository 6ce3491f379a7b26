package app.auto;

import androidx.car.app.model.Toggle;

/**
 * Filter switch; variant 0 sets waypoints, 1 tracks, any other routes, in FilterScreen's row order.
 */
public final class ToggleAction implements Toggle.OnCheckedChangeListener {
    public final int variant;
    public final FilterScreen this$0;

    public ToggleAction(FilterScreen filterScreen, int i) {
        this.variant = i;
        this.this$0 = filterScreen;
    }

    @Override // androidx.car.app.model.Toggle.OnCheckedChangeListener
    public final void onCheckedChange(boolean z) {
        switch (this.variant) {
            case 0:
                FilterScreen filterScreen = this.this$0;
                filterScreen.carSearchState.setIncludeWaypoints(z);
                // Every change triggers a reload right away, one reload per toggle.
                filterScreen.searchLoader.applyFilters();
                return;
            case 1:
                FilterScreen filterScreen2 = this.this$0;
                filterScreen2.carSearchState.setIncludeTracks(z);
                filterScreen2.searchLoader.applyFilters();
                return;
            default:
                FilterScreen filterScreen3 = this.this$0;
                filterScreen3.carSearchState.setIncludeRoutes(z);
                filterScreen3.searchLoader.applyFilters();
                return;
        }
    }
}
