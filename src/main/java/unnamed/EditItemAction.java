package unnamed;

import com.dalsatix.activities.details.AbstractBaseDetails;
import com.dalsatix.activities.details.DetailsActionItem;
import com.dalsatix.android.gaiagps.pro.R;

/**
 * The edit row of a details screen: opens the screen's name dialog on the item's title, as
 * EditTrackAction does for tracks. The selection always reports as handled.
 */
public final class EditItemAction extends DetailsActionItem {
    public final AbstractBaseDetails<?> details;

    public EditItemAction(AbstractBaseDetails<?> details) {
        this.details = details;
    }

    @Override
    public final boolean actionSelected(Object item) {
        details.showEnterNameDialog(false);
        return true;
    }

    @Override
    public final int itemTitleResId() {
        return R.string.edit_button_title;
    }
}
