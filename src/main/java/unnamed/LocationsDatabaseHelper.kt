/*
 * Defines and migrates the SQLite schema behind the locations provider: tracks and their points,
 * waypoints, photos, folders, downloaded maps, map sources and several bookkeeping tables, plus
 * three views and two indexes. The Android open helper calls onCreate when no database file
 * exists, and that builds the version-71 schema in one pass. It calls onUpgrade when the stored
 * version is lower, and that runs every numbered step whose number is above the stored version, in
 * ascending order. Both callbacks run inside the helper's own transaction, which the step that
 * merges the separate maps database ends and reopens by hand. A new table or column must go into
 * both onCreate and a new onUpgrade step, and the version passed to the superclass must be raised
 * to match.
 */
package unnamed

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.dalsatix.MapApplication
import com.dalsatix.R
import com.dalsatix.locations.LocationsProvider

/**
 * The 71 passed to the superclass is the version the helper compares with the one stored in the
 * file, and raising it is what makes onUpgrade run on existing databases. The nullable context
 * goes to the superclass as given and is also kept here, because onUpgrade needs it for a database
 * file path and for string resources.
 */
class LocationsDatabaseHelper(val context: Context?) : SQLiteOpenHelper(context, LocationsProvider.databaseName, null, 71) {

    /**
     * Runs only when the database does not exist yet, so every table is created directly in its
     * latest shape and no onUpgrade step follows. The indexes come after the tables because CREATE
     * INDEX needs its table to exist. SHORT and LONG are not SQLite type names, so by SQLite's
     * affinity rules those columns get NUMERIC affinity, while FLOAT columns get REAL.
     * AUTOINCREMENT on each _id means SQLite does not hand out the id of a deleted row again.
     */
    override fun onCreate(db: SQLiteDatabase) {
        LocationsProvider.log.info("Creating Tables")

        // Points link to their track only through trackid, a plain integer with no foreign-key
        // constraint, so removing a track does not remove its points unless the caller deletes
        // them too. The trackpoint_trackid index created below covers lookups by this column.
        db.execSQL("CREATE TABLE trackpoints (_id INTEGER PRIMARY KEY AUTOINCREMENT, trackid INTEGER, longitude INTEGER, latitude INTEGER, time INTEGER, elevation FLOAT, accuracy FLOAT, sensor BLOB);")
        // Besides name and sync fields such as guid and dirty, a track row has columns for point
        // count, distance, times, bounding box, speeds, elevation and grade. The minlat, maxlat,
        // minlon and maxlon columns are the ones the tracks_tilequery index covers. ttype is read
        // by folders_related_view to pick the type code it reports.
        db.execSQL("CREATE TABLE tracks (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, description TEXT, enabled SHORT, color TEXT, category TEXT, ttype TEXT, routingmode TEXT, source TEXT, sourceid TEXT, guid TEXT, lastpointsynced INTEGER, dirty SHORT, startid INTEGER, stopid INTEGER, starttime INTEGER, stoptime INTEGER, numpoints INTEGER, totaldistance FLOAT, totaltime INTEGER, movingtime INTEGER, minlat INTEGER, maxlat INTEGER, minlon INTEGER, maxlon INTEGER, avgspeed FLOAT, avgmovingspeed FLOAT, maxspeed FLOAT, minelevation FLOAT, maxelevation FLOAT, elevationgain FLOAT, elevationloss FLOAT, mingrade FLOAT, maxgrade FLOAT, statsversion FLOAT, write SHORT, imported SHORT, owner SHORT, itempublic SHORT, privacy_access_level TEXT, activities TEXT);")
        // A waypoint can refer to a track both by trackid and by trackguid. The version-34 step
        // set trackorder to -1 on every existing row. Rows with type 1 are left out of
        // related_types_view, and the version-20 step deleted them.
        db.execSQL("CREATE TABLE waypoints (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, description TEXT, category TEXT, icon TEXT, trackid INTEGER, trackguid TEXT, type INTEGER, trackorder INTEGER, marker_type TEXT, marker_color TEXT, marker_decoration TEXT, longitude INTEGER, latitude INTEGER, time INTEGER, elevation FLOAT, accuracy FLOAT, guid TEXT, dirty SHORT, write SHORT, imported SHORT, owner SHORT, itempublic SHORT, elevationsource TEXT );")
        // waypointid holds the _id of the owning waypoint, which is the column
        // folders_related_view joins on to list a waypoint's photos. The waypoint's guid is kept
        // separately in waypointguid.
        db.execSQL("CREATE TABLE photos (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, description TEXT, waypointid INTEGER, waypointguid TEXT, type INTEGER, filename TEXT, longitude INTEGER, latitude INTEGER, time INTEGER, elevation FLOAT, accuracy FLOAT, bearing FLOAT, guid TEXT, dirty SHORT, write SHORT, owner SHORT, itempublic SHORT, remotephotourl TEXT);")
        db.execSQL("CREATE TABLE folders (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, description TEXT, time_created INTEGER, time_updated INTEGER, enabled SHORT, guid TEXT, dirty SHORT, write SHORT, imported SHORT, owner SHORT, itempublic SHORT );")
        // Each row puts one object, named by guid, into the folder named by folder_id. type tells
        // folders_related_view which table to look the guid up in: 0 folders, 1 tracks, 2
        // waypoints, 3 maps.
        db.execSQL("CREATE TABLE folders_related (_id INTEGER PRIMARY KEY AUTOINCREMENT, folder_id TEXT, guid TEXT, type INTEGER)")
        // The column is spelled objectype, and queries must use that exact name.
        db.execSQL("CREATE TABLE deletes (_id INTEGER PRIMARY KEY AUTOINCREMENT, objectype TEXT, guid TEXT, permanent short );")
        // SQLite column names are case-insensitive, so KEYLIST and SOURCE can be queried in lower
        // case. Neither shoulddelete nor hidden has a default in this statement. A row inserted
        // without them holds NULL there, and since NULL = 0 is not true, it does not show in
        // related_types_view.
        db.execSQL("CREATE TABLE maps (_id INTEGER PRIMARY KEY AUTOINCREMENT, downloadcomplete SHORT, KEYLIST SHORT, layeredmap TEXT, layeredmaporder SHORT, maxzoom SHORT, minzoom SHORT, name TEXT, nelat INTEGER, nelon INTEGER, notes TEXT, opacity FLOAT, SOURCE TEXT, swlat INTEGER, swlon INTEGER, tilecount INTEGER, timecreated LONG, dirty SHORT, fromcloud SHORT, guid TEXT, usercreated SHORT, write SHORT, imported SHORT, owner SHORT, itempublic SHORT, relatedtype TEXT, relatedid TEXT, isupdate SHORT, shoulddelete SHORT, includerouting SHORT, hidden SHORT);")
        // uniquetilecachekey, hidden and version are the columns mapsource_updates groups, filters
        // and compares on.
        db.execSQL("CREATE TABLE mapsources (_id INTEGER PRIMARY KEY AUTOINCREMENT, attribution TEXT, averagetilesize INTEGER, averagetilesizehd INTEGER, averagetilesizevector INTEGER,datafile TEXT, localfiledirty SHORT, datafiletype TEXT, demolat INTEGER, demolon INTEGER, demozoom SHORT, icon TEXT, iconurl TEXT, isbasemap SHORT, hidden SHORT, legend TEXT, localfilename TEXT, longdescription TEXT, maxdownload INTEGER, minzoom SHORT, maxzoom SHORT, maxzoomvector SHORT, nelat INTEGER, nelon INTEGER, notes TEXT, opacity FLOAT, reversedyaxis SHORT, referer TEXT, selected SHORT, sortorder SHORT, swlat INTEGER, swlon INTEGER, tilesize INTEGER, tilesizehd INTEGER, tileurl TEXT, tileurlhd TEXT, tileurlpreview TEXT, title TEXT, timecreated LONG, uniquetilecachekey TEXT, useradded SHORT, styleetag TEXT, styleetagdark TEXT, styleupdatedtime LONG, styleurl TEXT, styleurldark TEXT, subscriptiondataset TEXT, version INTEGER, guid TEXT, dirty SHORT, write SHORT, imported SHORT, owner SHORT, itempublic SHORT, searchkeywords TEXT, autoresumedownloads SHORT);")
        db.execSQL("CREATE TABLE reports (_id INTEGER PRIMARY KEY AUTOINCREMENT, description TEXT, time INTEGER, relatedtype TEXT, relatedid TEXT, stars INTEGER, guid TEXT, dirty SHORT);")
        db.execSQL("CREATE TABLE sharedfolders (_id INTEGER PRIMARY KEY AUTOINCREMENT, admin SHORT, folderid TEXT, guid TEXT, itemslastsynced TEXT, itemslastupdated TEXT, ownerorganization TEXT, owneruser TEXT, write SHORT);")
        // enabled defaults to 1 when an insert leaves it out. Rows whose relatedtype is
        // 'KnownRoute' appear in related_types_view with the type 'hike'.
        db.execSQL("CREATE TABLE saveditems (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, description TEXT, time INTEGER, relatedtype TEXT, relatedid TEXT, guid TEXT, dirty SHORT, minlat INTEGER, maxlat INTEGER, minlon INTEGER, maxlon INTEGER, enabled SHORT DEFAULT 1);")
        db.execSQL("CREATE TABLE notifications (_id INTEGER PRIMARY KEY AUTOINCREMENT, guid TEXT, type TEXT, create_time INTEGER, snooze_time INTEGER, snooze_duration INTEGER, related_id TEXT, related_type TEXT);")
        // There is no _id here: the primary key is the pair (objecttype, objectguid), so each
        // object has at most one row. A second plain insert for the same pair fails with a
        // constraint error.
        db.execSQL("CREATE TABLE directions (objecttype TEXT NOT NULL, objectguid TEXT NOT NULL, jsonblob TEXT,  PRIMARY KEY (objecttype, objectguid));")

        LocationsProvider.log.info("Creating Views")

        // Gives one row per folder entry, with the member's name and description and an output
        // type code. Tracks give 5 when ttype is 'route', 6 when it is 'polygon' and 1 otherwise.
        // Waypoints give 2, maps give 3 with an empty description, and folders give 0. Waypoint
        // entries also give one type-4 row per photo whose waypointid equals the waypoint's _id,
        // carrying the photo's guid and name but the waypoint's description. Example: a waypoint
        // in folder F with two photos yields three rows for F. Entries whose guid matches no row
        // are dropped by the inner joins.
        db.execSQL("CREATE VIEW folders_related_view AS SELECT r.guid, r.folder_id, t.name, t.description, CASE WHEN ttype == 'route' THEN 5 WHEN ttype == 'polygon' THEN 6 ELSE 1 END AS type FROM folders_related r JOIN tracks t ON t.guid = r.guid WHERE r.type = 1 UNION ALL SELECT r.guid, r.folder_id, t.name, t.description, 2 AS type FROM folders_related r JOIN waypoints t ON t.guid = r.guid WHERE r.type = 2 UNION ALL SELECT p.guid, r.folder_id, p.name, t.description,  4 as type FROM folders_related r JOIN waypoints t ON t.guid = r.guid JOIN photos p ON p.waypointid = t._id WHERE r.type = 2 UNION ALL SELECT r.guid, r.folder_id, t.name, '' AS description, 3 AS type FROM folders_related r JOIN maps t ON t.guid = r.guid WHERE r.type = 3 UNION ALL SELECT r.guid, r.folder_id, t.name, t.description AS description, 0 AS type FROM folders_related r JOIN folders t ON t.guid = r.guid WHERE r.type = 0 ")
        // Lists items of four kinds with shared columns: maps, waypoints, tracks, and saved items
        // of relatedtype 'KnownRoute' as 'hike'. Each source fills timecreated from its own time
        // column. The OR relatedtype IS NULL part is needed because NULL != 'savedItem' is not
        // true, so maps with no relatedtype would otherwise be dropped. Likewise, a map with NULL
        // layeredmaporder, shoulddelete or hidden, or a waypoint with NULL type, is excluded.
        db.execSQL("CREATE VIEW related_types_view AS SELECT _id, 'map' AS type, guid, name, notes, timecreated AS timecreated FROM maps WHERE (relatedtype != 'savedItem' OR relatedtype IS NULL) AND layeredmaporder <= 0 AND shoulddelete = 0 AND hidden = 0 UNION ALL SELECT _id, 'waypoint' AS type, guid, name, '' AS notes, time AS timecreated FROM waypoints WHERE type != 1 UNION ALL SELECT _id, 'track' AS type, guid, name, description AS notes, starttime AS timecreated FROM tracks UNION ALL SELECT _id, 'hike' AS type, guid, name, description AS notes, time AS timecreated FROM saveditems WHERE relatedtype = 'KnownRoute'")
        // For each uniquetilecachekey, compares the highest version among visible rows (hidden =
        // 0) with the highest among hidden rows (hidden = 1). It emits a row only when the hidden
        // one is higher. Example: visible versions 2 and 3 with hidden version 5 give (key, 3, 5);
        // a hidden version of 3 or lower gives no row, and so does a key that has only visible or
        // only hidden rows.
        db.execSQL("CREATE VIEW mapsource_updates AS SELECT visible_sources.uniquetilecachekey source_key, visible_sources.version old_version, hidden_sources.version new_version FROM (SELECT uniquetilecachekey, max(version) version FROM mapsources WHERE hidden  = 0 GROUP BY uniquetilecachekey) visible_sources JOIN (SELECT uniquetilecachekey, max(version) version FROM mapsources WHERE hidden = 1 GROUP BY uniquetilecachekey) hidden_sources ON visible_sources.uniquetilecachekey = hidden_sources.uniquetilecachekey AND visible_sources.version < hidden_sources.version")

        LocationsProvider.log.info("Creating Indexes")
        // This is a partial index, so it holds only tracks with enabled = 1. SQLite uses it only
        // for queries whose WHERE clause implies enabled = 1. IF NOT EXISTS lets the version-56
        // step run the same statement without failing when the index is already there.
        db.execSQL("CREATE INDEX IF NOT EXISTS tracks_tilequery ON tracks(maxLat, minLat, maxLon, minLon) WHERE enabled == 1;")
        db.execSQL("CREATE INDEX IF NOT EXISTS trackpoint_trackid ON trackpoints(trackid);")
    }

