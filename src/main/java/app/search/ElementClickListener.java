/*
 * Click handler for one search result row, chosen by the action code given at construction. Action
 * 0 opens the element through the adapter's navigator and tracks a "Select Search Result" event.
 * Any other action reads the holder's last DeleteResult. It ignores the click while that status is
 * unknown, saving or deleting, asks for archive confirmation for the constants with ordinal 0 or
 * 5, and otherwise runs the member action unless the subscription gate shows a paywall.
 */
package app.search;

import android.content.Context;
import android.view.View;

import app.dialog.AlertDialogBuilder;
import app.elementpage.ElementNavigator;

import com.dalsatix.android.gaiagps.pro.R;
import com.dalsatix.elements.models.ElementModel;

import platform.AnalyticsController;

import app.storage.DeleteResult;

import app.newsletter.AnalyticsButton;

import java.util.Map;

/**
 * Responds to user actions on the search result items.
 */
public final class ElementClickListener implements View.OnClickListener {
    public final int action;
    public final SearchResultViewHolder owner;
    public final ElementModel element;

    /**
     * Constructor for the listener
     *
     * @param viewHolder   the view holder to listen for clicks on
     * @param searchResult the search result model behind the view holder
     * @param action       0 selects the result, any other value runs the member action
     */
    public ElementClickListener(SearchResultViewHolder viewHolder,
                                ElementModel searchResult,
                                int action) {
        this.action = action;
        this.owner = viewHolder;
        this.element = searchResult;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                HikeSearchAdapter adapter = owner.adapter;
                ElementNavigator navigator = adapter.navigator;
                final ElementModel element = this.element;
                navigator.selectElement(element);
                // The origin entry is added to the map returned for this element before the event
                // is tracked.
                Map map = AnalyticsController.getElementProperties(element);
                map.put("event origin", "search fragment");
                adapter.analytics.track("Select Search Result", map);
                return;
            }
            default: {
                final SearchResultViewHolder owner = this.owner;
                final DeleteResult status = owner.status;
                if (status == null
                    || status == DeleteResult.SAVING
                    || status == DeleteResult.DELETING) {
                    //ignore clicks while busy or before a status is known
                    HikeSearchAdapter.log.warn("Ignoring click during disk operation");
                    return;
                }

                // Depends on the declaration order of DeleteResult: reordering its constants
                // changes which states ask for confirmation and which run the member action.
                int ordinal = status.ordinal();
                final ElementModel element = this.element;
                if (ordinal != 0 && ordinal != 5) {
                    // A true result means the paywall was shown, so the action is blocked and only
                    // a warning is logged.
                    if (owner.gate.showPaywall(AnalyticsButton.DownloadMap)) {
                        HikeSearchAdapter.log.warn("Freemium user blocked from member action");
                    } else {
                        owner.adapter.elementActions.performMemberAction(element, "search fragment", owner);
                    }
                } else {
                    // these two states ask to confirm archiving
                    final Context context = view.getContext();
                    // One listener instance, built from the holder and element, is attached to
                    // both dialog buttons.
                    final DialogClickListener dialogListener = new DialogClickListener(0, owner, element);
                    AlertDialogBuilder builder = new AlertDialogBuilder(context, 0);
                    builder.setMessage(R.string.search_confirm_delete);
                    builder.setPositiveButton(R.string.archive, dialogListener);
                    builder.setNegativeButton(R.string.cancel, dialogListener);
                    builder.show();
                }
                return;
            }
        }
    }
}
