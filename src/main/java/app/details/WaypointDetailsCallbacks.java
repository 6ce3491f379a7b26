/*
 * Forwards folder callbacks to a waypoint details screen: a data change refreshes the shown
 * details, and a folder selection requeries them.
 */
package app.details;

import app.sharing.FolderCallback;
import app.sharing.FolderViewedCallback;
import com.dalsatix.activities.details.WaypointDetails;
import com.dalsatix.locations.Folder;

import org.slf4j.Logger;

public final class WaypointDetailsCallbacks implements FolderViewedCallback, FolderCallback {
  public final WaypointDetails details;

  public WaypointDetailsCallbacks(WaypointDetails details) {
    this.details = details;
  }

  @Override
  public void onDataChanged() {
    details.refreshDetails();
  }

  @Override
  public void onFolderSelected(Folder folder) {
    Logger logger = WaypointDetails.log;
    // Selection goes to requery, not to refreshDetails as data changes do.
    details.requery();
  }
}
