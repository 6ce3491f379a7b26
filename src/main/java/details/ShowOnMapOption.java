package details;

import com.dalsatix.activities.details.AbstractBaseDetails;
import com.dalsatix.activities.details.DetailsActionItem;
import com.dalsatix.android.gaiagps.pro.R;

/**
 * The show-on-map row of a details screen: hands over to the screen's showOnMainMap, as the other
 * details screens' show-on-map rows do. The selection always reports as handled.
 */
public final class ShowOnMapOption extends DetailsActionItem {
    public final AbstractBaseDetails<?> details;

    public ShowOnMapOption(AbstractBaseDetails<?> details) {
        this.details = details;
    }

    @Override
    public final boolean actionSelected(Object item) {
        details.showOnMainMap();
        return true;
    }

    @Override
    public final int itemTitleResId() {
        return R.string.show_on_map_item;
    }
}
