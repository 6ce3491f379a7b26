/*
 * Builds the map menu's sectioned list in one of two layouts, chosen by whether the map source
 * controller reports layer maps in use. In layer mode, two sections list map sources from the
 * content provider (selected ones and the rest, both by descending sort order), and rows can be
 * dragged within or between them. A drop rewrites hidden flags and sort orders, saves them,
 * reloads both loaders and pushes the layers to the map. Otherwise a base map section is shown and
 * dragging is turned off. Long-clicking a layer row opens a context menu whose actions, handled in
 * performActions, delete a source or zoom to its extent.
 */
package com.dalsatix.gaiagps;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.ListView;

import com.mobeta.android.dslv.DragSortListView;
import com.dalsatix.R;
import com.dalsatix.activities.MapMenuFragment;
import com.dalsatix.listviewRows.MapSourceRow;
import com.dalsatix.maps.MapDownload;
import com.dalsatix.maps.MapSource;
import com.dalsatix.maps.MapSourceColumns;
import com.dalsatix.uiUtil.IndexPath;
import com.dalsatix.util.LogUtil;

import java.util.ArrayList;

import org.slf4j.Logger;

public class GaiaMapMenu extends MapMenuFragment {
	
	static final Logger log = LogUtil.getLogger(GaiaMapMenu.class);
	
	private static final int VISIBLE_LAYERS_LOADER   = 0;
	private static final int AVAILABLE_LAYERS_LOADER = 1;

	int visibleLayerSection;
	int availableLayerSection;
	GaiaMapSourcesListAdapter visibleAdapter;
	GaiaMapSourcesListAdapter availableLayerAdapter;
	boolean editing = false;
	boolean layerMode = false;

	@Override
	protected void addSections(Bundle savedInstanceState) {
		// The mode is fixed when sections are built, and later click and menu handling reads
		// layerMode.
		layerMode = app().getMapSourceController().useLayerMaps();
		if (layerMode) {
			addSectionsPro(savedInstanceState);
		}
		else {
			addSectionsRegular(savedInstanceState);
		}

		getListView().setChoiceMode(ListView.CHOICE_MODE_SINGLE);

	}

	protected void addSectionsRegular(Bundle savedInstanceState) {
		int n = 0;

		// BASE LAYERS SECTION
		addBaseMapSection(savedInstanceState);
		baseLayerSection = n++;
		
		// OVERLAYS
		overlaySection = n++;
		addOverlaySection();

		// TRAILS AND WAYPOINTS
		n = mMarkerCategoryGroupAdapters.size() + 1;
		addDownloadSection();
		downloadSection = n;

		// dont allow the base layers and overlay layers rows to be moved
		DragSortListView dslv = (DragSortListView)getListView();
		dslv.setDragEnabled(false);
		dslv.setSortEnabled(false);
		dslv.setDragListener(null);
	}

