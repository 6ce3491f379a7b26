/*
 * Reads the bundled raw release-notes resource into one string and shows it in an alert dialog
 * titled after the tapped preference.
 */
package unnamed;

import android.app.AlertDialog;
import androidx.preference.Preference;
import com.dalsatix.R;
import com.dalsatix.settings.PreferenceListFragment;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Release notes entry: shows the bundled release notes, as the what's-new dialog does.
 */
public final class ReleaseNotesHandler extends PreferenceListFragment.PreferenceHandler<Preference> {
    public ReleaseNotesHandler(PreferenceListFragment fragment) {
        fragment.super();
    }

    @Override
    public Boolean isClickHandled(Preference preference) {
        StringBuilder notes = new StringBuilder();
        // The reader, and the resource stream under it, is closed by try-with-resources even when
        // reading fails.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                fragment.getResources().openRawResource(R.raw.release_notes)))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine drops line endings, so each line gets a newline back; the text ends
                // with one.
                notes.append(line).append('\n');
            }
        } catch (IOException e) {
            // A read error is only logged; the dialog still opens with the lines read before it,
            // possibly none.
            PreferenceListFragment.logger.error("Unable to read release notes text file");
        }
        new AlertDialog.Builder(fragment.getActivity())
                .setTitle(preference.getTitle())
                .setMessage(notes.toString())
                .setNegativeButton(R.string.close, null)
                .show();
        return Boolean.TRUE;
    }
}
