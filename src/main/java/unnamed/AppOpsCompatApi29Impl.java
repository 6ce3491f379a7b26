/*
 * Static one-line wrappers around Context.getSystemService and a few AppOpsManager calls. The
 * DoNotInline marks keep each platform call inside its own small method rather than inlining it
 * into callers.
 */
package unnamed;

import android.app.AppOpsManager;
import android.content.Context;

import androidx.annotation.DoNotInline;

public abstract class AppOpsCompatApi29Impl {
    @DoNotInline
    public static <T> T getSystemService(final Context context, final Class<T> clazz) {
        return context.getSystemService(clazz);
    }
    
    @DoNotInline
    public static int noteProxyOp(final AppOpsManager appOpsManager, final String s, final String s2) {
        return appOpsManager.noteProxyOp(s, s2);
    }
    
    @DoNotInline
    public static int noteProxyOpNoThrow(final AppOpsManager appOpsManager, final String s, final String s2) {
        return appOpsManager.noteProxyOpNoThrow(s, s2);
    }
    
    @DoNotInline
    public static String permissionToOp(final String s) {
        return AppOpsManager.permissionToOp(s);
    }
}
