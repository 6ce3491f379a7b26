package unnamed;

import android.app.ProgressDialog;

/** Closes the "preparing options" progress once the save dialog has been built. */
public class ProgressDismissCallback implements Runnable {
    public final ProgressDialog progress;

    public ProgressDismissCallback(ProgressDialog progress) {
        this.progress = progress;
    }

    @Override
    public void run() {
        progress.dismiss();
    }
}
