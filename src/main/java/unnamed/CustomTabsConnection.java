/*
 * Binds to a Custom Tabs service and, on connect, warms the browser, opens a session and hints the
 * url for preloading; when openOnConnect is set it also launches that url in a tab through
 * OneSignal.f. Both fields are read only inside the connect callback, so they must be set before
 * the connection completes.
 */
package unnamed;

import android.content.ComponentName;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsServiceConnection;
import androidx.browser.customtabs.CustomTabsSession;

import com.onesignal.OneSignal;

public final class CustomTabsConnection extends CustomTabsServiceConnection {
    public boolean openOnConnect;
    public String url;

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
    }

    @Override
    public final void onCustomTabsServiceConnected(ComponentName componentName, CustomTabsClient customTabsClient) {
        customTabsClient.warmup(0);
        // A null session skips both the preload hint and the launch.
        CustomTabsSession newSession = customTabsClient.newSession(null);
        if (newSession != null) {
            // url must not be null here, since Uri.parse throws NullPointerException on null.
            Uri parse = Uri.parse(this.url);
            newSession.mayLaunchUrl(parse, null, null);
            if (this.openOnConnect) {
                CustomTabsIntent build = new CustomTabsIntent.Builder(newSession).build();
                build.intent.setData(parse);
                build.intent.addFlags(268435456);
                OneSignal.f.startActivity(build.intent, build.startAnimationBundle);
            }
        }
    }
}
