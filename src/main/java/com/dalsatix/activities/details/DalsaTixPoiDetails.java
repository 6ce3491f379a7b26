package com.dalsatix.activities.details;

import android.location.Location;

import com.renvinor.MapView;
import com.renvinor.components.MapPos;
import com.renvinor.geometry.Marker;
import com.renvinor.style.MarkerStyle;
import com.renvinor.vectorlayers.MarkerLayer;
import com.dalsatix.R;
import com.dalsatix.mapviews.behaviors.MainMapBehavior;
import com.dalsatix.search.DalsaTixPOI;

import java.util.ArrayList;
import java.util.List;

/**
 * Details for a search POI. getItem never looks up an id and returns null. Delete, edit, notes and
 * thumbnails are all hidden.
 */
public class DalsaTixPoiDetails extends AbstractBaseDetails<DalsaTixPOI> {
    MarkerLayer mMarkerLayer;

    @Override
    protected int getActionBarTitle() {
        return R.string.waypoint;
    }

    DalsaTixPOI poi() {
        return mItemDetail;
    }

    @Override
    protected DalsaTixPOI getItem(long id) {
        return null;
    }

    @Override
    protected boolean shouldShowCameraButton() {
        return false;
    }

    @Override
    protected boolean shouldShowCreatedDate() {
        return false;
    }

    @Override
    protected boolean shouldShowNotes() {
        return false;
    }

    protected boolean shouldShowDeleteButton() {
        return false;
    }

    protected boolean shouldShowEditButton() {
        return false;
    }

    @Override
    protected boolean isNotesEditable() {
        return false;
    }

    @Override
    protected boolean shouldShowThumbnailRow() {
        return false;
    }

    @Override
    protected String getItemTitle() {
        return poi().getName();
    }

    @Override
    protected void setItemTitle(String newTrackTitle) {

    }

    @Override
    protected long dateCreated() {
        return 0;
    }

    @Override
    protected void addContentToMap(MapView m) {
        // The marker layer uses the map's base projection, the same one that converts the marker
        // position below, so both agree.
        mMarkerLayer = new MarkerLayer(m.getLayers().getBaseProjection());
        m.getLayers().addLayer(mMarkerLayer);

        Location l = poi().getLocation();
        // fromWgs84 takes longitude first, then latitude.
        MapPos markerPos = m.getLayers().getBaseProjection().fromWgs84(l.getLongitude(), l.getLatitude());

        MarkerStyle markerStyle = app().getMapStyle().getMarkerStyleWithIcon(poi().getIcon(), 0.5f, 0f, false, true);

        Marker marker = new Marker(markerPos, null, markerStyle, null);
        mMarkerLayer.add(marker);
    }

    @Override
    protected void deleteConfirmed() {

    }

    @Override
    protected MapPos coordinate() {
        return poi().getMapPos();
    }

    @Override
    protected List<DetailsActionItem> getActionItems() {
        ArrayList<DetailsActionItem> actionItems = new ArrayList<DetailsActionItem>(1);

        // Inside a dialog the "show on map" action is left out.
        if (!isDialog) {
            actionItems.add(new DetailsActionItem() {
                public int itemTitle() {
                    return R.string.show_on_map_item;
                }

                public boolean actionSelected(Object detailItem) {
                    showOnMainMap();
                    return true;
                }
            });
        }
        actionItems.add(new DetailsActionItem() {
            public int itemTitle() {
                return R.string.guide_me_item;
            }

            public boolean actionSelected(Object detailItem) {
                app().getRoutingController().guideToLocation(poi().getLocation(), poi().getName());
                // A dialog is hidden so the guidance can be seen; otherwise the main map is
                // brought forward.
                if (isDialog) {
                    hide();
                } else {
                    app().getMainActivity().showMainMap();
                }
                return true;
            }
        });

        actionItems.add(new DetailsActionItem() {
            public int itemTitle() {
                return R.string.driving_directions_item;
            }

            public boolean actionSelected(Object detailItem) {
                showDrivingDirections();
                return true;
            }
        });

        return actionItems;
    }

    @Override
    protected void showOnMainMap() {
        MainMapBehavior mapMode = app().getMainActivity().getMainMap().getMainBehavior();
        // Centres on the POI at zoom level 14, then switches to the main map.
        mapMode.zoomToPoint(poi().getMapPos(), 14);
        app().getMainActivity().showMainMap();
    }
}
