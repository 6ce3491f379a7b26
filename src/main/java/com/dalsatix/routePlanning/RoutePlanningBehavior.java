/*
 * Runs the map's route-planning mode, where the user builds or edits a route as a DraggableLine of
 * markers, sees its distance and elevation, and saves it as a track or as a single waypoint. Touch
 * actions add points, and elementDragListener moves control points or splits a segment at a
 * midpoint. The line's onChange callback then rebuilds controlPoints and the stats text, and its
 * onElevationChange callback redraws the graph. controlPoints must stay index-aligned with the
 * line's markers, because drag handling maps one to the other by position. Saving builds title
 * suggestions, shows SaveRouteDialog and, on confirm, writes the track and one waypoint per
 * marker. Finishing or cancelling always ends in endRoutePlanning, which hands the map back to the
 * main behavior.
 */
package com.dalsatix.routePlanning;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatButton;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.androidplot.xy.LineAndPointFormatter;
import com.androidplot.xy.XYPlot;
import com.androidplot.xy.XYSeries;
import com.capricorn.ArcMenu;
import com.nutiteq.components.Bounds;
import com.nutiteq.components.MapPos;
import com.nutiteq.components.Vector;
import com.nutiteq.editable.EditableMapView;
import com.nutiteq.editable.OverlayLayer;
import com.nutiteq.editable.OverlayLayerStyle;
import com.nutiteq.geometry.Marker;
import com.nutiteq.geometry.Point;
import com.nutiteq.geometry.VectorElement;
import com.nutiteq.layers.Layers;
import com.nutiteq.style.PointStyle;
import com.nutiteq.vectorlayers.GeometryLayer;
import com.nutiteq.vectorlayers.MarkerLayer;
import com.nutiteq.vectorlayers.TextLayer;
import com.nutiteq.vectorlayers.VectorLayer;
import com.dalsatix.MapApplication;
import com.dalsatix.R;
import com.dalsatix.locations.Folder;
import com.dalsatix.locations.Track;
import com.dalsatix.locations.Waypoint;
import com.dalsatix.mapUtil.ElevationLookup;
import com.dalsatix.mapviews.MapFragment;
import com.dalsatix.mapviews.behaviors.MapBehavior;
import com.dalsatix.search.SearchResult;
import com.dalsatix.search.WaypointSearchProvider;
import com.dalsatix.settings.SettingsController;
import com.dalsatix.subviews.EnterNameDialog;
import com.dalsatix.subviews.FontFitTextView;
import com.dalsatix.subviews.SaveRouteDialog;
import com.dalsatix.uiUtil.IconPopupMenu;
import com.dalsatix.uiUtil.MapStyle;
import com.dalsatix.uiUtil.UIUtils;
import com.dalsatix.util.GeoMath;
import com.dalsatix.util.HttpUtils;
import com.dalsatix.util.LogUtil;
import com.dalsatix.util.UnitUtils;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.slf4j.Logger;

public class RoutePlanningBehavior extends MapBehavior implements IconPopupMenu.OnMenuItemClickListener {

    private static final Logger log = LogUtil.getLogger(RoutePlanningBehavior.class);

    /**
     * Bundle keys shared by onSaveInstanceState and onRestoreInstanceState, so both sides read and
     * write the same names.
     */
    private class StateKey {
        final static String TRACK_ID = "editingTrackID";
        final static String TRACK_WAS_ENABLED = "trackWasEnabled";
        final static String LINE = "line";
        final static String WAYPOINTS = "waypoints";
        final static String MODE = "mode";
    }
    /**
     * Non-null while an existing track is being edited, set by editExistingRoute or by restored
     * state. Saving then updates this track instead of creating a new one, and
     * routePlanningDidFinish clears it.
     */
    private Track                               existingTrackToEdit;
    /**
     * The track's enabled flag as it was before editing began. editExistingRoute disables the
     * track for the edit, and finishing or cancelling restores it from this value.
     */
    private Boolean                             existingTrackWasEnabled = false;
    /**
     * Default segment mode for new and existing segments. The constructor replaces it with the
     * remembered mode from settings.
     */
    private RoutePlanningMode                   mode = RoutePlanningMode.POINT_TO_POINT;
    /**
     * The same lookup is handed to routePlanningLine, and save() uses it directly for a lone named
     * waypoint.
     */
    private ElevationLookup                     elevationLookup;
    // UI controls
    private AppCompatButton                     modeButton;
    /**
     * Assigned in setControls. updateStats and updateGraph dereference them, so the overlay must
     * be inflated before the line's callbacks fire.
     */
    private TextView                            distanceText, ascentText;
    private Button                              nameWaypointButton, deleteWaypointButton;
    private XYPlot                              elevationGraph;
    private LineAndPointFormatter               graphFormatter;
    private ElevationSeries                     elevationSeries;
    /**
     * Set once the graph is made visible. Nothing in this class sets it back to false.
     */
    private boolean                             graphVisible = false;
    /**
     * Field initializers run before the constructor body, so the style is read from the
     * application as soon as the behavior is created.
     */
    private MapStyle                            mapStyle = app().getMapStyle();
    // Unified line and points
    private DraggableLine                       routePlanningLine;
    // Route planning behavior has its own map layers
    private GeometryLayer                       lineLayer;
    /**
     * Found lazily by getMarkerLayer as the map's first MarkerLayer. This behavior does not create
     * that layer.
     */
    private MarkerLayer                         markerLayer;
    private TextLayer                           labelLayer;
    // Markers of saved waypoints shown on the map
    private List<Marker>                        waypointMarkers;
    // Draggable points for editing route
    private Point                               dragPoint = null;                      // the point being dragged
    /**
     * The line marker that matches dragPoint. It is set when a drag starts and cleared when it
     * ends.
     */
    private RouteMarker                         dragMarker = null;                  // the corresponding marker
    /**
     * One point per line marker, in the same order, so controlPoints.get(i) stands for
     * routePlanningLine.getMarker(i). Drag handling depends on this alignment.
     */
    private List<Point>                         controlPoints = new ArrayList<>();     // the draggable points themselves
    /**
     * Filled only in POINT_TO_POINT mode; other modes clear it.
     */
    private List<MidPointMarker>                controlMidPoints = new ArrayList<>(); // point to point mode - draggable midpoints
    /**
     * At most one radial menu exists at a time, because showRadialMenu hides the previous one
     * first.
     */
    private ArcMenu                             routeMakerSelectedPointRadialMenu;
    private OverlayLayerStyle                   controlPointLayerStyle;
    private PointStyle                          controlPointStyle = mapStyle.getEditablePointStyle();
    private PointStyle                          dragPointStyle = mapStyle.getDragPointStyle();

    private static SettingsController settings() {
        return MapApplication.getInstance().getSettingsController();
    }

    //region - constructor and initialization

    public RoutePlanningBehavior(EditableMapView m) {
        // updateMainMapLayers is a MapBehavior field, set right after the superclass has been
        // initialized.
        super(m);
        updateMainMapLayers = true;
        // Initialize the elevation lookup helper
        elevationLookup = new ElevationLookup();
        // Runs before routePlanningLine exists, so setMode's null check skips the line. modeButton
        // is also still null here, so the icon is set later in setControls.
        setMode(lastRoutingMode());
        // Collect the markers of saved waypoints currently on the map
        getWaypointMarkers();
        // Configure routePlanningLine
        controlPointLayerStyle = MapApplication.getInstance().getMapStyle().getRouteEditorOverlayStyle();
        // New segments take the current mode. An elevation change redraws the graph, and any
        // change to the line refreshes the distance text and rebuilds the draggable control
        // points.
        routePlanningLine = new DraggableLine();
        routePlanningLine
                .setDefaultSegmentMode(getMode())
                .setElevationLookup(elevationLookup)
                .onElevationChange(new Runnable() {
                    @Override
                    public void run() {
                        updateGraph();
                    }
                })
                .onChange(new Runnable() {
                    @Override
                    public void run() {
                        updateStats();
                        updateRouteLineControlPoints();
                    }
                });
    }

