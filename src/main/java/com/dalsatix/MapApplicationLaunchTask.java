/*
 * Runs one startup job for the map application, chosen by the step number given at construction: 0
 * shows the reauthorization prompt, 1 runs the main launch sequence, and every other value,
 * negative ones included, loads coordinate reference systems. All state read and written lives on
 * the shared MapApplicationImpl, and the launch sequence marks it initialized only after its last
 * step.
 */
package com.dalsatix;

import app.auth.ReauthBypassOption;
import com.dalsatix.search.SearchProvider;
import com.dalsatix.subscription.AccountController;
import com.dalsatix.util.ItlyReauthTrigger;
import com.dalsatix.util.LogUtil;

import org.slf4j.Logger;

public final class MapApplicationLaunchTask implements Runnable {
    public final int step;
    public final MapApplicationImpl application;

    public MapApplicationLaunchTask(MapApplicationImpl application, int step) {
        this.step = step;
        this.application = application;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.step) {
            case 0:
                showReauthorizePrompt();
                return;
            case 1:
                runLaunchSteps();
                return;
            default:
                loadCoordinateSystems();
                return;
        }
    }

    private void loadCoordinateSystems() {
        this.application.coordinateUtil.get().loadCRS();
    }

    private void showReauthorizePrompt() {
        Logger logger = MapApplicationImpl.logger2;
        this.application.mainActivity.showReauthorizePrompt(ReauthBypassOption.NONE, ItlyReauthTrigger.AUTHENTICATION_ERROR);
    }

    private void runLaunchSteps() {
        AccountController accountController = this.application.accountController.get();
        LogUtil.reset(this.application.settingsController.getBoolean(this.application.getString(R.string.key_verbose_logging), false));
        // A lastLaunchVersion of -1 marks a first launch; validAppDir is set before onFirstLaunch,
        // so the migration check below sees it as true.
        if (this.application.lastLaunchVersion == -1) {
            this.application.validAppDir = true;
            this.application.onFirstLaunch();
        }
        // currentAppVersion here still holds its value from before this task, because it is
        // reassigned from the device version code only further down.
        if (!this.application.validAppDir || this.application.currentAppVersion > 50) {
            this.application.doMigrations();
        }
        // Each addResultProvider call returns an object accepting the next, so the providers are
        // registered in this order: area, map, route, waypoint, autocomplete.
        this.application.searchService.get().addResultProvider((SearchProvider) this.application.areaSearchProvider.get())
                .addResultProvider((SearchProvider) this.application.mapSearchProvider.get())
                .addResultProvider((SearchProvider) this.application.routeSearchProvider.get())
                .addResultProvider((SearchProvider) this.application.waypointSearchProvider.get())
                .addResultProvider((SearchProvider) this.application.autocompleteSearchProvider.get());
        this.application.subscriptionController.get().doStartupCheck();
        accountController.updateUserAtLaunch();
        this.application.mapSourceController.get().initializeSources();
        // Sync and stored-credential login exclude each other: login runs only when not logged in,
        // credentials are stored and no OAS credentials exist.
        if (this.application.gaiaCloudController.get().isLoggedIn()) {
            this.application.syncAtLaunch();
        } else if (accountController.getHasCredentials() && !this.application.appAuthController.get().getHasOasCredentials()) {
            accountController.loginWithStoredCredentials();
        }
        // A null version code leaves both currentAppVersion and the stored launch version
        // unchanged.
        Integer versionCode = this.application.deviceUtils.get().getVersionCode();
        if (versionCode != null) {
            this.application.currentAppVersion = versionCode.intValue();
            this.application.settingsController.putInt(this.application.settingsKeys.KEY_LAST_APP_LAUNCH_VERSION(), versionCode.intValue());
        }
        // Example: lastLaunchVersion -1 and version code 120 give 120 > -1, so the what's-new flag
        // is stored as !validAppDir, false if validAppDir is still true, and downloads are checked
        // for missing tiles.
        if (this.application.currentAppVersion > this.application.lastLaunchVersion) {
            this.application.settingsController.putBoolean(this.application.settingsKeys.KEY_SHOULD_SHOW_WHATS_NEW(), !this.application.validAppDir);
            this.application.mapSourceController.get().checkAllDownloadsForMissingTiles();
        }
        this.application.checkCameraAvailability();
        this.application.mapDownloadController.get().resumeAllDeletes();
        // The start is complete.
        this.application.initialized = true;
    }
}
