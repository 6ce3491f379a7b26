/*
 * Gives CustomTabsClient a public constructor, passing the service binder, component name and
 * context straight to the superclass without adding behaviour.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.support.customtabs.ICustomTabsService;

import androidx.browser.customtabs.CustomTabsClient;

public final class CustomTabsServiceClient extends CustomTabsClient {
    public CustomTabsServiceClient(ICustomTabsService service, ComponentName componentName, Context context) {
        super(service, componentName, context);
    }
}
