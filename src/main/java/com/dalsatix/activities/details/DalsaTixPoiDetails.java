/*
 * Shows a search POI as a read-only details screen, read from the inherited mapItem, since getItem
 * has no id lookup, with the notes, thumbnail, camera, edit and delete features turned off. The
 * map preview draws one marker at the POI's location, and that same centre point feeds the camera
 * used by showOnMainMap. The action list holds show-on-map (only outside a dialog), guide-me and
 * driving directions. Both showOnMainMap and the guide action end by switching the main activity
 * to its map, except that guiding from a dialog only hides the dialog.
 */
package com.dalsatix.activities.details;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.mapbox.geojson.Point;
import com.mapbox.maps.Style;
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor;
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions;
import app.util3.GeometryUtils;
import com.dalsatix.R;
import com.dalsatix.mapviews.behaviors.MainMapBehavior;
import com.dalsatix.search.DalsaTixPOI;

import java.util.ArrayList;
import java.util.List;

public class DalsaTixPoiDetails extends AbstractBaseDetails<DalsaTixPOI> {
    @Override
    public int getActionBarTitle() {
        return R.string.waypoint;
    }

    /**
     * Casts the inherited mapItem, so any item other than a DalsaTixPOI there fails with
     * ClassCastException.
     */
    DalsaTixPOI poi() {
        return (DalsaTixPOI) mapItem;
    }

    @Override
    public DalsaTixPOI getItem(long id) {
        // POIs have no id lookup here, so every id gives null and the details rely on mapItem.
        return null;
    }

    @Override
    public boolean shouldShowCameraButton() {
        return false;
    }

    @Override
    public boolean shouldShowCreatedDate() {
        return false;
    }

    @Override
    public boolean shouldShowNotes() {
        return false;
    }

    public boolean shouldShowDeleteButton() {
        return false;
    }

    public boolean shouldShowEditButton() {
        return false;
    }

    @Override
    public boolean isNotesEditable() {
        return false;
    }

    @Override
    public boolean shouldShowThumbnailRow() {
        return false;
    }

    @Override
    public String getItemTitle() {
        return poi().getName();
    }

    @Override
    public void setItemTitle(String newTrackTitle) {

    }

    @Override
    public long dateCreated() {
        // No creation date exists for a POI, and shouldShowCreatedDate already hides that field.
        return 0;
    }

    @Override
    public void addContentToMap(Style style) {
        // The marker is the POI's icon, anchored at its bottom centre on the POI's position. An
        // icon that does not decode to a bitmap adds no image; the marker still refers to it.
        Bitmap icon = BitmapFactory.decodeResource(getResources(), poi().getIcon());
        if (icon != null) {
            style.addImage("poi-point-annotation-image", icon);
        }
        // A new annotation manager is created on each call, so running this twice adds a second
        // manager with its own marker.
        customAnnotationPlugin.createPointAnnotationManager().create(new PointAnnotationOptions()
                .withPoint(centerPoint())
                .withIconImage("poi-point-annotation-image")
                .withIconAnchor(IconAnchor.BOTTOM));
    }

    @Override
    public void deleteConfirmed() {

    }

    @Override
    public Point centerPoint() {
        // Every map use of the POI (marker, zoom target) goes through this converted location.
        return GeometryUtils.toPoint(poi().getLocation());
    }

    @Override
    public List<DetailsActionItem> getActionItems() {
        // The capacity is only a starting size, because two or three items are added below.
        ArrayList<DetailsActionItem> actionItems = new ArrayList<DetailsActionItem>(1);

        // Inside a dialog the show-on-map item is left out, giving two actions there and three on
        // a full screen.
        if (!isDialog) {
            actionItems.add(new DetailsActionItem() {
                public int itemTitleResId() {
                    return R.string.show_on_map_item;
                }

                public boolean actionSelected(Object detailItem) {
                    showOnMainMap();
                    return true;
                }
            });
        }
        actionItems.add(new DetailsActionItem() {
            public int itemTitleResId() {
                return R.string.guide_me_item;
            }

            public boolean actionSelected(Object detailItem) {
                // Starts routing to the POI under its name, then leaves the details: a dialog is
                // hidden, and a full screen switches to the main map.
                app().getRoutingController().guideToLocation(poi().getLocation(), poi().getName(), -1);
                if (isDialog) {
                    hide();
                } else {
                    app().getMainActivity().navigateToMap();
                }
                return true;
            }
        });

        actionItems.add(new DetailsActionItem() {
            public int itemTitleResId() {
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
    public void showOnMainMap() {
        MainMapBehavior mapMode = app().getMainActivity().getMainMapBehavior();
        // Zooms the main map to level 14 on the POI before it is shown, so the map opens already
        // centred there.
        mapMode.zoomToPoint(centerPoint(), 14);
        app().getMainActivity().navigateToMap();
    }
}