	protected void addSectionsPro(Bundle savedInstanceState) {
		int n = 0;

		// VISIBLE LAYERS SECTION
		addVisibleLayerSection(savedInstanceState);
		visibleLayerSection = n++;

		// AVAILABLE LAYERS SECTION
		addAvailableLayerSection(savedInstanceState);
		availableLayerSection = n++;

		// OVERLAYS
		overlaySection = n++;
		addOverlaySection();

		// TRAILS AND WAYPOINTS
		n = mMarkerCategoryGroupAdapters.size() + 2;
		addDownloadSection();
		downloadSection = n;

		DragSortListView dslv = (DragSortListView)getListView();
		dslv.setDragEnabled(true);
		dslv.setSortEnabled(true);
		// The drop positions are flat list positions, which adapter.getIndexPath turns into a
		// section and row.
		dslv.setDropListener(new DragSortListView.DropListener() {
			@Override
			public void drop(int id, int to) {
				IndexPath toIndexPath = adapter.getIndexPath(to);
				// A drop outside the two layer sections returns before anything is changed or
				// reloaded.
				if (toIndexPath.section != availableLayerSection &&
						toIndexPath.section != visibleLayerSection ) {
					// don't support drag to other sections
					return;
				}

				// While true, onLoadFinished drops incoming cursors so a reload can't swap
				// adapters mid-save.
				editing = true;

				// determine moved map layer
				IndexPath fromIndexPath = adapter.getIndexPath(id);
				MapSource sourceToMove = null;
				Cursor c = null;

				if (fromIndexPath.section == visibleLayerSection) {
					c = (Cursor)visibleAdapter.getItem(fromIndexPath.row);
				}
				else if (fromIndexPath.section == availableLayerSection) {
					c = (Cursor)availableLayerAdapter.getItem(fromIndexPath.row);
				}
				// The count check keeps an empty cursor from being read as a source.
				if (c != null && c.getCount() > 0) {
					sourceToMove = MapSource.createMapSource(c);
				}

				if (sourceToMove != null) {
					log.debug("moving " + sourceToMove + " from " + fromIndexPath + " to " + toIndexPath);
					// SAVE THE NEW ORDER
					// We start with a list of the destination sources in the new order and
					// update their "SortOrder" fields starting with the list size.

					// update the hidden flag
					sourceToMove.setHidden(toIndexPath.section == availableLayerSection);

					GaiaMapSourcesListAdapter destAdapter;
					if (toIndexPath.section == visibleLayerSection) {
						destAdapter = visibleAdapter;
					}
					else {
						destAdapter = availableLayerAdapter;
					}

					// A row at or past the destination count is treated as the end of the list:
					// only the moved source is saved, with one more than the maximum sort order
					// returned for its visibility.
					if (toIndexPath.row >= destAdapter.getCount()) {
						// bottom of list
						sourceToMove.setSortOrder(
								app().getMapsProviderUtils().getMaxSortOrder(!sourceToMove.isHidden()) + 1);
						sourceToMove.save(false);
					}
					else {
						// The moved source is removed by id first, because in a same-section
						// reorder it is already in the destination list.
						ArrayList<MapSource> sources = new ArrayList<MapSource>();
						for (int i = 0; i < destAdapter.getCount(); i++) {
							c = (Cursor)destAdapter.getItem(i);
							if (c != null) {
								MapSource src = MapSource.createMapSource(c);
								if (src.getId() != sourceToMove.getId()) {
									sources.add(src);
								}
							}
						}

						// A negative row inserts at the front, and a row beyond the list appends.
						if (toIndexPath.row < 0) {
							sources.add(0, sourceToMove);
						}
						else if (toIndexPath.row < sources.size()) {
							sources.add(toIndexPath.row, sourceToMove);
						}
						else {
							sources.add(sourceToMove);
						}

						// assign descending SortOrder values down the list
						int sortOrder = sources.size();
						// A failed save stops renumbering the remaining sources and is only
						// logged.
						try {
							for (MapSource src : sources) {
								src.setSortOrder(sortOrder--);
								src.save(false);
							}
						}
						catch (Exception ex) {
							log.error("",ex);
						}

					}
				}

				editing = false;
				// Both loaders are forced after editing is cleared, so the new order reaches the
				// adapters.
				getLoaderManager().getLoader(VISIBLE_LAYERS_LOADER).forceLoad();
				getLoaderManager().getLoader(AVAILABLE_LAYERS_LOADER).forceLoad();
				setMapLayers();
			}
		});
	}
	
	private void setMapLayers() {
		// push the changes to the map
		try {
			// Any exception from this call chain is logged at debug level and swallowed.
			app().getMainActivity().getMainMap().currentMapBehavior.setLayers();
		}
		catch (Exception ex) {
			log.debug("",ex);
		}
	}

	protected void addVisibleLayerSection(Bundle savedInstanceState) {
		
		// The adapter starts without a cursor; adapterWithID maps the matching loader id back to
		// it.
		visibleAdapter = new GaiaMapSourcesListAdapter(getActivity(), null);
		// This flag changes the control flags passed to each row in bindView.
		visibleAdapter.visibleSection = true;
		adapter.addSection(getString(R.string.visible), visibleAdapter);

		getLoaderManager().initLoader(VISIBLE_LAYERS_LOADER, savedInstanceState, this);

	}
	
	protected void addAvailableLayerSection(Bundle savedInstanceState) {
		
		availableLayerAdapter = new GaiaMapSourcesListAdapter(getActivity(), null);
		adapter.addSection(getString(com.dalsatix.android.gaiagps.pro.R.string.layers), availableLayerAdapter);
		
		getLoaderManager().initLoader(AVAILABLE_LAYERS_LOADER, savedInstanceState, this);
		
	}
	
	@Override
	public void onListItemClick(ListView l, View v, int position, long id, boolean longclick) {
		log.debug("on listItemClick postition:" + position + " long:" + longclick);
		IndexPath itemIndexPath = adapter.getIndexPath(position);
		// For a layer-row long-click, the position is stored for performActions before the context
		// menu opens; every other click goes to the superclass.
		if (longclick && 
				(itemIndexPath.section == baseLayerSection || 
				itemIndexPath.section == visibleLayerSection ||
				itemIndexPath.section == availableLayerSection)) {
			selectedPosition = position;
			getListView().showContextMenu();
		}
		else {
			super.onListItemClick(l, v, position, id, longclick);
		}
	}


