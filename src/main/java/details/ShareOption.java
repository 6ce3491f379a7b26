package details;

import com.dalsatix.activities.details.AbstractBaseDetails;
import com.dalsatix.activities.details.DetailsActionItem;
import com.dalsatix.android.gaiagps.pro.R;

/**
 * The share row of a details screen: opens the screen's own share options (the same call as its
 * share menu item). The selection always reports as handled.
 */
public final class ShareOption extends DetailsActionItem {
    public final AbstractBaseDetails<?> details;

    public ShareOption(AbstractBaseDetails<?> details) {
        this.details = details;
    }

    @Override
    public final boolean actionSelected(Object item) {
        details.showShareOptions();
        return true;
    }

    @Override
    public final int itemTitleResId() {
        return R.string.share_item;
    }
}
