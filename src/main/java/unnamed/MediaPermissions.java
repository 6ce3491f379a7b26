/*
 * Checks runtime permissions for picking media. One method reports whether media read access is
 * granted for the running API level, and the other filters a list of MediaIntent objects down to
 * those that are available and permitted. Both read grants through
 * ContextCompat.checkSelfPermission and change no state.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import zendesk.belvedere.MediaIntent;
import zendesk.belvedere.PermissionManager.InternalPermissionCallback;

public final class MediaPermissions {

    /**
     * On API 33 and later both entries must be granted. hasMediaPermissions reads this array by
     * index.
     */
    public static final String[] MEDIA_PERMISSIONS = {"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO"};

    public InternalPermissionCallback permissionCallback;

    /**
     * API 33 and later check the image and video permissions, and earlier versions check external
     * storage.
     */
    public static boolean hasMediaPermissions(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            String[] strArr = MEDIA_PERMISSIONS;
            if (context != null) {
                // The bound of 2 matches the two entries of the array. The first permission not
                // granted returns false at once.
                for (int i = 0; i < 2; i++) {
                    if (ContextCompat.checkSelfPermission(context, strArr[i]) != PackageManager.PERMISSION_GRANTED) {
                        return false;
                    }
                }
            }
        } else if (ContextCompat.checkSelfPermission(context, "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        return true;
    }

    /**
     * Returns a new list in input order, and an empty input gives an empty list. An intent is kept
     * when isAvailable() is true and its permission string is either null or empty, or is granted
     * for the context.
     */
    public static ArrayList filterAvailableIntents(Context context, List list) {
        ArrayList arrayList = new ArrayList();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            MediaIntent mediaIntent = (MediaIntent) it.next();
            if (mediaIntent.isAvailable()) {
                // With no permission string there is nothing to check, so the intent is kept.
                if (TextUtils.isEmpty(mediaIntent.getPermission())) {
                    arrayList.add(mediaIntent);
                } else if (ContextCompat.checkSelfPermission(context, mediaIntent.getPermission()) == PackageManager.PERMISSION_GRANTED) {
                    arrayList.add(mediaIntent);
                }
            }
        }
        return arrayList;
    }
}
