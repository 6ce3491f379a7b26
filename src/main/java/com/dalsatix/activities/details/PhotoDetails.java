/*
 * Shows one Photo on the details screen: it loads the photo by id, draws it as a point annotation
 * on the map, and answers the base screen's questions about title, notes, buttons and actions.
 * mapItem is cast to Photo throughout, so every accessor assumes it holds a Photo. The annotation
 * manager created in addContentToMap belongs to this fragment and is released in onDestroyView.
 */
package com.dalsatix.activities.details;

import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.Nullable;

import com.mapbox.geojson.Point;
import com.mapbox.maps.Style;
import com.dalsatix.R;
import com.dalsatix.activities.details.actions.CloudShareAction;
import com.dalsatix.activities.details.actions.PhotoExportAction;
import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.locations.Photo;
import com.dalsatix.locations.Waypoint;
import com.dalsatix.locations.WaypointIcon;
import com.dalsatix.mapbox.annotations.CustomPointAnnotationManager;
import com.dalsatix.mapbox.mapstyles.MapStyle;
import com.dalsatix.uiUtil.MapStyleUtils;
import com.dalsatix.util.GeometryUtil;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;

import unnamed.AnalyticsPropertiesMap;
import unnamed.DrivingDirectionsActionItem;
import unnamed.EditItemAction;
import unnamed.GuideToPhotoAction;
import unnamed.HiltInjectableDetails;
import unnamed.ItlyEventRunnable;
import unnamed.PhotoDetailsConsumer;

@AndroidEntryPoint
public class PhotoDetails extends HiltInjectableDetails {
    public static final int DEFAULT_INDEX = 0;

    public AnalyticsController analyticsController;
    public MapStyleUtils mapStyleUtils;
    public View contentView;
    /**
     * Created in addContentToMap and cleared in onDestroyView; null means this fragment has put no
     * annotations on the map.
     */
    public CustomPointAnnotationManager pointAnnotationManager;

    @Override
    public void addContentToMap(Style style) {
        // Nothing is drawn when no item is loaded, and the annotation manager then stays null,
        // which onDestroyView tolerates.
        if (mapItem == null) {
            return;
        }

        pointAnnotationManager = customAnnotationPlugin.createPointAnnotationManager();
        pointAnnotationManager.setTextFont(MapStyle.DEFAULT_FONTSTACK);

        Bitmap defaultIcon = mapStyleUtils.createPointAnnotationBitmap(
                WaypointIcon.getDefaultIcon().toKey(),
                false,
                app().getThemedContext()
        );

        // The image is registered only when a bitmap was produced; the annotation below refers to
        // it by the same id string, so the two literals must change together.
        if (defaultIcon != null) {
            style.addImage("photo-point-annotation-image", defaultIcon);
        }

        pointAnnotationManager.create(((Photo) mapItem).asPointAnnotationOptions("photo-point-annotation-image"));
    }

    @Override
    public int getActionBarTitle() {
        return R.string.photo_title;
    }

    @Override
    public Photo getItem(long id) {
        return app().getLocationProviderUtils().getPhoto(id);
    }

    @Override
    public String getItemTitle() {
        return ((Photo) mapItem).getName();
    }

    /**
     * Renames and saves at once with both save flags true, whereas setNotes passes false as the
     * second flag.
     */
    @Override
    public void setItemTitle(String text) {
        ((Photo) mapItem).setName(text);
        ((Photo) mapItem).save(true, true);
    }

    @Override
    public void onResume() {
        super.onResume();
        app().getAnalyticsController().trackScreen("Photo Details Fragment");
    }

    @Override
    public boolean shouldShowCameraButton() {
        return true;
    }

    /**
     * Builds the list by mode: outside a dialog it is Edit, Guide, Export, Directions; in a dialog
     * Edit is dropped and CloudShare is inserted after Guide. Both cases yield four actions, and
     * the initial capacity of one only sizes the first allocation.
     */
    @Override
    public List<DetailsActionItem> getActionItems() {
        List<DetailsActionItem> actions = new ArrayList<>(1);
        if(!isDialog) {
            actions.add(new EditItemAction(this));
        }
        actions.add(new GuideToPhotoAction(this));
        if(isDialog) {
            actions.add(new CloudShareAction((Photo) mapItem, getActivity()));
        }
        actions.add(new PhotoExportAction(requireActivity()));
        actions.add(new DrivingDirectionsActionItem(this));
        return actions;
    }

    @Override
    public String getNotes() {
        return ((Photo) mapItem).getNotes();
    }

    @Override
    public void setNotes(String text) {
        ((Photo) mapItem).setNotes(text);
        ((Photo) mapItem).save(true, false);
    }

    @Override
    public List<DetailsThumbnail> getThumbnails() {
        return new ArrayList<DetailsThumbnail>();
    }

    @Override
    public long dateCreated() {
        return ((Photo) mapItem).getTime();
    }

    @Override
    public boolean shouldShowDeleteButton() {
        return ((Photo) mapItem).isWriteAllowed();
    }

    @Override
    public boolean shouldShowEditButton() {
        return ((Photo) mapItem).isWriteAllowed();
    }

    @Override
    public boolean shouldShowNotes() {
        // Notes show for writable photos, or for read-only photos with non-empty notes; a null or
        // empty note on a read-only photo hides the section.
        return ((Photo) mapItem).isWriteAllowed() || (getNotes() != null && getNotes().length() > 0);
    }

    @Override
    public boolean isNotesEditable() {
        return ((Photo) mapItem).isWriteAllowed();
    }

    @Override
    public boolean shouldShowCreatedDate() {
        return true;
    }

    /**
     * Appends one section backed by PhotoRowAdapter, with null as its first argument, and returns
     * 1, the number of sections added; sectionCount is not read.
     */
    @Override
    public int addExtraSections(int sectionCount) {
        adapter.addSection(null, new PhotoRowAdapter(this));
        return 1;
    }

    @Nullable
    @Override
    public Point centerPoint() {
        return GeometryUtil.pointFromLocation(((Photo) mapItem).getLocation());
    }

    @Override
    public void showOnMainMap() {
        // Hands this fragment to the main activity first, then records the event with origin photo
        // details.
        ensureMainActivity(new PhotoDetailsConsumer(this, 0));
        AbstractMap eventProperties = new AnalyticsPropertiesMap();
        eventProperties.put("event origin", "photo details");
        analyticsController.track("Show on Main Map", eventProperties);
    }

    @Override
    public void deleteConfirmed() {
        hide();
        ((Photo) mapItem).delete(true);
    }

    @Override
    public void showShareOptions() {
        // Shares the parent waypoint rather than the photo itself; a missing photo, or a photo
        // without a waypoint, makes this a no-op with no analytics event.
        Photo item = (Photo) mapItem;
        if (item != null) {
            Waypoint parent = item.getWaypoint();
            if (parent != null) {
                analyticsController.track(new ItlyEventRunnable(11));
                new CloudShareAction(parent, getActivity()).actionSelected(parent);
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Removes all annotations and detaches the manager before the base teardown; setting it to
        // null makes a second call skip this block.
        if (pointAnnotationManager != null) {
            pointAnnotationManager.deleteAll();
            customAnnotationPlugin.removeAnnotationManager(pointAnnotationManager);
            pointAnnotationManager = null;
        }
        super.onDestroyView();
    }
}
