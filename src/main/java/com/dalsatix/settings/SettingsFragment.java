/*
 * Settings screen built from the main preferences XML, which is passed to the base list fragment
 * as the "xmlId" argument. On start it sets the activity title when the app directory is valid.
 * Otherwise it shows a dialog that can't be dismissed, offering to quit or to choose a new root
 * folder. Stopping clears the title again.
 */
package com.dalsatix.settings;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.dalsatix.MapApplication;
import com.dalsatix.R;
import com.dalsatix.util.FileUtil;

public class SettingsFragment extends PreferenceListFragment {

    public SettingsFragment() {
        Bundle args = new Bundle();
        args.putInt("xmlId", R.xml.main_preferences);
        setArguments(args);
    }

    @Override
    public void onStart() {
        super.onStart();
        if(!MapApplication.getInstance().validAppDir) {
            new AlertDialog.Builder(MapApplication.getInstance().getMainActivity())
                    .setTitle(R.string.invalid_root_folder)
                    .setMessage(R.string.invalid_root_folder_msg)
                    .setNegativeButton(R.string.quit, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Ends the whole process, not just this screen.
                            System.exit(0);

                        }
                    })
                    .setPositiveButton(R.string.continue_button, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Opens root folder selection for the "global.app.dir" preference,
                            // starting from the current app directory.
                            showRootSelectionDialog(findPreference("global.app.dir"), fileUtil.getAppDir());
                        }
                    })
                    .setCancelable(false)
                    .create()
                    .show();
        } else {
            MapApplication.getInstance()
                    .getMainActivity().setTitle(getString(R.string.settings));
        }
    }

    @Override
    public void onStop() {
        MapApplication.getInstance().getMainActivity().setTitle("");
        super.onStop();
    }
}
