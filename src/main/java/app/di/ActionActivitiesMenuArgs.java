/*
 * Carries three string arguments for the navigation action R.id.action_activities_menu. The
 * constructor fills a map, the getters read it back, and getArguments copies each entry that is
 * present into a Bundle under the same key. Equality, hashing and the text form are all built from
 * the three values plus the action id, so two instances built from equal inputs compare equal and
 * hash alike. The location key never comes from the caller.
 */
package app.di;

import android.os.Bundle;

import com.dalsatix.android.gaiagps.pro.R;

import java.util.HashMap;

import h2.c0_2;

public final class ActionActivitiesMenuArgs implements c0_2 {
    /**
     * Public and mutable, so callers may remove or replace entries. Every method below reads the
     * map at call time rather than a snapshot, so such changes show up in getArguments, equals and
     * toString.
     */
    public final HashMap args = new HashMap<>();

    public ActionActivitiesMenuArgs(String selectedActivityId, String setTrackActivityStateKey) {
        this.args.put("selected_activity_id", selectedActivityId);
        // Always the literal "save object"; the constructor has no parameter for this key.
        this.args.put("set_track_activity_location_key", "save object");
        this.args.put("set_track_activity_state_key", setTrackActivityStateKey);
    }

    /**
     * Returns null both when the key is absent and when it maps to null. A non-String value put
     * into args would fail this cast with ClassCastException.
     */
    public final String getSelectedActivityId() {
        return (String) this.args.get("selected_activity_id");
    }

    public final String getSetTrackActivityLocationKey() {
        return (String) this.args.get("set_track_activity_location_key");
    }

    public final String getSetTrackActivityStateKey() {
        return (String) this.args.get("set_track_activity_state_key");
    }

    @Override
    public final int getActionId() {
        return R.id.action_activities_menu;
    }

    @Override
    public final Bundle getArguments() {
        // Keys missing from args are left out of the Bundle. A key mapped to null is still
        // written, since putString accepts null.
        Bundle __result = new Bundle();
        if (this.args.containsKey("selected_activity_id")) {
            String selectedActivityId = (String) this.args.get("selected_activity_id");
            __result.putString("selected_activity_id", selectedActivityId);
        }

        if (this.args.containsKey("set_track_activity_location_key")) {
            String setTrackActivityLocationKey = (String) this.args.get("set_track_activity_location_key");
            __result.putString("set_track_activity_location_key", setTrackActivityLocationKey);
        }

        if (this.args.containsKey("set_track_activity_state_key")) {
            String setTrackActivityStateKey = (String) this.args.get("set_track_activity_state_key");
            __result.putString("set_track_activity_state_key", setTrackActivityStateKey);
        }

        return __result;
    }

    @Override
    public final int hashCode() {
        int __result = 1;
        // A fold with multiplier 31 that wraps on int overflow. With all three values null it goes
        // 1 to 31, 961 and 29791; then 29791 * 31 = 923521, plus the action id.
        __result = 31 * __result + (this.getSelectedActivityId() != null ? this.getSelectedActivityId().hashCode() : 0);
        __result = 31 * __result + (this.getSetTrackActivityLocationKey() != null ? this.getSetTrackActivityLocationKey().hashCode() : 0);
        __result = 31 * __result + (this.getSetTrackActivityStateKey() != null ? this.getSetTrackActivityStateKey().hashCode() : 0);
        __result = 31 * __result + this.getActionId();
        return __result;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else {
            boolean result;
            if (object != null) {
                if (this.getClass() == object.getClass()) {
                    ActionActivitiesMenuArgs that = (ActionActivitiesMenuArgs) object;
                    // Key presence is checked before values, so an absent key and a key mapped to
                    // null are unequal here even though both hash as 0. Equal objects still hash
                    // alike.
                    if (this.args.containsKey("selected_activity_id") != that.args.containsKey("selected_activity_id")) {
                        result = false;
                        return result;
                    } else if (this.getSelectedActivityId() != null ? this.getSelectedActivityId().equals(that.getSelectedActivityId()) : that.getSelectedActivityId() == null) {
                        if (this.args.containsKey("set_track_activity_location_key") != that.args.containsKey("set_track_activity_location_key")) {
                            result = false;
                            return result;
                        } else if (this.getSetTrackActivityLocationKey() != null ? this.getSetTrackActivityLocationKey().equals(that.getSetTrackActivityLocationKey()) : that.getSetTrackActivityLocationKey() == null) {
                            if (this.args.containsKey("set_track_activity_state_key") != that.args.containsKey("set_track_activity_state_key")) {
                                result = false;
                                return result;
                            } else if (this.getSetTrackActivityStateKey() != null ? this.getSetTrackActivityStateKey().equals(that.getSetTrackActivityStateKey()) : that.getSetTrackActivityStateKey() == null) {
                                result = true;
                                return result;
                            } else {
                                result = false;
                                return result;
                            }
                        } else {
                            result = false;
                            return result;
                        }
                    } else {
                        result = false;
                        return result;
                    }
                } else {
                    result = false;
                    return result;
                }
            } else {
                result = false;
                return result;
            }
        }
    }

    @Override
    public final String toString() {
        int actionId = this.getActionId();
        // Example: values a, save object and b print as
        // ActionActivitiesMenu(actionId=N){selectedActivityId=a, setTrackActivityLocationKey=save
        // object, setTrackActivityStateKey=b}. Null values print as null.
        return "ActionActivitiesMenu(actionId=" + actionId + "){selectedActivityId=" + this.getSelectedActivityId() + ", setTrackActivityLocationKey=" + this.getSetTrackActivityLocationKey() + ", setTrackActivityStateKey=" + this.getSetTrackActivityStateKey() + "}";
    }
}
