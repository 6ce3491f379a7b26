/*
 * Builds a plain-text support report as newline-separated lines. It covers the package name,
 * version, install and update times, Android release and SDK level, device, device ID and locale.
 * It also reports whether an SD card is present, the app directory with its free space, and the
 * cloud username. Package details fall back to defaults when the lookup throws, and failures in
 * the app directory section are logged without stopping the report. The other sections are not
 * wrapped in a try.
 */
package app.util3;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.StatFs;

import com.dalsatix.MapApplication;

import java.io.File;
import java.util.Locale;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class SupportReport {
    public static final Logger LOG;

    static {
        // reading the flag loads LogConfig before the logger is created
        boolean logConfigured = LogConfig.configured;
        LOG = LoggerFactory.getLogger(SupportReport.class);
    }

    public static String buildReport(Context context) {
        // These defaults are reported as they are if getPackageInfo throws, for example a version
        // code of -1 and install times of 0.
        int versionCode = -1;
        String versionName = "";
        long installedTime = 0;
        long updatedTime = 0;

        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);

            versionCode = info.versionCode;
            versionName = info.versionName;

            // Install and update times are read only above SDK level 8; otherwise 0 is formatted.
            if (Build.VERSION.SDK_INT > 8) {
                installedTime = info.firstInstallTime;
                updatedTime = info.lastUpdateTime;
            }
        } catch (Exception e) {
            // fall back to the default values
        }

        StringBuilder sb = new StringBuilder();
        sb.append(context.getPackageName()).append("\n");
        sb.append("Version ").append(versionName).append(" ").append(versionCode).append("\n");
        sb.append("First installed: ").append(DateFormats.formatDateTime(Long.valueOf(installedTime))).append("\n");
        sb.append("Last updated: ").append(DateFormats.formatDateTime(Long.valueOf(updatedTime))).append("\n");
        sb.append("Android Release: ").append(Build.VERSION.RELEASE).append("\n");
        sb.append("Android SDK Level: ").append(Build.VERSION.SDK_INT).append("\n");
        sb.append("Device: ").append(Build.BRAND).append(" ").append(Build.MODEL).append(" ").append(Build.PRODUCT).append("\n");
        sb.append("Device ID: ").append(MapApplication.instance.getFeatureComponent().getDeviceId()).append("\n");
        sb.append("Locale: ").append(Locale.getDefault()).append("\n");

        // an SD card is present if any external files dir is not on internal storage
        boolean sdCardAvailable = false;
        Context appContext = TrackStore.context;
        File[] externalFilesDirs = appContext.getExternalFilesDirs(null);
        // The loop stops at the first directory that is not internal storage.
        for (File dir : externalFilesDirs) {
            if (!TrackStore.isInternalStorage(dir)) {
                sdCardAvailable = true;
                break;
            }
        }
        sb.append("SD Card available: ").append(sdCardAvailable).append("\n");

        // check app dir
        try {
            File directory = MapApplication.instance.getTrackStore().getAppDir();
            sb.append("AppDirPath: ").append(directory.getAbsolutePath()).append("\n");
            if (directory.exists()) {
                sb.append("Free Space: ");
                StatFs statFs = new StatFs(directory.getAbsolutePath());
                // Block size times free blocks gives bytes, which are divided by 1024; for
                // example, 4096-byte blocks with 1000 free give 4000.
                sb.append(UnitFormat.formatFileSize(statFs.getBlockSizeLong() * statFs.getFreeBlocksLong() / 1024));
                sb.append("\n");
            } else {
                sb.append("App dir does not exist").append("\n");
            }
        } catch (Exception e) {
            // just log it and move on
            LOG.error("", e);
        }

        String cloudUsername = MapApplication.instance.getFeatureComponent().getCloudUsername();
        // The username line has no newline of its own, so the following pair of newlines ends both
        // that line and the report.
        if (cloudUsername != null) {
            sb.append("Cloud username: ").append(cloudUsername);
        }
        sb.append("\n\n");

        return sb.toString();
    }
}
