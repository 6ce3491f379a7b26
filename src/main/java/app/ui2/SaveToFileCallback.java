/*
 * Callback for SaveToFileActivity with two branches chosen by variant. Variant 0 passes an
 * OfflineRouteCalculator's payload and the activity to d4_2.S, then finishes the activity. Any
 * other variant starts the IntentInfo's intent for a result with its request code.
 */
package app.ui2;

import com.google.android.gms.internal.measurement.d4_2;
import com.dalsatix.activities.SaveToFileActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.slf4j.Logger;

public final class SaveToFileCallback implements Function1 {
    public final int variant;
    public final SaveToFileActivity activity;

    public SaveToFileCallback(SaveToFileActivity saveToFileActivity, int i) {
        this.variant = i;
        this.activity = saveToFileActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                OfflineRouteCalculator offlineRouteCalculator = (OfflineRouteCalculator) obj;
                Logger logger = SaveToFileActivity.logger;
                d4_2.S(offlineRouteCalculator.payload, this.activity, false);
                this.activity.finish();
                return Unit.INSTANCE;
            default:
                IntentInfo intentInfo = (IntentInfo) obj;
                Logger logger2 = SaveToFileActivity.logger;
                // The result returns to the activity's onActivityResult under
                // intentInfo.requestCode.
                this.activity.startActivityForResult(intentInfo.intent, intentInfo.requestCode);
                return Unit.INSTANCE;
        }
    }
}
