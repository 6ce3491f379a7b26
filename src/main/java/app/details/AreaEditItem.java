/*
 * Edit action on an area's details screen. Selecting it logs an edit-object analytics event of
 * type AREA. It then, through runOnMainThread, asks the details for the main activity and hands it
 * a kind-0 AreaDoneConsumer, which runs the point check and the hand-off to the map.
 */
package app.details;

import com.amplitude.ampli.AmpliKt;
import com.amplitude.ampli.SelectEditObject;
import com.dalsatix.MapApplication;
import com.dalsatix.activities.details.AreaDetails;
import com.dalsatix.activities.details.DetailsActionItem;
import com.dalsatix.android.gaiagps.pro.R;

public final class AreaEditItem extends DetailsActionItem {
    public final AreaDetails details;

    public AreaEditItem(AreaDetails areaDetails) {
        this.details = areaDetails;
    }

    @Override // com.dalsatix.activities.details.DetailsActionItem
    public final boolean actionSelected(Object obj) {
        AmpliKt.getAmpli().selectEditObject(SelectEditObject.Type.AREA, "main map");
        MapApplication.instance.runOnMainThread(() -> this.details.ensureMainActivity(new AreaDoneConsumer(this, 0)));
        // Every selection reports itself as handled.
        return true;
    }

    @Override // com.dalsatix.activities.details.DetailsActionItem
    public final int itemTitleResId() {
        return R.string.edit_button_title;
    }
}
