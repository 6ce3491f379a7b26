/*
 * Callback run from a MenuScreen that refreshes the screen stored in its screen field, adjusts the
 * screen stack and shows a car toast. Variant 0 invalidates that screen, returns to the root and
 * shows the recording message for the long duration. Variant 1 only invalidates and shows the
 * finished message briefly. Any other variant returns to the root and shows the waypoint message.
 */
package app.auto;

import androidx.car.app.CarContext;
import androidx.car.app.CarToast;
import androidx.car.app.Screen;

import com.dalsatix.android.gaiagps.pro.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RecordingToastAction implements Function0 {
    public final CarContext $carContext;
    public final MenuScreen $this_with;
    public final int variant;

    public RecordingToastAction(MenuScreen menuScreen, CarContext carContext, int i) {
        this.variant = i;
        this.$this_with = menuScreen;
        this.$carContext = carContext;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = 0;
        switch (this.variant) {
            case 0:
                // screen stays null unless something sets it, as ClickAction variant 0 does, so
                // the invalidate is skipped for a menu opened without one.
                Screen screen = this.$this_with.screen;
                if (screen != null) {
                    screen.invalidate();
                }
                MenuScreen menuScreen = this.$this_with;
                menuScreen.getScreenManager().popToRoot();
                // A duration of 1 is CarToast.LENGTH_LONG. The finished message below passes i,
                // which stays 0, the value of CarToast.LENGTH_SHORT.
                CarToast.makeText(this.$carContext, R.string.toast_track_recording, 1).show();
                return Unit.INSTANCE;
            case 1:
                Screen screen2 = this.$this_with.screen;
                if (screen2 != null) {
                    screen2.invalidate();
                }
                CarToast.makeText(this.$carContext, R.string.toast_track_finished_recording, i).show();
                return Unit.INSTANCE;
            default:
                this.$this_with.getScreenManager().popToRoot();
                CarToast.makeText(this.$carContext, R.string.toast_waypoint_created_at_location, 1).show();
                return Unit.INSTANCE;
        }
    }
}