    /**
     * Each step is a separate if on oldVersion, so a database at stored version 65 runs the steps
     * for 66, 67, 68, 69, 70 and 71 in that order. Almost every step has its own try: the first
     * failing statement, for example adding a column that already exists, skips the rest of that
     * try block. The failure is only reported through ErrorLogger, and later steps still run. The
     * helper records version 71 once this method returns.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // Shadows the nullable property with a non-null local. With a null context the method
        // returns before any step, and the helper still stores the new version afterward.
        val context = context ?: return

        // The version-20 changes are split into four try blocks, so if the photos table already
        // exists, for example, the track and waypoint columns are still attempted.
        if (oldVersion < 20) {
            try {
                db.execSQL("CREATE TABLE photos (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, description TEXT, waypointid INTEGER, waypointguid TEXT, type INTEGER, filename TEXT, longitude INTEGER, latitude INTEGER, time INTEGER, elevation FLOAT, accuracy FLOAT, bearing FLOAT, guid TEXT, dirty SHORT, write SHORT, owner SHORT, itempublic SHORT, remotephotourl TEXT);")
                db.execSQL("CREATE TABLE deletes (_id INTEGER PRIMARY KEY AUTOINCREMENT, objectype TEXT, guid TEXT, permanent short );")
            } catch (ex: Exception) {
                ErrorLogger.reportException(ex)
            }

            try {
                db.execSQL("ALTER TABLE tracks ADD COLUMN elevationloss FLOAT")
                db.execSQL("ALTER TABLE tracks ADD COLUMN ttype TEXT")
                db.execSQL("ALTER TABLE tracks ADD COLUMN color TEXT")
                db.execSQL("ALTER TABLE tracks ADD COLUMN enabled SHORT")
                db.execSQL("ALTER TABLE tracks ADD COLUMN guid TEXT")
                db.execSQL("ALTER TABLE tracks ADD COLUMN lastpointsynced INTEGER")
                db.execSQL("ALTER TABLE tracks ADD COLUMN dirty SHORT")
            } catch (ex: Exception) {
                ErrorLogger.reportException(ex)
            }

            try {
                db.execSQL("ALTER TABLE waypoints ADD COLUMN guid TEXT")
                db.execSQL("ALTER TABLE waypoints ADD COLUMN dirty SHORT")
                db.execSQL("ALTER TABLE waypoints ADD COLUMN trackguid TEXT")
            } catch (ex: Exception) {
                ErrorLogger.reportException(ex)
            }

            try {
                // Deletes every waypoint of type 1. A failure here goes to the provider's logger
                // instead of ErrorLogger.
                db.execSQL("DELETE FROM waypoints WHERE type=1")
            } catch (e: Exception) {
                LocationsProvider.log.error("error deleting stats waypoints", e)
            }
        }

        // A database older than 20 reaches this step after the block above has already created
        // deletes, so this CREATE fails and is only reported.
        if (oldVersion < 21) {
            try {
                db.execSQL("CREATE TABLE deletes (_id INTEGER PRIMARY KEY AUTOINCREMENT, objectype TEXT, guid TEXT, permanent short );")
            } catch (ex: Exception) {
                ErrorLogger.reportException(ex)
            }
        }

        if (oldVersion < 22) {
            try {
                db.execSQL("ALTER TABLE waypoints ADD COLUMN trackguid TEXT")
                db.execSQL("ALTER TABLE photos ADD COLUMN waypointguid TEXT")
                db.execSQL("ALTER TABLE tracks ADD COLUMN elevationloss FLOAT")
            } catch (ex: Exception) {
                ErrorLogger.reportException(ex)
            }
        }

        if (oldVersion < 23) {
            try {
                db.execSQL("ALTER TABLE photos ADD COLUMN filename TEXT")
            } catch (ex: Exception) {
                ErrorLogger.reportException(ex)
            }
        }

        if (oldVersion < 24) {
            try {
                db.execSQL("CREATE TABLE folders (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, description TEXT, time_created INTEGER, time_updated INTEGER, enabled SHORT, guid TEXT, dirty SHORT, write SHORT, imported SHORT, owner SHORT, itempublic SHORT );")
                db.execSQL("CREATE TABLE folders_related (_id INTEGER PRIMARY KEY AUTOINCREMENT, folder_id TEXT, guid TEXT, type INTEGER)")
            } catch (ex: Exception) {
                ErrorLogger.reportException(ex)
            }
        }

        if (oldVersion < 25) {
            try {
                // Resolves the separate maps database file in the app's database directory. Its
                // path is passed as a bind argument to ATTACH instead of being put into the SQL
                // text.
                val args = arrayOf<Any>(context.getDatabasePath("gaiagps_maps.db").path)

                // The table is created with the columns used at this version, and later steps add
                // the rest. It must exist before the copy below, since INSERT ... SELECT needs its
                // target.
                db.execSQL("CREATE TABLE mapsources (_id INTEGER PRIMARY KEY AUTOINCREMENT, attribution TEXT, averagetilesize INTEGER, category TEXT, icon TEXT, isbasemap SHORT, issubscription SHORT, hidden SHORT, legend TEXT, localfilename TEXT, longdescription TEXT, maxdownload INTEGER, minzoom SHORT, maxzoom SHORT, nelat INTEGER, nelon INTEGER, notes TEXT, opacity FLOAT, projection TEXT, reversedyaxis SHORT, selected SHORT, sortorder SHORT, sourceclassname TEXT, swlat INTEGER, swlon INTEGER, tileurl TEXT, title TEXT, timecreated LONG, uniquetilecachekey TEXT, updateavailable SHORT, useradded SHORT, watermark TEXT, guid TEXT, latestrevision INTEGER, dirty SHORT);")

                // Both copies below use SELECT *, which fills columns by position. The attached
                // tables must therefore have the same number and order of columns as the tables
                // created here.
                db.execSQL("CREATE TABLE maps (_id INTEGER PRIMARY KEY AUTOINCREMENT, downloadcomplete SHORT, KEYLIST SHORT, layeredmap TEXT, layeredmaporder SHORT, maxzoom SHORT, minzoom SHORT, name TEXT, nelat INTEGER, nelon INTEGER, notes TEXT, opacity FLOAT, SOURCE TEXT, swlat INTEGER, swlon INTEGER, tilecount INTEGER, timecreated LONG, dirty SHORT, fromcloud SHORT, guid TEXT, LATESTREVISION INTEGER );")

                // copy maps and map sources over from the separate maps database
                db.execSQL("END TRANSACTION")
                // SQLite refuses ATTACH while a transaction is open. The END TRANSACTION just
                // before this line commits the helper's transaction, including every earlier step,
                // so the attach can run.
                db.execSQL("ATTACH DATABASE ? AS 'old'", args)
                // Opens a transaction again so the two copies run inside one.
                db.execSQL("BEGIN TRANSACTION")

                try {
                    // If the maps file does not exist, ATTACH creates an empty database, and these
                    // SELECTs fail on the missing tables. The inner catch keeps such a failure
                    // from skipping the DETACH below.
                    db.execSQL("INSERT INTO maps SELECT * FROM old.maps;")
                    db.execSQL("INSERT INTO mapsources SELECT * FROM old.mapsources;")
                } catch (ex: Exception) {
                    ErrorLogger.reportException(ex)
                }

                // DETACH is also refused inside a transaction, so the copy is committed first. The
                // BEGIN after the DETACH leaves a transaction open again, so the remaining steps
                // run inside one as they did before this step.
                db.execSQL("END TRANSACTION")
                db.execSQL("DETACH DATABASE 'old'")
                db.execSQL("BEGIN TRANSACTION")
            } catch (ex: Exception) {
                ErrorLogger.reportException(ex)
            }
        }

        if (oldVersion < 26) {
            try {
                db.execSQL("CREATE VIEW folders_related_view AS SELECT r.guid, r.folder_id, t.name, t.description, CASE WHEN ttype == 'route' THEN 5 WHEN ttype == 'polygon' THEN 6 ELSE 1 END AS type FROM folders_related r JOIN tracks t ON t.guid = r.guid WHERE r.type = 1 UNION ALL SELECT r.guid, r.folder_id, t.name, t.description, 2 AS type FROM folders_related r JOIN waypoints t ON t.guid = r.guid WHERE r.type = 2 UNION ALL SELECT p.guid, r.folder_id, p.name, t.description,  4 as type FROM folders_related r JOIN waypoints t ON t.guid = r.guid JOIN photos p ON p.waypointid = t._id WHERE r.type = 2 UNION ALL SELECT r.guid, r.folder_id, t.name, '' AS description, 3 AS type FROM folders_related r JOIN maps t ON t.guid = r.guid WHERE r.type = 3 UNION ALL SELECT r.guid, r.folder_id, t.name, t.description AS description, 0 AS type FROM folders_related r JOIN folders t ON t.guid = r.guid WHERE r.type = 0 ")
            } catch (ex: Exception) {
                ErrorLogger.reportException(ex)
            }
        }

        if (oldVersion < 27) {
            try {
                db.execSQL("CREATE VIEW related_types_view AS SELECT _id, 'map' AS type, guid, name, notes, timecreated AS timecreated FROM maps WHERE (relatedtype != 'savedItem' OR relatedtype IS NULL) AND layeredmaporder <= 0 AND shoulddelete = 0 AND hidden = 0 UNION ALL SELECT _id, 'waypoint' AS type, guid, name, '' AS notes, time AS timecreated FROM waypoints WHERE type != 1 UNION ALL SELECT _id, 'track' AS type, guid, name, description AS notes, starttime AS timecreated FROM tracks UNION ALL SELECT _id, 'hike' AS type, guid, name, description AS notes, time AS timecreated FROM saveditems WHERE relatedtype = 'KnownRoute'")
            } catch (ex: Exception) {
                ErrorLogger.reportException(ex)
            }
        }

        if (oldVersion < 28) {
            try {
                // INT and INTEGER both give INTEGER affinity, so these match the INTEGER columns
                // in onCreate.
                db.execSQL("ALTER TABLE mapsources ADD COLUMN demolat INT")
                db.execSQL("ALTER TABLE mapsources ADD COLUMN demolon INT")
                db.execSQL("ALTER TABLE mapsources ADD COLUMN demozoom SHORT")
            } catch (ex: Exception) {
                ErrorLogger.reportException(ex)
            }
        }

        if (oldVersion < 29) {
            try {
                db.execSQL("ALTER TABLE mapsources ADD COLUMN iconurl TEXT")
            } catch (ex: Exception) {
                ErrorLogger.reportException(ex)
            }
        }

        if (oldVersion < 30) {
            try {
                db.execSQL("ALTER TABLE mapsources ADD COLUMN referer TEXT")
                db.execSQL("ALTER TABLE mapsources ADD COLUMN tilesize INTEGER")
                db.execSQL("ALTER TABLE mapsources ADD COLUMN tileurlhd TEXT")
                db.execSQL("ALTER TABLE mapsources ADD COLUMN tilesizehd INTEGER")
                db.execSQL("ALTER TABLE mapsources ADD COLUMN averagetilesizehd INTEGER")
            } catch (ex: Exception) {
                ErrorLogger.reportException(ex)
            }
        }

        if (oldVersion < 31) {
            try {
                // Every map already present is marked usercreated = 1. The UPDATE runs only if the
                // ALTER succeeded, since both are in one try.
                db.execSQL("ALTER TABLE maps ADD COLUMN usercreated SHORT")
                db.execSQL("UPDATE  maps set usercreated=1")
            } catch (ex: Exception) {
                ErrorLogger.reportException(ex)
            }
        }

        if (oldVersion < 32) {
            try {
                // The order matters: sources visible before this step are marked selected first,
                // and then every source is unhidden. Example: a visible source gets selected = 1
                // and stays visible, while a hidden one becomes visible but keeps its old selected
                // value. Swapping the two statements would mark every source selected.
                db.execSQL("UPDATE mapsources SET selected = 1 WHERE hidden = 0")
                db.execSQL("UPDATE mapsources SET hidden = 0")
            } catch (ex: Exception) {
                ErrorLogger.reportException(ex)
            }
        }

        if (oldVersion < 33) {
            try {
                db.execSQL("ALTER TABLE tracks ADD COLUMN routingmode TEXT")
                // Every existing track is given the routing mode 'point-to-point'.
                db.execSQL("UPDATE  tracks set routingmode='point-to-point'")
            } catch (ex: Exception) {
                ErrorLogger.reportException(ex)
            }
        }

        if (oldVersion < 34) {
            try {
                db.execSQL("ALTER TABLE waypoints ADD COLUMN trackorder INTEGER")
                // Every existing waypoint gets trackorder -1.
                db.execSQL("UPDATE  waypoints set trackorder = -1")
            } catch (ex: Exception) {
                ErrorLogger.reportException(ex)
            }
        }

        if (oldVersion < 38) {
            try {
                db.execSQL("ALTER TABLE tracks ADD COLUMN statsversion FLOAT")
            } catch (ex: Exception) {
                ErrorLogger.reportException(ex)
            }
        }

        if (oldVersion < 39) {
            try {
                // The view is dropped and created again here and in the steps for 46, 52, 54 and
                // 67. Because DROP VIEW has no IF EXISTS, a database that lacks the view fails at
                // the DROP, and the CREATE in the same try is skipped.
                db.execSQL("DROP VIEW related_types_view")
                db.execSQL("CREATE VIEW related_types_view AS SELECT _id, 'map' AS type, guid, name, notes, timecreated AS timecreated FROM maps WHERE (relatedtype != 'savedItem' OR relatedtype IS NULL) AND layeredmaporder <= 0 AND shoulddelete = 0 AND hidden = 0 UNION ALL SELECT _id, 'waypoint' AS type, guid, name, '' AS notes, time AS timecreated FROM waypoints WHERE type != 1 UNION ALL SELECT _id, 'track' AS type, guid, name, description AS notes, starttime AS timecreated FROM tracks UNION ALL SELECT _id, 'hike' AS type, guid, name, description AS notes, time AS timecreated FROM saveditems WHERE relatedtype = 'KnownRoute'")
            } catch (ex: Exception) {
                ErrorLogger.reportException(ex)
            }
        }

        if (oldVersion < 40) {
            try {
                // One failure, such as a table that already has the column, skips the rest of
                // that table's statements; the loop goes on to the next table.
                for (table in arrayOf("tracks", "waypoints", "photos", "folders", "mapsources", "maps")) {
                    try {
                        db.execSQL("ALTER TABLE $table ADD COLUMN write SHORT")
                        db.execSQL("ALTER TABLE $table ADD COLUMN owner SHORT")
                        // mark the items as writable
                        db.execSQL("UPDATE $table set write=1")
                        // mark the items as owned
                        db.execSQL("UPDATE $table set owner=1")
                    } catch (ex: Exception) {
                        ErrorLogger.reportException(ex)
                    }
                }
            } catch (ex: Exception) {
                ErrorLogger.reportException(ex)
            }
        }

        if (oldVersion < 41) {
            try {
                db.execSQL("CREATE TABLE sharedfolders (_id INTEGER PRIMARY KEY AUTOINCREMENT, admin SHORT, folderid TEXT, guid TEXT, itemslastsynced TEXT, itemslastupdated TEXT, ownerorganization TEXT, owneruser TEXT, write SHORT);")
                db.execSQL("ALTER TABLE deletes ADD COLUMN permanent SHORT")
            } catch (ex: Exception) {
                ErrorLogger.reportException(ex)
            }
        }

        if (oldVersion < 42) {
            // add the public field to all objects
            try {
                // Each table has its own inner try, as in the version-40 step. Existing rows are
                // set to itempublic = 0 in every table where the ALTER succeeds.
                for (table in arrayOf("tracks", "waypoints", "photos", "folders", "mapsources", "maps")) {
                    try {
                        db.execSQL("ALTER TABLE $table ADD COLUMN itempublic SHORT")
                        db.execSQL("UPDATE $table set itempublic=0")
                    } catch (ex: Exception) {
                        ErrorLogger.reportException(ex)
                    }
                }
            } catch (ex: Exception) {
                ErrorLogger.reportException(ex)
            }
        }

        if (oldVersion < 43) {
            try {
                db.execSQL("ALTER TABLE tracks ADD COLUMN source TEXT")
            } catch (ex: Exception) {
                ErrorLogger.reportException(ex)
            }
        }

        if (oldVersion < 44) {
            try {
                db.execSQL("ALTER TABLE maps ADD COLUMN relatedtype TEXT")
                db.execSQL("ALTER TABLE maps ADD COLUMN relatedid TEXT")
            } catch (ex: Exception) {
                ErrorLogger.reportException(ex)
            }
        }

        if (oldVersion < 45) {
            try {
                db.execSQL("CREATE TABLE saveditems (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, description TEXT, time INTEGER, relatedtype TEXT, relatedid TEXT, guid TEXT, dirty SHORT, minlat INTEGER, maxlat INTEGER, minlon INTEGER, maxlon INTEGER, enabled SHORT DEFAULT 1);")
            } catch (ex: Exception) {
                ErrorLogger.reportException(ex)
            }
        }

        if (oldVersion < 46) {
            try {
                db.execSQL("DROP VIEW related_types_view")
                db.execSQL("CREATE VIEW related_types_view AS SELECT _id, 'map' AS type, guid, name, notes, timecreated AS timecreated FROM maps WHERE (relatedtype != 'savedItem' OR relatedtype IS NULL) AND layeredmaporder <= 0 AND shoulddelete = 0 AND hidden = 0 UNION ALL SELECT _id, 'waypoint' AS type, guid, name, '' AS notes, time AS timecreated FROM waypoints WHERE type != 1 UNION ALL SELECT _id, 'track' AS type, guid, name, description AS notes, starttime AS timecreated FROM tracks UNION ALL SELECT _id, 'hike' AS type, guid, name, description AS notes, time AS timecreated FROM saveditems WHERE relatedtype = 'KnownRoute'")
            } catch (ex: Exception) {
                ErrorLogger.reportException(ex)
            }
        }

        if (oldVersion < 47) {
            try {
                // A database that just received saveditems from the version-45 step already has
                // these columns. In that case the first ALTER fails and the others are skipped,
                // and the columns are present either way.
                db.execSQL("ALTER TABLE saveditems ADD COLUMN minlat INTEGER")
                db.execSQL("ALTER TABLE saveditems ADD COLUMN maxlat INTEGER")
                db.execSQL("ALTER TABLE saveditems ADD COLUMN minlon INTEGER")
                db.execSQL("ALTER TABLE saveditems ADD COLUMN maxlon INTEGER")
                // Because of the DEFAULT, rows that already exist read enabled as 1 without an
                // UPDATE.
                db.execSQL("ALTER TABLE saveditems ADD COLUMN enabled SHORT DEFAULT 1")
            } catch (ex: Exception) {
                ErrorLogger.reportException(ex)
            }
        }

        if (oldVersion < 48) {
            try {
                db.execSQL("ALTER TABLE mapsources ADD COLUMN averagetilesizevector INTEGER")
                db.execSQL("ALTER TABLE mapsources ADD COLUMN datafile TEXT")
                db.execSQL("ALTER TABLE mapsources ADD COLUMN datafiletype TEXT")
                db.execSQL("ALTER TABLE mapsources ADD COLUMN localfiledirty SHORT")
                db.execSQL("ALTER TABLE mapsources ADD COLUMN maxzoomvector INTEGER")
            } catch (ex: Exception) {
                ErrorLogger.reportException(ex)
            }
        }

        if (oldVersion < 49) {
            try {
                db.execSQL("CREATE TABLE reports (_id INTEGER PRIMARY KEY AUTOINCREMENT, description TEXT, time INTEGER, relatedtype TEXT, relatedid TEXT, stars INTEGER, guid TEXT, dirty SHORT);")
            } catch (ex: Exception) {
                ErrorLogger.reportException(ex)
            }
        }

        if (oldVersion < 50) {
            try {
                db.execSQL("ALTER TABLE mapsources ADD COLUMN styleetag TEXT")
                db.execSQL("ALTER TABLE mapsources ADD COLUMN styleupdatedtime TEXT")
                db.execSQL("ALTER TABLE mapsources ADD COLUMN styleurl TEXT")
            } catch (ex: Exception) {
                ErrorLogger.reportException(ex)
            }
        }

        if (oldVersion < 51) {
            try {
                db.execSQL("ALTER TABLE mapsources ADD COLUMN styleetagdark TEXT")
                db.execSQL("ALTER TABLE mapsources ADD COLUMN styleurldark TEXT")
                // version is the column mapsource_updates compares, and that view is created by
                // the version-55 step.
                db.execSQL("ALTER TABLE mapsources ADD COLUMN version INTEGER")
            } catch (ex: Exception) {
                ErrorLogger.reportException(ex)
            }
        }

        if (oldVersion < 52) {
            try {
                db.execSQL("DROP VIEW related_types_view")
                db.execSQL("CREATE VIEW related_types_view AS SELECT _id, 'map' AS type, guid, name, notes, timecreated AS timecreated FROM maps WHERE (relatedtype != 'savedItem' OR relatedtype IS NULL) AND layeredmaporder <= 0 AND shoulddelete = 0 AND hidden = 0 UNION ALL SELECT _id, 'waypoint' AS type, guid, name, '' AS notes, time AS timecreated FROM waypoints WHERE type != 1 UNION ALL SELECT _id, 'track' AS type, guid, name, description AS notes, starttime AS timecreated FROM tracks UNION ALL SELECT _id, 'hike' AS type, guid, name, description AS notes, time AS timecreated FROM saveditems WHERE relatedtype = 'KnownRoute'")
            } catch (ex: Exception) {
                ErrorLogger.reportException(ex)
            }
        }

        if (oldVersion < 53) {
            try {
                // If tracks already has imported, the ALTERs for the other four tables in this try
                // are skipped.
                db.execSQL("ALTER TABLE tracks ADD COLUMN imported SHORT")
                db.execSQL("ALTER TABLE waypoints ADD COLUMN imported SHORT")
                db.execSQL("ALTER TABLE folders ADD COLUMN imported SHORT")
                db.execSQL("ALTER TABLE mapsources ADD COLUMN imported SHORT")
                db.execSQL("ALTER TABLE maps ADD COLUMN imported SHORT")
            } catch (ex: Exception) {
                ErrorLogger.reportException(ex)
            }
        }

        if (oldVersion < 54) {
            try {
                db.execSQL("DROP VIEW related_types_view")
                db.execSQL("CREATE VIEW related_types_view AS SELECT _id, 'map' AS type, guid, name, notes, timecreated AS timecreated FROM maps WHERE (relatedtype != 'savedItem' OR relatedtype IS NULL) AND layeredmaporder <= 0 AND shoulddelete = 0 AND hidden = 0 UNION ALL SELECT _id, 'waypoint' AS type, guid, name, '' AS notes, time AS timecreated FROM waypoints WHERE type != 1 UNION ALL SELECT _id, 'track' AS type, guid, name, description AS notes, starttime AS timecreated FROM tracks UNION ALL SELECT _id, 'hike' AS type, guid, name, description AS notes, time AS timecreated FROM saveditems WHERE relatedtype = 'KnownRoute'")
            } catch (ex: Exception) {
                ErrorLogger.reportException(ex)
            }
        }

        if (oldVersion < 55) {
            try {
                // Three unrelated changes share one try. If notifications already exists, the
                // mapsource_updates view and the maps.isupdate column are not added by this step.
                db.execSQL("CREATE TABLE notifications (_id INTEGER PRIMARY KEY AUTOINCREMENT, guid TEXT, type TEXT, create_time INTEGER, snooze_time INTEGER, snooze_duration INTEGER, related_id TEXT, related_type TEXT);")
                db.execSQL("CREATE VIEW mapsource_updates AS SELECT visible_sources.uniquetilecachekey source_key, visible_sources.version old_version, hidden_sources.version new_version FROM (SELECT uniquetilecachekey, max(version) version FROM mapsources WHERE hidden  = 0 GROUP BY uniquetilecachekey) visible_sources JOIN (SELECT uniquetilecachekey, max(version) version FROM mapsources WHERE hidden = 1 GROUP BY uniquetilecachekey) hidden_sources ON visible_sources.uniquetilecachekey = hidden_sources.uniquetilecachekey AND visible_sources.version < hidden_sources.version")
                db.execSQL("ALTER TABLE maps ADD COLUMN isupdate SHORT")
            } catch (ex: Exception) {
                ErrorLogger.reportException(ex)
            }
        }

        if (oldVersion < 56) {
            try {
                // IF NOT EXISTS keeps these statements from failing when the indexes are already
                // there.
                db.execSQL("CREATE INDEX IF NOT EXISTS tracks_tilequery ON tracks(maxLat, minLat, maxLon, minLon) WHERE enabled == 1;")
                db.execSQL("CREATE INDEX IF NOT EXISTS trackpoint_trackid ON trackpoints(trackid);")
            } catch (ex: Exception) {
                ErrorLogger.reportException(ex)
            }
        }

        if (oldVersion < 57) {
            try {
                // The DEFAULT gives existing maps shoulddelete = 0, which is what
                // related_types_view's shoulddelete = 0 test needs. Without it, existing rows
                // would read NULL and drop out of the view.
                db.execSQL("ALTER TABLE maps ADD COLUMN shoulddelete SHORT DEFAULT 0")
            } catch (ex: Exception) {
                ErrorLogger.reportException(ex)
            }
        }

        if (oldVersion < 58) {
            try {
                // Existing waypoints read the default value for elevationsource without an UPDATE.
                db.execSQL("ALTER TABLE waypoints ADD COLUMN elevationsource TEXT DEFAULT \"NONE\"")
            } catch (ex: Exception) {
                ErrorLogger.reportException(ex)
            }
        }

        if (oldVersion < 59) {
            try {
                db.execSQL("ALTER TABLE mapsources ADD COLUMN subscriptiondataset TEXT")
            } catch (ex: Exception) {
                ErrorLogger.reportException(ex)
            }
        }

        if (oldVersion < 60) {
            try {
                // Same table definition as in onCreate, with the composite primary key and no _id.
                db.execSQL("CREATE TABLE directions (objecttype TEXT NOT NULL, objectguid TEXT NOT NULL, jsonblob TEXT,  PRIMARY KEY (objecttype, objectguid));")
            } catch (ex: Exception) {
                ErrorLogger.reportException(ex)
            }
        }

        if (oldVersion < 61) {
            try {
                db.execSQL("ALTER TABLE tracks ADD COLUMN sourceid TEXT")
            } catch (ex: Exception) {
                ErrorLogger.reportException(ex)
            }
        }

        if (oldVersion < 62) {
            try {
                db.execSQL("ALTER TABLE tracks ADD COLUMN activities TEXT")
            } catch (ex: Exception) {
                ErrorLogger.reportException(ex)
            }
        }

        if (oldVersion < 63) {
            try {
                db.execSQL("ALTER TABLE maps ADD COLUMN includerouting SHORT")
            } catch (ex: Exception) {
                ErrorLogger.reportException(ex)
            }
        }

        if (oldVersion < 64) {
            try {
                db.execSQL("ALTER TABLE mapsources ADD COLUMN tileurlpreview TEXT")
            } catch (ex: Exception) {
                ErrorLogger.reportException(ex)
            }
        }

        if (oldVersion < 65) {
            try {
                db.execSQL("ALTER TABLE mapsources ADD COLUMN searchkeywords TEXT")
            } catch (ex: Exception) {
                ErrorLogger.reportException(ex)
            }
        }

        if (oldVersion < 66) {
            try {
                // Existing map sources read autoresumedownloads as 1 through the DEFAULT.
                db.execSQL("ALTER TABLE mapsources ADD COLUMN autoresumedownloads SHORT DEFAULT 1")
            } catch (ex: Exception) {
                ErrorLogger.reportException(ex)
            }
        }

        if (oldVersion < 67) {
            try {
                // The order matters. The new column has no default, so the UPDATE sets hidden = 0
                // on every existing map before the view is recreated with its hidden = 0 filter.
                // Without the UPDATE, every existing map would hold NULL and drop out of
                // related_types_view.
                db.execSQL("ALTER TABLE maps ADD COLUMN hidden SHORT")
                db.execSQL("UPDATE maps set hidden=0")
                db.execSQL("DROP VIEW related_types_view")
                db.execSQL("CREATE VIEW related_types_view AS SELECT _id, 'map' AS type, guid, name, notes, timecreated AS timecreated FROM maps WHERE (relatedtype != 'savedItem' OR relatedtype IS NULL) AND layeredmaporder <= 0 AND shoulddelete = 0 AND hidden = 0 UNION ALL SELECT _id, 'waypoint' AS type, guid, name, '' AS notes, time AS timecreated FROM waypoints WHERE type != 1 UNION ALL SELECT _id, 'track' AS type, guid, name, description AS notes, starttime AS timecreated FROM tracks UNION ALL SELECT _id, 'hike' AS type, guid, name, description AS notes, time AS timecreated FROM saveditems WHERE relatedtype = 'KnownRoute'")
            } catch (ex: Exception) {
                ErrorLogger.reportException(ex)
            }
        }

        if (oldVersion < 68) {
            try {
                db.execSQL("ALTER TABLE photos ADD COLUMN remotephotourl TEXT")
            } catch (ex: Exception) {
                ErrorLogger.reportException(ex)
            }
        }

        if (oldVersion < 69) {
            try {
                db.execSQL("ALTER TABLE waypoints ADD COLUMN marker_type TEXT")
                db.execSQL("ALTER TABLE waypoints ADD COLUMN marker_color TEXT")
                db.execSQL("ALTER TABLE waypoints ADD COLUMN marker_decoration TEXT")
            } catch (ex: Exception) {
                ErrorLogger.reportException(ex)
            }
        }

        if (oldVersion < 70) {
            try {
                // Changes no schema. It writes a boolean flag into the app's private preferences,
                // using the application instance for the preferences and the context for the
                // resource strings.
                val app = MapApplication.getInstance()
                val preferences = app.getSharedPreferences(
                    context.getString(R.string.const_pref_name),
                    Context.MODE_PRIVATE
                )
                // apply() writes the preference asynchronously and outside the database
                // transaction.
                preferences.edit().putBoolean(context.getString(R.string.key_delete_recent_wpt_icons), true).apply()
            } catch (ex: Exception) {
                ErrorLogger.reportException(ex)
            }
        }

        if (oldVersion < 71) {
            try {
                // This is the highest step. A new change needs a new block after it, guarded by
                // the next version number, plus the same raised number in the superclass call and
                // the matching change in onCreate.
                db.execSQL("ALTER TABLE tracks ADD COLUMN privacy_access_level TEXT")
            } catch (ex: Exception) {
                ErrorLogger.reportException(ex)
            }
        }
    }
}
