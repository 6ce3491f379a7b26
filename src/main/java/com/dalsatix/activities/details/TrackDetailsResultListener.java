package com.dalsatix.activities.details;

import android.os.Bundle;
import android.text.TextUtils;

import com.dalsatix.locations.PrivacyAccessLevel;
import com.dalsatix.locations.Track;

import kotlin.jvm.functions.Function2;

/**
 * One class serves two fragment-result listeners. kind 0 handles activity selection, and any other
 * kind handles the privacy level. Both check the request key and ignore any other key.
 */
public final class TrackDetailsResultListener implements Function2 {
    public final int kind;
    public final TrackDetails details;

    public TrackDetailsResultListener(TrackDetails trackDetails, int i) {
        this.kind = i;
        this.details = trackDetails;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                String str = (String) obj;
                Bundle bundle = (Bundle) obj2;
                if (str.equals("select_activity_request_key")) {
                    String string = bundle.getString("selected_activity_id");
                    // A missing or empty id leaves the track unchanged. Otherwise the track's
                    // activities are replaced by this single one, saved, and the list is
                    // refreshed.
                    if (!TextUtils.isEmpty(string)) {
                        ((Track) this.details.mapItem).getActivity().clear();
                        ((Track) this.details.mapItem).getActivity().add(string);
                        ((Track) this.details.mapItem).save(true, false);
                        this.details.adapter.notifyDataSetChanged();
                        break;
                    }
                }
                break;
            default:
                String str2 = (String) obj;
                Bundle bundle2 = (Bundle) obj2;
                if (str2.equals("select_privacy_access_level_request_key")) {
                    // -1 is returned when the key is absent. The range check rejects it along with
                    // any ordinal outside PrivacyAccessLevel.
                    int i = bundle2.getInt("selected_privacy_access_level", -1);
                    boolean z = false;
                    if (i >= 0 && i < PrivacyAccessLevel.values().length) {
                        z = true;
                    }
                    if (z) {
                        PrivacyAccessLevel privacyAccessLevel = PrivacyAccessLevel.values()[i];
                        // Save and refresh only when the level actually changes.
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
        // Always returns null. Callers get no result value.
        return null;
    }
}
