package app.ui2;

import com.dalsatix.activities.MainActivity;
import com.dalsatix.android.gaiagps.pro.R;
import com.dalsatix.elementpages.ui.ElementPageFragment;

import app.elementpage2.ElementLookupCallback;
import com.dalsatix.elementpages.viewmodels.ElementPageViewModel;

/**
 * Kinds 0 and 1 act on MainActivity, and any other kind acts on ElementPageFragment. Only kind 1
 * reads res.
 */
public final class CallbackDispatcher implements BooleanCallback {

    public final int kind;
    public final Object target;

    public CallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onResult(boolean res) {
        switch (kind) {
            case 0: {
                MainActivity activity = (MainActivity) target;
                // Moves off the search tab to the map tab before the data provider is reset.
                if (activity.bottomNavigationView.getSelectedItemId() == R.id.search_nav_graph) {
                    activity.bottomNavigationView.setSelectedItemId(R.id.map_nav_graph);
                }
                activity.dataProvider.reset();
                break;
            }
            case 1: {
                MainActivity activity = (MainActivity) target;
                activity.dataProvider.reset();
                if (res) {
                    // The drawer close event is sent only when res is true, while the reset above
                    // happens either way.
                    activity.ampli.closeDisambiguationDrawer(activity.bottomNavHelper.getTabName(), activity.bottomNavHelper.getScreenName(), null, activity.bottomNavHelper.mapState.getLayerName(), activity.bottomNavHelper.selectionState.getSelectionType());
                }
                break;
            }
            default: {
                ElementPageFragment fragment = (ElementPageFragment) target;
                ElementPageViewModel viewModel = fragment.getViewModel();
                MainActivity activity = fragment.app.mainActivity;
                ElementLookupCallback callback = new ElementLookupCallback(viewModel, 0);
                // The element lookup callback is registered as an activity listener instead of
                // running immediately.
                activity.addListener(callback::invoke);
                break;
            }
        }
    }
}
