/*
 * Builds intents from string resources and starts them from the fragment: a chooser for a support
 * email, and a view intent for the base web address.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import com.dalsatix.R;
import com.dalsatix.constants.Uris;
import com.dalsatix.settings.PreferenceListFragment;

/**
 * Support actions shared by the support entries of the settings list: mail to support, open the website.
 */
public final class SupportHelper {
    public final PreferenceListFragment fragment;

    public SupportHelper(PreferenceListFragment fragment) {
        this.fragment = fragment;
    }

    public void emailSupport() {
        // ACTION_SENDTO with a bare mailto: URI keeps the choice to apps that handle email. The
        // address goes in EXTRA_EMAIL, which takes a String array.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[] {fragment.getString(R.string.support_email)});
        intent.putExtra(Intent.EXTRA_SUBJECT, fragment.getString(R.string.support_email_subject));
        // The chooser title reuses the support address string.
        fragment.startActivity(Intent.createChooser(intent, fragment.getString(R.string.support_email)));
    }

    public void openWebsite() {
        fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Uris.INSTANCE.getGAIAGPS_BASE())));
    }
}
