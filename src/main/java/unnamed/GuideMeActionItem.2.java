package unnamed;

import com.dalsatix.R;
import com.dalsatix.activities.details.DetailsActionItem;
import com.dalsatix.activities.details.RouteDetails;

public final class GuideMeActionItem extends DetailsActionItem {
    public final RouteDetails details;

    public GuideMeActionItem(RouteDetails routeDetails) {
        this.details = routeDetails;
    }

    /**
     * Hands a consumer to ensureMainActivity and always reports the action as handled.
     */
    @Override
    public final boolean actionSelected(Object obj) {
        this.details.ensureMainActivity(new MainActivityConsumer(this, 0));
        return true;
    }

    @Override
    public final int itemTitleResId() {
        return R.string.guide_me_item;
    }
}
