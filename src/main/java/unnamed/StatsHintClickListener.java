/*
 * The id picks a branch: every id other than 0 shows the map-stats long-press hint through
 * UIUtils.showHintOnce under the key "mapstats.showed.hint", while id 0 takes the saved-list
 * branch.
 */
package unnamed;

import android.view.View;

import com.dalsatix.R;
import com.dalsatix.activities.savedLists.AbstractBaseSavedList;
import com.dalsatix.statViews.MapStatContainer;
import com.dalsatix.uiUtil.UIUtils;

public final class StatsHintClickListener implements View.OnClickListener {
  public final int id;

  public StatsHintClickListener(int id) {
    this.id = id;
  }

  @Override
  public void onClick(View v) {
    switch (id) {
      case 0:
        {
          AbstractBaseSavedList.Companion companion = AbstractBaseSavedList.Companion;
          break;
        }
      default:
        {
          MapStatContainer.Companion companion = MapStatContainer.Companion;
          UIUtils.showHintOnce(R.string.map_stats_long_press_hint, "mapstats.showed.hint");
          break;
        }
    }
  }
}
