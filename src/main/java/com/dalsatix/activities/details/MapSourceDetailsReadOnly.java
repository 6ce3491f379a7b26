/*
 * Shows a map source as a read-only details screen: it offers no actions, notes, editing or delete
 * button, and its title appears in the action bar. The header's mini map is centred on the
 * source's demo point and zoom, draws the source itself when it has a tile URL, and is set to
 * 300dp tall with touch input removed. setupView appends one section of three fixed rows (zoom
 * range, attribution and description). Each row view is inflated once, kept in a field, and
 * refilled with the source's values on every bind.
 */
package com.dalsatix.activities.details;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mapbox.geojson.Point;
import com.mapbox.maps.CameraOptions;
import com.mapbox.maps.MapView;
import com.mapbox.maps.Style;
import com.dalsatix.MapApplication;
import com.dalsatix.R;
import com.dalsatix.activities.Titleable;
import com.dalsatix.maps.MapSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MapSourceDetailsReadOnly extends AbstractBaseDetails<MapSource> implements Titleable {
    /**
     * Row views are created the first time their position is bound and reused afterwards, with
     * only their text refreshed.
     */
    protected ViewGroup attributionRow;
    protected ViewGroup zoomRow;
    protected ViewGroup notesContainer;

    MapSource mapSource() {
        // Casts the inherited mapItem, so any item that is not a MapSource fails with
        // ClassCastException.
        return (MapSource) mapItem;
    }

    @Override
    public MapSource getItem(long id) {
        // Loads the source by id through the app-wide provider utilities.
        return MapApplication.getInstance().getMapsProviderUtils().getMapSource(id);
    }

    @Override
    public List<DetailsActionItem> getActionItems() {
        // An empty list: this screen offers no actions.
        return new ArrayList<DetailsActionItem>(0);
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

    @Override
    public boolean shouldShowEditButton() {
        return false;
    }

    @Override
    public boolean isNotesEditable() {
        return false;
    }

    @Override
    public boolean shouldShowDeleteButton() {
        return false;
    }

    @Override
    public boolean shouldShowThumbnailRow() {
        return false;
    }

    @Override
    public String getNotes() {
        return mapSource().getNotes();
    }

    @Override
    public void addContentToMap(Style style) {

    }

    @Override
    public int getActionBarTitle() {
        return R.string.maps;
    }

    @Override
    public long dateCreated() {
        return 0;
    }

    @Override
    public void deleteConfirmed() {

    }

    @Override
    public String getTitle() {
        // Same value as getItemTitle; because shouldShowItemTitleInActionBar returns true, the
        // source title heads the action bar.
        return mapSource().getTitle();
    }

    @Override
    public String getItemTitle() {
        return mapSource().getTitle();
    }

    @Override
    public void setItemTitle(String title) {

    }

    @Override
    public boolean shouldShowItemTitleInActionBar() {
        return true;
    }

    @Override
    public Point centerPoint() {
        // Point takes longitude first, so the demo lon and lat are passed in that order.
        return Point.fromLngLat(mapSource().getDemoLon(), mapSource().getDemoLat());
    }

    @Override
    public void setMapLocation() {
        // Sets the camera directly, north-up and flat, at the source's demo zoom, with the demo
        // point as centre.
        mapView.getMapboxMap().setCamera(new CameraOptions.Builder()
                .center(centerPoint())
                .bearing(0.0)
                .zoom((double) mapSource().getDemoZoom())
                .pitch(0.0)
                .build());
    }

    @Override
    public List getMapSources() {
        // A source without tiles still gets a base map, taken from the visible or default sources.
        if (mapSource().getTileUrl() != null) {
            return Collections.singletonList(mapSource());
        } else {
            return super.getMapSources();
        }
    }

    @Override
    public boolean hasShowOnMainMap() {
        // Matches showOnMainMap, which does nothing here.
        return false;
    }

    @Override
    public void showOnMainMap() {

    }

    @Override
    public ViewGroup setHeaderRow(ViewGroup headerContainer) {
        ViewGroup view = super.setHeaderRow(headerContainer);

        // Sizing is skipped while mapView is null.
        if (mapView != null) {
            setMapInteraction(mapView);
            ViewGroup.LayoutParams params = mapView.getLayoutParams();
            // Converts 300 dp to pixels for the screen density, e.g. 900 px at density 3.0.
            params.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 300, getResources().getDisplayMetrics());
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            mapView.setLayoutParams(params);
        }
        return view;
    }

    void setMapInteraction(MapView map) {
        // The base has turned every gesture off; clearing the touch listener as well makes the
        // mini map display-only, so taps do nothing.
        map.setOnTouchListener(null);
    }

    public void setupView() {
        super.setupView();

        final MapSourceDetailsReadOnly details = this;


        // One section with three fixed rows; getItem returns null for each, so these rows hold no
        // map item.
        adapter.addSection(null, new BaseAdapter() {
            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public int getViewTypeCount() {
                return 3;
            }

            @Override
            public int getItemViewType(int position) {
                return position;
            }

            @Override
            public Object getItem(int position) {
                return null;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = null;

                // With no mapItem an empty View is returned and the error logged, so the list
                // still renders.
                if (mapItem == null) {
                    LOGGER.error("details object is null in " + details.getClass().getCanonicalName());
                    view = new View(getActivity());
                } else if (position == 0) {
                    // Inflated against parent for its layout params but not attached; later binds
                    // only reset the value text.
                    if (zoomRow == null) {
                        zoomRow = (ViewGroup) layoutInflater.inflate(R.layout.labeled_text_row, parent, false);
                        TextView labelField = (TextView) zoomRow.findViewById(R.id.label_field);
                        labelField.setText(R.string.zoom_range);
                    }
                    TextView textField = (TextView) zoomRow.findViewById(R.id.text_field);
                    // For a minimum zoom of 3 and a maximum of 17 this shows "3 - 17".
                    textField.setText(details.mapSource().getMinZoom() + " - " + details.mapSource().getMaxZoom());
                    view = zoomRow;
                } else if (position == 1) {
                    if (attributionRow == null) {
                        attributionRow = (ViewGroup) layoutInflater.inflate(R.layout.labeled_text_row, parent, false);
                        TextView labelField = (TextView) attributionRow.findViewById(R.id.label_field);
                        labelField.setText(R.string.attribution);
                    }
                    TextView textField = (TextView) attributionRow.findViewById(R.id.text_field);
                    textField.setText(details.mapSource().getAttribution());
                    view = attributionRow;
                } else if (position == 2) {
                    if (notesContainer == null) {
                        notesContainer = (ViewGroup) layoutInflater.inflate(R.layout.labeled_text_row, parent, false);
                        // Points the inherited notesField at this row's value field, which is then
                        // filled from getNotes.
                        notesField = (TextView) notesContainer.findViewById(R.id.text_field);
                        TextView labelField = (TextView) notesContainer.findViewById(R.id.label_field);
                        labelField.setText(R.string.description);

                    }
                    String notesText = getNotes();
                    // Null notes clear the text and leave the colour unchanged; other notes are
                    // set in black.
                    if (notesText == null) {
                        notesField.setText("");
                    } else {
                        notesField.setTextColor(Color.BLACK);
                        notesField.setText(notesText);
                    }

                    view = notesContainer;
                }
                return view;
            }
        });

        listView.setAdapter(adapter);
    }
}
