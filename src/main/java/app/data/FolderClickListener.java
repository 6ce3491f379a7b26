/*
 * Dialog click handler that starts a SuspendTask for its folder and action on the folder's IO
 * coroutine scope. It passes true for variant 0 and false for any other value.
 */
package app.data;

import android.content.DialogInterface;

import com.dalsatix.locations.Folder;
import com.dalsatix.maps.SuspendTask;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class FolderClickListener implements DialogInterface.OnClickListener {
    public final int variant;
    public final Folder folder;
    public final Runnable action;

    public FolderClickListener(Folder folder, Runnable action, int variant) {
        this.variant = variant;
        this.folder = folder;
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.variant) {
            case 0: {
                Folder folder = this.folder;
                // launch returns at once with the task scheduled. EmptyCoroutineContext adds
                // nothing to the scope's context and CoroutineStart.DEFAULT schedules the task
                // immediately, so the dialog callback never waits for it.
                BuildersKt.launch(folder.getIoCoroutineScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SuspendTask(true, folder, this.action, null));
                break;
            }
            default: {
                Folder folder = this.folder;
                BuildersKt.launch(folder.getIoCoroutineScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SuspendTask(false, folder, this.action, null));
            }
        }
    }
}
