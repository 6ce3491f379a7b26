/*
 * Base class for a screen that shows details of one CloudFolderSync item, either as a dialog or
 * embedded in MainActivity. onCreateView picks the layout by dialog mode, loads the item from the
 * "map_item_id" argument through loadItem, and builds a SectionedAdapter with a details section,
 * an options section filled from getMenuItems, and an optional extra header section. It also
 * records the row indices that subclasses report through the has* hooks. onSaveInstanceState
 * writes the same "map_item_id" key so a recreated fragment reloads its item, and onResume
 * dismisses the screen when no item was loaded. The start, stop and destroy lifecycle calls are
 * forwarded to the optional MapView, and onDestroyView unhooks the click, annotation and style
 * helpers from the map.
 */
package com.dalsatix.activities.details;

import android.content.ClipboardManager;
import android.content.Context;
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
import android.widget.Toast;

import androidx.appcompat.app.i_2;

import app.ui2.ConsumerCallbackDispatcher;
import app.ui2.LongClickCopyListener;
import app.ui2.Titled;

import com.amplitude.ampli.Ampli;
import com.google.android.gms.internal.measurement.d4_2;
import com.mapbox.geojson.Point;
import com.mapbox.maps.CameraOptions;
import com.mapbox.maps.EdgeInsets;
import com.mapbox.maps.MapView;
import com.mapbox.maps.Style;
import com.mapbox.maps.plugin.gestures.GesturesPlugin;
import com.dalsatix.MapApplication;
import com.dalsatix.activities.MainActivity;
import com.dalsatix.android.gaiagps.pro.R;
import com.dalsatix.maps.MapSourceManager;
import com.dalsatix.maps.MapStyleApplier;
import com.dalsatix.subviews.ExpandableHeightGridView;

import ui.DetailsListAdapter;

import details.AttachmentOption;
import details.DetailsArrayAdapter;
import app.details.DetailsHolder;
import app.details.ItemClickHandler;
import app.details.DetailsMenuItem;
import details.NavigationAction;

import annotation.AnnotationController;
import annotation.MapClickHandler;
import annotation.MapViewHolder;
import annotation.StyleImageManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

import app.support.ContentTypes;

import feedback.FeedbackDialog;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import app.sections.SectionedAdapter;
import app.sections.ViewUtils;

import app.sync3.CloudFolderSync;

import app.sharing.Requeryable;

import compass.CompassAttacher;

