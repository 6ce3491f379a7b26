/*
 * Switch listener on a CarSettingsScreen that stores the checked state as a boolean through its
 * settingsController. Variants 0, 1 and 2 write under the keys reported by the waypoint, track and
 * route data providers. Any other variant writes under lazyKeyN2 from settingsKeys.
 */
package app.auto;

import androidx.car.app.model.Toggle;

public final class TrackToggleAction implements Toggle.OnCheckedChangeListener {
    public final int variant;
    public final CarSettingsScreen settingsScreen;

    public TrackToggleAction(CarSettingsScreen carSettingsScreen, int i) {
        this.variant = i;
        this.settingsScreen = carSettingsScreen;
    }

    @Override // androidx.car.app.model.Toggle.OnCheckedChangeListener
    public final void onCheckedChange(boolean z) {
        int i = this.variant;
        CarSettingsScreen carSettingsScreen = this.settingsScreen;
        switch (i) {
            case 0:
                // Each key is fetched at the moment of the change, so the value lands under
                // whatever key the provider's getKey returns at that time.
                carSettingsScreen.settingsController.putBoolean(carSettingsScreen.waypointDataProvider.getKey(), z);
                return;
            case 1:
                carSettingsScreen.settingsController.putBoolean(carSettingsScreen.trackDataProvider.getKey(), z);
                return;
            case 2:
                carSettingsScreen.settingsController.putBoolean(carSettingsScreen.routeDataProvider.getKey(), z);
                return;
            default:
                carSettingsScreen.settingsController.putBoolean((String) carSettingsScreen.settingsKeys.lazyKeyN2.getValue(), z);
                return;
        }
    }
}
