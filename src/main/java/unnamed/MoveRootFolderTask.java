/*
 * Moves the data in three ordered steps on the calling thread, then reports back on the main
 * thread. The new path is stored before the old directory is deleted, so a failed deletion still
 * leaves the setting pointing at the copied data. Only the main-thread block touches the dialog
 * and the preference summary.
 */
package unnamed;

import android.app.ProgressDialog;
import androidx.preference.Preference;
import com.dalsatix.R;
import com.dalsatix.settings.PreferenceListFragment;
import com.dalsatix.uiUtil.UIUtils;
import java.io.File;
import java.io.IOException;
import org.apache.commons.io.FileUtils;

/**
 * Moves the app directory: copies it to the new root, stores the new root as the app directory and
 * deletes the old one; runs on the disk executor.
 */
public final class MoveRootFolderTask implements Runnable {
    public final PreferenceListFragment fragment;
    public final File oldRoot;
    public final File newRoot;
    public final Preference rootFolderPref;
    public final ProgressDialog dialog;

    public MoveRootFolderTask(PreferenceListFragment fragment, File oldRoot, File newRoot,
            Preference rootFolderPref, ProgressDialog dialog) {
        this.fragment = fragment;
        this.oldRoot = oldRoot;
        this.newRoot = newRoot;
        this.rootFolderPref = rootFolderPref;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        // moved becomes true only once the new path is saved. An IOException from the copy leaves
        // it false, and one from deleting the old root leaves it true.
        boolean moved = false;
        try {
            // A null or missing old root skips the copy, but the new root is still recorded.
            if (oldRoot != null && oldRoot.exists()) {
                FileUtils.copyDirectory(oldRoot, newRoot);
            }
            fragment.settingsController.putString(
                    fragment.mapApplication.getString(R.string.key_app_dir), newRoot.getAbsolutePath());
            moved = true;
            if (oldRoot != null && oldRoot.exists()) {
                FileUtils.deleteDirectory(oldRoot);
            }
        } catch (IOException e) {
            PreferenceListFragment.logger.error("Moving root folder failed", e);
        }
        // Copied into a final local so that the lambda can capture it.
        final boolean success = moved;
        fragment.mapApplication.runOnMainThread(() -> {
            dialog.dismiss();
            if (success) {
                // A null preference only skips the summary update; the move still counts as done.
                if (rootFolderPref != null) {
                    rootFolderPref.setSummary(newRoot.getAbsolutePath());
                }
            } else {
                UIUtils.showDefaultToast(R.string.problem_moving_storage);
            }
        });
    }
}
