/*
 * Consumer that opens the track statistics screen on the MainActivity, passing the bundle that
 * carries the track id. Kind 0 uses the global action through navigateToDestination with a true
 * flag, and any other kind uses the details-to-stats action through navigateTo. TrackMenuItem
 * picks kind 0 when its details is a dialog.
 */
package app.details;

import android.os.Bundle;

import com.dalsatix.activities.MainActivity;
import com.dalsatix.android.gaiagps.pro.R;

import java.util.function.Consumer;

public final class TrackStatsNavigator implements Consumer {
    public final int kind;
    public final Bundle bundle;

    public TrackStatsNavigator(Bundle bundle, int kind) {
        this.kind = kind;
        this.bundle = bundle;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        int kind = this.kind;
        MainActivity mainActivity = (MainActivity) obj;
        switch (kind) {
            case 0:
                mainActivity.navigateToDestination(this.bundle, R.id.action_global_navigate_to_track_stats, true);
                return;
            default:
                mainActivity.navigateTo(R.id.navigate_details_to_track_stats, this.bundle);
                return;
        }
    }
}
