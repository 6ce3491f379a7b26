package com.dalsatix.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Intent helpers shared by screens that hand a link to another app.
 */
public final class IntentUtils {

    private IntentUtils() {
    }

    /**
     * Opens url in the browser the system picks. A context that is not an activity starts it as a
     * new task.
     */
    public static void openWebBrowser(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
