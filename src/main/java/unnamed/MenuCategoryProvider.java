/*
 * Maps each saved-items menu category to a factory for its list screen. Each constant overrides
 * invoke from Function0, so a constant can be passed wherever a no-argument Kotlin function
 * returning a Fragment is expected. Because every call constructs a new instance, callers never
 * get back a fragment they already hold.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.dalsatix.activities.savedLists.AreaSavedList;
import com.dalsatix.activities.savedLists.FolderSavedList;
import com.dalsatix.activities.savedLists.HikeSavedList;
import com.dalsatix.activities.savedLists.MapDownloadSavedList;
import com.dalsatix.activities.savedLists.RouteSavedList;
import com.dalsatix.activities.savedLists.TimelineSavedList;
import com.dalsatix.activities.savedLists.TrackSavedList;
import com.dalsatix.activities.savedLists.WaypointSavedList;
import com.dalsatix.downloads.DownloadCenterFragment;

import kotlin.jvm.functions.Function0;

/**
 * Builds a new list fragment for one saved-items menu category on every call.
 */
public enum MenuCategoryProvider implements Function0<Fragment> {
    /**
     * ALL shows the timeline list, which is not tied to one item type.
     */
    ALL {
        @Override
        public Fragment invoke() {
            return new TimelineSavedList();
        }
    },
    TRACKS {
        @Override
        public Fragment invoke() {
            return new TrackSavedList();
        }
    },
    ROUTES {
        @Override
        public Fragment invoke() {
            return new RouteSavedList();
        }
    },
    AREAS {
        @Override
        public Fragment invoke() {
            return new AreaSavedList();
        }
    },
    HIKES {
        @Override
        public Fragment invoke() {
            return new HikeSavedList();
        }
    },
    WAYPOINTS {
        @Override
        public Fragment invoke() {
            return new WaypointSavedList();
        }
    },
    /**
     * MAPS lists saved map downloads; the download center itself is reached through DOWNLOADS.
     */
    MAPS {
        @Override
        public Fragment invoke() {
            return new MapDownloadSavedList();
        }
    },
    FOLDERS {
        @Override
        public Fragment invoke() {
            return new FolderSavedList();
        }
    },
    /**
     * DOWNLOADS is the one constant whose fragment comes from the downloads package rather than
     * the saved-list classes.
     */
    DOWNLOADS {
        @Override
        public Fragment invoke() {
            return new DownloadCenterFragment();
        }
    }
}
