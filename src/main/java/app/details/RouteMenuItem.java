/*
 * Each action reads the route from details.mapItem as a Track. Most actions are delivered by
 * passing a consumer to ensureMainActivity, while the Android Auto action starts a car app intent
 * directly. Show on map enables and saves a disabled route before framing its combined bounds. The
 * statistics label adds the total distance when the route has points.
 */
package app.details;

import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.widget.Toast;

import com.mapbox.maps.CoordinateBounds;
import com.dalsatix.MapApplication;
import com.dalsatix.activities.details.DetailsActionItem;
import com.dalsatix.activities.details.RouteDetails;
import com.dalsatix.android.gaiagps.pro.R;
import com.dalsatix.mapbox.mapstyles.NavigationConsumer;
import com.dalsatix.services.carservice.GaiaCarAppService;

import com.dalsatix.locations.Track;
import app.sections.ViewUtils;
import app.util3.UnitFormat;
import unnamed.StringHelpers;

/**
 * Detail-screen menu entry for a route. kind picks the action: 0 statistics, 1 show on map, 2
 * guide me, any other value sends the route to Android Auto. actionSelected, itemTitleResId and itemTitleString
 * must keep this same mapping.
 */
public final class RouteMenuItem extends DetailsActionItem {
    public final int kind;
    public final RouteDetails details;

    public RouteMenuItem(RouteDetails routeDetails, int kind) {
        this.kind = kind;
        this.details = routeDetails;
    }

    @Override // com.dalsatix.activities.details.DetailsActionItem
    public final boolean actionSelected(Object detailItem) {
        switch (this.kind) {
            case 0:
                BaseBundle bundle = new Bundle();
                // The route id travels under track_id, the same bundle key TrackMenuItem uses for
                // track statistics.
                bundle.putLong("track_id", ((Track) this.details.mapItem).getId());
                this.details.ensureMainActivity(new NavigationConsumer(4, this, bundle));
                return true;
            case 1:
                CoordinateBounds waypointBounds = ((Track) this.details.mapItem).getCombinedBounds();
                Track track = (Track) this.details.mapItem;
                // Enabling and saving happen before the bounds check, so a disabled route is
                // enabled even when there is nothing to show. An already enabled route is not
                // saved again.
                if (!track.getEnabled()) {
                    track.setEnabled(true);
                    track.save(true, true);
                }
                // Null combined bounds give a short toast instead of a move to the map.
                if (waypointBounds == null) {
                    ViewUtils.showToast(R.string.toast_nothing_to_show, MapApplication.instance, Toast.LENGTH_SHORT);
                } else {
                    this.details.ensureMainActivity(new DownloadState(waypointBounds, 3));
                }
                return true;
            case 2:
                this.details.ensureMainActivity(new RouteGuideConsumer(this, 0));
                return true;
            default:
                Intent intent = new Intent(this.details.getContext(), GaiaCarAppService.class);
                intent.setAction("androidx.car.app.action.NAVIGATE");
                // The id is boxed as a Long, so the extra is stored as a long value.
                intent.putExtra("androidauto.gaiacarappservice.route_id", Long.valueOf(((Track) this.details.mapItem).getId()));
                try {
                    // An exception from this chain, including a NullPointerException from a
                    // missing car session, is caught and logged. Both outcomes return false,
                    // unlike the other kinds, which return true.
                    MapApplication.instance.carSession.getCarContext().startCarApp(intent);
                    return false;
                } catch (Exception e) {
                    RouteDetails.logger.error("failed to start car app service");
                    return false;
                }
        }
    }

    @Override // com.dalsatix.activities.details.DetailsActionItem
    public final int itemTitleResId() {
        switch (this.kind) {
            case 0:
                return R.string.statistics;
            case 1:
                return R.string.show_on_map_item;
            case 2:
                return R.string.guide_me_item;
            default:
                return R.string.send_to_android_auto;
        }
    }

    @Override // com.dalsatix.activities.details.DetailsActionItem
    public String itemTitleString() {
        switch (this.kind) {
            case 0:
                RouteDetails routeDetails = this.details;
                Track track = (Track) routeDetails.mapItem;
                // The distance suffix needs a non-null track with at least one point. A null track
                // or one with 0 points gets the plain statistics title.
                if (track != null && track.getNumberOfPoints() > 0) {
                    String title = routeDetails.getString(R.string.statistics);
                    StringBuilder sb = new StringBuilder();
                    sb.append(title);
                    sb.append(" (");
                    return StringHelpers.appendTwoStrings(sb, UnitFormat.formatDistance(((Track) routeDetails.mapItem).getStatistics().getTotalDistance(), true, 1, false), ")");
                }
                return routeDetails.getString(R.string.statistics);
            // Other kinds take the label from their title resource through DetailsActionItem.
            default:
                return super.itemTitleString();
        }
    }
}
