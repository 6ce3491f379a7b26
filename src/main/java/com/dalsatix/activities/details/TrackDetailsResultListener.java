/*
 * Handles results sent back from two selection screens and writes them into the track shown by the
 * details object. The kind passed in picks the branch: 0 handles an activity choice, and any other
 * value handles a privacy-level choice. Each branch acts only when the request key matches its
 * own. On a valid, changed value it updates the track, saves it and tells the details adapter to
 * redraw.
 */
package com.dalsatix.activities.details;

import android.os.Bundle;
import android.text.TextUtils;

import com.dalsatix.locations.PrivacyAccessLevel;
import com.dalsatix.locations.Track;

import kotlin.jvm.functions.Function2;

public final class TrackDetailsResultListener implements Function2 {
    /**
     * Picks the branch in invoke: 0 means activity selection, anything else means privacy access
     * level.
     */
    public final int kind;
    public final TrackDetails details;

    public TrackDetailsResultListener(TrackDetails trackDetails, int kind) {
        this.kind = kind;
        this.details = trackDetails;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object requestKey, Object result) {
        switch (this.kind) {
            case 0:
                String activityKey = (String) requestKey;
                Bundle activityResult = (Bundle) result;
                // A result under any other key is ignored, leaving the track untouched.
                if (activityKey.equals("select_activity_request_key")) {
                    String activityId = activityResult.getString("selected_activity_id");
                    // A null or empty id is ignored, so the current activity is kept rather than
                    // cleared.
                    if (!TextUtils.isEmpty(activityId)) {
                        ((Track) this.details.mapItem).getActivity().clear();
                        ((Track) this.details.mapItem).getActivity().add(activityId);
                        ((Track) this.details.mapItem).save(true, false);
                        this.details.adapter.notifyDataSetChanged();
                        break;
                    }
                }
                break;
            default:
                String privacyKey = (String) requestKey;
                Bundle privacyResult = (Bundle) result;
                if (privacyKey.equals("select_privacy_access_level_request_key")) {
                    // The default of -1 covers a bundle without the key, and the range check below
                    // rejects it.
                    int levelOrdinal = privacyResult.getInt("selected_privacy_access_level", -1);
                    boolean validOrdinal = false;
                    // The ordinal must index into values(); for example, with three levels only 0,
                    // 1 and 2 pass.
                    if (levelOrdinal >= 0 && levelOrdinal < PrivacyAccessLevel.values().length) {
                        validOrdinal = true;
                    }
                    if (validOrdinal) {
                        PrivacyAccessLevel privacyAccessLevel = PrivacyAccessLevel.values()[levelOrdinal];
                        // Saving and redrawing are skipped when the chosen level equals the
                        // current one.
                        if (((Track) this.details.mapItem).getPrivacyAccessLevel() != privacyAccessLevel) {
                            ((Track) this.details.mapItem).setPrivacyAccessLevel(privacyAccessLevel);
                            ((Track) this.details.mapItem).save(true, false);
                            this.details.adapter.notifyDataSetChanged();
                            break;
                        }
                    }
                }
                break;
        }
        // The caller always gets null back, whatever branch ran.
        return null;
    }
}
