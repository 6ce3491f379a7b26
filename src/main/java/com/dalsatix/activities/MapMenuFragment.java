/*
 * Builds a sectioned, scrollable map menu from which the user picks a base map or toggles and
 * orders map layers, switches marker category groups on and off, and sets a 3D terrain and a
 * premium layered-maps option. A SeparatedListAdapter stacks one child adapter per section. The
 * cursor-backed sections are filled asynchronously by three CursorLoaders, whose results reach the
 * matching adapter through onLoadFinished and adapterWithID. Clicks arrive as flat list positions,
 * are turned into a section and row by IndexPath, and are compared against the section index
 * fields set while the sections are built. A long press stores selectedPosition and opens a
 * context menu whose actions read that stored position, and a ContentObserver, live only between
 * onResume and onPause, refreshes the whole list when the map source table changes.
 */
package com.dalsatix.activities;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CursorAdapter;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.mapbox.geojson.Point;
import com.mapbox.maps.CameraOptions;
import com.mapbox.maps.CoordinateBounds;
import com.mapbox.maps.MapboxMap;
import com.mobeta.android.dslv.DragSortListView;
import com.dalsatix.MapApplication;
import com.dalsatix.R;
import com.dalsatix.activities.legends.MapInfoFragment;
import com.dalsatix.activities.mapmenu.LayerSearchFragment;
import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.listviewRows.MapSourceRow;
import com.dalsatix.maps.MapSource;
import com.dalsatix.maps.MapSourceColumns;
import com.dalsatix.maps.MapSourceController;
import com.dalsatix.maps.MapUsageReporter;
import com.dalsatix.maps.MapsProviderUtils;
import com.dalsatix.mapviews.MainMap;
import com.dalsatix.mapviews.MainMapProvider;
import com.dalsatix.mapviews.behaviors.MainMapBehavior;
import com.dalsatix.search.MarkerCategory;
import com.dalsatix.search.MarkerCategoryGroup;
import com.dalsatix.settings.TerrainFeature;
import com.dalsatix.subscription.SubscriptionController;
import com.dalsatix.threading.ThreadPoolExecutors;
import com.dalsatix.uiUtil.IndexPath;
import com.dalsatix.uiUtil.NonCrashingBaseAdapter;
import com.dalsatix.uiUtil.SavedListRow;
import com.dalsatix.uiUtil.SeparatedListAdapter;
import com.dalsatix.uiUtil.UIUtils;
import com.dalsatix.util.Connectivity;
import com.dalsatix.util.LogUtil;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;
import java.util.Collections;

import javax.inject.Inject;
import javax.inject.Provider;

import ly.iterative.itly.Itly;

import org.slf4j.Logger;

import unnamed.BaseListFragment;
import unnamed.DeleteDownloadsTask;
import unnamed.DeleteSourceTask;
import unnamed.LayerDropListener;
import unnamed.LayeredMapsToggleListener;
import unnamed.MapSourceChangedTask;
import unnamed.CategoryToggleListener;
import unnamed.Render3dToggleListener;
import unnamed.StringHelper;

