/*
 * Marks all syncable location and map items within a fixed date range as dirty, then starts a
 * forced cloud sync, for upgrades from versions below a per-package threshold. needed() checks the
 * constructor's versions against the static map. doMigration() dirties both providers and then
 * syncs, logs any exception from that work, and posts a non-null completion callback on the main
 * thread whether or not the work failed.
 */
package com.dalsatix.migrations;

import com.dalsatix.MapApplication;
import com.dalsatix.gaiaCloud.SyncTrigger;
import com.dalsatix.util.LogUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;

public class ForceSyncMigration implements Migration{
	private static final Logger log = LogUtil.getLogger(ForceSyncMigration.class);

    private SimpleDateFormat formatter;
	final private String packageName;
	final private int lastLaunchVersion;
	final private int currentAppVersion;

	private static final Map<String, Integer> versionMap = new HashMap<String, Integer>();
	static{
		versionMap.put("com.dalsatix.android.gaiagps.pro", 75);
		versionMap.put("com.dalsatix.android.gaiagps.beta", 50);
		versionMap.put("au.com.hemamaps.explorer", 18);
		versionMap.put("au.com.hemamaps.explorer.beta", 19);
	}

    public ForceSyncMigration(String packageName, int lastLaunchVersion, int currentAppVersion ){
        // The pattern must match the literal date strings parsed in doMigration; a mismatch throws
        // ParseException, which the catch logs, so no dirtying or sync happens.
        formatter = new SimpleDateFormat("MM/dd/yyyy");
        this.packageName = packageName;
		this.lastLaunchVersion = lastLaunchVersion;
		this.currentAppVersion = currentAppVersion;
    }

	@Override
	public boolean needed() {
		log.info("Checking if ForceSyncMigration is needed: "+packageName
				+", "+lastLaunchVersion+", "+currentAppVersion);
		// Example: beta package with last launch 45 and current 55 needs it because 45 < 50; a
		// last launch of 50 or more does not, and neither does a package missing from the map.
		if( lastLaunchVersion < currentAppVersion && versionMap.containsKey(packageName)){
			int minWorkingVersion = versionMap.get(packageName);
			return lastLaunchVersion < minWorkingVersion;
		}
		return false;
	}

	@Override
	public void doMigration(Runnable completionBlock) {

        try{
            log.debug("Forcing sync of content from 09/15/2014 to 09/23/2014");
            Date start = formatter.parse("09/15/2014");
            Date end = formatter.parse("09/23/2014");
            MapApplication.getInstance().getLocationProviderUtils()
                    .dirtyAllSyncablesForDateRange(start, end);
            MapApplication.getInstance().getMapsProviderUtils()
                    .dirtyAllSyncablesForDateRange(start, end);

            // Runs only after both providers have marked their items dirty, so the push it
            // triggers can include them.
            MapApplication.getInstance().getGaiaCloudController().sync(MapApplication.getInstance(), SyncTrigger.FORCE_ALL_PUSH);
        } catch( Exception e ){
            log.error("Error forcing sync", e);
        }

        if( completionBlock != null ){
			MapApplication.getInstance().runOnMainThread(completionBlock);
		}
	}
	
	
}
