/*
 * Builds and migrates the app's local SQLite schema for tracks, waypoints, photos, folders, maps,
 * map sources and related records. DatabaseHelper hands the helper version 72. onCreate writes the
 * full current schema in one pass: tables first, then the views that read them, then indexes.
 * onUpgrade runs for older databases and applies every step whose threshold is above the stored
 * version, in ascending order. Each step sits in its own try block, so a failing statement is
 * reported and the remaining steps still run.
 */
package app.data

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.locations.LocationsProvider

import unnamed.SqlUpgradeErrorReporter

/**
 * Opens the database named by LocationsProvider.dbName at version 72, with no cursor factory. A
 * new database goes only through onCreate, so a column added in a new upgrade step reaches fresh
 * installs only if onCreate's CREATE statement has it too. Raising the version passed here is what
 * makes onUpgrade run on existing databases.
 */
class DatabaseHelper constructor(val context: Context?) : SQLiteOpenHelper(context, LocationsProvider.dbName, null, 72) {
    /**
     * Runs only when the database file has no schema yet. Table creation comes before the views
     * because each view selects from those tables. The index statements come last.
     */
    override fun onCreate(db: SQLiteDatabase) {
        val logger = LocationsProvider.logger
        logger.info("Creating Tables")
        // One row per recorded point. trackid holds the owning track's _id, and the
        // trackpoint_trackid index at the end of onCreate serves lookups by that column.
        db.execSQL("CREATE TABLE trackpoints (_id INTEGER PRIMARY KEY AUTOINCREMENT, trackid INTEGER, longitude INTEGER, latitude INTEGER, time INTEGER, elevation FLOAT, accuracy FLOAT, sensor BLOB);")
        // minlat, maxlat, minlon and maxlon form the bounding box that the tracks_tilequery index
        // covers. ttype decides the type code a track gets in folders_related_view.
        db.execSQL("CREATE TABLE tracks (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, description TEXT, enabled SHORT, color TEXT, category TEXT, ttype TEXT, routingmode TEXT, source TEXT, sourceid TEXT, guid TEXT, lastpointsynced INTEGER, dirty SHORT, startid INTEGER, stopid INTEGER, starttime INTEGER, stoptime INTEGER, numpoints INTEGER, totaldistance FLOAT, totaltime INTEGER, movingtime INTEGER, minlat INTEGER, maxlat INTEGER, minlon INTEGER, maxlon INTEGER, avgspeed FLOAT, avgmovingspeed FLOAT, maxspeed FLOAT, minelevation FLOAT, maxelevation FLOAT, elevationgain FLOAT, elevationloss FLOAT, mingrade FLOAT, maxgrade FLOAT, statsversion FLOAT, write SHORT, imported SHORT, owner SHORT, itempublic SHORT, privacy_access_level TEXT, activities TEXT);")
        // Rows with type 1 are left out of related_types_view, and the version 20 upgrade deletes
        // them. trackid, trackguid and trackorder tie a waypoint to a track.
        db.execSQL("CREATE TABLE waypoints (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, description TEXT, category TEXT, icon TEXT, trackid INTEGER, trackguid TEXT, type INTEGER, trackorder INTEGER, marker_type TEXT, marker_color TEXT, marker_decoration TEXT, longitude INTEGER, latitude INTEGER, time INTEGER, elevation FLOAT, accuracy FLOAT, guid TEXT, dirty SHORT, write SHORT, imported SHORT, owner SHORT, itempublic SHORT, elevationsource TEXT );")
        // waypointid is joined to waypoints._id in folders_related_view. That view lists each
        // photo under the folder that holds its waypoint.
        db.execSQL("CREATE TABLE photos (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, description TEXT, waypointid INTEGER, waypointguid TEXT, type INTEGER, filename TEXT, longitude INTEGER, latitude INTEGER, time INTEGER, elevation FLOAT, accuracy FLOAT, bearing FLOAT, guid TEXT, dirty SHORT, write SHORT, owner SHORT, itempublic SHORT, remotephotourl TEXT);")
        db.execSQL("CREATE TABLE folders (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, description TEXT, time_created INTEGER, time_updated INTEGER, enabled SHORT, guid TEXT, dirty SHORT, write SHORT, imported SHORT, owner SHORT, itempublic SHORT, shared SHORT );")
        // Links a folder to a member by guid. type chooses the member table in
        // folders_related_view: 0 folders, 1 tracks, 2 waypoints, 3 maps.
        db.execSQL("CREATE TABLE folders_related (_id INTEGER PRIMARY KEY AUTOINCREMENT, folder_id TEXT, guid TEXT, type INTEGER)")
        // The column name objectype is used exactly as spelled here, so queries against this table
        // must match it.
        db.execSQL("CREATE TABLE deletes (_id INTEGER PRIMARY KEY AUTOINCREMENT, objectype TEXT, guid TEXT, permanent short );")
        // layeredmaporder, shoulddelete, hidden and relatedtype together decide whether a map
        // appears in related_types_view.
        db.execSQL("CREATE TABLE maps (_id INTEGER PRIMARY KEY AUTOINCREMENT, downloadcomplete SHORT, KEYLIST SHORT, layeredmap TEXT, layeredmaporder SHORT, maxzoom SHORT, minzoom SHORT, name TEXT, nelat INTEGER, nelon INTEGER, notes TEXT, opacity FLOAT, SOURCE TEXT, swlat INTEGER, swlon INTEGER, tilecount INTEGER, timecreated LONG, dirty SHORT, fromcloud SHORT, guid TEXT, usercreated SHORT, write SHORT, imported SHORT, owner SHORT, itempublic SHORT, relatedtype TEXT, relatedid TEXT, isupdate SHORT, shoulddelete SHORT, includerouting SHORT, hidden SHORT);")
        // hidden and version feed the mapsource_updates view, which compares the highest version
        // per uniquetilecachekey between hidden and visible rows.
        db.execSQL("CREATE TABLE mapsources (_id INTEGER PRIMARY KEY AUTOINCREMENT, attribution TEXT, averagetilesize INTEGER, averagetilesizehd INTEGER, averagetilesizevector INTEGER,datafile TEXT, localfiledirty SHORT, datafiletype TEXT, demolat INTEGER, demolon INTEGER, demozoom SHORT, icon TEXT, iconurl TEXT, isbasemap SHORT, hidden SHORT, legend TEXT, localfilename TEXT, longdescription TEXT, maxdownload INTEGER, minzoom SHORT, maxzoom SHORT, maxzoomvector SHORT, nelat INTEGER, nelon INTEGER, notes TEXT, opacity FLOAT, reversedyaxis SHORT, referer TEXT, selected SHORT, sortorder SHORT, swlat INTEGER, swlon INTEGER, tilesize INTEGER, tilesizehd INTEGER, tileurl TEXT, tileurlhd TEXT, tileurlpreview TEXT, title TEXT, timecreated LONG, uniquetilecachekey TEXT, useradded SHORT, styleetag TEXT, styleetagdark TEXT, styleupdatedtime LONG, styleurl TEXT, styleurldark TEXT, subscriptiondataset TEXT, version INTEGER, guid TEXT, dirty SHORT, write SHORT, imported SHORT, owner SHORT, itempublic SHORT, searchkeywords TEXT, autoresumedownloads SHORT);")
        db.execSQL("CREATE TABLE reports (_id INTEGER PRIMARY KEY AUTOINCREMENT, description TEXT, time INTEGER, relatedtype TEXT, relatedid TEXT, stars INTEGER, guid TEXT, dirty SHORT);")
        db.execSQL("CREATE TABLE sharedfolders (_id INTEGER PRIMARY KEY AUTOINCREMENT, admin SHORT, folderid TEXT, guid TEXT, itemslastsynced TEXT, itemslastupdated TEXT, ownerorganization TEXT, owneruser TEXT, write SHORT);")
        // enabled defaults to 1, so a saved item inserted without that column counts as enabled.
        db.execSQL("CREATE TABLE saveditems (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, description TEXT, time INTEGER, relatedtype TEXT, relatedid TEXT, guid TEXT, dirty SHORT, minlat INTEGER, maxlat INTEGER, minlon INTEGER, maxlon INTEGER, enabled SHORT DEFAULT 1);")
        db.execSQL("CREATE TABLE notifications (_id INTEGER PRIMARY KEY AUTOINCREMENT, guid TEXT, type TEXT, create_time INTEGER, snooze_time INTEGER, snooze_duration INTEGER, related_id TEXT, related_type TEXT);")
        // The composite primary key allows one JSON blob per (objecttype, objectguid) pair. A
        // second plain INSERT for the same pair fails with a constraint violation.
        db.execSQL("CREATE TABLE directions (objecttype TEXT NOT NULL, objectguid TEXT NOT NULL, jsonblob TEXT,  PRIMARY KEY (objecttype, objectguid));")

        logger.info("Creating Views")
        // Resolves each folders_related row to a name and description from its member table and
        // emits a display type code. Tracks become 5 for ttype 'route', 6 for 'polygon', otherwise
        // 1. For example, a type 2 row pointing at a waypoint with two photos yields three rows:
        // one with type 2, and two with type 4 carrying each photo's guid and name but the
        // waypoint's description. A row whose guid matches nothing in its table drops out of the
        // inner join.
        db.execSQL("CREATE VIEW folders_related_view AS " +
                "SELECT r.guid, r.folder_id, t.name, t.description, CASE WHEN ttype == 'route' THEN 5 WHEN ttype == 'polygon' THEN 6 ELSE 1 END AS type FROM folders_related r JOIN tracks t ON t.guid = r.guid WHERE r.type = 1 " +
                "UNION ALL SELECT r.guid, r.folder_id, t.name, t.description, 2 AS type FROM folders_related r JOIN waypoints t ON t.guid = r.guid WHERE r.type = 2 " +
                "UNION ALL SELECT p.guid, r.folder_id, p.name, t.description,  4 as type FROM folders_related r JOIN waypoints t ON t.guid = r.guid JOIN photos p ON p.waypointid = t._id WHERE r.type = 2 " +
                "UNION ALL SELECT r.guid, r.folder_id, t.name, '' AS description, 3 AS type FROM folders_related r JOIN maps t ON t.guid = r.guid WHERE r.type = 3 " +
                "UNION ALL SELECT r.guid, r.folder_id, t.name, t.description AS description, 0 AS type FROM folders_related r JOIN folders t ON t.guid = r.guid WHERE r.type = 0 ")
        // Gathers maps, waypoints, tracks and saved routes into one list with a text type and a
        // common timecreated column. The IS NULL test keeps maps with no relatedtype, because
        // comparing NULL with != is never true. The conditions shoulddelete = 0 and hidden = 0
        // likewise reject rows where those columns are NULL. Only saved items with relatedtype
        // 'KnownRoute' appear, labelled 'hike'.
        db.execSQL("CREATE VIEW related_types_view AS " +
                "SELECT _id, 'map' AS type, guid, name, notes, timecreated AS timecreated FROM maps WHERE (relatedtype != 'savedItem' OR relatedtype IS NULL) AND layeredmaporder <= 0 AND shoulddelete = 0 AND hidden = 0 " +
                "UNION ALL SELECT _id, 'waypoint' AS type, guid, name, '' AS notes, time AS timecreated FROM waypoints WHERE type != 1 " +
                "UNION ALL SELECT _id, 'track' AS type, guid, name, description AS notes, starttime AS timecreated FROM tracks " +
                "UNION ALL SELECT _id, 'hike' AS type, guid, name, description AS notes, time AS timecreated FROM saveditems WHERE relatedtype = 'KnownRoute'")
        // For each uniquetilecachekey, compares the highest version among visible rows (hidden =
        // 0) with the highest among hidden rows (hidden = 1). It returns a row only when the
        // hidden one is newer. For example, visible versions 3 and 4 with a hidden version 6 give
        // (key, 4, 6). A hidden maximum of 4 gives no row, and so does a key with no visible rows.
        db.execSQL("CREATE VIEW mapsource_updates AS SELECT visible_sources.uniquetilecachekey source_key, visible_sources.version old_version, hidden_sources.version new_version" +
                " FROM (SELECT uniquetilecachekey, max(version) version FROM mapsources WHERE hidden  = 0 GROUP BY uniquetilecachekey) visible_sources" +
                " JOIN (SELECT uniquetilecachekey, max(version) version FROM mapsources WHERE hidden = 1 GROUP BY uniquetilecachekey) hidden_sources" +
                " ON visible_sources.uniquetilecachekey = hidden_sources.uniquetilecachekey" +
                " AND visible_sources.version < hidden_sources.version")

        logger.info("Creating Indexes")

        // Partial index: only tracks with enabled == 1 are indexed, so a bounding-box query uses
        // it only when its WHERE clause also restricts to enabled tracks. SQLite matches column
        // names without regard to case, so maxLat names the maxlat column.
        db.execSQL("CREATE INDEX IF NOT EXISTS tracks_tilequery ON tracks(maxLat, minLat, maxLon, minLon) WHERE enabled == 1;")
        db.execSQL("CREATE INDEX IF NOT EXISTS trackpoint_trackid ON trackpoints(trackid);")
    }

