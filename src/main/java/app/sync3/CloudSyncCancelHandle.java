/*
 * Timed job that cancels a cloud sync: it logs the cancel, sets the controller's canceled flag and
 * then asks the cloud controller to cancel. isReady always returns false.
 */
package app.sync3;

import app.callbacks2.TimedJob;

public final class CloudSyncCancelHandle extends TimedJob {
    public final CloudSyncController controller;

    public CloudSyncCancelHandle(CloudSyncController cloudSyncController) {
        this.controller = cloudSyncController;
    }

    @Override // app.callbacks2.TimedJob
    public final void execute() {
        CloudSyncController cloudSyncController = this.controller;
        cloudSyncController.getLog().info("GaiaCloudSyncOperation.cancelSync()");
        // The flag is set first, so it is already true even if the cancel call below throws.
        cloudSyncController.canceled = true;
        cloudSyncController.gaiaCloudController.cancel();
    }

    @Override // app.callbacks2.TimedJob
    public final boolean isReady() {
        return false;
    }
}
