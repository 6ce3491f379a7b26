/*
 * Schema and content-provider constants for folders and their contents. The folders table holds
 * one row per folder. folders_related links a folder id to an item guid with a type code.
 * folders_related_view unions the linked tracks or routes, waypoints, waypoint photos, maps and
 * child folders into one listing of guid, folder id, name, description and type. The same type
 * codes serve the link rows and the view's type column.
 */
package com.dalsatix.locations;

import android.net.Uri;
import android.provider.BaseColumns;

public interface FolderColumns extends BaseColumns {

	String TABLE_NAME = "folders";
	
	String NAME = "name";
	String DESCRIPTION = "description";
	String TIME_CREATED = "time_created";
	String TIME_UPDATED = "time_updated";
	String ENABLED = "enabled";
	String GUID = "guid";
	String DIRTY = "dirty";
	String OWNER = "owner";
	String WRITE = "write";
	String ITEMPUBLIC = "itempublic";
	
	/**
	 * Content URIs join the provider authority with the table name, so all three URIs here share
	 * one authority.
	 */
	Uri CONTENT_URI = Uri.parse("content://" + LocationsProviderUtils.AUTHORITY + "/" + TABLE_NAME);

	/**
	 * Sorting by _ID follows insertion order, since ids come from AUTOINCREMENT.
	 */
	String DEFAULT_SORT_ORDER = _ID;

	String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.gaiagps.folder";

	String CONTENT_ITEMTYPE = "vnd.android.cursor.item/vnd.gaiagps.folder";
	
    String CREATE_TABLE = ""
		+ "CREATE TABLE " + FolderColumns.TABLE_NAME + " ("
		+ FolderColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
		+ FolderColumns.NAME + " STRING, "
		+ FolderColumns.DESCRIPTION + " STRING, "
		+ FolderColumns.TIME_CREATED + " INTEGER, "
		+ FolderColumns.TIME_UPDATED + " INTEGER, "
		+ FolderColumns.ENABLED + " SHORT, "
		+ FolderColumns.GUID + " STRING, "
		+ FolderColumns.DIRTY + " SHORT, "
		+ FolderColumns.WRITE + " SHORT, "
		+ FolderColumns.OWNER + " SHORT, "
		+ FolderColumns.ITEMPUBLIC + " SHORT );";
    
	/* FOLDER RELATIONS */    
	String RELATED_TABLE_NAME = "folders_related";
	
	String RELATED_FOLDERID = "folder_id";
	String RELATED_GUID = "guid";
	String RELATED_TYPE = "type";
	/**
	 * Type codes stored in folders_related.type; a child folder is itself linked by its guid with
	 * code 0.
	 */
	int RELATED_TYPE_CHILD = 0;
	int RELATED_TYPE_TRACK = 1;
	int RELATED_TYPE_WAYPOINT = 2;
	int RELATED_TYPE_MAP = 3;
	int RELATED_TYPE_PHOTO = 4;
	int RELATED_TYPE_ROUTE = 5;	
	
	Uri RELATED_CONTENT_URI = Uri.parse("content://" + LocationsProviderUtils.AUTHORITY + "/" + RELATED_TABLE_NAME);

	String RELATED_CONTENT_TYPE = "vnd.android.cursor.dir/vnd.gaiagps.folder_rel";
	String RELATED_CONTENT_ITEMTYPE = "vnd.android.cursor.item/vnd.gaiagps.folder_rel";	
	
    String CREATE_RELATED_TABLE = ""
		+ "CREATE TABLE " + RELATED_TABLE_NAME + " ("
		+ _ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
		+ RELATED_FOLDERID + " STRING, "
		+ RELATED_GUID + " STRING, "
		+ RELATED_TYPE + " INTEGER)";
	
	
	/* FOLDER RELATIONS VIEW */
    String RELATED_VIEW_VIEWNAME = "folders_related_view";
    Uri RELATED_VIEW_CONTENT_URI = Uri.parse("content://" + LocationsProviderUtils.AUTHORITY + "/" + RELATED_VIEW_VIEWNAME);

    String RELATED_VIEW_CONTENT_TYPE = "vnd.android.cursor.dir/vnd.gaiagps.folder_rel_view";
    
