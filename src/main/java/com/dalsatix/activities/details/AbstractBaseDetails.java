/*
 * Shows one map item's details, either as a dialog or embedded in the main activity, using a list
 * whose header can carry a small static map. onCreateView picks the layout, loads the item by the
 * id in the fragment arguments and calls setupView, which builds the sections of a
 * SeparatedListAdapter. Subclasses supply the item, its title, centre point, action rows and
 * delete logic, and switch optional rows on through the shouldShow hooks. The four injected map
 * helpers are bound to the header map in setHeaderRow and unbound in onDestroyView. Title and
 * notes edits go through a child EnterNameDialog whose save callback writes them back and reports
 * an analytics event.
 */
package com.dalsatix.activities.details;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.mapbox.geojson.Point;
import com.mapbox.maps.CameraOptions;
import com.mapbox.maps.EdgeInsets;
import com.mapbox.maps.MapInitOptions;
import com.mapbox.maps.MapView;
import com.mapbox.maps.Style;
import com.mapbox.maps.plugin.Plugin;
import com.mapbox.maps.plugin.gestures.GesturesPlugin;
import com.dalsatix.R;
import com.dalsatix.activities.MainActivity;
import com.dalsatix.activities.Titleable;
import com.dalsatix.activities.folders.FolderUtil;
import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.locations.MapItem;
import com.dalsatix.mapbox.annotations.CustomAnnotationPlugin;
import com.dalsatix.mapbox.annotations.CustomGesturePlugin;
import com.dalsatix.mapbox.annotations.GlobalStyleManager;
import com.dalsatix.mapbox.annotations.MapCamera;
import com.dalsatix.maps.MapSource;
import com.dalsatix.maps.MapSourceController;
import com.dalsatix.subviews.EnterNameDialog;
import com.dalsatix.subviews.ExpandableHeightGridView;
import com.dalsatix.subviews.NonCrashingDialogFragment;
import app.sections.IndexPath;
import com.dalsatix.uiUtil.SeparatedListAdapter;
import com.dalsatix.uiUtil.UIUtils;
import com.dalsatix.util.DateUtils;
import com.dalsatix.util.LogUtil;
import com.dalsatix.util.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

import ly.iterative.itly.UpdateObjectAttributes;

import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;

import unnamed.ActionRunnable;
import unnamed.ConsumerDispatcher;
import unnamed.DeleteRowAdapter;
import unnamed.DetailsActionAdapter;
import unnamed.DetailsDialogClickListener;
import unnamed.DetailsRowAdapter;
import unnamed.DispatchingClickListener;
import unnamed.LongClickHandler;
import unnamed.MainActivityConsumer;
import unnamed.MapLayoutChangeListener;
import unnamed.ThumbnailAdapter;
import unnamed.TouchListener;

/**
 * T is the concrete item type returned by getItem and accepted by setDetailsObject; the mapItem
 * field itself is held as the wider MapItem.
 */
