/*
 * Supplies map markers from an online place service and keeps every place it downloads in a local
 * SQLite table. Database and network work runs on a Handler bound to the search service's looper.
 * The constructor queues opening the database, and getMapMarkers queues each bounding-box request
 * behind it, so the database is open before any marker request uses it. A request builds a URL
 * from the box centre and zoom, parses each returned node into a DalsaTixPOI, caches it by id,
 * sorts it into a category with getTypeKey, and passes the places in enabled categories to the
 * receiver. getDbObject later reads a cached place back by its provider id.
 */
package com.dalsatix.search;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Handler;
import android.util.SparseArray;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.nutiteq.components.MapPos;
import com.nutiteq.style.MarkerStyle;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.dalsatix.MapApplication;
import com.dalsatix.R;
import com.dalsatix.util.BoundingBox;
import com.dalsatix.util.Connectivity;
import com.dalsatix.util.FileUtil;
import com.dalsatix.util.HttpClientFactory;
import com.dalsatix.util.HttpUtils;
import com.dalsatix.util.LogUtil;

import java.io.File;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.slf4j.Logger;

/**
 * DalsaTixSearchProvider provides map markers from the online place database
 * and caches them in a local database.
 */
public class DalsaTixSearchProvider implements SearchResultProvider {
	/**
	 * Posted tasks run one at a time, in posting order, on the search service's looper.
	 */
	private Handler backgroundHandler;
	/**
	 * Set by createDB on the handler thread and null until that first queued task has run. A
	 * getDbObject call before then fails inside its try and returns null.
	 */
	private SQLiteDatabase db;
	private MarkerCategoryGroup mMarkerCategoryGroup;
	/**
	 * Settings keys for the five categories. Stripping "dalsatix." gives the same strings that
	 * getTypeKey returns.
	 */
	public static final String CAMPING_KEY = "dalsatix.camping";
	public static final String TRAILS_KEY = "dalsatix.trails";
	public static final String OTHER_KEY = "dalsatix.other";
	public static final String NATURAL_KEY = "dalsatix.natural";
	public static final String PARK_AND_FORESTS_KEY = "dalsatix.parks_and_forests";
	
	private static final String DATABASE_NAME = "gaiagps_dalsatix_poi.db";
	private static final int DATABASE_VERSION = 6;
	/**
	 * Selection used with one bound id argument by poiExists and getDbObject.
	 */
	private static final String idWhere = "_id=?";
	
	/**
	 * Marker styles cached by icon resource id, so results that share an icon share one style
	 * object.
	 */
	private SparseArray<MarkerStyle> markerStyles;
    private OkHttpClient mHttpClient;
	
	private static final Logger log = LogUtil.getLogger(DalsaTixSearchProvider.class);
	
	/**
	 * Android calls onCreate for a new file and onUpgrade when the file's stored version is older
	 * than DATABASE_VERSION.
	 */
	private static class DatabaseHelper extends SQLiteOpenHelper {
		
		DatabaseHelper(Context ctx) {
			super(ctx, DATABASE_NAME, null, DATABASE_VERSION);
		}
		
