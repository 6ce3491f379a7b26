/*
 * Decides from the package name and version pair given at construction whether an upgrade must
 * reset GaiaCloud sync state. When run, it copies the stored last-sync time into the GaiaCloud
 * controller as its latest revision and forces a refetch of "sharedFolder". needed() reads only
 * the constructor fields and the static map, and doMigration() never calls needed() itself, so
 * callers must check needed() first.
 */
package com.dalsatix.migrations;

import com.dalsatix.MapApplication;
import com.dalsatix.util.LogUtil;

import java.time.Instant;
import java.util.Date;
import java.util.HashMap;

import org.slf4j.Logger;

import unnamed.StaticHelpers;

/**
 * Resets the GaiaCloud latest revision to the last sync date and forces a refetch of the shared folder
 * for packages upgrading from a version at or below the one listed for them.
 */
public class GaiaCloudSyncDateMigration implements  Migration {
    public static final Logger log = LogUtil.getLogger(GaiaCloudSyncDateMigration.class);
    public static final HashMap<String, Integer> packageVersionMap = new HashMap<>();

    static {
        // Fills the shared map through the helper with the two package names and the numbers 163
        // and 95. needed() treats each value as the highest fromVersion that still qualifies.
        StaticHelpers.putTwoEntries(163,
                packageVersionMap,
                "com.dalsatix.android.gaiagps.pro",
                95,
                "com.dalsatix.android.gaiagps.beta");
    }

    public final String packageName;
    public final int fromVersion;
    public final int toVersion;

    public GaiaCloudSyncDateMigration(String packageName, int fromVersion, int toVersion) {
        this.packageName = packageName;
        this.fromVersion = fromVersion;
        this.toVersion = toVersion;
    }

    @Override
    public void doMigration(Runnable migrationComplete) {
        Long lastSync = MapApplication.getInstance().getSettingsController().getLong("gaiacloud.syncstatus", 0L);

        // A stored value of 0 is both the default and the never-synced case, so no revision is set
        // and nothing is refetched. The completion callback still runs.
        if (lastSync > 0) {
            Date lastSyncDate = new Date(lastSync);
            MapApplication.getInstance().getGaiaCloudController().setLatestRevision(Instant.ofEpochMilli(
                    lastSyncDate.getTime()));
            MapApplication.getInstance().getGaiaCloudController().forceRefetch("sharedFolder", true);
        }


        if (migrationComplete != null) {
            MapApplication.getInstance().runOnMainThread(migrationComplete);
        }
    }

    @Override
    public boolean needed() {
        boolean needed;

        String logMsg = "Checking if GaiaCloudSyncDateMigration is needed: " + packageName + ", " + fromVersion + ", " + toVersion;
        log.info(logMsg);

        // containsKey is tested before get, so get never returns null into the int comparison.
        // With a map value of 95, upgrading from 95 to 100 is needed, from 96 to 100 is not, and
        // from 95 to 95 fails the first test.
        needed = fromVersion < toVersion && packageVersionMap.containsKey(packageName) && fromVersion <= packageVersionMap.get(packageName);

        return needed;
    }
}
