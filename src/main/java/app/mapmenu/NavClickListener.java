package app.mapmenu;

import android.view.View;

import com.google.android.gms.internal.measurement.d4_2;
import com.dalsatix.activities.MainActivity;
import com.dalsatix.android.gaiagps.pro.R;
import com.dalsatix.mapviews.behaviors.MainMapBehavior;

import app.kotlin.DrawableUtils;
import com.dalsatix.util.ItlyEventSource;
import app.util3.NavigationHelper;

/**
 * Value 0 opens the overlays screen. Any other value starts a map download.
 */
public final class NavClickListener implements View.OnClickListener {
    public final LayerItemViewHolder2 host;
    public final  int actionType;

    public NavClickListener(LayerItemViewHolder2 host, int actionType) {
        this.actionType = actionType;
        this.host = host;
    }

    @Override
    public void onClick( View view) {
        LayerItemViewHolder2 holder = host;

        switch(this.actionType) {
            case 0:
                int actionId = R.id.action_overlays;
                // Assumes secondView is a MapMenuFragmentHolder. Any other type throws
                // ClassCastException on click.
                NavigationHelper.navigate(DrawableUtils.findNavController(((MapMenuFragmentHolder)holder.secondView).fragment), actionId, null);
                break;
            default: {
                // With no activity or map behavior the click does nothing.
                MainActivity activity = d4_2.u(((MapMenuFragmentHolder)holder.secondView).fragment);
                MainMapBehavior mainMapBehavior = activity != null?activity.getMapBehavior() : null;
                if(mainMapBehavior != null) {
                    mainMapBehavior.startMapDownload(ItlyEventSource.MAP_MENU);
                }
                break;
            }
        }
    }
}
