/*
 * Click listener for the root-folder chooser list: the tapped row's index picks a directory name,
 * the name picks a File from the map, and the fragment moves the app directory there.
 */
package unnamed;

import android.content.DialogInterface;
import androidx.preference.Preference;
import com.dalsatix.settings.PreferenceListFragment;
import java.io.File;
import java.util.Map;

/**
 * Root-folder chooser item: moves the app directory to the picked destination.
 */
public final class RootSelectedListener implements DialogInterface.OnClickListener {
    public final PreferenceListFragment fragment;
    public final Map<String, File> destinations;
    /**
     * Must list the chooser's items in display order, so that index which maps to the shown name.
     */
    public final String[] dirNames;
    public final Preference rootFolderPref;

    public RootSelectedListener(PreferenceListFragment fragment, Map<String, File> destinations,
            String[] dirNames, Preference rootFolderPref) {
        this.fragment = fragment;
        this.destinations = destinations;
        this.dirNames = dirNames;
        this.rootFolderPref = rootFolderPref;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.moveRootFolder(destinations.get(dirNames[which]), rootFolderPref);
    }
}
