/*
 * Callback that shows one of three car toasts chosen by variant and returns Unit, as its Function0
 * signature requires.
 */
package app.auto;

import androidx.car.app.CarContext;
import androidx.car.app.CarToast;

import com.dalsatix.android.gaiagps.pro.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Shows one fixed car toast per variant.
 */
public final class ToastAction implements Function0 {
    public final CarContext $carContext;
    public final int variant;

    public ToastAction(CarContext carContext, int variant) {
        this.variant = variant;
        this.$carContext = carContext;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Variant 0 shows the waypoint-created message long, 1 the finished-recording message
        // short, and any other value the recording message short. Unlike RecordingToastAction, it
        // never changes the screen stack.
        switch (this.variant) {
            case 0:
                CarToast.makeText(this.$carContext, R.string.toast_waypoint_created_at_location, CarToast.LENGTH_LONG).show();
                return Unit.INSTANCE;
            case 1:
                CarToast.makeText(this.$carContext, R.string.toast_track_finished_recording, CarToast.LENGTH_SHORT).show();
                return Unit.INSTANCE;
            default:
                CarToast.makeText(this.$carContext, R.string.toast_track_recording, CarToast.LENGTH_SHORT).show();
                return Unit.INSTANCE;
        }
    }
}
