/*
 * Re-fetches every folder from the cloud when the app was upgraded from a version below a
 * per-package threshold. needed() compares the constructor's two version numbers with the static
 * threshold map. doMigration() then asks the cloud controller to refetch folders, logs any
 * exception, and still posts a non-null completion callback to the main thread.
 */
package com.dalsatix.migrations;

import com.dalsatix.MapApplication;
import com.dalsatix.util.LogUtil;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;

public class ForceRefetchAllFolders implements Migration{

	private static final Logger log = LogUtil.getLogger(ForceRefetchAllFolders.class);
	final private String packageName;
	final private int lastLaunchVersion;
	final private int currentAppVersion;

  private static final Map<String, Integer> versionMap = new HashMap<String, Integer>();
  static{
    versionMap.put("com.dalsatix.android.gaiagps.pro", 93);
    versionMap.put("com.dalsatix.android.gaiagps.beta", 52);
    versionMap.put("au.com.hemamaps.explorer", 25);
    versionMap.put("au.com.hemamaps.explorer.beta", 36);
  }

  public ForceRefetchAllFolders(String packageName, int lastLaunchVersion, int currentAppVersion) {
    this.packageName = packageName;
    this.lastLaunchVersion = lastLaunchVersion;
    this.currentAppVersion = currentAppVersion;
  }

	@Override
	public boolean needed() {
		log.info("Checking if ForceSyncMigration is needed: "+packageName+", "
				+lastLaunchVersion+", "+currentAppVersion);
	  // Example: pro package, last launch 90, current 95: 90 < 95 and 90 < 93, so it is needed; a
	  // last launch of 93 gives false. Packages missing from the map and launches with no version
	  // increase return false.
	  if( lastLaunchVersion < currentAppVersion && versionMap.containsKey(packageName)){
      int minWorkingVersion = versionMap.get(packageName);
      return lastLaunchVersion < minWorkingVersion;
    }
    return false;
	}

	@Override
	public void doMigration(Runnable completionBlock) {

		try{
      log.debug("Forcing fetch of all folders");
      MapApplication.getInstance().getGaiaCloudController().forceRefetch("folder", true);
			
		} catch( Exception e ){
			log.error("Error forcing sync", e);
		}
			
		if( completionBlock != null ){
			MapApplication.getInstance().runOnMainThread(completionBlock);
		}
	}
	
	
}
