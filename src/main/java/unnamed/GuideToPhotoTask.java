package unnamed;

import com.dalsatix.activities.MainActivity;
import com.dalsatix.activities.details.PhotoDetails;
import com.dalsatix.locations.Photo;

import java.util.function.Consumer;

/**
 * Kind 0: guidance to the photo of the action's details starts as in the dialog case, and the map
 * tab is brought forward instead of hiding a dialog. Expects a MainActivity.
 */
public final class GuideToPhotoTask implements Consumer {
    public final GuideToPhotoAction action;
    public final int kind;

    public GuideToPhotoTask(GuideToPhotoAction action, int kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public final void accept(Object obj) {
        PhotoDetails details = action.details;
        Photo photo = (Photo) details.mapItem;
        details.app().getRoutingController()
            .guideToLocation(photo.getLocation(), photo.getName(), photo.getWaypoint().getId());
        ((MainActivity) obj).showMapTab();
    }
}