    /**
     * Steps are gated only on oldVersion, never on newVersion, and run in ascending order. A
     * database at version 65 gets the 66 through 72 steps. A failure inside one try block skips
     * the remaining statements of that block only, and the exception goes to
     * SqlUpgradeErrorReporter.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // With no context, the method returns before any step runs. The context is needed later
        // for the database path and the shared preferences.
        var ctx = this.context ?: return

        // Lifts the oldest databases: creates the photos and deletes tables, adds sync columns to
        // tracks and waypoints, and removes type 1 waypoints. Each group has its own try, so a
        // failed table creation does not stop the column additions.
        if (oldVersion < 20) {
            try {
                db.execSQL("CREATE TABLE photos (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, description TEXT, waypointid INTEGER, waypointguid TEXT, type INTEGER, filename TEXT, longitude INTEGER, latitude INTEGER, time INTEGER, elevation FLOAT, accuracy FLOAT, bearing FLOAT, guid TEXT, dirty SHORT, write SHORT, owner SHORT, itempublic SHORT, remotephotourl TEXT);")
                db.execSQL("CREATE TABLE deletes (_id INTEGER PRIMARY KEY AUTOINCREMENT, objectype TEXT, guid TEXT, permanent short );")
            } catch (e: Exception) {
                SqlUpgradeErrorReporter(e)
            }
            // These run in order inside one try. If one ALTER throws, for example because the
            // column already exists, the later columns in this list are not added here.
            try {
                db.execSQL("ALTER TABLE tracks ADD COLUMN elevationloss FLOAT")
                db.execSQL("ALTER TABLE tracks ADD COLUMN ttype TEXT")
                db.execSQL("ALTER TABLE tracks ADD COLUMN color TEXT")
                db.execSQL("ALTER TABLE tracks ADD COLUMN enabled SHORT")
                db.execSQL("ALTER TABLE tracks ADD COLUMN guid TEXT")
                db.execSQL("ALTER TABLE tracks ADD COLUMN lastpointsynced INTEGER")
                db.execSQL("ALTER TABLE tracks ADD COLUMN dirty SHORT")
            } catch (e: Exception) {
                SqlUpgradeErrorReporter(e)
            }
            try {
                db.execSQL("ALTER TABLE waypoints ADD COLUMN guid TEXT")
                db.execSQL("ALTER TABLE waypoints ADD COLUMN dirty SHORT")
                db.execSQL("ALTER TABLE waypoints ADD COLUMN trackguid TEXT")
            } catch (e: Exception) {
                SqlUpgradeErrorReporter(e)
            }
            // Removes every waypoint with type 1. A failure here is only logged through
            // LocationsProvider.logger and is not passed to SqlUpgradeErrorReporter.
            try {
                db.execSQL("DELETE FROM waypoints WHERE type=1")
            } catch (e: Exception) {
                LocationsProvider.logger.error("error deleting stats waypoints", e)
            }
        }
        // A database coming from below 20 already got the deletes table in the step above. For it,
        // this CREATE throws, the exception is reported, and the upgrade goes on.
        if (oldVersion < 21) {
            try {
                db.execSQL("CREATE TABLE deletes (_id INTEGER PRIMARY KEY AUTOINCREMENT, objectype TEXT, guid TEXT, permanent short );")
            } catch (e: Exception) {
                SqlUpgradeErrorReporter(e)
            }
        }
        if (oldVersion < 22) {
            try {
                db.execSQL("ALTER TABLE waypoints ADD COLUMN trackguid TEXT")
                db.execSQL("ALTER TABLE photos ADD COLUMN waypointguid TEXT")
                db.execSQL("ALTER TABLE tracks ADD COLUMN elevationloss FLOAT")
            } catch (e: Exception) {
                SqlUpgradeErrorReporter(e)
            }
        }
        if (oldVersion < 23) {
            try {
                db.execSQL("ALTER TABLE photos ADD COLUMN filename TEXT")
            } catch (e: Exception) {
                SqlUpgradeErrorReporter(e)
            }
        }
        // Creates the two folder tables that folders_related_view joins. Both sit in one try, so
        // if folders fails, folders_related is not created here.
        if (oldVersion < 24) {
            try {
                db.execSQL("CREATE TABLE folders (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, description TEXT, time_created INTEGER, time_updated INTEGER, enabled SHORT, guid TEXT, dirty SHORT, write SHORT, imported SHORT, owner SHORT, itempublic SHORT, shared SHORT );")
                db.execSQL("CREATE TABLE folders_related (_id INTEGER PRIMARY KEY AUTOINCREMENT, folder_id TEXT, guid TEXT, type INTEGER)")
            } catch (e: Exception) {
                SqlUpgradeErrorReporter(e)
            }
        }
        // Creates the maps and mapsources tables in this database and copies their rows from a
        // separate, older maps database file in the app's database directory.
        if (oldVersion < 25) {
            try {
                // Wrapped in an array because execSQL takes its bind arguments as an array. The
                // path fills the ? placeholder in the ATTACH statement below.
                val db_path = arrayOf(ctx.getDatabasePath("gaiagps_maps.db").path)

                // This mapsources layout differs from the one in onCreate. Columns added in later
                // steps, such as demolat, tileurlhd, version and styleurl, reach upgraded
                // databases through the ALTER statements further down.
                db.execSQL("CREATE TABLE mapsources (_id INTEGER PRIMARY KEY AUTOINCREMENT, attribution TEXT, averagetilesize INTEGER, category TEXT, icon TEXT, isbasemap SHORT, issubscription SHORT, hidden SHORT, legend TEXT, localfilename TEXT, longdescription TEXT, maxdownload INTEGER, minzoom SHORT, maxzoom SHORT, nelat INTEGER, nelon INTEGER, notes TEXT, opacity FLOAT, projection TEXT, reversedyaxis SHORT, selected SHORT, sortorder SHORT, sourceclassname TEXT, swlat INTEGER, swlon INTEGER, tileurl TEXT, title TEXT, timecreated LONG, uniquetilecachekey TEXT, updateavailable SHORT, useradded SHORT, watermark TEXT, guid TEXT, latestrevision INTEGER, dirty SHORT);")
                db.execSQL("CREATE TABLE maps (_id INTEGER PRIMARY KEY AUTOINCREMENT, downloadcomplete SHORT, KEYLIST SHORT, layeredmap TEXT, layeredmaporder SHORT, maxzoom SHORT, minzoom SHORT, name TEXT, nelat INTEGER, nelon INTEGER, notes TEXT, opacity FLOAT, SOURCE TEXT, swlat INTEGER, swlon INTEGER, tilecount INTEGER, timecreated LONG, dirty SHORT, fromcloud SHORT, guid TEXT, LATESTREVISION INTEGER );")

                // Copy maps and map sources from the old maps database; ATTACH and DETACH
                // run outside a transaction, so the upgrade transaction is closed and reopened
                db.execSQL("END TRANSACTION")
                // The attached file is visible as the schema 'old', so old.maps and old.mapsources
                // below refer to its tables.
                db.execSQL("ATTACH DATABASE ? AS 'old'", db_path)
                db.execSQL("BEGIN TRANSACTION")
                // The copy has its own try so that a failed INSERT still reaches the END
                // TRANSACTION and DETACH that follow.
                try {
                    // INSERT with SELECT * depends on old.maps having the same number and order of
                    // columns as the maps table just created. Any mismatch throws and is reported.
                    db.execSQL("INSERT INTO maps SELECT * FROM old.maps;")
                    db.execSQL("INSERT INTO mapsources SELECT * FROM old.mapsources;")
                } catch (e: Exception) {
                    SqlUpgradeErrorReporter(e)
                }
                // The transaction is ended before DETACH because, like ATTACH, DETACH cannot run
                // inside an open transaction.
                db.execSQL("END TRANSACTION")
                db.execSQL("DETACH DATABASE 'old'")

                // Leaves a transaction open again, matching the state the upgrade was in before
                // the attach, for the later steps.
                db.execSQL("BEGIN TRANSACTION")
            } catch (e: Exception) {
                SqlUpgradeErrorReporter(e)
            }
        }
        // Same view text as in onCreate, built here for databases that already had the folder
        // tables from the version 24 step.
        if (oldVersion < 26) {
            try {
                db.execSQL("CREATE VIEW folders_related_view AS " +
                        "SELECT r.guid, r.folder_id, t.name, t.description, CASE WHEN ttype == 'route' THEN 5 WHEN ttype == 'polygon' THEN 6 ELSE 1 END AS type FROM folders_related r JOIN tracks t ON t.guid = r.guid WHERE r.type = 1 " +
                        "UNION ALL SELECT r.guid, r.folder_id, t.name, t.description, 2 AS type FROM folders_related r JOIN waypoints t ON t.guid = r.guid WHERE r.type = 2 " +
                        "UNION ALL SELECT p.guid, r.folder_id, p.name, t.description,  4 as type FROM folders_related r JOIN waypoints t ON t.guid = r.guid JOIN photos p ON p.waypointid = t._id WHERE r.type = 2 " +
                        "UNION ALL SELECT r.guid, r.folder_id, t.name, '' AS description, 3 AS type FROM folders_related r JOIN maps t ON t.guid = r.guid WHERE r.type = 3 " +
                        "UNION ALL SELECT r.guid, r.folder_id, t.name, t.description AS description, 0 AS type FROM folders_related r JOIN folders t ON t.guid = r.guid WHERE r.type = 0 ")
            } catch (e: Exception) {
                SqlUpgradeErrorReporter(e)
            }
        }
        // Same definition as in onCreate. Steps 39, 46, 52, 54 and 67 drop and recreate this view
        // with identical text.
        if (oldVersion < 27) {
            try {
                db.execSQL("CREATE VIEW related_types_view AS " +
                        "SELECT _id, 'map' AS type, guid, name, notes, timecreated AS timecreated FROM maps WHERE (relatedtype != 'savedItem' OR relatedtype IS NULL) AND layeredmaporder <= 0 AND shoulddelete = 0 AND hidden = 0 " +
                        "UNION ALL SELECT _id, 'waypoint' AS type, guid, name, '' AS notes, time AS timecreated FROM waypoints WHERE type != 1 " +
                        "UNION ALL SELECT _id, 'track' AS type, guid, name, description AS notes, starttime AS timecreated FROM tracks " +
                        "UNION ALL SELECT _id, 'hike' AS type, guid, name, description AS notes, time AS timecreated FROM saveditems WHERE relatedtype = 'KnownRoute'")
            } catch (e: Exception) {
                SqlUpgradeErrorReporter(e)
            }
        }
        // SQLite gives INT the same integer affinity as the INTEGER that onCreate uses for these
        // columns.
        if (oldVersion < 28) {
            try {
                db.execSQL("ALTER TABLE mapsources ADD COLUMN demolat INT")
                db.execSQL("ALTER TABLE mapsources ADD COLUMN demolon INT")
                db.execSQL("ALTER TABLE mapsources ADD COLUMN demozoom SHORT")
            } catch (e: Exception) {
                SqlUpgradeErrorReporter(e)
            }
        }
        if (oldVersion < 29) {
            try {
                db.execSQL("ALTER TABLE mapsources ADD COLUMN iconurl TEXT")
            } catch (e: Exception) {
                SqlUpgradeErrorReporter(e)
            }
        }
        // Adds the high-resolution tile URL and size columns. Existing rows get NULL in each of
        // them.
        if (oldVersion < 30) {
            try {
                db.execSQL("ALTER TABLE mapsources ADD COLUMN referer TEXT")
                db.execSQL("ALTER TABLE mapsources ADD COLUMN tilesize INTEGER")
                db.execSQL("ALTER TABLE mapsources ADD COLUMN tileurlhd TEXT")
                db.execSQL("ALTER TABLE mapsources ADD COLUMN tilesizehd INTEGER")
                db.execSQL("ALTER TABLE mapsources ADD COLUMN averagetilesizehd INTEGER")
            } catch (e: Exception) {
                SqlUpgradeErrorReporter(e)
            }
        }
        // Every map that exists at upgrade time is marked as user-created.
        if (oldVersion < 31) {
            try {
                db.execSQL("ALTER TABLE maps ADD COLUMN usercreated SHORT")
                db.execSQL("UPDATE  maps set usercreated=1")
            } catch (e: Exception) {
                SqlUpgradeErrorReporter(e)
            }
        }
        // The order matters. Selection is copied from the current hidden flag first, and only then
        // is every source unhidden. Swapping the two statements would select every source.
        if (oldVersion < 32) {
            try {
                    db.execSQL("UPDATE mapsources SET selected = 1 WHERE hidden = 0")
                    db.execSQL("UPDATE mapsources SET hidden = 0")
            } catch (e: Exception) {
                SqlUpgradeErrorReporter(e)
            }
        }
        // Existing tracks are all set to the 'point-to-point' routing mode. Tracks created later
        // take whatever the inserting code writes.
        if (oldVersion < 33) {
            try {
                db.execSQL("ALTER TABLE tracks ADD COLUMN routingmode TEXT")
                db.execSQL("UPDATE  tracks set routingmode='point-to-point'")
            } catch (e: Exception) {
                SqlUpgradeErrorReporter(e)
            }
        }
        // Existing waypoints get trackorder -1. New rows do not get that value from the schema,
        // because the column has no default.
        if (oldVersion < 34) {
            try {
                db.execSQL("ALTER TABLE waypoints ADD COLUMN trackorder INTEGER")
                db.execSQL("UPDATE  waypoints set trackorder = -1")
            } catch (e: Exception) {
                SqlUpgradeErrorReporter(e)
            }
        }
        // No step is gated on 35, 36 or 37, so databases at any version from 34 through 37
        // continue straight to this step.
        if (oldVersion < 38) {
            try {
                db.execSQL("ALTER TABLE tracks ADD COLUMN statsversion FLOAT")
            } catch (e: Exception) {
                SqlUpgradeErrorReporter(e)
            }
        }
        // Dropping and recreating the view makes it select from the current tables again. The view
        // text is identical to onCreate's.
        if (oldVersion < 39) {
            try {
                db.execSQL("DROP VIEW related_types_view")
                db.execSQL("CREATE VIEW related_types_view AS " +
                        "SELECT _id, 'map' AS type, guid, name, notes, timecreated AS timecreated FROM maps WHERE (relatedtype != 'savedItem' OR relatedtype IS NULL) AND layeredmaporder <= 0 AND shoulddelete = 0 AND hidden = 0 " +
                        "UNION ALL SELECT _id, 'waypoint' AS type, guid, name, '' AS notes, time AS timecreated FROM waypoints WHERE type != 1 " +
                        "UNION ALL SELECT _id, 'track' AS type, guid, name, description AS notes, starttime AS timecreated FROM tracks " +
                        "UNION ALL SELECT _id, 'hike' AS type, guid, name, description AS notes, time AS timecreated FROM saveditems WHERE relatedtype = 'KnownRoute'")
            } catch (e: Exception) {
                SqlUpgradeErrorReporter(e)
            }
        }
        if (oldVersion < 40) {
            // Adding owner and write columns to all synced tables
            try {
                // One failing table skips the rest of its own statements, and the loop goes on to the next table.
                val tables  = arrayOf( "tracks", "waypoints", "photos", "folders", "mapsources", "maps" );
                // Each table gets its own try, so a failure in one table skips only the rest of
                // that table's four statements.
                for(table in tables) {
                    try {
                        db.execSQL("ALTER TABLE " + table + " ADD COLUMN write SHORT")
                        db.execSQL("ALTER TABLE " + table + " ADD COLUMN owner SHORT")
                        // Every row that exists at upgrade time gets write=1 and owner=1. The new
                        // columns have no default, so later inserts must supply these values.
                        db.execSQL("UPDATE " + table + " set write=1")
                        db.execSQL("UPDATE " + table + " set owner=1")
                    } catch (e: Exception) {
                        SqlUpgradeErrorReporter(e)
                    }
                }
            } catch (e: Exception) {
                SqlUpgradeErrorReporter(e)
            }
        }
        // The sharedfolders table and the permanent flag on deletes. If the CREATE fails, the
        // ALTER after it is skipped.
        if (oldVersion < 41) {
            // Adding permanent deletion flag and sharedfolders table
            try {
                db.execSQL("CREATE TABLE sharedfolders (_id INTEGER PRIMARY KEY AUTOINCREMENT, admin SHORT, folderid TEXT, guid TEXT, itemslastsynced TEXT, itemslastupdated TEXT, ownerorganization TEXT, owneruser TEXT, write SHORT);")
                db.execSQL("ALTER TABLE deletes ADD COLUMN permanent SHORT")
            } catch (e: Exception) {
                SqlUpgradeErrorReporter(e)
            }
        }
        // Adds itempublic to the same six tables as the version 40 step, one try per table, and
        // sets it to 0 on every existing row.
        if (oldVersion < 42) {
            try {
                val tables  = arrayOf( "tracks", "waypoints", "photos", "folders", "mapsources", "maps" );
                for(table in tables) {
                    try {
                        db.execSQL("ALTER TABLE " + table + " ADD COLUMN itempublic SHORT")
                        db.execSQL("UPDATE " + table + " set itempublic=0")
                    } catch (e: Exception) {
                        SqlUpgradeErrorReporter(e)
                    }
                }
            } catch (e: Exception) {
                SqlUpgradeErrorReporter(e)
            }
        }
        if (oldVersion < 43) {
            try {
                db.execSQL("ALTER TABLE tracks ADD COLUMN source TEXT")
            } catch (e: Exception) {
                SqlUpgradeErrorReporter(e)
            }
        }
        // These columns feed the relatedtype filter in related_types_view. Existing maps keep
        // NULL, which the view's IS NULL test still lets through.
        if (oldVersion < 44) {
            try {
                db.execSQL("ALTER TABLE maps ADD COLUMN relatedtype TEXT")
                db.execSQL("ALTER TABLE maps ADD COLUMN relatedid TEXT")
            } catch (e: Exception) {
                SqlUpgradeErrorReporter(e)
            }
        }

        // This table is read by the 'hike' branch of related_types_view, for rows with relatedtype
        // 'KnownRoute'.
        if (oldVersion < 45) {
            try {
                db.execSQL("CREATE TABLE saveditems (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, description TEXT, time INTEGER, relatedtype TEXT, relatedid TEXT, guid TEXT, dirty SHORT, minlat INTEGER, maxlat INTEGER, minlon INTEGER, maxlon INTEGER, enabled SHORT DEFAULT 1);")
            } catch (e: Exception) {
                SqlUpgradeErrorReporter(e)
            }
        }
        if (oldVersion < 46) {
            try {
                db.execSQL("DROP VIEW related_types_view")
                db.execSQL("CREATE VIEW related_types_view AS " +
                        "SELECT _id, 'map' AS type, guid, name, notes, timecreated AS timecreated FROM maps WHERE (relatedtype != 'savedItem' OR relatedtype IS NULL) AND layeredmaporder <= 0 AND shoulddelete = 0 AND hidden = 0 " +
                        "UNION ALL SELECT _id, 'waypoint' AS type, guid, name, '' AS notes, time AS timecreated FROM waypoints WHERE type != 1 " +
                        "UNION ALL SELECT _id, 'track' AS type, guid, name, description AS notes, starttime AS timecreated FROM tracks " +
                        "UNION ALL SELECT _id, 'hike' AS type, guid, name, description AS notes, time AS timecreated FROM saveditems WHERE relatedtype = 'KnownRoute'")
            } catch (e: Exception) {
                SqlUpgradeErrorReporter(e)
            }
        }
        // Because of DEFAULT 1, SQLite fills the new enabled column with 1 on existing saved
        // items, so they all count as enabled. The four bounding-box columns stay NULL.
        if (oldVersion < 47) {
            try {
                db.execSQL("ALTER TABLE saveditems ADD COLUMN minlat INTEGER")
                db.execSQL("ALTER TABLE saveditems ADD COLUMN maxlat INTEGER")
                db.execSQL("ALTER TABLE saveditems ADD COLUMN minlon INTEGER")
                db.execSQL("ALTER TABLE saveditems ADD COLUMN maxlon INTEGER")
                db.execSQL("ALTER TABLE saveditems ADD COLUMN enabled SHORT DEFAULT 1")
            } catch (e: Exception) {
                SqlUpgradeErrorReporter(e)
            }
        }
        // Vector tile columns. maxzoomvector is added as INTEGER here, while onCreate declares it
        // SHORT.
        if (oldVersion < 48) {
            try {
                db.execSQL("ALTER TABLE mapsources ADD COLUMN averagetilesizevector INTEGER")
                db.execSQL("ALTER TABLE mapsources ADD COLUMN datafile TEXT")
                db.execSQL("ALTER TABLE mapsources ADD COLUMN datafiletype TEXT")
                db.execSQL("ALTER TABLE mapsources ADD COLUMN localfiledirty SHORT")
                db.execSQL("ALTER TABLE mapsources ADD COLUMN maxzoomvector INTEGER")
            } catch (e: Exception) {
                SqlUpgradeErrorReporter(e)
            }
        }
        if (oldVersion < 49) {
            try {
                db.execSQL("CREATE TABLE reports (_id INTEGER PRIMARY KEY AUTOINCREMENT, description TEXT, time INTEGER, relatedtype TEXT, relatedid TEXT, stars INTEGER, guid TEXT, dirty SHORT);")
            } catch (e: Exception) {
                SqlUpgradeErrorReporter(e)
            }
        }
        if (oldVersion < 50) {
            try {
                db.execSQL("ALTER TABLE mapsources ADD COLUMN styleetag TEXT")
                db.execSQL("ALTER TABLE mapsources ADD COLUMN styleupdatedtime TEXT")
                db.execSQL("ALTER TABLE mapsources ADD COLUMN styleurl TEXT")
            } catch (e: Exception) {
                SqlUpgradeErrorReporter(e)
            }
        }
        // Adds the version column that the mapsource_updates view compares, which the version 55
        // step creates.
        if (oldVersion < 51) {
            try {
                db.execSQL("ALTER TABLE mapsources ADD COLUMN styleetagdark TEXT")
                db.execSQL("ALTER TABLE mapsources ADD COLUMN styleurldark TEXT")
                db.execSQL("ALTER TABLE mapsources ADD COLUMN version INTEGER")
            } catch (e: Exception) {
                SqlUpgradeErrorReporter(e)
            }
        }
        if (oldVersion < 52) {
            try {
                db.execSQL("DROP VIEW related_types_view")
                db.execSQL("CREATE VIEW related_types_view AS " +
                        "SELECT _id, 'map' AS type, guid, name, notes, timecreated AS timecreated FROM maps WHERE (relatedtype != 'savedItem' OR relatedtype IS NULL) AND layeredmaporder <= 0 AND shoulddelete = 0 AND hidden = 0 " +
                        "UNION ALL SELECT _id, 'waypoint' AS type, guid, name, '' AS notes, time AS timecreated FROM waypoints WHERE type != 1 " +
                        "UNION ALL SELECT _id, 'track' AS type, guid, name, description AS notes, starttime AS timecreated FROM tracks " +
                        "UNION ALL SELECT _id, 'hike' AS type, guid, name, description AS notes, time AS timecreated FROM saveditems WHERE relatedtype = 'KnownRoute'")
            } catch (e: Exception) {
                SqlUpgradeErrorReporter(e)
            }
        }
        // Adds imported to five tables. Existing rows get NULL. One failing ALTER skips the tables
        // after it in this list.
        if (oldVersion < 53) {
            try {
                db.execSQL("ALTER TABLE tracks ADD COLUMN imported SHORT")
                db.execSQL("ALTER TABLE waypoints ADD COLUMN imported SHORT")
                db.execSQL("ALTER TABLE folders ADD COLUMN imported SHORT")
                db.execSQL("ALTER TABLE mapsources ADD COLUMN imported SHORT")
                db.execSQL("ALTER TABLE maps ADD COLUMN imported SHORT")
            } catch (e: Exception) {
                SqlUpgradeErrorReporter(e)
            }
        }
        if (oldVersion < 54) {
            try {
                db.execSQL("DROP VIEW related_types_view")
                db.execSQL("CREATE VIEW related_types_view AS " +
                        "SELECT _id, 'map' AS type, guid, name, notes, timecreated AS timecreated FROM maps WHERE (relatedtype != 'savedItem' OR relatedtype IS NULL) AND layeredmaporder <= 0 AND shoulddelete = 0 AND hidden = 0 " +
                        "UNION ALL SELECT _id, 'waypoint' AS type, guid, name, '' AS notes, time AS timecreated FROM waypoints WHERE type != 1 " +
                        "UNION ALL SELECT _id, 'track' AS type, guid, name, description AS notes, starttime AS timecreated FROM tracks " +
                        "UNION ALL SELECT _id, 'hike' AS type, guid, name, description AS notes, time AS timecreated FROM saveditems WHERE relatedtype = 'KnownRoute'")
            } catch (e: Exception) {
                SqlUpgradeErrorReporter(e)
            }
        }
        // Creates the notifications table, the mapsource_updates view and the isupdate column on
        // maps, all in one try. A failure in the first two statements means isupdate is not added
        // by this step.
        if (oldVersion < 55) {
            try {
                db.execSQL("CREATE TABLE notifications (_id INTEGER PRIMARY KEY AUTOINCREMENT, guid TEXT, type TEXT, create_time INTEGER, snooze_time INTEGER, snooze_duration INTEGER, related_id TEXT, related_type TEXT);")
                db.execSQL("CREATE VIEW mapsource_updates AS SELECT visible_sources.uniquetilecachekey source_key, visible_sources.version old_version, hidden_sources.version new_version" +
                        " FROM (SELECT uniquetilecachekey, max(version) version FROM mapsources WHERE hidden  = 0 GROUP BY uniquetilecachekey) visible_sources" +
                        " JOIN (SELECT uniquetilecachekey, max(version) version FROM mapsources WHERE hidden = 1 GROUP BY uniquetilecachekey) hidden_sources" +
                        " ON visible_sources.uniquetilecachekey = hidden_sources.uniquetilecachekey" +
                        " AND visible_sources.version < hidden_sources.version")

                db.execSQL("ALTER TABLE maps ADD COLUMN isupdate SHORT")
            } catch (e: Exception) {
                SqlUpgradeErrorReporter(e)
            }
        }
        // IF NOT EXISTS makes both statements no-ops when the indexes already exist, so this step
        // does not throw on a database that already has them.
        if (oldVersion < 56) {
            try {
                db.execSQL("CREATE INDEX IF NOT EXISTS tracks_tilequery ON tracks(maxLat, minLat, maxLon, minLon) WHERE enabled == 1;")
                db.execSQL("CREATE INDEX IF NOT EXISTS trackpoint_trackid ON trackpoints(trackid);")
            } catch (e: Exception) {
                SqlUpgradeErrorReporter(e)
            }
        }
        // DEFAULT 0 fills existing maps with 0, which keeps them in related_types_view, since that
        // view requires shoulddelete = 0.
        if (oldVersion < 57) {
            try {
                db.execSQL("ALTER TABLE maps ADD COLUMN shoulddelete SHORT DEFAULT 0")
            } catch (e: Exception) {
                SqlUpgradeErrorReporter(e)
            }
        }
        // Existing waypoints get NONE as their elevation source through the column default.
        if (oldVersion < 58) {
            try {
                db.execSQL("ALTER TABLE waypoints ADD COLUMN elevationsource TEXT DEFAULT \"NONE\"")
            } catch (e: Exception) {
                SqlUpgradeErrorReporter(e)
            }
        }

        if (oldVersion < 59) {
            try {
                db.execSQL("ALTER TABLE mapsources ADD COLUMN subscriptiondataset TEXT")
            } catch (e: Exception) {
                SqlUpgradeErrorReporter(e)
            }
        }

        // Same definition as in onCreate: one JSON blob per object type and guid.
        if (oldVersion < 60) {
            try {
                db.execSQL("CREATE TABLE directions (objecttype TEXT NOT NULL, objectguid TEXT NOT NULL, jsonblob TEXT,  PRIMARY KEY (objecttype, objectguid));")
            } catch (e: Exception) {
                SqlUpgradeErrorReporter(e)
            }
        }

        if (oldVersion < 61) {
            try {
                db.execSQL("ALTER TABLE tracks ADD COLUMN sourceid TEXT")
            } catch (e: Exception) {
                SqlUpgradeErrorReporter(e)
            }
        }

        if (oldVersion < 62) {
            try {
                db.execSQL("ALTER TABLE tracks ADD COLUMN activities TEXT")
            } catch (e: Exception) {
                SqlUpgradeErrorReporter(e)
            }
        }

        if (oldVersion < 63) {
            try {
                db.execSQL("ALTER TABLE maps ADD COLUMN includerouting SHORT")
            } catch (e: Exception) {
                SqlUpgradeErrorReporter(e)
            }
        }

        if (oldVersion < 64) {
            try {
                db.execSQL("ALTER TABLE mapsources ADD COLUMN tileurlpreview TEXT")
            } catch (e: Exception) {
                SqlUpgradeErrorReporter(e)
            }
        }

        if (oldVersion < 65) {
            try {
                db.execSQL("ALTER TABLE mapsources ADD COLUMN searchkeywords TEXT")
            } catch (e: Exception) {
                SqlUpgradeErrorReporter(e)
            }
        }

        // Existing map sources get autoresumedownloads 1 through the default.
        if (oldVersion < 66) {
            try {
                db.execSQL("ALTER TABLE mapsources ADD COLUMN autoresumedownloads SHORT DEFAULT 1")
            } catch (e: Exception) {
                SqlUpgradeErrorReporter(e)
            }
        }

        // hidden is set to 0 on every existing map before the view is recreated.
        // related_types_view requires hidden = 0, so a NULL would otherwise drop every map from
        // it.
        if (oldVersion < 67) {
            try {
                db.execSQL("ALTER TABLE maps ADD COLUMN hidden SHORT")
                db.execSQL("UPDATE maps set hidden=0")
                db.execSQL("DROP VIEW related_types_view")
                db.execSQL("CREATE VIEW related_types_view AS " +
                        "SELECT _id, 'map' AS type, guid, name, notes, timecreated AS timecreated FROM maps WHERE (relatedtype != 'savedItem' OR relatedtype IS NULL) AND layeredmaporder <= 0 AND shoulddelete = 0 AND hidden = 0 " +
                        "UNION ALL SELECT _id, 'waypoint' AS type, guid, name, '' AS notes, time AS timecreated FROM waypoints WHERE type != 1 " +
                        "UNION ALL SELECT _id, 'track' AS type, guid, name, description AS notes, starttime AS timecreated FROM tracks " +
                        "UNION ALL SELECT _id, 'hike' AS type, guid, name, description AS notes, time AS timecreated FROM saveditems WHERE relatedtype = 'KnownRoute'")
            } catch (e: Exception) {
                SqlUpgradeErrorReporter(e)
            }
        }

        if (oldVersion < 68) {
            try {
                db.execSQL("ALTER TABLE photos ADD COLUMN remotephotourl TEXT")
            } catch (e: Exception) {
                SqlUpgradeErrorReporter(e)
            }
        }

        // Three marker columns for waypoints. Existing rows get NULL in each.
        if (oldVersion < 69) {
            try {
                db.execSQL("ALTER TABLE waypoints ADD COLUMN marker_type TEXT")
                db.execSQL("ALTER TABLE waypoints ADD COLUMN marker_color TEXT")
                db.execSQL("ALTER TABLE waypoints ADD COLUMN marker_decoration TEXT")
            } catch (e: Exception) {
                SqlUpgradeErrorReporter(e)
            }
        }

        // Changes no schema. It only sets a boolean flag in the app's private shared preferences.
        // Both the preference file name and the key are read from string resources.
        if (oldVersion < 70) {
            try {
                with(ctx.getSharedPreferences(ctx.getString(R.string.const_pref_name), Context.MODE_PRIVATE)) {
                    val editor = edit()
                    editor.putBoolean(ctx.getString(R.string.key_delete_recent_wpt_icons),
                        true)
                    // apply() stores the change in memory at once and writes it to disk in the
                    // background, so the upgrade does not wait on the write.
                    editor.apply()
                }
            } catch (e: Exception) {
                SqlUpgradeErrorReporter(e)
            }
        }

        if (oldVersion < 71) {
            try {
                db.execSQL("ALTER TABLE tracks ADD COLUMN privacy_access_level TEXT")
            } catch (e: Exception) {
                SqlUpgradeErrorReporter(e)
            }
        }
        // Adds the shared flag to folders, matching the column in onCreate's folders table.
        // Existing folders get NULL.
        if (oldVersion < 72) {
            try {
                db.execSQL("ALTER TABLE folders ADD COLUMN shared SHORT"
                )
            } catch (e: Exception) {
                SqlUpgradeErrorReporter(e)
            }
        }
    }
}