@AndroidEntryPoint
public class MapMenuFragment extends BaseListFragment
    implements LoaderManager.LoaderCallbacks, DialogNavigationFragment {

    /**
     * Outer adapter that holds every section in insertion order; getIndexPath turns a flat
     * position into section and row, and getRealItemId gives the child adapter's id, which is then
     * used to look up a MapSource.
     */
    public SeparatedListAdapter adapter;
    /**
     * While true, onLoadFinished drops incoming cursors, so the adapters keep whatever they last
     * showed.
     */
    public boolean ignoreLoadResults = false;
    public FragmentNavigationDialogFragment containerFragment;
    /**
     * Section indexes into adapter, where -1 means the section is absent in the current mode;
     * visibleLayerSection has no initializer and therefore starts at 0.
     */
    public int visibleLayerSection, baseLayerSection = -1, overlayLayerSection = -1, overlaySection = -1;
    /**
     * Flat list position of the last long-pressed row, written only in the long-press branch of
     * onListItemClick; -1 makes both the context menu and performActions do nothing.
     */
    public int selectedPosition = -1;
    @Inject public MapApplication mapApplication;
    @Inject public MainActivity mainActivity;
    @Inject public MainMapProvider mainMapProvider;
    @Inject public ThreadPoolExecutors threadPoolExecutors;
    @Inject public MapsProviderUtils mapsProviderUtils;
    @Inject public MapUsageReporter mapUsageReporter;
    @Inject public AnalyticsController analyticsController;
    @Inject public SubscriptionController subscriptionController;
    @Inject public MapSourceController mapSourceController;
    @Inject public Provider<MapSourceRow> mapSourceRowProvider;


    /**
     * Child adapters for the cursor sections; each stays null unless its section was built in the
     * current mode.
     */
    public MapSourcesListAdapter baseLayerAdapter;
    public LayerCursorAdapter availableLayerAdapter;
    public LayerCursorAdapter visibleLayerAdapter;
    /**
     * One adapter per marker category group, in the same order as their sections starting at
     * overlaySection, so a group's section index minus overlaySection is its list index.
     */
    public ArrayList<MarkerCategoryGroupAdapter> markerCategoryGroupAdapters;
    public ContentObserver contentObserver;

    /**
     * Cached from MapSourceController when the sections are built, and read later by
     * performActions to decide whether the map layers must be reloaded.
     */
    public boolean layeredMode = false;

    public static final Logger logger = LogUtil.getLogger(MapMenuFragment.class);

    /**
     * The visible and available layer loaders use the literal ids 0 and 1; this id is the third,
     * and all three ids are routed by onCreateLoader and adapterWithID.
     */
    public static final int BASE_LAYER_LOADER = 2;

    /**
     * Base map rows for regular mode; the superclass is handed no cursor, so rows appear only
     * after the base layer loader delivers one through changeCursor.
     */
    public class MapSourcesListAdapter extends CursorAdapter {
        public MapSourcesListAdapter(Context context, Cursor cursor) {
            super(context, null, 0);
        }

        @Override
        public void bindView(View view, Context context, Cursor cursor) {
            SavedListRow row = (SavedListRow) view.getTag();

            // A fresh MapSource is read from the cursor's current row each time a view is bound.
            MapSource mapSource = new MapSource(cursor);
            row.setTitle(mapSource.getTitle());
            row.setSummary(mapSource.getAttribution());

            String iconURL = mapSource.getIconUrl();
            // An empty stored URL counts the same as null, and both fall back to a 48 by 48 icon
            // from the server.
            if (iconURL == null || iconURL.length() == 0) {
                iconURL = mapSource.getServerIconURL(48, 48);
            }

            row.setIconUrl(iconURL, mapSource.getIconResource());

            // A source that needs a local data file that has not been downloaded yet is shown
            // dimmed with a download icon and never gets the check mark; onListItemClick tests the
            // same condition and refuses to select it.
            if (mapSource.getDataFilePath() != null && !mapSource.isDataFileDownloaded()) {
                row.setTextColor(
                        UIUtils.getThemedColor(context, android.R.attr.textColorTertiary));
                row.setStatusIcon(R.drawable.ic_download);
            } else {
                row.setTextColor(
                        UIUtils.getThemedColor(context, android.R.attr.textColorPrimary));

                // The selected key is read again on every bind, so calling notifyDataSetChanged
                // after a selection moves the check mark to the new row.
                String selectedSourceKey = mapSourceController.getSelectedMapSourceKey();
                if (mapSource.getSourceKey().equals(selectedSourceKey)) {
                    row.setStatusIcon(R.drawable.check_small);
                } else {
                    row.clearStatusIcon();
                }
            }
        }

        @Override
        public View newView(Context context, Cursor cursor, ViewGroup parent) {
            View view = UIUtils.inflate(R.layout.common_list_item_saved);

            SavedListRow listRow = new SavedListRow(view);
            listRow.setupDropdown(2, null);
            listRow.setUseCheckable(false);

            return view;
        }
    }

    /**
     * Shared by the visible and available layer sections in layered mode; visibleSection tells the
     * two apart when dividers are drawn.
     */
    public class LayerCursorAdapter extends CursorAdapter {

        public boolean visibleSection = false;

        public LayerCursorAdapter(Context context, Cursor c, Object notUsed) {
            // No cursor at construction; the loader supplies one later, and the true flag enables
            // auto-requery.
            super(context, null, true);
        }

        @Override
        public void bindView(View view, Context context, Cursor cursor) {
            MapSourceRow row = (MapSourceRow) view.getTag();
            // Worked case: in a visible section with three rows, positions 0 and 1 get the short
            // divider and position 2 does not; with a single visible row the first two flags are
            // both false. The third flag reads visibleLayerAdapter even when binding the available
            // section.
            row.setMapSource(
                    new MapSource(cursor),
                    // show divider if this is the visible layers list (scenario
                    // where there's at least one other item) but not if it's last
                    // item
                    visibleSection && cursor.getPosition() != getCount() - 1,
                    // draw long dividers for all but bottommost groups
                    !visibleSection || getCount() > 1,
                    // draw short border for all but topmost group
                    visibleLayerAdapter.getCount() > 1);
        }

        @Override
        public View newView(Context context, Cursor cursor, ViewGroup parent) {
            // Each new view gets its own MapSourceRow from the injected provider, and bindView
            // later reads that row back from the view's tag.
            return mapSourceRowProvider.get().getView();
        }
    }

    /**
     * Shows one marker category group as a section: row 0 is the group header and rows 1 to n are
     * the group's categories.
     */
    public class MarkerCategoryGroupAdapter extends NonCrashingBaseAdapter {
        public MarkerCategoryGroup group;
        public boolean expanded = false;

        public MarkerCategoryGroupAdapter(MarkerCategoryGroup group) {
            super();
            this.group = group;
        }

        @Override
        public int getCount() {
            // Worked case: a group with 4 categories gives 1 row while collapsed and 5 while
            // expanded; a group with 1 category always gives 2, its blank header plus its single
            // switch.
            if (expanded || group.getMarkerCategories().size() == 1) {
                int rv = group.getMarkerCategories().size() + 1;
                return rv;
            } else {
                return 1;
            }
        }

        @Override
        public Object getItem(int position) {
            // The item at position p, for p of 1 or more, is category p - 1, matching the header
            // offset used in getCount.
            if (position == 0) return group.getTitle();
            return group.getMarkerCategories().get(position - 1);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = null;
            if (position == 0) {
                // A single-category group has no visible header: an empty View takes row 0, so
                // only the category switch shows.
                if (group.getMarkerCategories().size() == 1) {
                    return new View(getActivity());
                }
                view = (View) UIUtils.inflate(R.layout.list_item_icon_text_subtitle);
                TextView headerLabel = (TextView) view.findViewById(R.id.titleField);
                TextView selectionCount = (TextView) view.findViewById(R.id.subtitleField);
                headerLabel.setText(group.getTitle());
                // Counts the enabled categories and passes that count and the group's total size
                // into the subtitle format.
                int count = 0;
                for (MarkerCategory c : group.getMarkerCategories()) {
                    if (c.enabled()) {
                        count++;
                    }
                }
                selectionCount.setText(
                        String.format(
                                getString(R.string.marker_category_selection_count),
                                count,
                                group.getMarkerCategories().size()));
            } else {
                // No convertView reuse: a new switch row is inflated on every call and gets a
                // fresh toggle listener bound to this adapter and category.
                view = (View) UIUtils.inflate(R.layout.list_item_switch);
                MarkerCategory category = (MarkerCategory) this.getItem(position);
                TextView titleLabel = (TextView) view.findViewById(R.id.title_label);
                Switch activator = (Switch) view.findViewById(R.id.toggle_switch);
                titleLabel.setText(category.getName());
                activator.setChecked(category.enabled());
                activator.setOnCheckedChangeListener(
                        new CategoryToggleListener(MarkerCategoryGroupAdapter.this, category));
            }
            return view;
        }
    }

    @Override
    public void inflateMenu(Toolbar toolbar) {
        // The toolbar is cleared first so that repeated calls do not stack this fragment's items
        // on top of earlier menus.
        toolbar.getMenu().clear();
        toolbar.inflateMenu(R.menu.map_menu_menu);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);

        // The list and its sections must exist before the observer and the long-click listener use
        // adapter and getListView.
        setListContents(savedInstanceState);

        // The Handler is created on the thread running onActivityCreated, so onChange runs there;
        // the observer only refreshes views, and it is registered in onResume.
        contentObserver =
                new ContentObserver(new Handler()) {
                    @Override
                    public void onChange(boolean selfChange) {
                        super.onChange(selfChange);
                        adapter.notifyDataSetChanged();
                    }
                };

        // A long press is sent to the five-argument onListItemClick with longPress set to true;
        // returning true consumes the event.
        getListView()
                .setOnItemLongClickListener(
                        new AdapterView.OnItemLongClickListener() {

                            @Override
                            public boolean onItemLongClick(
                                    AdapterView<?> parent, View view, int position, long id) {
                                onListItemClick(getListView(), view, position, id, true);
                                return true;
                            }
                        });
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {

        // The fragment's own actions are tried first, and the superclass sees the item only when
        // performActions returns false.
        boolean rv = performActions(item);

        if (!rv) rv = super.onContextItemSelected(item);

        return rv;
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        // Without a long-pressed row there is no source to act on, so the menu stays empty.
        if (selectedPosition == -1) {
            return;
        }

        long selectedItemId = this.adapter.getRealItemId(selectedPosition);

        // find which map source this is an index of
        MapSource mapSource = mapApplication.getMapsProviderUtils().getMapSource(selectedItemId);
        if (mapSource == null) {
            return;
        }

        MenuInflater inflater = getActivity().getMenuInflater();
        inflater.inflate(R.menu.map_menu_context, menu);
        menu.setHeaderTitle(mapSource.getTitle());

        // Every item forwards to onContextItemSelected and reports itself as handled, whatever
        // that call returns.
        for (int i = 0; i < menu.size(); i++) {
            menu.getItem(i)
                    .setOnMenuItemClickListener(
                            new MenuItem.OnMenuItemClickListener() {
                                @Override
                                public boolean onMenuItemClick(MenuItem item) {
                                    MapMenuFragment.this.onContextItemSelected(item);
                                    return true;
                                }
                            });
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // All three loaders query the same content URI with hidden sources left out: id 0 returns
        // selected sources and id 1 unselected ones, both in descending sortorder, while
        // BASE_LAYER_LOADER returns every non-hidden source in ascending sortorder; any other id
        // yields null.
        switch (id) {
            case 0:
                return new CursorLoader(
                        mapApplication.getBaseContext(),
                        MapSourceColumns.CONTENT_URI,
                        null,
                        "selected = 1 AND hidden != 1",
                        null,
                        "sortorder DESC");
            case 1:
                return new CursorLoader(
                        mapApplication.getBaseContext(),
                        MapSourceColumns.CONTENT_URI,
                        null,
                        "selected != 1 AND hidden != 1",
                        null,
                        "sortorder DESC");
            case BASE_LAYER_LOADER:
                return new CursorLoader(
                        mapApplication.getBaseContext(),
                        MapSourceColumns.CONTENT_URI,
                        null,
                        "hidden != 1",
                        null,
                        "sortorder");
        }
        return null;
    }

    @Override
    public String getTitle() {
        // Returns no title.
        return null;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.map_menu, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adapter != null) {
            adapter.unregisterDataSetObserver(null);
        }
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // A short tap is the same path with longPress set to false.
        onListItemClick(l, v, position, id, false);
    }

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        // The raw-typed callback casts its data to Cursor and passes it to the typed overload
        // below.
        onLoadFinished(loader, (Cursor) data);
    }

    @Override
    public void onLoaderReset(Loader loader) {
        // On reset the matching adapter is given a null cursor; CursorAdapter.changeCursor closes
        // the previous cursor.
        CursorAdapter adapter = adapterWithID(loader.getId());
        if (adapter != null) {
            adapter.changeCursor(null);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the more button is handled here, opening the layer search screen; any other item
        // returns false so other handlers may take it.
        if (item.getItemId() == R.id.more_button) {
            showManageLayersScreen();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume, so list refreshes from provider changes happen
        // only while the fragment is resumed.
        getActivity()
                .getBaseContext()
                .getContentResolver()
                .unregisterContentObserver(contentObserver);
    }

    @Override
    public void onResume() {
        super.onResume();
        analyticsController.trackScreen(getActivity(), "Map Menu Dialog");
        // notifyForDescendants is false, so only changes reported on exactly
        // MapSourceColumns.CONTENT_URI reach the observer.
        getActivity()
                .getBaseContext()
                .getContentResolver()
                .registerContentObserver(MapSourceColumns.CONTENT_URI, false, contentObserver);
    }

    /**
     * Applies a context-menu action to the source at selectedPosition. It returns true for delete
     * and zoom, and false when no row is selected, the source cannot be found, or the item is
     * anything else, including view details after its dialog has been shown.
     */
    public boolean performActions(MenuItem item) {

        if (selectedPosition == -1) {
            return false;
        }

        long selectedItemId = adapter.getRealItemId(selectedPosition);

        // find which map source this is an index of
        MapSource mapSource = mapsProviderUtils.getMapSource(selectedItemId);
        if (mapSource == null) {
            return false;
        }

        final String sourceKey = mapSource.getSourceKey();

        // If the source has no map downloads, a DeleteSourceTask is queued at once on the disk
        // executor; otherwise a confirmation dialog shows the number of downloads, and only its
        // positive button queues a DeleteDownloadsTask.
        if (item.getItemId() == R.id.cab_action_delete) {
            // quotes in the key are doubled so it stays a single SQL literal
            String where =
                    StringHelper.newBuilder("SOURCE='")
                            .append(mapSource.getSourceKey().replace("'", "''"))
                            .append("'")
                            .toString();
            // Raw list of the downloads whose SOURCE column equals this source's key; its size
            // decides which delete path runs and is shown in the confirmation text.
            final ArrayList downloads =
                    mapsProviderUtils.findMapDownloadsBy(where);

            if (downloads.size() == 0) {
                this.threadPoolExecutors.submitDisk(new DeleteSourceTask(this, sourceKey));
            } else {
                new AlertDialog.Builder(getActivity())
                        .setTitle(R.string.confirm_delete)
                        .setMessage(
                                String.format(
                                        getString(R.string.confirm_delete_map_source),
                                        downloads.size()))
                        .setPositiveButton(
                                R.string.delete,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        // The spinner dialog cannot be cancelled by the user and
                                        // is handed to the delete task together with the downloads
                                        // and source key.
                                        final ProgressDialog pd =
                                                new ProgressDialog(getActivity());
                                        pd.setTitle("Deleting map downloads...");
                                        pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                        pd.setCancelable(false);
                                        pd.setIndeterminate(true);
                                        pd.show();
                                        threadPoolExecutors.submitDisk(
                                                new DeleteDownloadsTask(
                                                        this, downloads, sourceKey, pd));
                                        mapUsageReporter.reportCurrentSources();
                                    }
                                })
                        .setNegativeButton(R.string.cancel, null)
                        .create()
                        .show();
            }

            // This runs as soon as the task is queued or the dialog is shown, not after the
            // deletion finishes; hidden sources are skipped because they are not drawn.
            if (layeredMode && !mapSource.isHidden()) {
                reloadMapLayers();
            }
        } else if (item.getItemId() == R.id.zoom_to_extent) {
            // In layered mode a hidden source is unhidden, the maps are reloaded and the change is
            // saved before zooming, so the zoomed area actually shows that layer.
            if (layeredMode && mapSource.isHidden()) {
                mapSource.setHidden(false);
                reloadMapLayers();
                mapSource.save(true);
            }

            zoomToSourceExtent(mapSource);
        } else {
            // Opens the info dialog for this one source; showAllowingStateLoss lets it appear even
            // after the activity state has been saved.
            if (item.getItemId() == R.id.view_map_details) {
                MapInfoFragment.newInstance(
                                Collections.singletonList(mapSource),
                                mapSource.getTitle(),
                                false,
                                true)
                        .showAllowingStateLoss(
                                mainActivity.getSupportFragmentManager().beginTransaction(),
                                MapInfoFragment.getMapInfoTag());
            }
            return false;
        }
        return true;
    }

    @Override
    public void setContainer(FragmentNavigationDialogFragment containingFragment) {
        this.containerFragment = containingFragment;
    }

    public void setListContents(Bundle args) {
        // A new outer adapter is made on every call, and the order of addSection calls in
        // addSections fixes the section indexes that click handling relies on.
        adapter = new SeparatedListAdapter(getActivity());

        // Registering the list is what lets showContextMenu in the long-press branch reach
        // onCreateContextMenu.
        registerForContextMenu(getListView());

        addSections(args);

        setListAdapter(adapter);
    }

    public void onListItemClick(ListView l, View v, int position, long id, boolean longPress) {

        IndexPath indexPath = adapter.getIndexPath(position);
        // 0 when no overlay sections were built, which turns the group-range check below into an
        // empty range.
        int numMarkerCategoryGroups =
                (markerCategoryGroupAdapters != null) ? markerCategoryGroupAdapters.size() : 0;

        logger.debug("on listItemClick position:" + position + " long:" + longPress);

        // Section 0 is the base map section in regular mode and the visible layer section in
        // layered mode. A long press anywhere else falls through to the click branches below, so
        // for example a long press on a group header enables or disables the whole group.
        if (longPress
                && (indexPath.section == baseLayerSection
                        || indexPath.section == 0
                        || indexPath.section == visibleLayerSection)) {
            this.selectedPosition = position;
            this.getListView().showContextMenu();
        } else if (indexPath.section == baseLayerSection) {
            // Both adapters are refreshed even when the lookup fails, so the check mark follows
            // whatever the controller now reports as selected.
            long selectedItemId = adapter.getRealItemId(position);
            MapSource mapSource = mapApplication.getMapsProviderUtils().getMapSource(selectedItemId);

            if (mapSource != null) {

                // check for local data requirement
                if (mapSource.getDataFilePath() != null && !mapSource.isDataFileDownloaded()) {
                    return;
                }
                baseLayerSelected(mapSource);
            } else {
                logger.error("Could not find map source with id " + selectedItemId);
            }
            baseLayerAdapter.notifyDataSetChanged();
            adapter.notifyDataSetChanged();
        } else if (indexPath.section == overlayLayerSection) {

            long selectedItemId = adapter.getRealItemId(position);
            MapSource mapSource = mapsProviderUtils.getMapSource(selectedItemId);

            if (mapSource != null) {

                // check for local data requirement
                if (mapSource.getDataFilePath() != null && !mapSource.isDataFileDownloaded()) {
                    return;
                }

                // Flips the selected flag and saves it, then runs MapSourceChangedTask on the
                // application's background UI thread. Loaders 0 and 1 filter on selected, so once
                // stored the source belongs in the other section.
                mapSource.setSelected(!mapSource.isSelected());
                mapSource.save(false);
                mapApplication.runOnBackgroundUIThread(new MapSourceChangedTask(this));
            }
        } else if (indexPath.section >= overlaySection
                && indexPath.section < (overlaySection + numMarkerCategoryGroups)) {
            MarkerCategoryGroupAdapter groupAdapter =
                    markerCategoryGroupAdapters.get(indexPath.section - overlaySection);
            MarkerCategoryGroup group = groupAdapter.group;
            if (indexPath.row == 0) {
                if (longPress) {
                    // long click on the title cell
                    if (group.allEnabled()) {
                        // A group that is fully enabled is switched off entirely; any partly or
                        // fully disabled group is switched on entirely.
                        group.disableAll();
                    } else {
                        group.enableAll();
                    }
                } else {
                    // short click toggles expand/collapse
                    groupAdapter.expanded = !groupAdapter.expanded;
                    groupAdapter.notifyDataSetChanged();

                    // The scroll check is posted 10 ms later so the list can lay out the new rows
                    // first. For example, a header at position 12 of a group with 4 categories
                    // gives a count of 5 and a markerBottomItem of 15; if the last visible
                    // position is below 15, the header is scrolled into place.
                    if (groupAdapter.expanded) {
                        this.getListView()
                                .postDelayed(
                                        new Runnable() {
                                            @Override
                                            public void run() {
                                                int markerBottomItem =
                                                        position + groupAdapter.getCount() - 2;
                                                if (getListView().getLastVisiblePosition()
                                                        < markerBottomItem) {
                                                    getListView().setSelection(position);
                                                }
                                            }
                                        },
                                        10);
                    }
                }
            } else {
                // Category rows toggle one category; row r maps to category r - 1, the same offset
                // used in getItem.
                MarkerCategory category = group.getMarkerCategories().get(indexPath.row - 1);
                category.setEnabled(!category.enabled());
            }
            // Every group change redraws the rows and then calls forceFetch on the main activity's
            // map fragment.
            groupAdapter.notifyDataSetChanged();
            this.getListView().invalidateViews();
            mainActivity.getMapFragment().forceFetch();
        }
    }

    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        if (!ignoreLoadResults) {
            CursorAdapter adapter = adapterWithID(loader.getId());
            if (adapter != null) {
                adapter.changeCursor(data);
            }
        }
    }

    /**
     * Maps a loader id to its adapter; an unknown id or a section that was not built yields null,
     * and both callers check for that.
     */
    public CursorAdapter adapterWithID(int loaderID) {
        CursorAdapter adapter = null;
        switch (loaderID) {
            case 0:
                adapter = visibleLayerAdapter;
                break;
            case 1:
                adapter = availableLayerAdapter;
                break;
            case BASE_LAYER_LOADER:
                adapter = baseLayerAdapter;
                break;
        }
        return adapter;
    }

    public void addSections(Bundle args) {
        // The mode is read once here, and the section order is: the mode's own sections, the
        // marker overlays, the map options only when terrain is enabled, and finally the premium
        // options.
        layeredMode = mapSourceController.getLayerMapsEnabled();

        if (layeredMode) {
            addSectionsLayered(args);
        } else {
            addSectionsRegular(args);
        }

        getListView().setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        if (mapApplication.getTerrainFeature().isEnabled()) {
            addMapOptionsSection();
        }

        addPremiumOptionsSection();
    }

    public void addSectionsRegular(Bundle args) {
        addBaseMapSection(args);
        // These values match the order of sections added just before and after this line: base
        // maps are section 0 and marker groups start at 1; -1 turns off the layer-toggle branch.
        baseLayerSection = 0;
        overlayLayerSection = -1;
        overlaySection = 1;
        addOverlaySection();
        DragSortListView sortView = (DragSortListView) getListView();
        // Base maps are not reorderable in this mode, so dragging and sorting are disabled and the
        // drag listener is cleared.
        sortView.setDragEnabled(false);
        sortView.setSortEnabled(false);
        sortView.setDragListener(null);
    }

    public void addSectionsLayered(Bundle args) {
        addVisibleLayerSection(args);
        addAvailableLayerSection(args);
        // Visible layers are section 0 and available layers section 1, matching the order they
        // were added; marker groups start at 2.
        baseLayerSection = -1;
        visibleLayerSection = 0;
        overlayLayerSection = 1;
        overlaySection = 2;
        addOverlaySection();
        // add drag/sort functionality
        DragSortListView sortView = (DragSortListView) getListView();
        sortView.setDragEnabled(true);
        sortView.setSortEnabled(true);
        // Dropping a dragged row is handled by LayerDropListener, which receives this fragment.
        sortView.setDropListener(new LayerDropListener(this));
    }

    /**
     * Reloads the layers of every map from the provider. The try surrounds the whole loop, so an
     * exception from one map ends the loop and is only logged at debug level.
     */
    public final void reloadMapLayers() {
        try {
            for (MainMap m : mainMapProvider.getMaps()) {
                m.reloadLayers();
            }
        } catch (Exception e) {
            logger.debug("Failed to set map layers.", e);
        }
    }

    public void addBaseMapSection(Bundle args) {
        baseLayerAdapter = new MapSourcesListAdapter(getActivity(), null);
        adapter.addSection(getString(R.string.base_map_section_title), baseLayerAdapter);
        // initLoader reuses an existing loader with this id and redelivers its last result, so
        // rebuilding the list does not have to wait for a new query.
        getLoaderManager().initLoader(BASE_LAYER_LOADER, args, this);
    }

    public void addVisibleLayerSection(Bundle args) {
        visibleLayerAdapter = new LayerCursorAdapter(getActivity(), null, null);
        // Marks this adapter as the visible section so its rows draw the dividers computed in
        // bindView.
        visibleLayerAdapter.visibleSection = true;
        adapter.addSection(getString(R.string.visible), visibleLayerAdapter);
        getLoaderManager().initLoader(0, args, this);
    }

    public void addAvailableLayerSection(Bundle args) {
        availableLayerAdapter = new LayerCursorAdapter(getActivity(), null, null);
        adapter.addSection(getString(R.string.layers), availableLayerAdapter);
        getLoaderManager().initLoader(1, args, this);
    }

    public void addOverlaySection() {
        MainMapBehavior mainMapBehavior = mainActivity.getMapFragment().getMainBehavior();
        // Without a main map behavior no overlay sections are added and
        // markerCategoryGroupAdapters keeps its previous value.
        if (mainMapBehavior == null) {
            return;
        }
        markerCategoryGroupAdapters = new ArrayList<MarkerCategoryGroupAdapter>();
        for (MarkerCategoryGroup group : mainMapBehavior.getMarkerCategoryGroups()) {
            MarkerCategoryGroupAdapter groupAdapter = new MarkerCategoryGroupAdapter(group);
            markerCategoryGroupAdapters.add(groupAdapter);
            // Only the first group's section gets the overlays heading; later groups are added
            // with a null title and follow it directly.
            if (markerCategoryGroupAdapters.size() == 1) {
                adapter.addSection(getString(R.string.map_overlays), groupAdapter);
            } else {
                adapter.addSection(null, groupAdapter);
            }
        }
    }

    /**
     * Adds a one-row section holding a 3D render switch. The row view is inflated once and
     * returned for every getView, and each call first sets the switch to the terrain feature's
     * activated state.
     */
    public void addMapOptionsSection() {
        final TerrainFeature terrainFeature = mapApplication.getTerrainFeature();
        LayoutInflater li = getLayoutInflater();
        final View v =
                (View) li.inflate(R.layout.list_item_switch, (ViewGroup) getListView(), false);
        TextView titleLabel = (TextView) v.findViewById(R.id.title_label);
        titleLabel.setText(R.string.map_option_render_3d);

        final Switch switchView = (Switch) v.findViewById(R.id.toggle_switch);
        switchView.setOnCheckedChangeListener(new Render3dToggleListener(this, terrainFeature));

        adapter.addSection(
                getString(R.string.map_options),
                new BaseAdapter() {

                    @Override
                    public int getCount() {
                        return 1;
                    }

                    @Override
                    public Object getItem(int position) {
                        return null;
                    }

                    @Override
                    public long getItemId(int position) {
                        return 0;
                    }

                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        switchView.setChecked(terrainFeature.getActivated());
                        return v;
                    }
                });
    }

    /**
     * Adds a one-row section with the layered-maps switch. Without premium privileges the switch
     * is disabled and its title is drawn at half opacity, and on every getView the switch is set
     * to whether layered maps are enabled.
     */
    public void addPremiumOptionsSection() {
        LayoutInflater li = getLayoutInflater();
        final View v =
                (View) li.inflate(R.layout.list_item_switch, (ViewGroup) getListView(), false);
        final TextView titleLabel = (TextView) v.findViewById(R.id.title_label);
        titleLabel.setText(R.string.layered_maps);

        final Switch switchView = (Switch) v.findViewById(R.id.toggle_switch);
        switchView.setOnCheckedChangeListener(new LayeredMapsToggleListener(this));

        adapter.addSection(
                getString(R.string.premium_options),
                new BaseAdapter() {

                    @Override
                    public int getCount() {
                        return 1;
                    }

                    @Override
                    public Object getItem(int position) {
                        return null;
                    }

                    @Override
                    public long getItemId(int position) {
                        return 0;
                    }

                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        if (subscriptionController.getHasPremiumPrivileges()) {
                            switchView.setEnabled(true);
                            titleLabel.setAlpha(1f);
                        } else {
                            switchView.setEnabled(false);
                            titleLabel.setAlpha(0.5f);
                        }
                        switchView.setChecked(mapSourceController.getLayerMapsEnabled());
                        return v;
                    }
                });
    }

    /**
     * A source whose subscription dataset is not the literal compared here requires legacy
     * privileges; otherwise the freemium alert is shown and false is returned, and a null dataset
     * fails the check too. After a successful selection the maps are reloaded, an analytics event
     * is sent with the title or a fallback text, and current usage is reported.
     */
    public boolean baseLayerSelected(MapSource mapSource) {
        if (!"gaiafree".equals(mapSource.getSubscriptionDataset())
                && !subscriptionController.getHasAndroidLegacyPrivileges()) {
            mainActivity.showFreemiumAlert();
            return false;
        }

        mapSourceController.setSelectedMapSource(mapSource);
        reloadMapLayers();
        String title =
                (mapSource.getTitle() != null ? mapSource.getTitle() : "Layer not found");
        Itly.INSTANCE.makeMapLayerVisible(title, "main map");
        mapUsageReporter.reportCurrentSources();

        // The absolute longitude span makes the corner order irrelevant. Worked case: corners at
        // -105.5 and -105.0 give 0.5 and the method returns true, while a span of 0 or of 2
        // degrees returns false.
        double extent = Math.abs(mapSource.getNeLon() - mapSource.getSwLon());
        return (extent > 0 && extent < 1);
    }

    public void zoomToSourceExtent(MapSource mapSource) {
        // Fits the camera of every map to the source's south-west and north-east corners with 20
        // units of edge inset and a bearing and pitch of 0; the false argument keeps the bounds
        // finite.
        for (MainMap map : mainMapProvider.getMaps()) {
            MapboxMap mb =
                    map.getMapControllable().getMapboxMap();
            CameraOptions camera =
                    mb.cameraForCoordinateBounds(
                            new CoordinateBounds(
                                    Point.fromLngLat(
                                            mapSource.getSwLon(),
                                            mapSource.getSwLat()),
                                    Point.fromLngLat(
                                            mapSource.getNeLon(),
                                            mapSource.getNeLat()),
                                    false),
                            UIUtils.getEdgeInsets(20.0),
                            0.0,
                            0.0);
            mb.setCamera(camera);
        }
    }

    public void showManageLayersScreen() {
        // Layer search needs the network, so when it is offline only a toast is shown and the
        // current screen stays.
        if (!Connectivity.internetAvailable()) {
            UIUtils.showDefaultToast(R.string.internet_not_available);
            return;
        }
        // Requires setContainer to have been called first; the new fragment gets the same
        // container and is then pushed onto it with the true flag.
        LayerSearchFragment lsf = new LayerSearchFragment();
        lsf.setContainer(containerFragment);
        containerFragment.setFragment(lsf, true);
    }
}
