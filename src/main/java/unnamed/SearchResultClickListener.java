/*
 * Click handler for a hike search result row, with behaviour chosen by the action code. Action 0
 * opens the element through the adapter's URI handler and tracks a "Select Search Result"
 * analytics event. Any other action treats the click as a save or archive toggle driven by the
 * holder's saved state.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.dalsatix.R;
import com.dalsatix.elements.ElementSavedState;
import com.dalsatix.elements.models.ElementModel;
import com.dalsatix.paywall.PaywallTriggerSource;
import com.dalsatix.search.HikeSearchResultsAdapter;

import java.util.Map;

public final class SearchResultClickListener implements View.OnClickListener {
    public final int action;
    public final HikeSearchResultsAdapter.ViewHolder holder;
    public final ElementModel elementModel;

    public SearchResultClickListener(HikeSearchResultsAdapter.ViewHolder holder, ElementModel elementModel, int action) {
        this.action = action;
        this.holder = holder;
        this.elementModel = elementModel;
    }

    @Override
    public final void onClick(View v) {
         int action = this.action;

         HikeSearchResultsAdapter.ViewHolder holder = this.holder;

         ElementModel elementModel = this.elementModel;

         // Action 0 returns after tracking; every other value falls through to the save and
         // archive handling.
         switch(action) {
            case 0:
               HikeSearchResultsAdapter adapter = holder.adapter;
               adapter.hikeSearchUriHandler.launchElementModelInSearch(elementModel);
               Map params = adapter.analyticsController.createElementModelProperties(elementModel);
               params.put("event origin", "search fragment");
               adapter.analyticsController.track("Select Search Result", params);
               return;
            default:
               break;
        }

        ElementSavedState itemElementSavedState = holder.savedState;
        // A null state, or one where a save or delete is in progress, is ignored with a warning,
        // so a second disk operation does not start.
        if (itemElementSavedState != null
                && itemElementSavedState != ElementSavedState.SAVING
                && itemElementSavedState != ElementSavedState.DELETING) {
            switch (itemElementSavedState) {
                // An element that is already saved, or whose delete failed, needs confirmation
                // before archiving. One DialogClickListener with code 11 handles both buttons.
                case SAVED:
                case DELETE_FAILED:
                    Context context = v.getContext();
                    DialogClickListener onClickListener = new DialogClickListener(11, holder, elementModel);
                    new AlertDialog.Builder(
                            context)
                            .setMessage(R.string.search_confirm_delete)
                            .setPositiveButton(R.string.archive, onClickListener)
                            .setNegativeButton(R.string.cancel, onClickListener)
                            .show();
                    break;
                default:
                    // All other states start an asynchronous save, unless the subscription
                    // controller blocks free users for the DownloadMap trigger; in that case only
                    // a warning is logged.
                    if (!holder.subscriptionController.blockFreemium(PaywallTriggerSource.DownloadMap)) {
                        holder.adapter.elementModelLoader.saveElementModelAsync(elementModel, "search fragment", holder);
                    } else {
                        HikeSearchResultsAdapter.logger.warn("Freemium user blocked from member action");
                    }
            }
        } else {
            HikeSearchResultsAdapter.logger.warn("Ignoring click during disk operation");
        }

    }
}
