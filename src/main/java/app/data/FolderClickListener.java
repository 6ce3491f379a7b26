package app.data;

import android.content.DialogInterface;

import androidx.car.app.utils.a_2;

import com.dalsatix.locations.Folder;
import com.dalsatix.maps.SuspendTask;

import concurrency.CoroutineLauncher;

public final class FolderClickListener implements DialogInterface.OnClickListener {
    public final int variant;
    public final Folder folder;
    public final a_2 action;

    public FolderClickListener(Folder folder, a_2 action, int variant) {
        this.variant = variant;
        this.folder = folder;
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Variant 0 launches the task with true and any other variant with false. Both launch on
        // the folder's IO coroutine scope.
        switch (this.variant) {
            case 0: {
                Folder folder = this.folder;
                // The same folder and action are passed on, so the task works on the dialog's
                // folder.
                CoroutineLauncher.launch(folder.getIoCoroutineScope(), null, null, new SuspendTask(true, folder, this.action, null), 3);
                break;
            }
            default: {
                Folder folder = this.folder;
                CoroutineLauncher.launch(folder.getIoCoroutineScope(), null, null, new SuspendTask(false, folder, this.action, null), 3);
            }
        }
    }
}
