package unnamed;

import android.content.DialogInterface;

import com.dalsatix.settings.PreferenceListFragment;

/**
 * Continue button of the invalid-root-folder dialog: opens the root-folder chooser for the app
 * directory preference.
 */
public final class ContinueDialogListener implements DialogInterface.OnClickListener {
    public final PreferenceListFragment fragment;

    public ContinueDialogListener(PreferenceListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.showRootSelectionDialog(fragment.findPreference("global.app.dir"), fragment.fileUtil.getAppDir());
    }
}
