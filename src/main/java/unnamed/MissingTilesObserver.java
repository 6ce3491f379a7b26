/*
 * Turns the time of the last missing-tiles check, delivered as LiveData values, into the
 * right-hand label of a progress preference.
 */
package unnamed;

import androidx.lifecycle.Observer;
import com.dalsatix.settings.ProgressPreference;
import com.dalsatix.util.DateUtils;

/**
 * Missing-tiles entry: shows when the last check ran (-1: never).
 */
public final class MissingTilesObserver implements Observer<Long> {
    public final ProgressPreference preference;

    public MissingTilesObserver(ProgressPreference preference) {
        this.preference = preference;
    }

    @Override
    public void onChanged(Long checkedAt) {
        // Null, zero and negative values all clear the label; -1 gives an empty string, while a
        // positive time is formatted by DateUtils.
        preference.setRightLabel(checkedAt == null || checkedAt <= 0 ? "" : DateUtils.dateTimeDisplayString(checkedAt));
    }
}
