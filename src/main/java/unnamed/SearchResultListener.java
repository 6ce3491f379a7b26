/*
 * Handles the outcome of a query search for MainActivity. A found element is reduced to its
 * minimal model, put in a bundle under "elementModel" and used to navigate to the element page. A
 * null result shows a long toast instead.
 */
package unnamed;

import android.os.Bundle;

import com.dalsatix.R;
import com.dalsatix.activities.MainActivity;
import com.dalsatix.activities.QuerySearchLoader;
import com.dalsatix.elements.models.ElementModel;
import com.dalsatix.uiUtil.UIUtils;

public final class SearchResultListener implements QuerySearchLoader.QuerySearchListener {
    public final MainActivity activity;
    public final String query;

    public SearchResultListener(MainActivity activity, String query) {
        this.activity = activity;
        this.query = query;
    }

    @Override
    public final void onResult(ElementModel model) {
        String action = MainActivity.ACTION_LAUNCH_MAIN_ACTIVITY;
        MainActivity activity = this.activity;
        if (model != null) {
            Bundle bundle = new Bundle();
            ElementModel minimalModel = model.minimalModel();
            bundle.putParcelable("elementModel", minimalModel);
            activity.navigateFromMap(R.id.action_global_element_page, bundle);
        } else {
            // The query text fills the format argument of no_results_found, so the message names
            // what was searched.
            String message = activity.getString(R.string.no_results_found, this.query);
            UIUtils.showDefaultLongToast(message);
        }
    }
}