    //endregion

    //region - update display of route stats

    private RoutePlanningBehavior updateStats() {
        // A single point has no length, so distance is only shown once there are at least two
        // points.
        if (routePlanningLine.size() > 1) {
            distanceText.setText(UnitUtils.getDistanceString(routePlanningLine.getDistance()));
        } else {
            distanceText.setText("");
        }
        return this;
    }

    // Redraw the elevation graph if the line has at least two points
    private RoutePlanningBehavior updateGraph() {
        // With fewer than two points only the ascent text is cleared; the graph view is left as it
        // was.
        if (routePlanningLine == null || routePlanningLine.size() < 2) {
            ascentText.setText("");
        } else {
            // The formatter and series are created on first use and reused on later redraws.
            if (graphFormatter == null) {
                graphFormatter = new LineAndPointFormatter(getResources().getColor(R.color.conifer), null, null, null);
                graphFormatter.getLinePaint().setStrokeWidth(4);
            }
            if (elevationSeries == null) {
                elevationSeries = new ElevationSeries();
            }
            // The coordinate list is read off the UI thread. The nested runOnUiThread then applies
            // it to the series and views, which must only be touched on the UI thread.
            app().runOnBackgroundUIThread(new Runnable() {
                @Override
                public void run() {
                    List<MapPos> coords = routePlanningLine.getAllCoordinates();
                    if (coords.size() > 0) {
                        // Net change between the last and first elevation, not the sum of climbs.
                        // For example, z values 100, 250 and 120 give 20.
                        double ascent = coords.get(coords.size() - 1).z - coords.get(0).z;
                        // back to UI thread to update those graphics
                        app().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                elevationSeries.setCoordinates(coords);
                                elevationGraph.addSeries(elevationSeries, graphFormatter);
                                if (!graphVisible) {
                                    // The graph is revealed only the first time a series is drawn.
                                    addGraphToBottomView();
                                }
                                elevationGraph.redraw();
                                ascentText.setText(UnitUtils.getUnreducedDistanceString(ascent, 0));
                            }
                        });
                    } else {
                        log.error("Route planning line returned zero coordinates for elevation graph");
                    }
                }
            });
        }

        return this;
    }

    /**
     * Adds elevation graph to be displayed if it isn't already
     */
    private RoutePlanningBehavior addGraphToBottomView() {
        elevationGraph.setVisibility(View.VISIBLE);
        graphVisible = true;
        return this;
    }

    //endregion

    //region - routing mode setter / getter

    private static RoutePlanningMode lastRoutingMode() {
        // Reads the mode name saved by setMode. The default name is PEDESTRIAN.
        String nm = settings().getString("route.creation.mode.last", RoutePlanningMode.PEDESTRIAN.name());
        RoutePlanningMode mode = RoutePlanningMode.PEDESTRIAN;
        // valueOf throws on a name with no matching constant; the catch then keeps PEDESTRIAN.
        try {
            mode = RoutePlanningMode.valueOf(nm);
        }
        catch (Exception e) { /* no issue */ }
        return mode;
    }

    /**
     * save=false is used by editExistingRoute, so loading a track's mode does not overwrite the
     * user's remembered mode.
     */
    private RoutePlanningBehavior setMode(RoutePlanningMode new_mode, boolean save) {
        mode = new_mode;
        if (save) {
            settings().putString("route.creation.mode.last", mode.name());
        }
        if (routePlanningLine != null) {
            routePlanningLine.setDefaultSegmentMode(mode);
            // Re-modes every existing segment, not only the ones added later.
            routePlanningLine.setAllSegmentsToMode(mode);
        }
        setModeButtonIcon();
        // Midpoint handles are added in POINT_TO_POINT mode and removed otherwise.
        updateMidPointControls();
        return this;
    }
    
    RoutePlanningBehavior setMode(RoutePlanningMode new_mode) {
        return setMode(new_mode, true);
    }

    private RoutePlanningMode getMode() {
        return mode;
    }

    private RoutePlanningBehavior setPopupMode(IconPopupMenu iconMenu) {

        if (iconMenu != null) {
            int itemID;
            // POINT_TO_POINT, and any mode not listed, maps to the straight-line item.
            switch (mode) {
                case BICYCLE:
                    itemID = R.id.cycling;
                    break;
                case CAR:
                    itemID = R.id.driving;
                    break;
                case PEDESTRIAN:
                    itemID = R.id.hiking;
                    break;
                default:
                    itemID = R.id.straight_line;
                    break;
            }
            Menu m = iconMenu.getMenu();
            // Unchecking every item first leaves exactly one item checked, or none if the id is
            // not in the menu.
            for (int i = 0; i < m.size(); i++) {
                MenuItem item = m.getItem(i);
                item.setChecked(false);
            }
            MenuItem selectedItem = m.findItem(itemID);
            if (selectedItem != null) {
                selectedItem.setChecked(true);
            }
        }
        return this;
    }

    private RoutePlanningBehavior setModeButtonIcon() {
        if (modeButton != null) {
            int iconID;
            switch (mode) {
                case BICYCLE:
                    iconID = R.drawable.routing_mode_bike_white;
                    break;
                case CAR:
                    iconID = R.drawable.routing_mode_car_white;
                    break;
                case PEDESTRIAN:
                    iconID = R.drawable.routing_mode_hike_white;
                    break;
                default:
                    iconID = R.drawable.routing_mode_point_to_point_white;
                    break;
            }
            Drawable icon = ContextCompat.getDrawable(app().getMainActivity(), iconID);
            // setCompoundDrawables draws with the drawable's own bounds, so the bounds must be set
            // first; here the icon is a fixed 50 by 50 pixels on the button's right side.
            icon.setBounds(new Rect(0, 0, 50, 50));
            modeButton.setCompoundDrawables(null, null, icon, null);
        }
        return this;
    }

    public boolean onMenuItemClick(MenuItem item) {
        int id = item.getItemId();
        // if this is a routing mode, it requires an internet connection
            if (id == R.id.straight_line || HttpUtils.isOnline()) {
                if (id == R.id.hiking) {
                    setMode(RoutePlanningMode.PEDESTRIAN);
                } else if (id == R.id.cycling) {
                    setMode(RoutePlanningMode.BICYCLE);
                } else if (id == R.id.driving) {
                    setMode(RoutePlanningMode.CAR);
                } else {
                    // Any id other than hiking, cycling or driving, including straight_line,
                    // selects POINT_TO_POINT.
                    setMode(RoutePlanningMode.POINT_TO_POINT);
                }
                return true;
            } else {
                UIUtils.showDefaultLongToast(R.string.disconnected_route_mode);
                // Offline with a routed mode: a toast explains why, and the mode stays unchanged.
                return false;
            }
    }

    //endregion

    //region - route point radial menu

    private RoutePlanningBehavior showRadialMenu(final RouteMarker marker) {

        // The previous menu is removed first, so only one is ever attached to controlContainer.
        hideRadialMenu();

        // abort if the passed marker is not in the list
        Boolean isRealMarker = false;
        // Only markers that belong to the line by equals() get a menu; for any other marker
        // nothing is shown.
        for (RouteMarker m : routePlanningLine.getMarkers()) {
            if (m.equals(marker)) {
                isRealMarker = true;
                break;
            }
        }
        if (isRealMarker) {

            final int itemSize      = screenDimension(50);
            final int menuWidth     = screenDimension(170);
            final int menuHeight    = screenDimension(150);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    menuWidth, menuHeight);

            // get the marker point on screen
            final MapPos     pointPos    = fromWgs84(marker.getMapPos());
            final ArcMenu            menu        = new ArcMenu(app().getMainActivity());
            final MapPos             screenPoint = mapView.worldToScreen(pointPos.x, pointPos.y, 0);

            // Centers the menu on the marker. For example, screen point (400, 600) with a 170 by
            // 150 menu gives topMargin 525 and leftMargin 315.
            params.topMargin = (int) (screenPoint.y - menuHeight * 0.5);
            params.leftMargin = (int) screenPoint.x - menuWidth / 2;

            // If marker is past 60% of the width, also anchor by right margin
            if (screenPoint.x > (controlContainer.getWidth() * 0.6)) {
                params.rightMargin = (int) (controlContainer.getWidth() - screenPoint.x - menuWidth / 2);
            }

            // If marker is past 60% of the height, also anchor by bottom margin
            if (screenPoint.y > (controlContainer.getHeight() * 0.6)) {
                params.bottomMargin = (int) (controlContainer.getHeight() - screenPoint.y - menuHeight * 0.5);
            }

            ViewGroup.LayoutParams itemParams = new ViewGroup.LayoutParams(itemSize, itemSize);

            menu.getArcLayout().setChildSize(itemSize);

            // The edit item opens the point options dialog for this marker.
            ImageView editItem = new ImageView(app().getMainActivity());
            editItem.setLayoutParams(itemParams);
            editItem.setImageResource(R.drawable.ic_create_white_24dp);
            editItem.setScaleType(ImageView.ScaleType.CENTER);
            editItem.setBackgroundResource(R.drawable.route_maker_menu_button_item_background);
            menu.addItem(editItem, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPointOptions(marker);
                }
            });

            // "Distance from me" item
            if (app().getGpsProvider().getLocation() != null) {

                Location currentLocation = app().getGpsProvider().getLocation();
                // Converts the projected point back to WGS84 so that haversineDistance gets
                // longitude and latitude, passed x first as the call expects.
                MapPos pos = toWgs84(pointPos.x, pointPos.y);
                ViewGroup fromMeBox = (ViewGroup) (LayoutInflater.from(app().getBaseContext())
                        .inflate(R.layout.route_maker_distance_away_item, menu, false));
                fromMeBox.setBackgroundResource(R.drawable.route_maker_menu_item_background);
                menu.addItem(fromMeBox, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The distance item is informational; tapping it only closes the menu.
                        hideRadialMenu();
                    }
                });
                FontFitTextView distanceText = (FontFitTextView) fromMeBox.findViewById(R.id.line1);
                distanceText.setText(UnitUtils.getDistanceString(GeoMath.haversineDistance(pos.x, pos.y, currentLocation.getLongitude(), currentLocation.getLatitude()), true));
                distanceText.append(",");
                TextView bearingText = (TextView) fromMeBox.findViewById(R.id.line2);
                // Bearing is measured from the current location toward the marker.
                bearingText.setText(UnitUtils.getBearingString(currentLocation.bearingTo(GeoMath.mapPosToLocation(pos))));
                FontFitTextView fromMeText = (FontFitTextView) fromMeBox.findViewById(R.id.line3);
                fromMeText.setText(R.string.from_me);
            }

            menu.setLayoutParams(params);
            // Stored so that hideRadialMenu can find and remove this view later.
            routeMakerSelectedPointRadialMenu = menu;
            
            controlContainer.addView(routeMakerSelectedPointRadialMenu);

            menu.getArcLayout().switchState(false);
        }

        return this;
    }

    private RoutePlanningBehavior showPointOptions(final RouteMarker marker) {

        // Create a simple dialog with buttons to save, delete waypoints, or cancel
        AlertDialog.Builder builder = new AlertDialog.Builder(app().getMainActivity());
        View view = inflate(R.layout.route_point_edit);
        // The button fields are re-bound to the views of the newly inflated dialog on each call.
        nameWaypointButton = (Button) view.findViewById(R.id.name_waypoint_button);
        deleteWaypointButton = (Button) view.findViewById(R.id.delete_button);
        final AlertDialog pointOptionDialog = builder.setView(view).create();

        handleViewClick(Button.class, view, R.id.cancel_button, new View.OnClickListener() {
            public void onClick(View v) {
                pointOptionDialog.dismiss();
            }
        });

        // Only user-created markers can be named or deleted; for other markers the dialog offers
        // just cancel.
        if (marker.getIsUserCreated()) {

            // Set buttons visible depending on what's possible
            if (marker.getWaypoint() == null || marker.getWaypoint().getType() == 1) {
                nameWaypointButton.setVisibility(View.VISIBLE);
                nameWaypointButton.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        pointOptionDialog.dismiss();
                        markWaypointForPoint(marker);
                    }
                });
            }

            deleteWaypointButton.setVisibility(View.VISIBLE);
            deleteWaypointButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    pointOptionDialog.dismiss();
                    trashWaypoint(marker);
                }
            });
        }

        // The radial menu is closed before the dialog appears over the map.
        hideRadialMenu();

        pointOptionDialog.show();

        return this;
    }

    private RoutePlanningBehavior hideRadialMenu(Boolean animated) {

        // Does nothing when no menu is showing. The animated flag is accepted but not used.
        if (routeMakerSelectedPointRadialMenu != null) {

            // TODO: Animated hide
            controlContainer.removeView(routeMakerSelectedPointRadialMenu);
            routeMakerSelectedPointRadialMenu = null;
        }
        return this;
    }

    private RoutePlanningBehavior hideRadialMenu() {
        return hideRadialMenu(false);
    }

    private RoutePlanningBehavior trashWaypoint(final RouteMarker marker) {
        // Any waypoint already stored for the marker is deleted before the point leaves the line.
        if (marker.getWaypoint() != null) {
            marker.getWaypoint().delete(true);
        }
        hideRadialMenu();
        // Remove from line
        int index = routePlanningLine.indexOfMarker(marker);
        routePlanningLine.removePointAtIndex(index);
        // End line planning behavior if there are no more points
        if (routePlanningLine.size() == 0) {
            endRoutePlanning();
        }
        else {
            updateStats();
        }
        return this;
    }

    // Present a text edit dialog box. When done:
    // - Name the waypoint for the marker
    // - Add a map marker to the marker layer
    private void markWaypointForPoint(final RouteMarker marker) {
        // If the waypoint has no name, it gets a default title first so the dialog hint is never
        // empty.
        final Waypoint waypoint = marker.getWaypoint(true);
        if (waypoint.getName() == null || waypoint.getName().length() == 0) {
            waypoint.setDefaultTitle();
        }
        EnterNameDialog nameDialog = new EnterNameDialog();
        nameDialog.setBarTitle(R.string.save_point);
        nameDialog.setTitleHint(waypoint.getName());
        nameDialog.setNameDialogListener(new EnterNameDialog.NameDialogListener() {
            public void saveButtonAction(EnterNameDialog dialog) {
                // An empty title or note in the dialog keeps the waypoint's existing value.
                if (dialog.getTitle() != null && dialog.getTitle().length() > 0) {
                    waypoint.setName(dialog.getTitle());
                }
                if (dialog.getNotes() != null && dialog.getNotes().length() > 0) {
                    waypoint.setDescription(dialog.getNotes());
                }
                // Type 0 is the value showPointOptions treats as already named.
                waypoint.setType(0);
                // Set track
                if (existingTrackToEdit != null) {
                    waypoint.setTrackId(existingTrackToEdit.getId());
                }
                // One more thing: a Marker
                Marker mapMarker = new Marker(marker.getMapPos(), null, app().getMapStyle().editingMarkerStyle(), null);
                waypointMarkers.add(mapMarker);
                getMarkerLayer().add(mapMarker);
                // Only saved now when editing an existing track. For a new route,
                // saveWithTitleSuggestions saves a waypoint for each marker when the route is
                // saved.
                if (existingTrackToEdit != null) {
                    waypoint.save(true);
                }
            }
            public void cancelButtonAction(EnterNameDialog dialog) { /* no op */ }
        });
        nameDialog.showAllowingStateLoss("enterNameDialog");
        hideRadialMenu();
    }


    //endregion

    //region - Lifecycle

    protected void onSaveInstanceState(Bundle savedInstanceState) {
        // The track id is only written while editing. Restore uses the presence of this key to
        // decide whether to read the track back.
        if (existingTrackToEdit != null) {
            savedInstanceState.putLong(StateKey.TRACK_ID, existingTrackToEdit.getId());
        }
        savedInstanceState.putBoolean(StateKey.TRACK_WAS_ENABLED, existingTrackWasEnabled);
        savedInstanceState.putParcelable(StateKey.LINE, routePlanningLine);
        savedInstanceState.putString(StateKey.MODE, mode.name());
        // Waypoint markers are converted by MarkerParcel, since Marker objects are stored in the
        // Bundle through that helper.
        savedInstanceState.putParcelableArrayList(StateKey.WAYPOINTS, MarkerParcel.store(waypointMarkers));
    }

    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // TRACK_WAS_ENABLED is always written but only read back together with a track id.
        if (savedInstanceState.containsKey(StateKey.TRACK_ID)) {
            existingTrackWasEnabled = savedInstanceState.getBoolean(StateKey.TRACK_WAS_ENABLED);
            existingTrackToEdit = app().getLocationProviderUtils().getTrack(savedInstanceState.getLong(StateKey.TRACK_ID));
        }
        if (savedInstanceState.containsKey(StateKey.MODE)) {
            try {
                RoutePlanningMode m = RoutePlanningMode.valueOf(savedInstanceState.getString(StateKey.MODE));
                // At this point routePlanningLine is still the constructor's line; the restored
                // line replaces it below. setMode here also stores the mode in settings.
                if (!m.equals(mode)) {
                    setMode(m);
                }
            }
            catch (Exception e) { /* nop */ }
        }
        // Restore state
        // 1. waypoints
        waypointMarkers = MarkerParcel.restore(savedInstanceState.getParcelableArrayList(StateKey.WAYPOINTS));

        // 2. DraggableLine
        routePlanningLine = savedInstanceState.getParcelable(StateKey.LINE);
        if (routePlanningLine == null) {
            routePlanningLine = new DraggableLine();
        }
        // Restored markers are added back to the map's marker layer so they show again.
        if (waypointMarkers != null) {
            MarkerLayer markerLayer = getMarkerLayer();
            markerLayer.addAll(waypointMarkers);
        }

        // The restored line is a new instance, so its layers, elevation lookup and listeners
        // have to be attached again here.
        routePlanningLine.addLayer(lineLayer)
                         .addLayer(labelLayer)
                         .restoreSharedReferences()
                         .resetMap()
                         .matchMarkersToMapWaypoints(waypointMarkers)
                         .setElevationLookup(elevationLookup)
                         .onElevationChange(new Runnable() {
                             @Override
                             public void run() {
                                 updateGraph();
                             }
                         })
                         .onChange(new Runnable() {
                             @Override
                             public void run() {
                                 updateStats();
                                 updateRouteLineControlPoints();
                             }
                         });

        // Fits the map to the restored line.
        updateMapBounds();
    }

    public void onResume() {
        log.debug("RoutePlanningBehavior.onResume()");
        initializeTimers();
        // add this behavior's layers to the map
        Layers map = mapView.getLayers();
        // Layers removed in onPause are added back. The contains checks avoid adding a layer
        // twice.
        if (!(map.getLayers().contains(lineLayer))) {
            map.addLayer(lineLayer);
        }
        if (!(map.getLayers().contains(labelLayer))) {
            map.addLayer(labelLayer);
        }
        // Drag handling is installed on every resume; endRoutePlanning is where it is removed.
        mapView.setElementDragListener(elementDragListener)
               .setOverlayLayerStyle(controlPointLayerStyle);

        // Reopens the radial menu on the last marker so the user can continue from it.
        if (routePlanningLine.size() > 0) {
            showRadialMenu(routePlanningLine.getLastMarker());
        }
        // Refreshes the graph, the distance and the control points for the current line.
        updateGraph();
        updateStats();
        updateRouteLineControlPoints();
    }

    public void onPause() {
        log.debug("RoutePlanningBehavior.onPause()");
        // remove this behavior's layers
        if (lineLayer != null) {
            // Only this behavior's own layers are removed; the overlay and marker layers stay on
            // the map.
            mapView.getLayers().removeLayer(lineLayer);
        }
        if (labelLayer != null) {
            mapView.getLayers().removeLayer(labelLayer);
        }
        pauseTimers();
    }
    
    //endregion

    //region - MapBehavior overrides

    public void setControls() {
        // Replaces whatever controls are showing with this behavior's overlay.
        controlContainer.removeAllViews();
        inflateOverlay(R.layout.route_maker_overlay);
        ViewGroup statGroup = (ViewGroup) overlay.findViewById(R.id.bottom_bar);
        elevationGraph = (XYPlot) overlay.findViewById(R.id.elevation_graph);

        if (overlay != null) {
            // The title changes to edit mode when an existing track is loaded.
            if (existingTrackToEdit != null) {
                TextView behaviorTitle = (TextView) overlay.findViewById(R.id.behavior_title);
                behaviorTitle.setText(R.string.edit_route);
            }
            handleViewClick(Button.class, R.id.cancel_button, new View.OnClickListener() {
                public void onClick(View v) {
                    cancelRoutePlanning();
                }
            });
            handleViewClick(Button.class, R.id.save_button, new View.OnClickListener() {
                public void onClick(View v) {
                    save();
                }
            });
            handleViewClick(ImageButton.class, R.id.mapmenubutton, new View.OnClickListener() {
                public void onClick(View v) {
                    app().getMainActivity().showMapMenu();
                }
            });
            // Lets the anonymous click listener pass this behavior to the popup as its item
            // listener.
            final RoutePlanningBehavior behavior = this;
            // handleViewClick returns the view, which is kept so setModeButtonIcon can update its
            // icon later.
            modeButton = handleViewClick(AppCompatButton.class, R.id.mode_button, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IconPopupMenu modeMenu = new IconPopupMenu(
                            app().getMainActivity(), v);
                    modeMenu.inflate(R.menu.route_mode);
                    modeMenu.setOnMenuItemClickListener(behavior);
                    setPopupMode(modeMenu);
                    modeMenu.show();
                }
            });
            // modeButton was still null when the constructor set the mode, so the icon is applied
            // now.
            setModeButtonIcon();
            distanceText = (TextView) statGroup.findViewById(R.id.distance_field);
            ascentText = (TextView) statGroup.findViewById(R.id.ascent_field);
            controlContainer.addView(overlay);
        }
    }

    public boolean wantsFullscreenLayout() {
        return true;
    }

    public boolean shouldClearMainMapOverlaysBeforeShowing() {
        // Returning false keeps the main map's overlays in place while this behavior is shown.
        return false;
    }

    public void setLayers() throws UseMainMapBehavior {
        // The main behavior needs to know about our map
        if (app().getMainActivity().getMainMap().getMainBehavior().getMapView() == null) {
            app().getMainActivity().getMainMap().getMainBehavior().setMapView(mapView);
        }
        app().getMainActivity().getMainMap().getMainBehavior().setLayers();
        // Add layers back to the map
        Layers map = mapView.getLayers();
        if (lineLayer != null && !map.getLayers().contains(lineLayer)) {
            map.addLayer(lineLayer);
        }
        if (labelLayer != null && !map.getLayers().contains(labelLayer)) {
            map.addLayer(labelLayer);
        }
        // Our own markers
        if (routePlanningLine != null && routePlanningLine.size() > 1) {
            updateRouteLineControlPoints();
        }
    }

    public void setLocation() throws UseMainMapBehavior {
        // reset rotation and tilt
        mapView.setMapRotation(0);
        mapView.setTilt(90);
        if (routePlanningLine.size() > 0) {
            updateMapBounds();
        }
    }

    public void setVectorOverlays() throws UseMainMapBehavior {
        Layers map = mapView.getLayers();
        // Each layer is created once, in the base projection, and is added again whenever it is
        // missing from the map.
        if (lineLayer == null) {
            lineLayer = new GeometryLayer(map.getBaseProjection());
            map.addLayer(lineLayer);
        }
        else if (!(map.getLayers().contains(lineLayer))) {
            map.addLayer(lineLayer);
        }
        if (labelLayer == null) {
            labelLayer = new TextLayer(map.getBaseProjection());
            map.addLayer(labelLayer);
        }
        else if (!(map.getLayers().contains(labelLayer))) {
            map.addLayer(labelLayer);
        }
        // Both layers are attached to the line so that it draws its geometry and labels there.
        routePlanningLine.addLayer(lineLayer).addLayer(labelLayer);
    }

    public void setMarkers() throws UseMainMapBehavior {
        // Always throws UseMainMapBehavior instead of setting markers itself.
        throw new UseMainMapBehavior();
    }

    public void setGestures() throws UseMainMapBehavior {
        // Always throws UseMainMapBehavior instead of setting gestures itself.
        throw new UseMainMapBehavior();
    }

    public void cleanup() {
        // no cleanup necessary when we return to main behavior
    }

    //region - event handlers

    public void setEventListener() throws UseMainMapBehavior {

        // Map and element listeners are cleared, so only the touch listener below and the drag
        // listener react to input.
        mapView.getOptions().setMapListener(null);
        mapView.setElementListener(null);
        mapView.setTouchListener(longPressListener(400L, new MapBehavior.TouchAction() {
            @Override
            public void run(MotionEvent motionEvent) {
                // Add a regular point to the routePlanningLine
                final MapPos tapPos = mapView.screenToWorld(motionEvent.getX(), motionEvent.getY() - touchCorrection);
                routePlanningLine.addPoint(toWgs84(tapPos));
            }
        }, new MapBehavior.TouchAction() {
            @Override
            public void run(MotionEvent motionEvent) {
                // On down, any radial menu is hidden
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    hideRadialMenu();
                }
            }
        }));
    }

    //endregion

    //region - line editing

    // Listener for marker drag events:
    // These also happen when a line point is long-pressed but not moved.
    private EditableMapView.ElementDragListener elementDragListener = new EditableMapView.ElementDragListener() {
        @Override
        // On drag start, find the nearest control point (if any) within drag distance
        public boolean start(float x, float y) {
            boolean result = false;
            dragPoint = null;
            double dragPointDistance = controlPointLayerStyle.maxDragDistance;
            List<Point> points = new ArrayList<>();
            points.addAll(controlPoints);
            points.addAll(controlMidPoints);
            for (Point p: points) {
                // Check distance from drag point
                MapPos pos = p.getMapPos();
                MapPos midPointPos = mapView.worldToScreen(pos.x, pos.y, pos.z);
                Vector distance = new Vector(midPointPos.x - x, midPointPos.y - y, 0);
                double pdist = distance.getLength2D();
                // Strict less-than, so a point exactly at the limit is ignored, and on a tie the
                // first point found wins.
                if (pdist < dragPointDistance) {
                    dragPoint = p;
                    dragPointDistance = pdist;
                }
            }
            if (dragPoint != null) {
                // Dragging a midpoint first splits its segment. The new marker is the split
                // segment's end.
                if (dragPoint instanceof MidPointMarker) {
                    // Point must be split
                    RoutePlanningSegment segment =
                            routePlanningLine.splitOnMidPoint((MidPointMarker) dragPoint, toWgs84(dragPoint.getMapPos()));
                    dragMarker = segment.getEnd();
                    // Rebuilding gives the new marker a control point, which is then looked up by
                    // the marker's index, relying on the index alignment.
                    updateRouteLineControlPoints();
                    dragPoint = controlPoints.get(routePlanningLine.indexOfMarker(dragMarker));
                }
                else {
                    // The index in controlPoints equals the marker's index in the line.
                    dragMarker = routePlanningLine.getMarker(controlPoints.indexOf(dragPoint));
                }
                // The pending touch timer is cancelled so the touch listener's action does not
                // also fire during a drag.
                cancelTouchTimer();
                showRadialMenu(dragMarker);
                routePlanningLine.startDrag(dragMarker);
                dragPoint.setStyle(dragPointStyle);
                // Returning true claims the gesture for this listener.
                result = true;
            }
            return result;
        }

        @Override
        // While dragging, the routePlanningLine element and marker are moved
        public boolean to(float x, float y) {
            boolean result = false;
            // If there is a drag point, we drag it and the associated marker
            if (dragPoint != null) {
                // If we are not already dragging the line, in this case tapping control points,
                // update the UI to hide any active marker or cancel long press.
                if (!routePlanningLine.getIsDragging()) {
                    hideRadialMenu();
                    cancelTouchTimer();
                    dragPoint.setStyle(dragPointStyle);
                }
                // screenToWorld gives the map projection. The control point uses it directly,
                // while the marker also gets the WGS84 location the line stores.
                MapPos dragPos = mapView.screenToWorld(x, y);
                // move point along with marker
                dragPoint.setMapPos(dragPos);
                dragMarker.setLayoutPosition(dragPos)
                          .setLocation(toWgs84(dragPos));
                // Continue drag operation
                routePlanningLine.didDrag();
                result = true;
            }
            return result;
        }

        @Override
        public boolean end(float x, float y, boolean update) {
            // Update UI and undo drag
            if (dragPoint != null) {
                // If we are dragging the line, update UI user after line drop operations
                if (routePlanningLine.getIsDragging()) {
                    showRadialMenu(dragMarker);
                    routePlanningLine.dragDidEnd();
                }
                // The normal style is always restored and both drag references are cleared, even
                // when no line drag happened.
                dragPoint.setStyle(controlPointStyle);
                // Reset drag point and marker
                dragPoint = null;
                dragMarker = null;
            }
            // Always returns false.
            return false;
        }
    };

    //endregion

    public RoutePlanningBehavior editExistingRoute(Track track) {

        if (track != null) {

            // Assumes setControls has already inflated the overlay.
            TextView mainTitle = (TextView)overlay.findViewById(R.id.behavior_title);
            if (mainTitle != null) {
                mainTitle.setText(R.string.edit_route);
            }

            existingTrackToEdit = track;
            existingTrackWasEnabled = track.getEnabled();
            // The original track is disabled and saved for the duration of the edit, and removed
            // from the map's track controller so only the editable line is shown.
            if (existingTrackWasEnabled) {
                track.setEnabled(false);
                track.save(true);
            }
            app().getMainActivity().getMainMap().getMapTrackController().removeTrack(track);
            // save=false keeps the user's remembered mode unchanged.
            setMode(track.getRoutingMode(), false);

            List<Waypoint> waypoints = track.getWaypoints();
            List<MapPos> coords = track.getCoordinates();

            // The waypoint path needs at least two waypoints; otherwise the line is built from raw
            // coordinates.
            if (waypoints != null && waypoints.size() >= 2) {

                // matchMarkersToMapWaypoints() calls will match the markers to search waypoint markers in the right
                // sequence as it iterates over the waypoints. If an order is not set for the waypoints
                // (indicated by waypoints with a negative order, or all waypoints
                // having an order of zero) then we need to assign the correct sequence, so we
                // do that here with a call to waypoint.setOrder() and note below that we
                // sort by order before iterating over the list.
                Boolean pointsAreOrdered = true;
                Boolean allPointsHaveOrder0 = true;
                // Orders 0, 1, 2 are kept. Orders 0, 0, 0 are recomputed because all are zero, and
                // 2, -1 are recomputed because one is negative.
                for (Waypoint waypoint : waypoints) {
                    if (waypoint.getOrder() < 0) {
                        pointsAreOrdered = false;
                        break;
                    }
                    if (waypoint.getOrder() != 0) {
                        allPointsHaveOrder0 = false;
                    }
                }
                if (!pointsAreOrdered || allPointsHaveOrder0) {
                    // if list is not ordered, order the waypoints by their position along the track
                    for (Waypoint waypoint : waypoints) {
                        // A waypoint's order becomes the index of the track point closest to it,
                        // which follows its position along the track.
                        waypoint.setOrder(track.getClosestPointIndex((waypoint.getLocation())));
                    }
                }
                // The DraggableLine.loadFromWaypoints() call depends on a sorted array.
                // sort by order.
                Collections.sort(waypoints, new Comparator<Waypoint>() {
                    @Override
                    public int compare(Waypoint waypoint, Waypoint waypoint2) {
                        // Ascending by order. Equal orders keep their relative order, since
                        // Collections.sort is stable.
                        return waypoint.getOrder() - waypoint2.getOrder();
                    }
                });
                routePlanningLine.loadFromWaypoints(waypoints, coords)
                        .matchMarkersToMapWaypoints(waypointMarkers);
            } else {
                // Set a cap at 200 location points, so editing a long track
                // doesn't add a point for every coordinate
                if (coords.size() < 200) {
                    for (MapPos c: coords) {
                        routePlanningLine.addPoint(c);
                    }
                } else {
                    // loadTrackData is a faster way of creating the editable line, but doesn't allow
                    // forced elevation lookup or properly calculated distances. Use as an alternative
                    // for longer lines to prioritize UI responsiveness
                    routePlanningLine.loadFromTrackData(coords);
                }
            }

            updateMapBounds();

        }
        return this;
    }

    //endregion

    //region - map updating

    // Method to update position and zoom of map according to position of points and zoom level of map
    private RoutePlanningBehavior updateMapBounds() {
        // If there are two or more points on the map, update geographical bounds to render the whole
        // line. Otherwise, just set it around the only point on the map.
        if (routePlanningLine.size() > 1) {
            // The line's WGS84 bounds are buffered by GeoMath.bufferBounds with 0.5 and then
            // reprojected to the map's base projection.
            Bounds bounds = GeoMath.bufferBounds(routePlanningLine.getBounds(), 0.5);
            mapView.setBoundingBox(GeoMath.reprojectBounds(bounds, mapView.getLayers().getBaseProjection()), false);
        }
        else if (routePlanningLine.size() == 1) {
            // With one point the map just centers on it; with none the view is left unchanged.
            mapView.setFocusPoint(fromWgs84(routePlanningLine.getMarker(0)));
        }
        return this;
    }

    //endregion

    //region - Waypoint markers (for intermediate points)

    private RoutePlanningBehavior getWaypointMarkers() {

        // Builds a fresh list on each call; it stays empty if there is no marker layer or nothing
        // visible.
        waypointMarkers = new ArrayList<>();
        MarkerLayer layer = getMarkerLayer();
        List<Marker> elements = (layer != null ? layer.getVisibleElements() : null);
        if (elements != null && elements.size() > 0) {
            for (Marker m : elements) {
                // Only visible markers whose userData is a SearchResult from
                // WaypointSearchProvider are collected.
                if (m.userData != null && m.userData instanceof SearchResult) {
                    SearchResult r = (SearchResult) m.userData;
                    if (r.getProvider() instanceof WaypointSearchProvider) {
                        waypointMarkers.add(m);
                    }
                }
            }
        }
        return this;
    }

    private MarkerLayer getMarkerLayer() {

        // The first MarkerLayer found is cached. If there is none, the result is null and the
        // search runs again on the next call.
        if (markerLayer == null) {
            Iterator<VectorLayer<VectorElement>> iterator = mapView.getLayers().getVectorLayers().iterator();
            while(iterator.hasNext()) {
                VectorLayer<VectorElement> v = iterator.next();
                // The detour through Object lets the check and cast be written, since
                // VectorLayer<VectorElement> and MarkerLayer have different type arguments.
                if ((Object) v instanceof MarkerLayer) {
                    markerLayer = (MarkerLayer) (Object) v;
                    break;
                }
            }
        }
        return markerLayer;
    }

    //endregion

    //region - save

    // Depending on how many points are on the line, we save either a route or a waypoint
    private RoutePlanningBehavior save() {

        // For a multi-point line, we want to create multiple recommended name suggestions. The first
        // one will simply be beginning-to-end, in order to suggest deterministic naming of routes.
        // Subsequent ones will look at distinct way names traversed in the route, and include those
        // in the suggestions.
        List<String> titleSuggestions = new ArrayList<>();
        // If we're editing a route, use the title of the existing track as the suggested title.
        if (existingTrackToEdit != null && existingTrackToEdit.getName() != null) {
            titleSuggestions.add(existingTrackToEdit.getName());
        }
        // If what's on the line is a single named waypoint, save it as a waypoint
        // instead of a route.
        else if (routePlanningLine.size() == 1) {
            // A lone named point is saved straight away as a waypoint, with no dialog.
            final RouteMarker m = routePlanningLine.getMarker(0);
            if (m.isNamedWaypoint()) {
                Waypoint waypoint = m.getWaypoint();
                if (waypoint == null) {
                    waypoint = m.createWaypoint();
                }
                else {
                    waypoint.setLocation(GeoMath.mapPosToLocation(m.getMapPos()));
                }
                // routePlanningDidFinish saves the waypoint again in either branch.
                if (ElevationLookup.available()) {
                    // look up the elevation for the waypoint
                    elevationLookup.forWaypoint(waypoint);
                }
                else {
                    // otherwise save it directly
                    waypoint.save(true);
                }
                routePlanningDidFinish(waypoint);
                // There is no title to save, so return immediately instead of proceeding to save options dialog
                return this;
            }
            // A lone unnamed point falls through to the dialog, which saves it as a waypoint.
            String defaultTitle = routePlanningLine.nameForPoint(0);
            if (defaultTitle == null) {
                defaultTitle = Waypoint.getDefaultName();
            }
            titleSuggestions.add(defaultTitle);
        }
        else if (routePlanningLine.size() == 0) {
            return this;
        }
        else {
            String firstPointTitle = routePlanningLine.nameForPoint(0);
            String lastPointTitle = routePlanningLine.nameForPoint(routePlanningLine.size() - 1);
            List<String> wayNames = routePlanningLine.getWayNames();
            if (firstPointTitle != null && lastPointTitle != null) {
                // Route suggestions come from the endpoint names and way names; more candidates
                // are appended below, so duplicates can occur.
                titleSuggestions = buildSuggestions(firstPointTitle, lastPointTitle, wayNames);
            }
            else {
                titleSuggestions = new ArrayList<String>(); // empty placeholder for concatenation
            }
            titleSuggestions.addAll(routePlanningLine.getAllPointNames());
            if (wayNames != null && wayNames.size() > 0) {
                titleSuggestions.addAll(wayNames);
            }
            // A default route name is always offered last.
            titleSuggestions.add(Track.getDefaultRouteName());
        }

        return saveWithTitleSuggestions(titleSuggestions);
    }

    private List<String> buildSuggestions(String firstPointTitle, String lastPointTitle, List<String> wayNames) {
        List<String> titleSuggestions = new ArrayList<>();

        if (firstPointTitle != null && lastPointTitle != null) {
            // For example, "Cafe, Springfield" to "Park, Springfield" becomes "Cafe to Park,
            // Springfield". Endpoints that match ignoring case give a single name.
            if (firstPointTitle.equalsIgnoreCase(lastPointTitle)) {
                titleSuggestions.add(firstPointTitle);
            } else {
                firstPointTitle = removeCommonTrailingTokens(firstPointTitle, lastPointTitle);
                titleSuggestions.add(String.format(Locale.US, "%s to %s", firstPointTitle, lastPointTitle));
            }
        }

        if (wayNames != null && wayNames.size() > 0) {
            // All way names also form one combined suggestion, joined with ", ".
            titleSuggestions.add(TextUtils.join(", ", wayNames));
        }

        return titleSuggestions;
    }

    private String removeCommonTrailingTokens(String firstPointTitle, String lastPointTitle) {
        // Splits on commas without trimming, so " B" and "B" do not match. For "A, B, C" to "D,
        // C", " C" is dropped, "D" does not match " B", and the result is "A, B".
        ArrayDeque<String> fromTokens = new ArrayDeque<>(Arrays.asList(firstPointTitle.split(",")));
        String[] toTokens = lastPointTitle.split(",");
        // fromTokens.size() > 1 always keeps at least one token, and the first mismatch stops
        // trimming.
        for (int i = toTokens.length - 1; fromTokens.size() > 1 && i >= 0; i--) {
            if (fromTokens.getLast().equalsIgnoreCase(toTokens[i])) {
                fromTokens.removeLast();
            } else {
                break;
            }
        }
        return TextUtils.join(",", fromTokens);
    }

    private RoutePlanningBehavior saveWithTitleSuggestions(List<String> titleSuggestions) {

        int saveTitle = R.string.save_route;
        int progressTitle = 0;
        boolean showDownloadOption = true;
        String initialTitle = "";
        SaveRouteDialog.RouteDialogListener callback;
        Track track;
        // Locations are computed for the current mode before branching, and the save callbacks use
        // them.
        final List<Location> locations = routePlanningLine.getLocations(mode);

        // use the existing track, if we're editing one
        if (existingTrackToEdit != null) {
            track = existingTrackToEdit;
        }
        else if (routePlanningLine.size() > 1) {
            track = Track.createRoute(locations);
        }
        else {
            track = null;
        }

        // Only reached with one point, since save() returns early for an empty line.
        if (track == null) {

            final Waypoint waypoint = routePlanningLine.getMarker(0).getWaypoint(true);

            saveTitle = R.string.save_waypoint;
            showDownloadOption = false;
            // A single point is saved as a waypoint once the dialog confirms
            callback = new SaveRouteDialog.RouteDialogListener() {
                @Override
                public void onSave(SaveRouteDialog progressDialog) {
                    // An empty dialog title keeps the waypoint's current name;
                    // routePlanningDidFinish saves it.
                    if (progressDialog.getTitle() != null && progressDialog.getTitle().length() > 0) {
                        waypoint.setName(progressDialog.getTitle());
                    }
                    waypoint.setType(0);
                    UIUtils.showDefaultToast(R.string.toast_waypoint_created);
                    routePlanningDidFinish(waypoint);
                }

                @Override
                public void onCancel(SaveRouteDialog progressDialog) {
                    // no route to save
                }
            };
        }

        else {
            progressTitle = existingTrackToEdit == null ? R.string.create_route : R.string.save_route;
            if (existingTrackToEdit != null) {
                // The edited track gets the new locations, and the dialog opens with its current
                // name.
                track.setLocations(locations);
                initialTitle = existingTrackToEdit.getName();
            }
            track.setRoutingMode(mode);
            final Track track2 = track;  // because 'closure'
            callback = new SaveRouteDialog.RouteDialogListener() {
                @Override
                public void onSave(SaveRouteDialog progressDialog) {
                    if (progressDialog.getTitle() != null && progressDialog.getTitle().length() >0) {
                        track2.setName(progressDialog.getTitle());
                    }
                    // An existing track has its stats and point count recomputed; a new route gets
                    // its creation time instead.
                    if (existingTrackToEdit != null) {
                        track2.updateTrackStats();
                        track2.updateTrackPointCount();
                    } else {
                        track2.setCreateTime(System.currentTimeMillis());
                    }
                    track2.setEnabled(true);
                    // The track is saved before its points are replaced, and the replacement is
                    // keyed by the track's id.
                    track2.save(true);
                    app().getLocationProviderUtils().bulkReplaceTrackPoints(locations, track2.getId());

                    if (progressDialog.getDownloadSources()) {
                        progressDialog.getDownloader().saveDownload();
                    }

                    // Each marker becomes a waypoint with order equal to its index, which is the
                    // order editExistingRoute reads back.
                    List<RouteMarker> markers = routePlanningLine.getMarkers();
                    for (int i = 0; i < markers.size(); i++) {
                        RouteMarker m = markers.get(i);
                        Waypoint w = m.getWaypoint(true);
                        w.setOrder(i);
                        w.setTrackId(track2.getId());
                        final Folder folder = track2.getParentFolder();
                        if (folder != null) {
                            // If assigning the folder fails, a toast is shown and the waypoint is
                            // still saved.
                            try {
                                w.setParentFolder(folder);
                            }
                            catch (Exception e) {
                                UIUtils.showDefaultToast(R.string.error);
                            }
                        }
                        w.save(true);
                    }
                    UIUtils.showDefaultToast(R.string.toast_route_created);
                    // When editing, routePlanningDidFinish then sets the track's enabled flag back
                    // to the value recorded when editing began.
                    routePlanningDidFinish(track2);
                }

                @Override
                public void onCancel(SaveRouteDialog progressDialog) {
                    // nothing
                }
            };
        }

        // The dialog gets the track, which is null for a lone waypoint, the line bounds and the
        // matching callback.
        SaveRouteDialog.show(
                track,
                routePlanningLine.getBounds(),
                progressTitle,
                callback,
                new SaveRouteDialog()
                        .setTitle(initialTitle)
                        .setBarTitle(saveTitle)
                        .setDownloadEnabled(showDownloadOption)
                        .setSuggestions(titleSuggestions)
        );

        return this;
    }

    //endregion

    //region - route planning line control points

    // Rebuild the draggable control points from the markers of the line.
    private RoutePlanningBehavior updateRouteLineControlPoints() {

        // Both lists are cleared even when the line is empty.
        controlPoints.clear();
        controlMidPoints.clear();

        if (routePlanningLine.size() > 0) {

            // Marker positions are converted from WGS84 to the map projection.
            List<MapPos> coords = fromWgs84(routePlanningLine.getMarkerCoordinates());
            Layers map = mapView.getLayers();
            OverlayLayer controlLayer;

            // One overlay layer is kept on the map view and reused; it is created and added only
            // when missing.
            controlLayer = (OverlayLayer)mapView.getOverlayLayer();
            if (controlLayer == null) {
                controlLayer = new OverlayLayer(map.getBaseProjection());
                mapView.setOverlayLayer(controlLayer);
            }
            if (!(map.getLayers().contains(controlLayer))) {
                map.addLayer(controlLayer);
            }

            for (MapPos c : coords) {
                // One control point per marker, in marker order, which keeps indexes aligned with
                // the line.
                controlPoints.add(makePoint(c, controlPointStyle));
            }

            // All control points, all the time
            controlLayer.setAll(controlPoints);

            // Called after setAll so the midpoints are added back on top of the control points.
            updateMidPointControls();

        }
        return this;
    }

    private RoutePlanningBehavior updateMidPointControls() {
        if (mapView == null) {
            // With no map view, the problem is only reported through LogUtil.fabric and nothing is
            // updated.
            LogUtil.fabric(new NullPointerException("null mapView"));
        } else {
            OverlayLayer controlLayer = (OverlayLayer)mapView.getOverlayLayer();
            if (controlLayer != null && routePlanningLine != null) {
                if (mode == RoutePlanningMode.POINT_TO_POINT) {
                    // Update midpoint control layer
                    controlMidPoints.clear();
                    controlMidPoints.addAll(routePlanningLine.getMidPoints());
                    // Detach midpoints from any layer they are already on before adding them
                    for (MidPointMarker marker : controlMidPoints) {
                        OverlayLayer currentMarkerLayer = (OverlayLayer)marker.getLayer();
                        if (currentMarkerLayer != null) {
                            currentMarkerLayer.remove(marker);
                        }
                    }
                    controlLayer.addAll(controlMidPoints);
                } else {
                    if (controlMidPoints != null) {
                        // midpoints are only shown in point-to-point mode
                        controlLayer.removeAll(controlMidPoints);
                        controlMidPoints.clear();
                    }
                }
            }
        }
        return this;
    }

    /**
     * Reprojects from the line layer's projection into the overlay layer's and keeps the original
     * position as the point's user data. Both layers must already exist.
     */
    private Point makePoint(MapPos c, PointStyle style) {
        return new Point(
                mapView.reprojectPoint(c, lineLayer.getProjection(), mapView.getOverlayLayer().getProjection()),
                null,
                style,
                c
        );
    }

    //endregion

    //region - setters with side effects

    public RoutePlanningBehavior setRequestedPosition(MapPos coord) throws NullPointerException, IllegalArgumentException {
        // The requested position is converted to WGS84, added as a new marker, and the map is
        // fitted to the line.
        routePlanningLine.addPoint(RouteMarker.forMapPos(toWgs84(coord)));
        return updateMapBounds();
    }

    //endregion

    //region - exit

    private void routePlanningDidFinish(Track newTrack, Waypoint newWaypoint) {

        // Restores the track's original enabled flag, saves it and forces a map refresh, then
        // clears the editing state.
        if (existingTrackToEdit != null) {
            existingTrackToEdit.setEnabled(existingTrackWasEnabled);
            existingTrackToEdit.save(true);
            existingTrackToEdit.forceMapRefresh();
            existingTrackToEdit = null;
        }
        else if (newTrack != null) {
            // A new track is enabled and saved.
            newTrack.setEnabled(true);
            newTrack.save(true);
        }

        if (newWaypoint != null) {
            newWaypoint.save(true);
        }

        endRoutePlanning();
    }

    private void routePlanningDidFinish(Track newTrack) {
        routePlanningDidFinish(newTrack, null);
    }

    private void routePlanningDidFinish(Waypoint newWaypoint) {
        routePlanningDidFinish(null, newWaypoint);
    }

    private void cancelRoutePlanning() {
        // re-enable existing track
        if (existingTrackToEdit != null && existingTrackWasEnabled) {
            existingTrackToEdit.setEnabled(true);
            existingTrackToEdit.save(true);
        }
        endRoutePlanning();
    }

    private void endRoutePlanning() {
        MapFragment mainMap = app().getMainActivity().getMainMap();
        // The drag listener set in onResume is removed before the main behavior takes over the
        // map.
        mapView.setElementDragListener(null);
        mainMap.setMapBehavior(mainMap.getMainBehavior());
    }

    //endregion

    //region - elevation series

    private class ElevationSeries implements XYSeries {

        /**
         * distances and elevations stay the same length. For n coordinates the first adds no
         * entry, so n - 1 points are plotted.
         */
        ArrayList<Double> distances   = new ArrayList<Double>();
        ArrayList<Double> elevations = new ArrayList<Double>();
        /**
         * NaN in lastLat means there is no previous point yet.
         */
        double lastLat = Double.NaN, lastLon = 0, totalDistance = 0;

        ElevationSeries clear() {
            distances.clear();
            elevations.clear();
            lastLat = Double.NaN;
            lastLon = 0;
            totalDistance = 0;
            return this;
        }

        // Set the position and calculate the distance to the last position
        ElevationSeries add(MapPos c) {
            double lon = c.x;
            double lat = c.y;
            double elevation = c.z;
            if (!Double.isNaN(lastLat)) {
                // Running total. Three points one unit apart give distances 1 and 2, with the
                // elevations of the second and third points.
                double distance = GeoMath.haversineDistance(lastLon, lastLat, lon, lat);
                totalDistance += distance;
                distances.add(totalDistance);
                elevations.add(elevation);
            }
            lastLat = lat;
            lastLon = lon;
            return this;
        }

        ElevationSeries setCoordinates(List<MapPos> coords) {
            clear();
            for (MapPos c : coords) {
                add(c);
            }
            return this;
        }

        @Override public String getTitle() { return ""; }
        @Override public int size() { return this.distances.size(); }
        /**
         * Indexes past the end return 0.
         */
        @Override public Number getX(int i) { return this.distances.size() > i ? this.distances.get(i) : 0; }
        @Override public Number getY(int i) { return this.elevations.size() > i ? this.elevations.get(i) : 0; }
    }

    //endregion

}