    String RELATED_VIEW_NAME = "name";
    String RELATED_VIEW_DESCRIPTION = "description";
    String RELATED_VIEW_FOLDERID = "folder_id";
    String RLEATED_VIEW_GUID = "guid";
    String RELATED_VIEW_TYPE = "type";
    
    /**
     * Each UNION ALL branch joins links of one type to its table. Tracks report 5 when ttype is
     * 'route' and 1 otherwise. Waypoints report 2, maps 3 with an empty description, and child
     * folders 0. Photos are reached through waypoint links joined on photos.waypointid and report
     * 4 with the photo's guid and name but the waypoint's description. UNION ALL keeps duplicates,
     * so a folder holding one waypoint with two photos lists three rows: one of type 2 and two of
     * type 4.
     */
    String CREATE_RELATED_VIEW = ""
	+ "CREATE VIEW " + RELATED_VIEW_VIEWNAME + " AS "
	+ "SELECT r." + RLEATED_VIEW_GUID 
	+ ", r." + RELATED_VIEW_FOLDERID
	+ ", t." + RELATED_VIEW_NAME 
	+ ", t." + RELATED_VIEW_DESCRIPTION
	+ ", CASE WHEN ttype == 'route' THEN " + RELATED_TYPE_ROUTE + " ELSE " + RELATED_TYPE_TRACK + " END AS " + RELATED_VIEW_TYPE + " "
	+ "FROM folders_related r "
	+ "JOIN tracks t ON t.guid = r.guid "
	+ "WHERE r." + RELATED_TYPE + " = " + FolderColumns.RELATED_TYPE_TRACK + " "
	+ "UNION ALL "
	+ "SELECT r." + RLEATED_VIEW_GUID 
	+ ", r." + RELATED_VIEW_FOLDERID
	+ ", t." + RELATED_VIEW_NAME 
	+ ", t." + RELATED_VIEW_DESCRIPTION 
	+ ", " + RELATED_TYPE_WAYPOINT + " AS " + RELATED_VIEW_TYPE + " "
	+ "FROM folders_related r "
	+ "JOIN waypoints t ON t.guid = r.guid "
	+ "WHERE r." + RELATED_TYPE + " = " + FolderColumns.RELATED_TYPE_WAYPOINT + " "
	+ "UNION ALL "
	+ "SELECT p." + RLEATED_VIEW_GUID 
	+ ", r." + RELATED_VIEW_FOLDERID
	+ ", p." + RELATED_VIEW_NAME 
	+ ", t." + RELATED_VIEW_DESCRIPTION 
	+ ",  " + RELATED_TYPE_PHOTO + " as " + RELATED_VIEW_TYPE + " "
	+ "FROM folders_related r "
	+ "JOIN waypoints t ON t.guid = r.guid "
	+ "JOIN photos p ON p.waypointid = t." + _ID + " "
	+ "WHERE r." + RELATED_TYPE + " = " + FolderColumns.RELATED_TYPE_WAYPOINT + " "
	+ "UNION ALL "
	+ "SELECT r." + RLEATED_VIEW_GUID 
	+ ", r." + RELATED_VIEW_FOLDERID
	+ ", t." + RELATED_VIEW_NAME 
	+ ", '' AS " + RELATED_VIEW_DESCRIPTION 
	+ ", " + RELATED_TYPE_MAP + " AS " + RELATED_VIEW_TYPE + " "
	+ "FROM folders_related r "
	+ "JOIN maps t ON t.guid = r.guid "
	+ "WHERE r." + RELATED_TYPE + " = " + FolderColumns.RELATED_TYPE_MAP + " "
	+ "UNION ALL "
	+ "SELECT r." + RLEATED_VIEW_GUID 
	+ ", r." + RELATED_VIEW_FOLDERID
	+ ", t." + RELATED_VIEW_NAME 
	+ ", t." + RELATED_VIEW_DESCRIPTION + " AS " + RELATED_VIEW_DESCRIPTION 
	+ ", " + RELATED_TYPE_CHILD + " AS " + RELATED_VIEW_TYPE + " "
	+ "FROM folders_related r "
	+ "JOIN " + TABLE_NAME + " t ON t.guid = r.guid "
	+ "WHERE r." + RELATED_TYPE + " = " + FolderColumns.RELATED_TYPE_CHILD + " ";
}
