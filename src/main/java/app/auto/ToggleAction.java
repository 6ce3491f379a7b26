package app.auto;

import androidx.car.app.model.Toggle;

/**
 * Filter switch; variant 0 sets tracks, 1 routes, any other waypoints.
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
                filterScreen.carSearchState.showTracks = z;
                // Every change triggers a reload right away, one reload per toggle.
                filterScreen.searchLoader.reload();
                return;
            case 1:
                FilterScreen filterScreen2 = this.this$0;
                filterScreen2.carSearchState.showRoutes = z;
                filterScreen2.searchLoader.reload();
                return;
            default:
                FilterScreen filterScreen3 = this.this$0;
                filterScreen3.carSearchState.showWaypoints = z;
                filterScreen3.searchLoader.reload();
                return;
        }
    }
}
