/*
 * Defines the schema of the maps table, which holds downloaded map regions. It provides the
 * content URI and MIME types for a content provider, one constant per column name, and the CREATE
 * TABLE statement built from those constants. The statement concatenates the same constants that
 * serve as column names, so renaming a constant changes both the schema text and every query that
 * uses it.
 */
package com.dalsatix.maps;

import android.net.Uri;
import android.provider.BaseColumns;

public class MapDownloadColumns implements BaseColumns {
  public static final String TABLE_NAME = "maps";
  public static final Uri CONTENT_URI = Uri.parse("content://"
      + MapsProviderUtils.AUTHORITY
      + "/"
      + TABLE_NAME);
  /**
   * Flag columns like this one are declared SHORT in CREATE_TABLE.
   */
  public static final String DOWNLOADCOMPLETE = "downloadcomplete";
  public static final String MINZOOM = "minzoom";
  public static final String MAXZOOM = "maxzoom";
  public static final String NAME = "name";
  public static final String NOTES = "notes";
  public static final String SWLAT = "swlat"; // southwest point latitude bounds
  public static final String SWLON = "swlon"; // southwest point longitude bounds
  public static final String NELAT = "nelat"; // northeast point latitude bounds
  public static final String NELON = "nelon"; // northeast point longitude bounds
  public static final String TILECOUNT = "tilecount"; // number of tiles requested
  public static final String TIMECREATED = "timecreated"; // timestamp map was requested
  public static final String DIRTY = "dirty"; // dirty flag for sync
  public static final String GUID = "guid"; // GUID used for syncing
  public static final String LAYEREDMAP = "layeredmap";
  public static final String LAYEREDMAPORDER = "layeredmaporder";
  public static final String OPACITY = "opacity";
  /**
   * Unlike most columns, this name is upper case. SQLite treats column names case-insensitively,
   * so queries may use either case.
   */
  public static final String KEYLIST = "KEYLIST";
  // Source of the map
  public static final String SOURCEKEY = "SOURCE";
  /**
   * Sorting by the AUTOINCREMENT row id yields rows in insertion order.
   */
  public static final String DEFAULT_SORT_ORDER = _ID;
  /**
   * The dir type describes a cursor over many rows and the item type a single row, following the
   * Android content provider convention.
   */
  public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.gaiagps.mapdownload";
  public static final String CONTENT_ITEMTYPE = "vnd.android.cursor.item/vnd.gaiagps.mapdownload";
  public static final String FROMCLOUD = "fromcloud";

  public static final String USERCREATED = "usercreated";
  public static final String WRITE = "write";
  public static final String ITEMPUBLIC = "itempublic";
  public static final String IMPORTED = "imported";
  public static final String OWNER = "owner";
  public static final String RELATEDTYPE = "relatedtype";
  public static final String RELATEDID = "relatedid";

  public static final String ISUPDATE = "isupdate";
  public static final String SHOULDDELETE = "shoulddelete";
  public static final String INCLUDEROUTING = "includerouting";
  public static final String HIDDEN = "hidden";
  /**
   * SQLite has no SHORT or LONG type. By its affinity rules, those columns get NUMERIC affinity
   * and FLOAT gets REAL, so integer flags and timestamps are still stored as integers. The column
   * order here differs from the order of the constants above, which does not affect inserts that
   * name their columns.
   */
  public static final String CREATE_TABLE = "CREATE TABLE " + TABLE_NAME + " ("
      + _ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
      + DOWNLOADCOMPLETE + " SHORT, "
      + KEYLIST + " SHORT, "
      + LAYEREDMAP + " TEXT, "
      + LAYEREDMAPORDER + " SHORT, "
      + MAXZOOM + " SHORT, "
      + MINZOOM + " SHORT, "
      + NAME + " TEXT, "
      + NELAT + " INTEGER, "
      + NELON + " INTEGER, "
      + NOTES + " TEXT, "
      + OPACITY + " FLOAT, "
      + SOURCEKEY + " TEXT, "
      + SWLAT + " INTEGER, "
      + SWLON + " INTEGER, "
      + TILECOUNT + " INTEGER, "
      + TIMECREATED + " LONG, "
      + DIRTY + " SHORT, "
      + FROMCLOUD + " SHORT, "
      + GUID + " TEXT, "
      + USERCREATED + " SHORT, "
      + WRITE + " SHORT, "
      + IMPORTED + " SHORT, "
      + OWNER + " SHORT, "
      + ITEMPUBLIC + " SHORT, "
      + RELATEDTYPE + " TEXT, "
      + RELATEDID + " TEXT, "
      + ISUPDATE + " SHORT, "
      + SHOULDDELETE + " SHORT, "
      + INCLUDEROUTING + " SHORT, "
      + HIDDEN + " SHORT);";

  /**
   * The class holds only constants; the constructor does nothing.
   */
  public MapDownloadColumns() {
  }
}
