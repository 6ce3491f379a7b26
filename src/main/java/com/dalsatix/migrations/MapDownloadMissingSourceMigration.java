/*
 * One-time migration that forces a cloud refetch of maps and then stores a completion flag in
 * settings, so needed() returns false on later runs.
 */
package com.dalsatix.migrations;

import com.dalsatix.MapApplication;

public class MapDownloadMissingSourceMigration implements Migration{

    private static final String completeKey = "MapDownloadMissingSourceMigration.complete";

    @Override
    public void doMigration(Runnable completionBlock){
        MapApplication.getInstance().getGaiaCloudController().forceRefetch("map", true);
        // The flag is written as soon as forceRefetch returns, without checking whether the
        // refetch succeeded.
        MapApplication.getInstance().getSettingsController().putBoolean(completeKey, true);

        if( completionBlock != null ){
            MapApplication.getInstance().runOnMainThread(completionBlock);
        }
    }
    @Override
    public boolean needed(){
        return !MapApplication.getInstance().getSettingsController().getBoolean(completeKey, false);
    }
}
