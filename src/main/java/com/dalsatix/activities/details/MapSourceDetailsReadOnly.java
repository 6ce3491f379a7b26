package com.dalsatix.activities.details;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renvinor.MapView;
import com.renvinor.components.MapPos;
import com.renvinor.editable.EditableMapView;
import com.renvinor.projections.EPSG3857;
import com.renvinor.rasterlayers.RasterLayer;
import com.dalsatix.MapApplication;
import com.dalsatix.R;
import com.dalsatix.activities.Titleable;
import com.dalsatix.maps.MapSource;

import java.util.ArrayList;
import java.util.List;

/**
 * A read-only details screen for a map source. Editing, deleting, notes editing, the camera and
 * thumbnails are all hidden. The mini map shows the source's own tiles at its demo position.
 */
public class MapSourceDetailsReadOnly extends AbstractBaseDetails<MapSource> implements Titleable {
    protected ViewGroup attributionRow;
    protected ViewGroup zoomRow;

    MapSource mapSource() {
        return mItemDetail;
    }

    @Override
    protected MapSource getItem(long id) {
        return MapApplication.getInstance().getMapsProviderUtils().getMapSource(id);
    }

    @Override
    protected List<DetailsActionItem> getActionItems() {
        // No actions are offered; an empty list is returned rather than null.
        return new ArrayList<DetailsActionItem>(0);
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

    @Override
    protected boolean shouldShowEditButton() {
        return false;
    }

    @Override
    protected boolean isNotesEditable() {
        return false;
    }

    @Override
    protected boolean shouldShowDeleteButton() {
        return false;
    }

    @Override
    protected boolean shouldShowThumbnailRow() {
        return false;
    }

    @Override
    public String getNotes() {
        return mapSource().getNotes();
    }

    @Override
    protected void addContentToMap(MapView m) {

    }

    @Override
    protected int getActionBarTitle() {
        return R.string.maps;
    }

    @Override
    protected long dateCreated() {
        // Never displayed, since shouldShowCreatedDate returns false.
        return 0;
    }

    @Override
    protected void deleteConfirmed() {

    }

    @Override
    public String getTitle() {
        return mapSource().getTitle();
    }

    @Override
    protected String getItemTitle() {
        return mapSource().getTitle();
    }

    @Override
    protected void setItemTitle(String title) {

    }

    @Override
    protected boolean shouldShowItemTitleInActionBar() {
        return true;
    }

    @Override
    protected MapPos coordinate() {
        return mapSource().getDemoCoord();
    }

    @Override
    void setMapLocation(MapView map, boolean animate) {
        EPSG3857 proj = new EPSG3857();
        // The demo coordinate is converted from WGS84 longitude/latitude (x, y) into spherical
        // Mercator before focusing the map.
        MapPos pos = proj.fromWgs84(coordinate().x, coordinate().y);
        map.setFocusPoint(pos);
        // Rotation, zoom and tilt are all set explicitly, so each preview starts from the same
        // view whatever the map showed before.
        map.setMapRotation(0.0f);
        map.setZoom(mapSource().getDemoZoom());
        map.setTilt(90.0f);
    }

    @Override
    void setMapSource(MapView map) {
        RasterLayer source = mapSource().getMapTileSource();


        // A source without a tile layer still gets a base map, taken from the controller's
        // fallback layer.
        if (source != null) {
            map.getLayers().setBaseLayer(source);
        } else {
            map.getLayers().setBaseLayer(MapApplication.getInstance().getMapSourceController().getFallbackMapLayer());
        }
    }

    @Override
    protected boolean hasShowOnMainMap() {
        return false;
    }

    @Override
    protected void showOnMainMap() {

    }

    @Override
    public ViewGroup setHeaderRow(View leadingView, ViewGroup trailingView) {
        ViewGroup view = super.setHeaderRow(leadingView, trailingView);

        // The mini map is resized only when the header row holds one.
        if (miniMap != null) {
            ViewGroup.LayoutParams params = miniMap.getLayoutParams();
            // 300 dp is converted to pixels for the screen density; at density 2.0 this is 600 px.
            params.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 300, getResources().getDisplayMetrics());
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            miniMap.setLayoutParams(params);
        }
        return view;
    }

    @Override
    void setMapInteraction(EditableMapView map) {
        // Clearing every listener makes the mini map display-only, so taps and element selections
        // do nothing.
        map.getOptions().setMapListener(null);
        map.setElementListener(null);
        map.setTouchListener(null);
    }

    public void setupView() {
        super.setupView();

        final MapSourceDetailsReadOnly only = this;


        // One headerless section with three fixed rows: 0 is the zoom range, 1 the attribution, 2
        // the description. Each row gets its own view type, so the list never passes one row's
        // view to another.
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
            public Object getItem(int i) {
                return null;
            }

            @Override
            public long getItemId(int i) {
                return i;
            }

            @Override
            public View getView(int position, View v, ViewGroup parent) {
                View view = null;

                // getView must not return null, so an empty placeholder is returned when the
                // details are missing.
                if (mItemDetail == null) {
                    log.error("details object is null in " + only.getClass().getCanonicalName());
                    view = new View(getActivity());
                } else if (position == 0) {
                    // Each row is inflated once and kept in a field. Later calls only refresh its
                    // text and ignore the recycled view.
                    if (zoomRow == null) {
                        zoomRow = (ViewGroup) mLayoutInflater.inflate(R.layout.labeled_text_row, parent, false);
                        TextView labelField = (TextView) zoomRow.findViewById(R.id.label_field);
                        labelField.setText(R.string.zoom_range);
                    }
                    TextView textField = (TextView) zoomRow.findViewById(R.id.text_field);
                    // Shown as, for example, "3 - 17".
                    textField.setText(only.mapSource().getMinZoom() + " - " + only.mapSource().getMaxZoom());
                    view = zoomRow;
                } else if (position == 1) {
                    if (attributionRow == null) {
                        attributionRow = (ViewGroup) mLayoutInflater.inflate(R.layout.labeled_text_row, parent, false);
                        TextView labelField = (TextView) attributionRow.findViewById(R.id.label_field);
                        labelField.setText(R.string.attribution);
                    }
                    TextView textField = (TextView) attributionRow.findViewById(R.id.text_field);
                    textField.setText(only.mapSource().getAttribution());
                    view = attributionRow;
                } else if (position == 2) {
                    if (notesContainer == null) {
                        notesContainer = (ViewGroup) mLayoutInflater.inflate(R.layout.labeled_text_row, parent, false);
                        notesView = (TextView) notesContainer.findViewById(R.id.text_field);
                        TextView labelField = (TextView) notesContainer.findViewById(R.id.label_field);
                        labelField.setText(R.string.description);

                    }
                    String notesText = getNotes();
                    // Null notes show as empty text; the black text color is set only when there
                    // are notes.
                    if (notesText == null) {
                        notesView.setText("");
                    } else {
                        notesView.setTextColor(Color.BLACK);
                        notesView.setText(notesText);
                    }

                    view = notesContainer;
                }
                return view;
            }
        });

        // Set after the section is added, so the list sees all rows.
        mListView.setAdapter(adapter);
    }
}