	@Override
	protected boolean performActions(MenuItem item) {
		
		// only map layer items are handled here
		if (selectedPosition != -1) {
			long sourceId = adapter.getRealItemId(selectedPosition);
			final MapSource source = app().getMapsProviderUtils().getMapSource(sourceId);

			if (source != null) {
				if (item.getItemId() == com.dalsatix.android.gaiagps.pro.R.id.cab_action_delete) {
					
					// Matches downloads whose SOURCE equals the tile cache key, with single quotes
					// doubled inside the SQL literal.
					final ArrayList<MapDownload> downloads = app().getMapsProviderUtils().findMapDownloadsBy(
							"SOURCE='" + String.valueOf(source.getUniqueTileCacheKey()).replace("'", "''") + "'");

					// With no downloads, the source is deleted at once without asking.
					if (downloads == null || downloads.size() == 0) {
						source.delete(true);
					}
					else {
						AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
						builder.setTitle(com.dalsatix.android.gaiagps.pro.R.string.confirm_delete)
							.setMessage(String.format(getString(com.dalsatix.android.gaiagps.pro.R.string.confirm_delete_map_source),downloads.size()))
							.setPositiveButton(com.dalsatix.android.gaiagps.pro.R.string.delete, new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int id) {

									// create a progress dialog
									final ProgressDialog progressDialog = new ProgressDialog(getActivity());
									progressDialog.setTitle("Deleting map downloads...");
									progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
									// The dialog can't be cancelled, so it stays until the
									// background thread dismisses it.
									progressDialog.setCancelable(false);
									progressDialog.setIndeterminate(true);
									progressDialog.show();

									// run the delete in a background Thread, then dismiss the dialog on the UI Thread
									new Thread(new Runnable() {
										@Override
										public void run() {
											for (MapDownload d : downloads) {
												d.delete(true);		
											}
											app().dismissDialogOnUiThread(progressDialog);
										}
									}).start();

									// The source is deleted right after the thread starts, without
									// waiting for its downloads.
									source.delete(true);
								}
							})
							.setNegativeButton(com.dalsatix.android.gaiagps.pro.R.string.cancel, null);
						AlertDialog dialog = builder.create();
						dialog.show();
					}
					
					// This runs as soon as the dialog is shown, so in the confirmation path it
					// happens before the user answers.
					if (layerMode && !source.isHidden()) {
						setMapLayers();
					}
					
					return true;
				}
				else if (item.getItemId() == com.dalsatix.android.gaiagps.pro.R.id.zoom_to_extent) {
					// A hidden layer is made visible and saved before zooming, so the map shows
					// it.
					if (layerMode && source.isHidden()) {
						source.setHidden(false);
						setMapLayers();
						source.save(true);
					}
					zoomToSourceExtent(source);
					return true;
				}
			}
		}
		
		return false;
	}
	
	@Override
	protected CursorAdapter adapterWithID(int id) {
		// Maps loader ids to adapters; id 2 is the base layer query, which has no named constant.
		switch (id) {
		case VISIBLE_LAYERS_LOADER:
			return visibleAdapter;
		case AVAILABLE_LAYERS_LOADER:
			return availableLayerAdapter;
		case 2:
			return baseLayerAdapter;
		default:
			return null;
		}
	}

    @Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args) {
		
		CursorLoader cl = null;
		
		switch (id) {
		case VISIBLE_LAYERS_LOADER:
			// Visible layers are those with selected = 1, and available layers take the
			// complementary filter; both are sorted descending.
			String query = "selected= 1";
			cl = new CursorLoader(
					app().getBaseContext(), 
					MapSourceColumns.CONTENT_URI, 
					null, 
					query, 
					null, 
					"sortorder DESC");
			break;
		case AVAILABLE_LAYERS_LOADER:
			query = "selected!= 1";
			cl = new CursorLoader(
					app().getBaseContext(), 
					MapSourceColumns.CONTENT_URI, 
					null, 
					query, 
					null, 
					"sortorder DESC");
			break;
		// The base layer loader keeps non-hidden sources in ascending sort order.
		case 2:
			query = "hidden!=1";
			cl = new CursorLoader(
					app().getBaseContext(), 
					MapSourceColumns.CONTENT_URI, 
					null, 
					query, 
					null, 
					"sortorder");
			break;
		}

		// An unknown id yields null.
		return cl;
	}
    
    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
    	// Results arriving mid-drop are dropped; the forced reload after the drop delivers fresh
    	// ones.
    	if (!editing) {
    		super.onLoadFinished(loader, data);
    	}
    }
	
	 // custom adapter that extends CursorAdapter to separate by layer 
	 private class GaiaMapSourcesListAdapter extends CursorAdapter {
	 	
	 	/**
	 	 * Only the visible-layers adapter sets this to true.
	 	 */
	 	boolean visibleSection = false;

	 	private GaiaMapSourcesListAdapter(Context context, Cursor c) {
	 		// Passing true turns on the adapter's auto-requery.
	 		super(context, c, true);
	 	}

	 	@Override
	 	public View newView(Context context, Cursor cursor, ViewGroup parent) {
	 		MapSourceRow listRow = new MapSourceRow();
	 		return listRow.getView();
	 	}

	 	@Override
	 	public void bindView(View view, Context context, Cursor cursor) {
	 		// bindView expects the view's tag to be the MapSourceRow.
	 		MapSourceRow listRow = (MapSourceRow)view.getTag();
	 		MapSource source = MapSource.createMapSource(cursor);
	 		// The second flag is true only for visible rows other than the last; the third is
	 		// false only when the visible section has one row; the fourth depends only on the
	 		// visible adapter's count.
	 		listRow.setMapSource(source, 
	 				visibleSection && cursor.getPosition() != getCount()-1, 
	 				!visibleSection || getCount() > 1,
	 				visibleAdapter.getCount() > 1);
	 	}
	}
}
