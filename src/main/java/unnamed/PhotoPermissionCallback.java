/*
 * Reports the outcome of a photo permission check with a toast shown on the main activity.
 */
package unnamed;

import com.dalsatix.R;
import com.dalsatix.activities.MainActivity;
import com.dalsatix.uiUtil.UIUtils;
import com.dalsatix.util.PermissionCheck;

public final class PhotoPermissionCallback implements PermissionCheck.PermissionCallback {
    public final MainActivity activity;

    public PhotoPermissionCallback(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void exec(boolean isSuccess) {
        // A true result shows the error_saving_image message; a false result shows
        // photo_without_permission.
        if (isSuccess) {
            UIUtils.showDefaultToast(activity, R.string.error_saving_image);
        } else {
            UIUtils.showDefaultToast(activity, R.string.photo_without_permission);
        }
    }
}
