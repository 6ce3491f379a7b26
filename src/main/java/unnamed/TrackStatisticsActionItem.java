package unnamed;

import android.os.Bundle;

import com.dalsatix.R;
import com.dalsatix.activities.details.DetailsActionItem;
import com.dalsatix.activities.details.TrackDetails;
import com.dalsatix.locations.Track;
import com.dalsatix.util.DateUtils;
import com.dalsatix.util.UnitUtils;

public final class TrackStatisticsActionItem extends DetailsActionItem {
  public final TrackDetails details;

  /**
   * The TrackStatisticsActionItem class has a field of the type TrackDetails,
   * which is set through the constructor parameter.
   *
   */
  public TrackStatisticsActionItem(TrackDetails details) {
    this.details = details;
  }

  /**
   * Puts the id of the shown track into a Bundle and hands it to the main activity.
   * If the details are shown as a dialog, they are hidden afterwards.
   *
   * @param maybeTrack not used
   * @return true
   *
   */

  @Override
  public boolean actionSelected(Object maybeTrack) {
    Bundle statisticsExtras = new Bundle();
    // Requires mapItem to be a non-null Track; otherwise the cast or getId fails here.
    statisticsExtras.putLong("track_id", ((Track) details.mapItem).getId());

    // A dialog gets navigation variant 0 and is hidden afterwards. Otherwise variant 1 is used and
    // the details stay shown.
    if (details.isDialog) {
      details.ensureMainActivity(new StatisticsNavigationAction(0, statisticsExtras));
      details.hide();
    } else {
      details.ensureMainActivity(new StatisticsNavigationAction(1, statisticsExtras));
    }
    return true;
  }

  /**
   * Returns the string resource statistics.
   *
   * @return R.string.statistics (string resource), statistics
   *
   */
  @Override
  public int itemTitleResId() {
    return R.string.statistics;
  }

  /**
   * The action item's title string comprises the string resource statistics, a space,
   * an open parenthesis, the formatted statistics total distance, a space, the
   * formatted statistics total time and a closing parenthesis.
   *
   * @return string of the form "statistics (total distance total time)" if the track
   * has points, else only the statistics string
   *
   */
  @Override
  public String itemTitleString() {
    // A null item or a track without points falls back to the plain title, so no statistics are
    // read.
    if (details.mapItem != null
        && ((Track) details.mapItem).getNumberOfPoints() > 0) {
      return details.getString(R.string.statistics)
          + " ("
          + UnitUtils.getDistanceString(((Track) details.mapItem).getStatistics().getTotalDistance())
          + " "
          + DateUtils.formatTimeAlwaysShowingHours(
              ((Track) details.mapItem).getStatistics().getTotalTime())
          + ")";
    } else {
      return details.getString(R.string.statistics);
    }
  }

}
