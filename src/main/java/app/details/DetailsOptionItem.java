/*
 * Backs one row of a details screen, and mode picks what it edits: 0 a track's activity, 1 a
 * track's privacy level, and any other value a waypoint's public flag. itemTitleResId reads the
 * current value from details.mapItem. It either returns a fallback string resource or formats the
 * text into summary and returns 0. itemTitle only hands back summary, so itemTitleResId must run
 * first for the title to be current. actionSelected packs the same current value into a Bundle and
 * passes it, with a per-mode int tag, through ensureMainActivity.
 */
package app.details;

import android.os.Bundle;
import android.text.TextUtils;

import com.dalsatix.activities.activitiesmenu.ActivityType;
import com.dalsatix.activities.details.AbstractBaseDetails;
import com.dalsatix.activities.details.DetailsActionItem;
import com.dalsatix.locations.Track;
import com.dalsatix.activities.details.TrackDetails;
import com.dalsatix.activities.details.WaypointDetails;
import com.dalsatix.android.gaiagps.pro.R;
import com.dalsatix.locations.PrivacyAccessLevel;
import com.dalsatix.locations.Waypoint;
import com.dalsatix.mapbox.mapstyles.NavigationConsumer;

import java.util.List;

public final class DetailsOptionItem extends DetailsActionItem {
  /**
   * Selects the branch in all three methods and fixes the expected details type: modes 0 and 1
   * cast details to TrackDetails, every other value casts it to WaypointDetails, and a mismatch
   * throws ClassCastException.
   */
  public final int mode;
  public final AbstractBaseDetails details;

  /**
   * Written as a side effect of itemTitleResId and read by itemTitle. It stays null until
   * itemTitleResId runs, and keeps its old value whenever a title resource is returned.
   */
  public String summary;

  public DetailsOptionItem(AbstractBaseDetails details, final int mode) {
    this.mode = mode;
    this.details = details;
    summary = null;
  }

  @Override
  public final int itemTitleResId() {
    switch (mode) {
      case 0:
        {
          TrackDetails trackDetails = (TrackDetails) details;
          List list = ((Track) trackDetails.mapItem).getActivity();
          String activityId = null;
          // Only the first activity in the list counts; an empty list leaves activityId null,
          // which TextUtils.isEmpty treats the same as an empty id.
          if (!list.isEmpty()) {
            activityId = ((Track) trackDetails.mapItem).getActivity().get(0);
          }
          if (TextUtils.isEmpty(activityId)) {
            // No activity saved. Display "Choose...".
            return R.string.name_and_save_dialog_choose_activity;
          } else {
            // An id that findActivityById cannot resolve returns the same choose prompt as a
            // missing id, and in both fallbacks summary keeps whatever it held before.
            ActivityType activity = trackDetails.activitiesController.findActivityById(activityId);
            if (activity != null) {
              summary =
                  trackDetails.getString(
                      R.string.details_option_value_format,
                      trackDetails.getString(R.string.name_and_save_dialog_activity),
                      activity.getDisplayName());
              // Zero means no resource title applies and the text now sits in summary; modes 1 and
              // default reach the same return 0 at the end.
              return 0;
            } else {
              return R.string.name_and_save_dialog_choose_activity;
            }
          }
        }
      case 1:
        {
          TrackDetails trackDetails = (TrackDetails) details;
          PrivacyAccessLevel accessLevel = ((Track) trackDetails.mapItem).getPrivacyAccessLevel();
          // With no stored level, isPublic decides: true gives PUBLIC, false gives PRIVATE.
          // actionSelected repeats this rule, so change both together.
          if (accessLevel == null) {
            if (((Track) trackDetails.mapItem).isPublic()) {
              accessLevel = PrivacyAccessLevel.PUBLIC;
            } else {
              accessLevel = PrivacyAccessLevel.PRIVATE;
            }
          }
          summary =
              trackDetails.getString(
                  R.string.details_option_value_format,
                  trackDetails.getString(R.string.privacy_visibility),
                  trackDetails.getString(accessLevel.getTitleResId()));
          // break leads to the shared return 0 below, so this mode never returns a resource id.
          break;
        }
      default:
        // Waypoints have no null case: true picks the public title and false keeps the private
        // one.
        boolean isPublic = ((Waypoint) ((WaypointDetails) details).mapItem).getItemPublic();
        int titleResId = R.string.photo_visibility_private_title;
        if (isPublic) {
          titleResId = R.string.photo_visibility_public_title;
        }
        WaypointDetails waypointDetails = (WaypointDetails) details;
        summary =
            waypointDetails.getString(
                R.string.details_option_value_format,
                waypointDetails.getString(R.string.privacy_visibility),
                waypointDetails.getString(titleResId));
    }
    return 0;
  }

  @Override
  public final String itemTitle() {
    // Every mode shows the summary computed in itemTitleResId.
    switch (mode) {
      case 0:
        return summary;
      case 1:
        return summary;
      default:
        return summary;
    }
  }

  @Override
  public final boolean actionSelected(Object menuHost) {
    switch (mode) {
      case 0:
        Bundle bundle1 = new Bundle();
        TrackDetails trackDetails = (TrackDetails) details;
        List list = ((Track) trackDetails.mapItem).getActivity();
        // With no activity the Bundle goes out empty, carrying none of the three keys.
        if (!list.isEmpty()) {
          bundle1.putString("selected_activity_id", (String) list.get(0));
          bundle1.putString("set_track_activity_location_key", "track details");
          bundle1.putString("set_track_activity_state_key", "existing");
        }
        trackDetails.ensureMainActivity(new NavigationConsumer(5, this, bundle1));
        break;
      case 1:
        Bundle bundle2 = new Bundle();
        TrackDetails trackDetails2 = (TrackDetails) details;
        PrivacyAccessLevel accessLevel = ((Track) trackDetails2.mapItem).getPrivacyAccessLevel();
        if (accessLevel == null) {
          if (((Track) trackDetails2.mapItem).isPublic()) {
            accessLevel = PrivacyAccessLevel.PUBLIC;
          } else {
            accessLevel = PrivacyAccessLevel.PRIVATE;
          }
        }
        // The level travels as its enum ordinal, so reordering PrivacyAccessLevel's constants
        // changes the int placed in the Bundle.
        bundle2.putInt("selected_privacy_access_level", accessLevel.ordinal());
        trackDetails2.ensureMainActivity(new NavigationConsumer(6, this, bundle2));
        break;
      default:
        Bundle bundle3 = new Bundle();
        // The waypoint's current flag is sent as read, with no fallback to compute as in the track
        // modes.
        bundle3.putBoolean("selected_public", ((Waypoint) ((WaypointDetails) details).mapItem).getItemPublic());
        ((WaypointDetails) details).ensureMainActivity(new NavigationConsumer(9, this, bundle3));
        break;
    }
    // Every mode returns true after handing off to ensureMainActivity.
    return true;
  }
}
