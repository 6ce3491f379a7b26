/*
 * Handles a click in a map menu row according to the stored actionType. A value of 0 navigates to
 * the overlays destination, with no arguments, from the fragment held by the host's second view.
 * Any other value starts the download-map behavior on the main activity, with MAP_MENU as the
 * event source.
 */
package app.mapmenu;

import android.view.View;

import com.dalsatix.activities.MainActivity;
import com.dalsatix.android.gaiagps.pro.R;
import com.dalsatix.mapviews.behaviors.MainMapBehavior;

import com.dalsatix.util.ItlyEventSource;
import app.util3.NavigationHelper;

public final class NavClickListener implements View.OnClickListener {
    public final MixedRowViewHolder host;
    public final  int actionType;

    public NavClickListener(MixedRowViewHolder host, int actionType) {
        this.actionType = actionType;
        this.host = host;
    }

    @Override
    public void onClick( View view) {
        MixedRowViewHolder holder = host;

        switch(this.actionType) {
            case 0:
                int actionId = R.id.action_overlays;
                NavigationHelper.navigate(NavigationHelper.findNavController(((MapMenuFragmentHolder)holder.getSecondView()).fragment), actionId, null);
                break;
            default: {
                // Nothing happens when the fragment's activity is not a MainActivity or has no map
                // behavior.
                MainActivity activity = ((MapMenuFragmentHolder)holder.getSecondView()).fragment.getActivity() instanceof MainActivity a ? a : null;
                MainMapBehavior mainMapBehavior = activity != null?activity.getMapBehavior() : null;
                if(mainMapBehavior != null) {
                    mainMapBehavior.startDownloadMapBehavior(ItlyEventSource.MAP_MENU);
                }
                break;
            }
        }
    }
}
