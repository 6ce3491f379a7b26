/*
 * Details-screen action shown with the edit title; selecting it builds an EditTrackTask for this
 * action and passes it to the track details' ensureMainActivity.
 */
package unnamed;

import com.dalsatix.R;
import com.dalsatix.activities.details.DetailsActionItem;
import com.dalsatix.activities.details.TrackDetails;

public final class EditTrackAction extends DetailsActionItem {
    public static final int ACTION_ID = 0;
    public final TrackDetails details;

    public EditTrackAction(TrackDetails details) {
        super();
        this.details = details;
    }


    @Override
    public final boolean actionSelected(Object item) {
        EditTrackTask task = new EditTrackTask(this, 0);
        // The selected item argument is ignored; the action works only from the details object
        // given at construction, and the selection is always reported as handled.
        this.details.ensureMainActivity(task);
        return true;
    }

    @Override
    public final int itemTitleResId() {
        return R.string.edit_button_title;
    }
}
