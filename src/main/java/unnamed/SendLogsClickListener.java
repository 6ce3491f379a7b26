/*
 * Collects the files in the app's logs subdirectory as URIs and opens a chooser for a
 * multi-attachment send intent addressed to the support address.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import androidx.preference.Preference;
import com.dalsatix.R;
import com.dalsatix.settings.PreferenceListFragment;
import java.io.File;
import java.util.ArrayList;

/**
 * Send-logs entry: mails the app's log files to support.
 */
public final class SendLogsClickListener implements Preference.OnPreferenceClickListener {
    public final PreferenceListFragment fragment;

    public SendLogsClickListener(PreferenceListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        File logDir = fragment.fileUtil.getSubDirInAppDir("logs");
        // A missing directory, or listFiles returning null, leaves the list empty; the intent is
        // still sent, with no attachments.
        File[] logs = logDir == null ? null : logDir.listFiles();
        ArrayList<Uri> uris = new ArrayList<>();
        if (logs != null) {
            for (File log : logs) {
                Uri uri = fragment.toUri(log);
                // Files that toUri cannot convert are skipped.
                if (uri != null) {
                    uris.add(uri);
                }
            }
        }
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_EMAIL, new String[] {fragment.getString(R.string.support_email)});
        intent.putExtra(Intent.EXTRA_SUBJECT,
                fragment.getString(R.string.app_name) + ": " + fragment.getString(R.string.app_log));
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        // Lets the receiving app read the attached URIs.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The chooser makes the user pick the app that sends.
        fragment.startActivity(Intent.createChooser(intent, fragment.getString(R.string.app_log)));
        return true;
    }
}
