/*
 * Error handler for map download work that logs each uncaught Throwable through the view model's
 * logger. The message it logs is chosen by the mode given at construction. It neither rethrows nor
 * recovers.
 */
package app.download2;

import vq.a0_2;
import vq.z_2;

public final class MapDownloadErrorHandler extends kotlin.coroutines.a_2 implements a0_2 {
    public final int mode;
    public final MapDownloadViewModel viewModel;

    public MapDownloadErrorHandler(MapDownloadViewModel mapDownloadViewModel, int mode) {
        super(z_2.a);
        this.mode = mode;
        this.viewModel = mapDownloadViewModel;
    }

    @Override
    public final void q(Throwable th) {
        // Mode 0 guards download creation, any other mode the tile count update
        switch (this.mode) {
            case 0:
                this.viewModel.getLogger().error("Exception while creating map downloads", th);
                return;
            // Any mode other than 0 lands here, e.g. 1 or -1 both log the tile count message;
            // there is no separate branch for unknown modes.
            default:
                this.viewModel.getLogger().error("Exception while updating map download tile count", th);
                return;
        }
    }
}