public abstract class DetailsFragment<T extends CloudFolderSync> extends FeedbackDialog
        implements Requeryable, Titled {
    /**
     * Built once when the class loads: 10 dp, converted to pixels, on all four sides.
     */
    public static final EdgeInsets MAP_PADDING;
    public static final Logger log = LoggerFactory.getLogger(DetailsFragment.class);

    static {
        double padding = ViewUtils.dpToPx(10.0);
        MAP_PADDING = new EdgeInsets(padding, padding, padding, padding);
    }

    /**
     * Set in onCreateView from the "map_item_id" argument; it stays null when the id is absent or
     * 0, and onResume then dismisses the fragment.
     */
    public CloudFolderSync item;

    public SectionedAdapter sections;
    public ListView list;
    public ViewGroup headerContainer;
    public ViewGroup extraContainer;
    public ViewGroup actionContainer;

    public i_2 optionsAdapter;

    public View footerView;

    public LayoutInflater layoutInflater;

    /**
     * Assigned in onViewCreated to the concrete class's simple name; it is both the child fragment
     * result key and the tag of the dialog shown by showDetailsDialog.
     */
    public String TAG;

    /**
     * Decided in onCreateView by whether a Dialog exists; it selects the layout, the dismissal
     * path in dismissFragment and whether the compass is attached.
     */
    public boolean isDialog = false;

    public ClipboardManager clipboardManager;

    public ImageButton actionButton;

    public MapView mapView;
    public AnnotationController annotationController;
    public MapSourceManager mapSourceManager;
    public MapStyleApplier mapStyleApplier;
    public MapViewHolder mapViewHolder;
    public MapClickHandler mapClickHandler;
    public StyleImageManager styleImageManager;

    public ViewGroup contentView;
    public TextView titleView;
    public TextView subtitleView;
    public DetailsArrayAdapter attachmentAdapter;
    public ExpandableHeightGridView attachmentGrid;

    /**
     * rowCount is reset to 1 in onCreateView and grows by getExtraRowCount; extraHeaderIndex and
     * subtitleIndex stay -1 unless the matching hook returns true.
     */
    public int rowCount = 1;
    public int extraHeaderIndex = -1;
    public int subtitleIndex = -1;

    public boolean loadChildren = true;
    public Ampli ampli;

    public final LongClickCopyListener copyListener = new LongClickCopyListener(this, 1);

    public abstract int getTitleRes();

    public abstract ArrayList<DetailsMenuItem> getMenuItems();

    public abstract CloudFolderSync loadItem(long itemId);

    public abstract long getItemId();

    public abstract String getName();

    public abstract Point getPoint();

    public abstract void setName(String name);

    public void onCameraButtonSelected(MainActivity activity) {
        log.error("cameraButtonSelected from base class called");
    }

    public abstract void dismissAndNotify();

    public abstract void updateMapStyle(Style style);

    /**
     * Runs func only when the host activity is a MainActivity; when the fragment is detached or
     * hosted elsewhere, nothing happens.
     */
    public final void withMainActivity(Consumer<MainActivity> func) {
        final var activity = getActivity();
        if (activity instanceof MainActivity mainActivity) {
            func.accept(mainActivity);
        }
    }

    public int getExtraRowCount() {
        return 0;
    }

    public boolean hasExtraHeader() {
        return false;
    }

    public boolean hasActionBar() {
        return true;
    }

    public boolean hasSubtitle() {
        return false;
    }

    public boolean hasChildren() {
        return false;
    }

    public SectionedAdapter createDataAdapter() {
        return new SectionedAdapter(getActivity());
    }

    public String getDescription() {
        return null;
    }

    public String getSubtitleText() {
        return null;
    }

    public List<AttachmentOption> getAttachments() {
        return null;
    }

    /**
     * @return the distance from the user's current location, or null when it is not available.
     */
    public String getDistanceText() {
        return null;
    }

    public String getCoordinateText() {
        return null;
    }

    public String getElevationText() {
        return null;
    }

    /**
     * With no selected sources, a one-element list holding the default topo raster is returned, so
     * callers always get at least one source.
     */
    public List getSelectedSources() {
        List sources = mapSourceManager.getSelectedSources();
        if (!sources.isEmpty()) {
            return sources;
        }

        return Collections.singletonList(mapSourceManager.getDefaultTopoRaster());
    }

    public final void dismissFragment() {
        // Dialog mode closes the dialog itself and logs any failure instead of throwing; embedded
        // mode asks MainActivity to navigate away instead.
        if (isDialog) {
            try {
                dismiss();
            } catch (Exception e) {
                log.error("Failed to hide details fragment", e);
            }
        } else {
            withMainActivity(new NavigationAction(0));
        }
    }

    public final void showDetailsDialog(boolean allowEdits) {
        // A null description is passed on as an empty string; the dialog is shown on the child
        // fragment manager under TAG, the same key onViewCreated listens on for its result.
        var dialog = ContentTypes.newDialog(
                getString(getTitleRes()),
                getName(),
                Objects.requireNonNullElse(getDescription(), ""),
                "",
                allowEdits,
                TAG);
        dialog.show(getChildFragmentManager(), TAG);
    }

    public boolean canEdit() {
        return true;
    }

    public abstract void showOnMainMap();

    public final void openInMaps() {
        Point p = getPoint();
        // Without a point, a short toast reporting an invalid location is shown instead of opening
        // anything.
        if (p != null) {
            d4_2.E(getActivity(), p.latitude(), p.longitude());
        } else {
            ViewUtils.showToast(
                    R.string.name_and_save_error_invalid_location, getActivity(), Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void requery() {}

    public final void refreshAttachmentAdapter() {
        List<AttachmentOption> objects = getAttachments();
        log.debug("Refreshing attachments: {}", objects.size());
        // The adapter is created on first use and only cleared afterwards, so the grid bound to it
        // keeps the same instance; notifyDataSetChanged runs once, after all items are added.
        if (attachmentAdapter == null) {
            attachmentAdapter = new DetailsArrayAdapter(this, getActivity());
        } else {
            attachmentAdapter.clear();
        }
        for (AttachmentOption object : objects) {
            attachmentAdapter.add(object);
        }
        attachmentAdapter.notifyDataSetChanged();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        clipboardManager = context.getSystemService(ClipboardManager.class);
    }

    @Override
    public final void onDestroy() {
        // The map view is optional, so each forwarded lifecycle call checks it first.
        if (mapView != null) mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (mapView != null) mapView.onStart();
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (mapView != null) mapView.onStop();
    }

    @Override
    public void onDestroyView() {
        // Listeners are cleared before super so the list and dialog no longer point back at this
        // fragment once its view is gone.
        if (list != null) list.setOnItemClickListener(null);
        if (getDialog() != null) {
            getDialog().setOnCancelListener(null);
        }

        annotationController.setMapView(null);

        styleImageManager.setStyle(null);

        // detach the click handler from the map's gestures plugin
        MapClickHandler clickHandler = mapClickHandler;
        // The gestures plugin is looked up only while the handler still has a map view; after its
        // listeners are removed, the handler's map reference is dropped too.
        MapView handlerMapView = clickHandler.mapView;
        GesturesPlugin plugin;
        if (handlerMapView != null) {
            plugin = (GesturesPlugin) handlerMapView.getPlugin("MAPBOX_GESTURES_PLUGIN_ID");
        } else {
            plugin = null;
        }
        if (plugin != null) {
            plugin.removeOnMapClickListener(clickHandler);
            plugin.removeOnMapLongClickListener(clickHandler);
        }
        clickHandler.mapView = null;

        super.onDestroyView();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The no-title feature has to be requested before the dialog gets its content, which is
        // why it happens here, before the layout is inflated.
        if (getDialog() != null) {
            isDialog = true;
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            contentView =
                    (ViewGroup) inflater.inflate(R.layout.details_base_dialog, container, false);
        } else {
            isDialog = false;
            contentView = (ViewGroup) inflater.inflate(R.layout.details_base, container, false);
        }

        if (contentView != null) {
            list = (ListView) contentView.findViewById(R.id.list);
            if (list != null) {
                list.setOnItemClickListener(new ItemClickHandler(this, 0));
            } else log.debug("list not found");
        } else log.debug("Content view is null");

        layoutInflater = getLayoutInflater();
        if (getArguments() != null) {
            long id = getArguments().getLong("map_item_id");
            // An id of 0 is treated as "no item" and skips loadItem.
            if (id != 0) {
                item = loadItem(id);
            }
        }

        sections = createDataAdapter();
        // Resetting to 1 keeps the extra rows from piling up when the view is created again.
        rowCount = 1;
        if (item == null) {
            log.error("Error, AbstractBaseDetails.setupView() called when itemDetail is null");
            list.setAdapter(sections);
        } else {
            // Attachments are loaded only for subclasses that report children.
            if (hasChildren()) refreshAttachmentAdapter();
            sections.addSection(null, new DetailsListAdapter(this, this));
            rowCount += getExtraRowCount();
            optionsAdapter = new i_2(getActivity(), 0);
            for (DetailsMenuItem item : getMenuItems()) {
                optionsAdapter.add(item);
            }
            sections.addSection("", optionsAdapter);

            if (hasExtraHeader()) {
                // For example, with getExtraRowCount() returning 2, rowCount is 3 and
                // extraHeaderIndex is 4.
                extraHeaderIndex = rowCount + 1;
                DetailsHolder holder = new DetailsHolder(this, 0);
                sections.addSection("", holder);
            }

            if (hasSubtitle()) {
                // Subtitle row index: 1 by default, 2 when a children row comes first.
                subtitleIndex = 1;
                if (hasChildren()) {
                    subtitleIndex++;
                }
            }

            list.setAdapter(sections);
        }

        return contentView;
    }

    public void updateMapCamera() {}

    public void openMainMap() {
        withMainActivity(new ConsumerCallbackDispatcher(this, 15));
    }

    /**
     * Uses a zoom of 14 when the options have none and caps the zoom at 16.
     */
    public static CameraOptions clampZoom(CameraOptions options) {
        int CENTER_ON_FEATURE_ZOOM = 14;
        int CENTER_ON_FEATURE_MAX_ZOOM = 16;

        var styleZoom = options.getZoom();
        if (styleZoom == null) {
            return options.toBuilder().zoom(Double.valueOf(CENTER_ON_FEATURE_ZOOM)).build();
        }

        // For example, a zoom of 18 becomes 16, while 12 is returned unchanged.
        if (styleZoom > CENTER_ON_FEATURE_MAX_ZOOM) {
            return options.toBuilder().zoom(Double.valueOf(CENTER_ON_FEATURE_MAX_ZOOM)).build();
        }

        return options;
    }

    public void onItemClicked(int i) {
        // The base class only resolves the position within the sectioned adapter and does not use
        // the result.
        sections.resolvePosition(i);
    }

    public void onShare() {}

    public void setDescription(String description) {}

    public boolean isPhotoDetails() {
        return this instanceof PhotoDetails;
    }

    public boolean isFolderDetails() {
        return this instanceof FolderDetails;
    }

    @Override
    public final String getTitle() {
        return null;
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clearing first keeps items from other fragments or earlier calls from staying next to
        // details_item.
        menu.clear();
        inflater.inflate(R.menu.details_item, menu);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setHasOptionsMenu(true);
        // Set here, after onCreateView, so any code that reads TAG during view creation still sees
        // null.
        TAG = this.getClass().getSimpleName();
        getChildFragmentManager()
                .setFragmentResultListener(TAG, this, new androidx.car.app.navigation.model.a_2(this, 25));
        // The compass is attached only in embedded mode and only when the application has a main
        // activity.
        if (contentView != null && !isDialog) {
            MainActivity mainActivity = MapApplication.getInstance().getMainActivity();
            if (mainActivity != null) {
                CompassAttacher.attach(mainActivity, contentView);
            }
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Only the share button is handled here; returning false lets other handlers process any
        // other item.
        if (item.getItemId() == R.id.sharebutton) {
            onShare();
            return true;
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (item == null) {
            dismissFragment();
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        if (item != null) {
            final long id = item.getId();
            // Stored under the key onCreateView reads, so a restored fragment reloads the same
            // item.
            outState.putLong("map_item_id", id);
        }
        super.onSaveInstanceState(outState);
    }

    public CharSequence getSummaryText() {
        return null;
    }
}
