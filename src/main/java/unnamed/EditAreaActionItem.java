/*
 * Edit action shown on an area's detail screen. Selecting it records an analytics event through
 * the screen's controller, then posts a task to the UI thread through the app.
 */
package unnamed;

import com.dalsatix.R;
import com.dalsatix.activities.details.AreaDetails;
import com.dalsatix.activities.details.DetailsActionItem;

public final class EditAreaActionItem extends DetailsActionItem {
    public static final int actionId;
    public final AreaDetails details;

    public EditAreaActionItem(AreaDetails areaDetails) {
        details = areaDetails;
    }

    @Override
    public final boolean actionSelected(Object obj) {
        AreaDetails areaDetails = this.details;
        areaDetails.analyticsController.track(new ItlyEventRunnable(10));
        int i = AreaDetails.SECTION_TYPE;
        areaDetails.app().runOnUiThread(new UiTaskRunnable(this, 25));
        // Always reports true; nothing in this method can turn the action down.
        return true;
    }

    @Override
    public final int itemTitleResId() {
        return R.string.edit_button_title;
    }

    static {
        int i = 0;
        actionId = i;
    }
}