		@Override
		public void onCreate(SQLiteDatabase db) {
			log.info("DalsaTixSearchProvider Creating Tables");
			
			// Column names must stay in step with onUpgrade and with
			// DalsaTixPOI.createContentValues and create.
			db.execSQL("CREATE TABLE trailbehindpoi"
					+ " (_id INTEGER PRIMARY KEY, "
					+ "latitude FLOAT, "
					+ "longitude FLOAT, " 
					+ "name STRING, " 
					+ "icon STRING, "
					+ "zoom SHORT, "
					+ "pages STRING, "
					+ "address STRING, "
					+ "attribute_type STRING, "
					+ "elevation FLOAT, "
					+ "type_key STRING, "
					+ "attribute STRING "
					+ ");");
		}
		
		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			log.warn("DalsaTixSearchProvider Upgrading database from version " + oldVersion
					+ " to "
					+ newVersion);
			// Any rise in DATABASE_VERSION discards every cached place. The table is then rebuilt
			// empty, with the same columns as onCreate.
			db.execSQL("DROP TABLE IF EXISTS trailbehindpoi");
			db.execSQL("CREATE TABLE trailbehindpoi"
					+ " (_id INTEGER PRIMARY KEY, "
					+ "latitude FLOAT, "
					+ "longitude FLOAT, " 
					+ "name STRING, " 
					+ "icon STRING, "
					+ "zoom SHORT, "
					+ "pages STRING, "
					+ "address STRING, "
					+ "attribute_type STRING, "
					+ "elevation FLOAT, "
					+ "type_key STRING, "
					+ "attribute STRING "
					+ ");");
		}
	}
	
	/**
	 * The provider contributes only map markers. The search and autocomplete methods below return
	 * null instead of lists.
	 */
	@Override
	public boolean providesAutoComplete() {
		return false;
	}
	
	@Override
	public boolean providesSearchResults() {
		return false;
	}
	
	@Override
	public boolean providesMapMarkers() {
		return true;
	}

	@Override
	public boolean requiresNetwork() {
		return true;
	}
	
	/**
	 * Getting the writable database is what creates or upgrades the table through the helper on
	 * first open.
	 */
	private boolean createDB() {
		DatabaseHelper dbh;
		
		dbh = new DatabaseHelper(MapApplication.getInstance().getBaseContext());
		db = dbh.getWritableDatabase();
		log.debug("DalsaTixSearchProvider Opened DB");
		
		return db != null;
	}
	
	public DalsaTixSearchProvider() {
	    markerStyles = new SparseArray<>();
	    mHttpClient = HttpClientFactory.getOkHttpClient();

		// Posts go to the search service's looper, so createDB and every fetch run there rather
		// than on the calling thread.
		backgroundHandler = new Handler(MapApplication.getInstance().getSearchService().getLooper());
		backgroundHandler.post(new Runnable() {
			@Override
			public void run() {
			    createDB();
			}
		});
	}
	
	@Override
	public String providerName() {
		return "DalsaTix";
	}
	
	/**
	 * The group is built on the first call and reused after that. Each call returns a new
	 * one-element list that holds that same group.
	 */
	@Override
	public ArrayList<MarkerCategoryGroup> getMarkerCategories() {
		if(mMarkerCategoryGroup == null) {
		    mMarkerCategoryGroup = new MarkerCategoryGroup("Dalsatix POIs", R.drawable.trail, this);
		    mMarkerCategoryGroup.getMarkerCategories().add(new MarkerCategory(MapApplication.getInstance().getString(R.string.parks_and_forests), 
														R.drawable.tree, DalsaTixSearchProvider.PARK_AND_FORESTS_KEY));
		    mMarkerCategoryGroup.getMarkerCategories().add(new MarkerCategory(MapApplication.getInstance().getString(R.string.trails),
				                              R.drawable.trail, DalsaTixSearchProvider.TRAILS_KEY));
		    mMarkerCategoryGroup.getMarkerCategories().add(new MarkerCategory(MapApplication.getInstance().getString(R.string.camping),
				                              R.drawable.tent, DalsaTixSearchProvider.CAMPING_KEY));
		    mMarkerCategoryGroup.getMarkerCategories().add(new MarkerCategory(MapApplication.getInstance().getString(R.string.natural),
				                              R.drawable.summit, DalsaTixSearchProvider.NATURAL_KEY));
		    mMarkerCategoryGroup.getMarkerCategories().add(new MarkerCategory(MapApplication.getInstance().getString(R.string.other),
				                              R.drawable.building, DalsaTixSearchProvider.OTHER_KEY));
		}
		final ArrayList<MarkerCategoryGroup> categories = new ArrayList<MarkerCategoryGroup>(1);
		categories.add(mMarkerCategoryGroup);
		return categories;
	}
	
	
	private boolean poiExists(long tripId) {
        boolean poiExists = false;
        Cursor c = db.query(
                "trailbehindpoi", 
                new String[]{ "_id" }, 
                idWhere,
                new String[] { String.valueOf(tripId) }, 
                null, 
                null,
                null);
        // True when some row already has this _id. The cursor is closed before the result is
        // returned.
        poiExists = c.moveToFirst();
        c.close();
        return poiExists;
    }
	
	@Override
	public List<SearchResult> getAutoCompleteResults(String query, MapPos center) {
		// DalsaTixSearchProvider does not support autoComplete or Search
		return null;
	}

	@Override
	public ArrayList<SearchResult> getSearchResults(String query, MapPos center) {
		// DalsaTixSearchProvider does not support autoComplete or Search
		return null;
	}
	
	private void getOnlineMapMarkers(BoundingBox bbox, SearchResultReceiver srr) {
		//Are any of the marker categories enabled?
		HashMap<String, Boolean> enabledCategories = getEnabledCategories();
		// If every category is disabled, no request is made. The receiver is told to drop this
		// provider's markers instead of being sent a list.
		int count = 0;
		for(Boolean value : enabledCategories.values()) {
			if(value) {
				count++;
			}
		}
		if(count == 0) {
			//tell the marker layer that it can safely remove all markers for this provider.
			srr.removeAllMarkersForProvider(this);
		} else {
			ArrayList<SearchResult> resultList = new ArrayList<SearchResult>();
			// The request uses the box centre, not its edges. For example, north 40, south 38,
			// east -104, west -106 and zoom 12.7 give the path
			// .../best_nodes/39.0/-105.0/1500/12/200, with the zoom cast down to 12.
			double centerLat = (bbox.north + bbox.south) /2.0;
			double centerLon = (bbox.east + bbox.west) / 2.0;

			String urlString = "http://places.example/iphone/best_nodes/" + centerLat + "/" + centerLon
					+ "/1500/" + (int) bbox.zoom + "/200";

			log.debug(urlString);
			try {
				Request request = HttpUtils.jsonBuilder(urlString).get().build();
				Response response = mHttpClient.newCall(request).execute();
				// For any other status, the body is closed and the empty list is still sent below.
				if (response.code() == 200) {
					JsonNode documentNode = new ObjectMapper().readTree(response.body().byteStream());
					if (documentNode.isArray()) {
						// Each array element carries a "node" object with the place fields and a
						// sibling "pages" array.
						for (JsonNode mapMarkerNode : documentNode) {
							// A missing "node", "la", "lo", "id" or "pages" causes a null
							// dereference. It is logged here, and only that element is skipped.
							try {
								JsonNode nodeNode = mapMarkerNode.get("node");
								DalsaTixPOI newDalsaTixPOI = new DalsaTixPOI();
                                newDalsaTixPOI.setLatitude(nodeNode.get("la").asDouble());
                                newDalsaTixPOI.setLongitude(nodeNode.get("lo").asDouble());
                                if (nodeNode.get("name") != null) {
                                    newDalsaTixPOI.setName(nodeNode.get("name").asText());
                                }
                                newDalsaTixPOI.setPoiID(nodeNode.get("id").asLong());
                                if (nodeNode.get("z") != null) {
                                    // The served zoom is raised by one, so "z": 10 is stored as
                                    // 11. Without "z", the inherited value stays.
                                    newDalsaTixPOI.setZoom(nodeNode.get("z").asInt() + 1);
                                }
                                if (nodeNode.get("address") != null) {
                                    newDalsaTixPOI.setAddress(nodeNode.get("address").asText());
                                }
                                if (nodeNode.get("attr_type") != null) {
                                    newDalsaTixPOI.setAttrType(nodeNode.get("attr_type").asText());
                                }

                                ArrayList<String> pages = new ArrayList<>();
                                for (JsonNode pageNode : mapMarkerNode.get("pages")) {
                                    pages.add(pageNode.asText());
                                }
                                newDalsaTixPOI.setPages(pages);

                                if (nodeNode.get("attr_icon") != null) {
                                    newDalsaTixPOI.setIconName(nodeNode.get("attr_icon").asText());
                                }
                                if (nodeNode.get("ele") != null) {
                                    newDalsaTixPOI.setElevation(nodeNode.get("ele").asDouble());
                                }
                                if (nodeNode.get("attr") != null) {
                                    newDalsaTixPOI.setType(nodeNode.get("attr").asText());
                                }
                                newDalsaTixPOI.setProvider(providerName());
                                // The "attr" and "attr_type" texts may still be null here;
                                // getTypeKey handles both cases.
                                newDalsaTixPOI.setTypeKey(getTypeKey(newDalsaTixPOI.getType(), newDalsaTixPOI.attrType));

                                //cache the poi whether or not its category is enabled
                                if(!poiExists(newDalsaTixPOI.getPoiID())) {
                                    // The row is written before the category check, so getDbObject
                                    // can find any downloaded place later. A place that is already
                                    // cached keeps its first stored values.
                                    db.insert("trailbehindpoi", null, newDalsaTixPOI.createContentValues());
                                }

                                // getTypeKey returns only keys that getEnabledCategories has
                                // filled, so this lookup finds a value to unbox.
                                if(enabledCategories.get(newDalsaTixPOI.getTypeKey())) {
                                    SearchResult result = newDalsaTixPOI.getSearchResult(this);
                                    resultList.add(result);
                                }
							} catch (Exception e) {
								log.error("Error parsing TB place", e);
							}
						}

					}
				} else {
					response.body().close();
				}
			} catch (SocketTimeoutException ex) {
				// SocketTimeoutException is an IOException, so it has to be caught first to get
				// its own message.
				log.error("Timeout when loading map markers from " + urlString);
			} catch (IOException e) {
				log.debug("Unable to parse JSON", e);
			}
			// Reached after success or after a caught I/O failure. The receiver gets the places
			// parsed so far, possibly none.
			srr.receiveMapMarkers(resultList);
		}			
	}
	
	
	/**
	 * Check order decides overlaps. For example, "Trailhead Park" lowercases to "trailhead park",
	 * contains "trail", and becomes "trails" before the park test is reached. The type is compared
	 * lowercased, but placeType is compared case-sensitively. Results match the settings keys
	 * without the "dalsatix." prefix.
	 */
	private String getTypeKey(String type, String placeType) {
        String typeKey;
        // A place with no "attr" text lands in "other" whatever its placeType is.
        if(type == null) {
            typeKey = "other";
        } else {
            String prunedAttr = type.toLowerCase();
            // Tested first, so "Campground" with placeType "R" gives "camping", not "trails".
            if(prunedAttr.equals("campground")) {
                typeKey = "camping";
            } else if(prunedAttr.contains("trail") || (placeType != null && placeType.equals("R"))) {
                typeKey = "trails";
            } else if (placeType != null && 
            		(placeType.equals("H") || placeType.equals("T") || placeType.equals("U") || placeType.equals("V"))) {
            	// Runs before the park words, so "State Park" with placeType "T" gives "natural".
            	typeKey = "natural"; 
            } else if(prunedAttr.contains("park") || 
            		prunedAttr.contains("recreation area")||
            		prunedAttr.contains("forest") ||
            		prunedAttr.contains("reserve") ||
            		prunedAttr.contains("historic") ||
            		prunedAttr.contains("national seashore") ||
            		prunedAttr.contains("monument")) {
                // These are substring tests: "national forest" and "historic district" both land
                // here.
                typeKey = "parks_and_forests";
            } else {
            	typeKey = "other";
            }
        }
        return typeKey;
    }

	/**
	 * Strips "dalsatix." so that "dalsatix.camping" becomes "camping", matching getTypeKey.
	 * A category with no stored setting counts as enabled.
	 */
	private HashMap<String, Boolean> getEnabledCategories() {
		HashMap<String, Boolean> enabledCategories = new HashMap<String, Boolean>();
		// Called for its side effect of building mMarkerCategoryGroup when needed, because the
		// loop below reads the field directly.
		getMarkerCategories();
		for(MarkerCategory category : this.mMarkerCategoryGroup.getMarkerCategories()) {
			enabledCategories.put(category.settingsKey.replace("dalsatix.", ""), MapApplication.getInstance().getSettingsController().getBoolean(category.settingsKey, true));
		}
		return enabledCategories;
	}
	
	@Override
	public void getMapMarkers(final BoundingBox bbox, final SearchResultReceiver srr) {
		// Returns at once, and the fetch runs later on the handler thread. When the device is
		// offline, the receiver gets no call at all.
		backgroundHandler.post(new Runnable() {
			@Override
			public void run() {
				if(Connectivity.isConnected(MapApplication.getInstance().getBaseContext())) {
					getOnlineMapMarkers(bbox, srr);
				}	
			}
		});
	}

	@Override
	public Object getDbObject(SearchResult result) {
		Cursor c = null;
		try { 
			// Null columns select every column, which DalsaTixPOI.create needs. The id bound here
			// is the result's provider id, which matches the _id the POI was inserted under.
			c = db.query(
					"trailbehindpoi", 
					null, 
					idWhere, 
					new String[] { String.valueOf(result.getProviderId()) },
					null, 
					null,
					null);
			
			if (c.moveToFirst()) {
				DalsaTixPOI toReturn = DalsaTixPOI.create(c);
				return toReturn;
			} else {
				return null;
			}
		} catch (Exception e) {
			// Any failure, including a query before the database has opened, is logged and returns
			// null. The finally block still closes any cursor.
			log.error("Error fetching poi from DB", e);
			return null;
		} finally {
			if (c != null) {
				c.close();
			}
		}
	}
	
	/**
	 * Copies the POI DB to the app dir.
	 * 
	 * @return path to the copied DB, or null on error
	 */
	public static String copyDbToAppDir() {
		String toReturn = null;
		try {
			String dbName = DATABASE_NAME;
			// The source is the path Android assigns to the named database. The copy lands in
			// FileUtil.getAppDir() under the same file name.
			File dbPath = new File(MapApplication.getInstance().getBaseContext().getDatabasePath(dbName).getPath());
			File to = new File(FileUtil.getAppDir(), dbName);
			
			log.debug("Copying " + dbPath.getAbsolutePath() + " to " + to.getAbsolutePath());
			
			// Commons IO overwrites an existing file at the destination. Any exception leaves
			// toReturn null.
			FileUtils.copyFile(dbPath, to);
			
			toReturn = to.getAbsolutePath();
		} catch (Exception e) {
			log.error("Error copying file", e);
		}
		
		return toReturn;
		
	}

	@Override
	public MarkerStyle getMarkerStyle(SearchResult result) {
		// The first result with a given icon id creates the style, and later results with that
		// icon reuse it.
		MarkerStyle markerStyle = markerStyles.get(result.getIcon());
		if(markerStyle == null) {
        	markerStyle = MapApplication.getInstance().getMapStyle().getMarkerStyleWithIcon(result.getIcon(), 0.2f, 0.3f, true, false);
			markerStyles.put(result.getIcon(), markerStyle);
		}
		return markerStyle;
	}

	@Override
	public void checkForUpdatedDownloads() {
		// Not used by this provider
		
	}

}
