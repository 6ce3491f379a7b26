/*
 * Static wrapper that returns the platform UserHandle for the user owning a given uid.
 */
package unnamed;

import android.os.UserHandle;

import androidx.annotation.NonNull;

public abstract class UserHandleUtils {
    @NonNull
    public static UserHandle userHandleForUid(int uid) {
        return UserHandle.getUserHandleForUid(uid);
    }
}