public abstract class AbstractBaseDetails<T extends MapItem> extends NonCrashingDialogFragment
        implements FolderUtil.ListViewReload,
                EnterNameDialog.NameDialogListener,
                Titleable {

    /**
     * Argument and saved-state key for the item id; an id of 0 is treated as no item, leaving
     * mapItem null.
     */
    public static final String BUNDLE_ITEM_ID = "map_item_id";
    /**
     * checkZoom uses DEFAULT_ZOOM when a camera target has no zoom and MAX_ZOOM as the upper cap.
     */
    protected static final double DEFAULT_ZOOM = 14.0;
    protected static final double MAX_ZOOM = 16.0;

    protected static final EdgeInsets EDGE_INSETS = UIUtils.getEdgeInsets(10.0);

    public static final Logger LOGGER = LogUtil.getLogger(AbstractBaseDetails.class);

    protected TextView titleField;
    /**
     * Stays null when the arguments carry no id; onResume then hides the fragment and setupView
     * builds only an empty adapter.
     */
    public MapItem mapItem;
    protected ListView listView;
    public MapView mapView;
    public DetailsActionAdapter actionAdapter;
    public ViewGroup headerContainer, footerContainer;
    public LayoutInflater layoutInflater;

    /**
     * Set in onCreateView from whether a dialog exists, and read by hide to choose between
     * dismissing and handing off to the main activity.
     */
    public boolean isDialog = false;
    /**
     * Starts at 1 for the details section and grows by the number of extra sections in setupView;
     * deleteButtonPosition and notesPosition stay -1 unless their rows are shown.
     */
    public int sectionCount = 1;
    public int deleteButtonPosition = -1;
    public int notesPosition = -1;
    public boolean showMap = true;

    public TextView notesField;
    public View headerView;
    public ImageButton editButton;
    public ViewGroup contentGroup;

    public ThumbnailAdapter thumbnailAdapter;
    public SeparatedListAdapter adapter;
    public ExpandableHeightGridView thumbnailGrid;

    /**
     * Captured in onAttach so it is available before any view exists.
     */
    public ClipboardManager clipboardManager;

    /**
     * These six fields are filled by AbstractBaseDetails_MembersInjector; the four map helpers are
     * dereferenced without null checks in setHeaderRow and onDestroyView, so injection must come
     * first.
     */
    public MapSourceController mapSourceController;
    public AnalyticsController analyticsController;
    public CustomAnnotationPlugin customAnnotationPlugin;
    public GlobalStyleManager globalStyleManager;
    public CustomGesturePlugin customGesturePlugin;
    public MapCamera mapCamera;

    @Override
    public String getTitle() {
        // Returns null when the subclass keeps the title in the list header instead of the action
        // bar.
        return shouldShowItemTitleInActionBar() ? getItemTitle() : null;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        clipboardManager = context.getSystemService(ClipboardManager.class);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for onCreateOptionsMenu and onOptionsItemSelected to be called at all.
        setHasOptionsMenu(true);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Allow this fragment to be notified if the rename dialog is active.
        if (savedInstanceState != null) {
            // The tag must match the one used in showEnterNameDialog; after recreation the
            // restored dialog has no listener until it is set again here.
            Fragment f = getChildFragmentManager().findFragmentByTag("EnterNameDialog");
            if (f instanceof EnterNameDialog) {
                ((EnterNameDialog) f).setNameDialogListener(this);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Covers an item that could not be loaded or was never given, so an empty page is not left
        // on screen.
        if (mapItem == null) {
            hide();
        }
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clearing first drops items added by the host or earlier fragments, so only the details
        // menu is shown.
        menu.clear();
        inflater.inflate(R.menu.details_item, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only the share item is handled; other ids return false so the host can process them.
        if (item.getItemId() == R.id.sharebutton) {
            showShareOptions();
            return true;
        }
        return false;
    }

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v;
        // A non-null dialog means the fragment was shown as a dialog, so the title bar is removed
        // and the dialog layout used; otherwise it is embedded.
        if (getDialog() != null) {
            isDialog = true;
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            v = inflater.inflate(R.layout.details_base_dialog, container, false);
        } else {
            isDialog = false;
            v = inflater.inflate(R.layout.details_base, container, false);
        }

        if (v != null) {

            listView = v.findViewById(R.id.list);
            if (listView != null) {
                // Listeners here and below receive this fragment plus an integer selector.
                listView.setOnItemClickListener(new DetailsItemClickListener(this, 0));
            }
        }

        layoutInflater = getLayoutInflater();
        if (getArguments() != null) {
            long mapItemId = getArguments().getLong(BUNDLE_ITEM_ID);
            // getItem runs before setupView because setupView and the header hooks read mapItem.
            if (mapItemId != 0) {
                mapItem = getItem(mapItemId);
            }
        }

        // Builds the list adapter; listView must already be found above.
        setupView();

        return v;
    }

    public abstract T getItem(long id);

    @SuppressLint("Lifecycle")
    @Override
    public void onStart() {
        super.onStart();
        if (mapView != null) {
            mapView.onStart();
        }
    }

    @SuppressLint("Lifecycle")
    @Override
    public void onStop() {
        super.onStop();
        if (mapView != null) {
            mapView.onStop();
        }
    }

    @SuppressLint("Lifecycle")
    @Override
    public void onDestroy() {
        // After onDestroyView has set mapView to null this is skipped, so the map is not destroyed
        // twice.
        if (mapView != null) {
            mapView.onDestroy();
        }

        super.onDestroy();
    }

    public abstract void addContentToMap(Style style);

    /**
     * Example: zoom null gives 14.0, zoom 18.0 gives 16.0, zoom 12.0 returns the same target
     * unchanged.
     */
    public CameraOptions checkZoom(CameraOptions target) {
        Double zoom = target.getZoom();
        if (zoom == null) {
            return target.toBuilder().zoom(DEFAULT_ZOOM).build();
        } else if (zoom > MAX_ZOOM) {
            return target.toBuilder().zoom(MAX_ZOOM).build();
        } else {
            return target;
        }
    }

    @SuppressLint("Lifecycle")
    @Override
    public void onDestroyView() {
        // Listeners are removed before the views go, and the four helpers are unbound from the map
        // before it is destroyed.
        if (listView != null) {
            listView.setOnItemClickListener(null);
        }

        if (getDialog() != null) {
            getDialog().setOnCancelListener(null);
        }

        customAnnotationPlugin.setMapView(null);
        globalStyleManager.setMapView(null);
        customGesturePlugin.setMapView(null);
        mapCamera.setMapView(null);

        if (mapView != null) {
            mapView.onDestroy();
            mapView = null;
        }

        super.onDestroyView();
    }

    public SeparatedListAdapter createAdapter() {
        return new SeparatedListAdapter(getActivity());
    }

    public abstract long dateCreated();

    public String dateCreatedString() {
        return DateUtils.dateTimeDisplayString(dateCreated());
    }

    /** asks the user to confirm the deletion of the item */
    public void deleteButtonSelected() {
        // Only the positive button leads on, via DetailsDialogClickListener; "no" simply closes
        // the alert.
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.delete_confirmation_title)
                .setMessage(R.string.delete_confirmation_message)
                .setPositiveButton(
                        android.R.string.yes, new DetailsDialogClickListener(this, 0))
                .setNegativeButton(android.R.string.no, null)
                .show();
    }

    public abstract void deleteConfirmed();

    public void cameraButtonSelected(MainActivity a) {
        LOGGER.error("cameraButtonSelected from base class called");
    }

    public List<DetailsThumbnail> getThumbnails() {
        return null;
    }

    @Nullable
    public abstract Point centerPoint();

    public abstract List<DetailsActionItem> getActionItems();

    public String headerLabel1String() {
        return null;
    }

    public String headerLabel2String() {
        return null;
    }

    public String headerLabel3String() {
        return null;
    }

    /**
     * this should return the title of the detail (the one that appears at the top of the list)
     * ex:"Trailmix"
     */
    public abstract String getItemTitle();

    public abstract void setItemTitle(String s);

    public String getNotes() {
        return null;
    }

    public void setNotes(String notes) {
    }

    public void setDetailsObject(T obj) {
        mapItem = obj;
    }

    public abstract int getActionBarTitle();

    public abstract void showOnMainMap();

    public boolean hasShowOnMainMap() {
        return true;
    }

    public void hide() {
        // dismiss is wrapped because it can throw when the fragment's state no longer allows it;
        // the failure is only logged.
        if (isDialog) {
            try {
                dismiss();
            } catch (Exception e) {
                LOGGER.error("Failed to hide details fragment", e);
            }
        } else {

            // When embedded, the hiding is delegated to the main activity through
            // ConsumerDispatcher; outside MainActivity nothing happens.
            ensureMainActivity(new ConsumerDispatcher(0));
        }
    }

    public void pathSelectedInExtraSection(IndexPath path) {
    }

    public CharSequence subtitleString() {
        return null;
    }

    public void showShareOptions() {}

    public int addExtraSections(int index) {
        return 0;
    }

    /**
     * Builds the list header: chooses one of three layouts, creates the static map if the layout
     * has a container for it, and fills title, subtitle and three optional labels.
     */
    public ViewGroup setHeaderRow(ViewGroup header_container) {

        ViewGroup view;
        // With a map, the no-title variant is used when the title is already in the action bar;
        // without a map the no-map layout is used.
        if (showMap) {
            if (shouldShowItemTitleInActionBar()) {
                view =
                        (ViewGroup)
                                layoutInflater.inflate(
                                        R.layout.details_header_no_title, header_container, false);
            } else {
                view = (ViewGroup) layoutInflater.inflate(R.layout.details_header, header_container, false);
            }
        } else {
            view = (ViewGroup) layoutInflater.inflate(R.layout.details_header_no_map, header_container, false);
        }

        // mapViewContainer and editButton may be absent from a layout and are checked below; the
        // title, subtitle and label views are used without checks, so every layout must define
        // them.
        ViewGroup mapViewContainer = view.findViewById(R.id.mapViewContainer);
        titleField = view.findViewById(R.id.titleField);
        TextView subtitleField = view.findViewById(R.id.subtitleField);
        ImageButton editButtonView = view.findViewById(R.id.editButton);

        TextView label1 = view.findViewById(R.id.label1);
        TextView label2 = view.findViewById(R.id.label2);
        TextView label3 = view.findViewById(R.id.label3);

        titleField.setOnLongClickListener(headerLongClickListener);
        subtitleField.setOnLongClickListener(headerLongClickListener);

        label1.setOnLongClickListener(headerLongClickListener);
        label2.setOnLongClickListener(headerLongClickListener);
        label3.setOnLongClickListener(headerLongClickListener);

        // A hidden edit button is set to GONE so it takes no space.
        if (editButtonView != null) {
            if (shouldShowEditButton()) {
                editButtonView.setOnClickListener(new DispatchingClickListener(this, 5));
            } else {
                editButtonView.setVisibility(View.GONE);
            }
        }
        // The camera starts at centerPoint with zoom 14, no bearing and no pitch.
        if (mapViewContainer != null) {
            Context context = mapViewContainer.getContext();

            List<Plugin> plugins = new ArrayList<>();
            plugins.add(new Plugin.Mapbox("MAPBOX_ANNOTATION_PLUGIN_ID"));
            plugins.add(new Plugin.Mapbox("MAPBOX_CAMERA_PLUGIN_ID"));
            plugins.add(new Plugin.Mapbox("MAPBOX_GESTURES_PLUGIN_ID"));
            CameraOptions cameraOptions =
                    (new com.mapbox.maps.CameraOptions.Builder()).bearing(0.0).center(this.centerPoint()).pitch(0.0).zoom(14.0).build();
            MapInitOptions.Companion companion = MapInitOptions.Companion;
            MapInitOptions mapInitOptions =
                    new MapInitOptions(
                            context,
                            companion.getDefaultResourceOptions(context),
                            companion.getDefaultMapOptions(context),
                            plugins,
                            cameraOptions,
                            true,
                            null,
                            null);

            mapView = new MapView(context, mapInitOptions);
            mapViewContainer.addView(mapView);

            // All gestures are disabled so the header map stays fixed on the item; touches are
            // routed to TouchListener instead.
            GesturesPlugin gesturesPlugin = (GesturesPlugin) mapView.getPlugin("MAPBOX_GESTURES_PLUGIN_ID");
            if (gesturesPlugin != null) {
                gesturesPlugin.setPinchToZoomEnabled(false);
                gesturesPlugin.setPitchEnabled(false);
                gesturesPlugin.setQuickZoomEnabled(false);
                gesturesPlugin.setRotateEnabled(false);
                gesturesPlugin.setScrollEnabled(false);
            }

            // Runs only once the map exists, and only on a tablet does it move the main map.
            showOnMainMapInActivity();

            mapView.setOnTouchListener(new TouchListener(this, 1));

            // onDestroyView detaches all four again.
            customAnnotationPlugin.setMapView(mapView);
            globalStyleManager.setMapView(mapView);
            customGesturePlugin.setMapView(mapView);
            mapCamera.setMapView(mapView);

            // Handed this fragment so the header map can be adjusted after layout changes.
            mapView.addOnLayoutChangeListener(new MapLayoutChangeListener(this));
        }

        if (titleField != null) {
            titleField.setText(getItemTitle());
        }

        // A null label hides its view with GONE and clears old text, so reused views show no stale
        // value.
        String label;
        label = headerLabel1String();
        if (label != null) {
            label1.setText(label);
            label1.setVisibility(View.VISIBLE);
        } else {
            label1.setText(null);
            label1.setVisibility(View.GONE);
        }

        label = headerLabel2String();
        if (label != null) {
            label2.setText(label);
            label2.setVisibility(View.VISIBLE);
        } else {
            label2.setText(null);
            label2.setVisibility(View.GONE);
        }

        label = headerLabel3String();
        if (label != null) {
            label3.setText(label);
            label3.setVisibility(View.VISIBLE);
        } else {
            label3.setText(null);
            label3.setVisibility(View.GONE);
        }

        // show date for items that have a dateCreated, otherwise perform subtitle logic
        if (shouldShowCreatedDate()) {
            subtitleField.setText(dateCreatedString());
        } else {
            subtitleField.setText(subtitleString());
        }

        return view;
    }

    /**
     * Only where the main map stands beside the details (a tablet) is the item shown on it at
     * once; on a phone the page stays until the user asks to show it on the map.
     */
    public void showOnMainMapInActivity() {
        ensureMainActivity(mainActivity -> {
            if (mainActivity.isTablet()) {
                showOnMainMap();
            }
        });
    }

    /**
     * Runs the callback only when the fragment is attached to a MainActivity; otherwise, including
     * when detached, it does nothing.
     */
    public void ensureMainActivity(@NotNull Consumer<? super MainActivity> then) {
        FragmentActivity a = getActivity();
        if (a instanceof MainActivity) {
            then.accept((MainActivity) a);
        }
    }

    @Override
    public void requery() {
        // do nothing
    }

    public boolean isNotesEditable() {
        return true;
    }

    public void rowSelectedInExtraSection(int position) {
        // Converts the flat list position into a section and row through the adapter before
        // passing it to the subclass.
        IndexPath indexPath = adapter.getIndexPath(position);
        this.pathSelectedInExtraSection(indexPath);
    }

    public List getMapSources() {
        // Falls back to a one-element list with the default source when none are visible, so
        // callers always get at least one source.
        List<MapSource> sources = mapSourceController.getVisibleSources();
        if (sources == null || sources.isEmpty()) {
            sources = Collections.singletonList(mapSourceController.getDefaultMapSource());
        }
        return sources;
    }

    public Point getPointForDrivingDirections() {
        return centerPoint();
    }

    public void showDrivingDirections() {
        // trigger an intent to route to this point in ANY app
        Point p = getPointForDrivingDirections();
        // The current fix may be null; then only the destination is sent and the viewing app
        // chooses the start.
        Location l = app().getGpsProvider().getLocation();
        String uri = null;

        // Without a target point no address is built and no activity is started; coordinates are
        // written latitude first.
        if (p != null) {
            if (l == null) {
                uri = "http://maps.google.com/maps?daddr=" + p.latitude() + "," + p.longitude();
            } else {
                uri =
                        "http://maps.google.com/maps?saddr="
                                + l.getLatitude()
                                + ","
                                + l.getLongitude()
                                + "&daddr="
                                + p.latitude()
                                + ","
                                + p.longitude();
            }
        }

        if (uri != null) {
            Intent intent =
                    new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(uri));
            startActivity(intent);
        }
    }

    /**
     * final so every subclass opens the same dialog with the same tag that onActivityCreated looks
     * for.
     */
    public final void showEnterNameDialog(boolean showNotes) {

        EnterNameDialog dialog = new EnterNameDialog();

        Bundle args = new Bundle();
        args.putBoolean("done-key", false);
        args.putString("title", getItemTitle());
        // Notes are coalesced with an empty string so the dialog always receives a string.
        args.putString("notes", StringUtils.coalesce(getNotes(), ""));
        args.putBoolean("notes-focus", showNotes);

        dialog.setArguments(args);
        dialog.setNameDialogListener(this);
        // Allowing state loss lets the dialog open even after state has been saved, at the cost of
        // not being restored.
        dialog.showAllowingStateLoss(getChildFragmentManager(), "EnterNameDialog");
    }

    @Override
    public void saveButtonAction(EnterNameDialog dialog) {
        // Both fields are written back regardless of the edit flags; the flags only choose the
        // analytics label.
        boolean titleEdited = dialog.didEditTitle();
        boolean notesEdited = dialog.didEditNotes();
        String notes = dialog.getNotes();
        String title = dialog.getTitle();

        setNotes(notes);
        setItemTitle(title);

        // notesField is refreshed only when the notes row is shown, since otherwise it may not be
        // set.
        titleField.setText(getItemTitle());
        if (shouldShowNotes()) {
            notesField.setText(getNotes());
        }

        // Example: only the title edited gives "title"; both give "notes and title"; neither keeps
        // "unknown".
        String value = "unknown";
        if (notesEdited && titleEdited) {
            value = "notes and title";
        } else if (notesEdited) {
            value = "notes";
        } else if (titleEdited) {
            value = "title";
        }

        UpdateObjectAttributes.Type type;
        // Only these five object types are reported; any other type returns before tracking.
        switch (mapItem.getObjectType()) {
            case "route":
                type = UpdateObjectAttributes.Type.ROUTE;
                break;
            case "area":
                type = UpdateObjectAttributes.Type.AREA;
                break;
            case "track":
                type = UpdateObjectAttributes.Type.TRACK;
                break;
            case "folder":
                type = UpdateObjectAttributes.Type.FOLDER;
                break;
            case "waypoint":
                type = UpdateObjectAttributes.Type.WAYPOINT;
                break;
            default:
                return;
        }

        analyticsController.track(new ActionRunnable(1, type, value));
    }

    @Override
    public void cancelButtonAction(EnterNameDialog dialog) {
        // do nothing
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Stored under the same key used in the arguments; nothing is written when there is no
        // item.
        if (mapItem != null) {
            outState.putLong(BUNDLE_ITEM_ID, mapItem.getId());
        }
        super.onSaveInstanceState(outState);
    }

    public boolean shouldShowItemTitleInActionBar() {
        return false;
    }

    public void loadThumbnails() {
        List<DetailsThumbnail> thumbnails = getThumbnails();

        // The adapter is created once and cleared on later calls, so reloading replaces rather
        // than appends thumbnails.
        if (this.thumbnailAdapter == null) {
            this.thumbnailAdapter = new ThumbnailAdapter(this, getActivity());
        } else {
            this.thumbnailAdapter.clear();
        }
        // Iterates getThumbnails directly, so a subclass that turns on shouldShowThumbnailRow must
        // return a non-null list.
        for (DetailsThumbnail t : thumbnails) {
            this.thumbnailAdapter.add(t);
        }

        this.thumbnailAdapter.notifyDataSetChanged();
    }

    public boolean shouldShowCameraButton() {
        return false;
    }

    public boolean shouldShowCreatedDate() {
        return false;
    }

    public boolean shouldShowEditButton() {
        return true;
    }

    public boolean shouldShowDeleteButton() {
        return false;
    }

    public boolean shouldShowThumbnailRow() {
        return false;
    }

    public boolean shouldShowNotes() {
        return false;
    }

    public void setShowMap(boolean b) {
        showMap = b;
    }

    public void setMapLocation() {}

    public void setupView() {

        // A new adapter is built on every call, and sectionCount is reset so repeated calls do not
        // accumulate.
        adapter = createAdapter();

        sectionCount = 1;

        // With no item an empty adapter is still set so the list has one.
        if (mapItem == null) {
            LOGGER.error("Error, AbstractBaseDetails.setupView() called when itemDetail is null");
            listView.setAdapter(adapter);
            return;
        }

        // description sections
        if (shouldShowThumbnailRow()) {
            loadThumbnails();
        }
        // The details section always comes first, followed by any extra sections, then actions,
        // then delete.
        DetailsRowAdapter detailsRowAdapter = new DetailsRowAdapter(this, this);
        adapter.addSection(null, detailsRowAdapter);

        // other chunks
        int extraSections = addExtraSections(0);
        // add for each extra section that was added.
        sectionCount += extraSections;

        // action rows
        actionAdapter = new DetailsActionAdapter(getActivity(), 0);
        // Every action item from the subclass becomes one row of the action section.
        for (DetailsActionItem a : getActionItems()) {
            actionAdapter.add(a);
        }
        adapter.addSection("", actionAdapter);

        // delete button
        if (shouldShowDeleteButton()) {
            // Counts the delete section after details, extras and actions: with two extra sections
            // sectionCount is 3 and this is 4.
            deleteButtonPosition = sectionCount + 1;
            adapter.addSection("", new DeleteRowAdapter(this));
        }

        // notes section
        if (shouldShowNotes()) {
            // Notes sit at row 1, moved to 2 when a thumbnail row comes before them.
            notesPosition = 1;
            if (shouldShowThumbnailRow()) {
                notesPosition++;
            }
        }

        listView.setAdapter(adapter);
    }

    /**
     * Built at construction with this fragment and selector 2; it is shared by the title, subtitle
     * and label views in setHeaderRow.
     */
    public final LongClickHandler headerLongClickListener = new LongClickHandler(this, 2);
}
