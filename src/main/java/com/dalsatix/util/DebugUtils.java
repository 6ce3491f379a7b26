/*
 * Builds a plain-text diagnostics report for a support message: package, version and install
 * times, OS and device details, device id, locale, storage state and the signed-in email. Failures
 * in the package lookup or the app-directory section are absorbed, so the rest of the report is
 * still produced. The account and file helpers are read from MapApplication.
 */
package com.dalsatix.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import com.dalsatix.MapApplication;

import java.io.File;
import java.util.Locale;

import org.slf4j.Logger;

public class DebugUtils {

    public static final Logger logger = LogUtil.getLogger(DebugUtils.class);

    public static String generateEmailText(Context context) {
        PackageInfo pInfo;

        String versionName = "";
        // If the package lookup fails, -1 and the empty version name appear in the report, and
        // both times stay 0 for DateUtils to format.
        int versionCode = -1;
        long dateInstalled = 0;
        long dateUpdated = 0;

        try {
            pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionCode = pInfo.versionCode;
            versionName = pInfo.versionName;

            // Install and update times are read only when the platform API level is above 8;
            // otherwise both stay 0.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO) {
                dateInstalled = pInfo.firstInstallTime;
                dateUpdated = pInfo.lastUpdateTime;
            }

        } catch (Exception ex) {
            // Keep whatever values were read before the failure.
        }

        StringBuilder s = new StringBuilder();
        s.append(context.getPackageName()).append("\n");
        s.append("Version ").append(versionName).append(" ").append(versionCode).append("\n");
        s.append("First installed: ").append(DateUtils.dateTimeDisplayString(dateInstalled)).append("\n");
        s.append("Last updated: ").append(DateUtils.dateTimeDisplayString(dateUpdated)).append("\n");
        s.append("Android Release: ").append(Build.VERSION.RELEASE).append("\n");
        s.append("Android SDK Level: ").append(Build.VERSION.SDK_INT).append("\n");
        s.append("Device: ").append(Build.BRAND).append(" ").append(Build.MODEL).append(" ").append(Build.PRODUCT).append("\n");
        s.append("Device ID: ").append(MapApplication.getInstance().getAccountController().getDeviceId()).append("\n");
        s.append("Locale: ").append(Locale.getDefault()).append("\n");
        s.append("SD Card available: ").append(MapApplication.getInstance().getFileUtil().isSdCardAvailable()).append("\n");
        try {
            File appDirFile = MapApplication.getInstance().getFileUtil().getAppDir();
            s.append("AppDirPath: ").append(appDirFile.getAbsolutePath()).append("\n");
            if (appDirFile.exists()) {
                // The free-space value is divided by 1024 before UnitUtils formats it.
                s.append("Free Space: ").append(UnitUtils.getFileSizeString(FileUtil.getFreeSpace(appDirFile.getAbsolutePath()) / 1024)).append("\n");
            } else {
                s.append("App dir does not exist").append("\n");
            }
        } catch(Exception ex) {
            // An exception here is logged with an empty message, and the report continues without
            // the remaining storage lines.
            logger.error("", ex);
        }
        String username = MapApplication.getInstance().getAccountController().getEmail();
        if (username != null) {
            // No newline follows the username; the blank lines appended next end the report either
            // way.
            s.append("Cloud username: ").append(username);
        }

        s.append("\n\n");

        return s.toString();
    }
}
