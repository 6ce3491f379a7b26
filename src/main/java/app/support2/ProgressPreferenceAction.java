/*
 * Kotlin no-argument callback that hides the progress indicator of a ProgressPreference and
 * returns Unit.
 */
package app.support2;

import androidx.preference.Preference;

import com.dalsatix.settings.ProgressPreference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProgressPreferenceAction implements Function0<Unit> {

    /**
     * Selects a switch branch in invoke(); every value, including ones other than 0 and 1, ends in
     * the same hideProgress() call.
     */
    public final int kind;

    /**
     * Must be a ProgressPreference, or invoke() throws ClassCastException.
     */
    public final Preference preference;

    public ProgressPreferenceAction(Preference preference, int kind) {
        this.kind = kind;
        this.preference = preference;
    }

    @Override
    public final Unit invoke() {
        int kind = this.kind;
        Preference preference = this.preference;
        switch (kind) {
            case 0:
                ((ProgressPreference) preference).hideProgress();
                return Unit.INSTANCE;
            case 1:
                ((ProgressPreference) preference).hideProgress();
                return Unit.INSTANCE;
            default:
                ((ProgressPreference) preference).hideProgress();
                return Unit.INSTANCE;
        }
    }
}
