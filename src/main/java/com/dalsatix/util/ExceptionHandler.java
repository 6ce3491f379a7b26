/*
 * Collects crash and log data. DefaultExceptionHandler wraps the previously installed
 * uncaught-exception handler. It prints and logs the throwable, commits a crash flag to the
 * application's shared preferences, then passes control to the wrapped handler. getApplicationLogs
 * builds logcat filter arguments from the given tags. getLogs runs logcat and reads its output.
 * getPackacgeInfo supplies a version header that is placed at the front of the text.
 */
package com.dalsatix.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.dalsatix.MapApplication;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.slf4j.Logger;

public class ExceptionHandler {
    final static Logger log = LogUtil.getLogger(ExceptionHandler.class);

    public static class DefaultExceptionHandler implements Thread.UncaughtExceptionHandler {
        private Thread.UncaughtExceptionHandler mDefaultExceptionHandler;

        /**
         * Constructor saving the default exception handler.
         * 
         * @param pDefaultExceptionHandler
         *            Default exception handler.
         */
        public DefaultExceptionHandler(Thread.UncaughtExceptionHandler pDefaultExceptionHandler) {
            mDefaultExceptionHandler = pDefaultExceptionHandler;
        }

        @Override
        public void uncaughtException(Thread pThread, Throwable pException) {
            // Save crash in a sharedPreference
            final SharedPreferences.Editor edit = MapApplication.getInstance().getSettingsController().getSharedPreferences().edit();
            if (pException != null) {
                pException.printStackTrace();
            }
            logException(pException);
            // commit() writes the flag to storage before the call returns, so the flag is stored
            // before the wrapped handler gets control.
            edit.putBoolean("global.crash.indicator", true);
            edit.commit();
            mDefaultExceptionHandler.uncaughtException(pThread, pException);
        }
    }

    private static void logException(Throwable throwable) {
        if (throwable != null) {
            log.error("Exception", throwable);
        }
    }

    /**
     * For tags {"Net", "*"} the command becomes "logcat -d -v time Net:I *:S". Each named tag is
     * shown at info level and above, "*" entries are skipped, and every other tag is silenced.
     */
    static String getApplicationLogs(Context context, String[] tags) {

        ArrayList<String> arguments = new ArrayList<String>();
        arguments.add("-v");
        arguments.add("time");

        for (String tag : tags) {
            if (!"*".equals(tag)) {
                tag += ":I"; // NON-NLS
                arguments.add(tag);
            }
        }

        arguments.add("*:S");
        StringBuilder buff = getLogs(arguments);

        buff.insert(0, getPackacgeInfo(context));
        return buff.toString();
    }

    /** Reads the current logcat output. */
    @SafeVarargs
    private static StringBuilder getLogs(ArrayList<String>... argvOverride) {
        StringBuilder logText = new StringBuilder();
        try {
            ArrayList<String> commandLine = new ArrayList<String>();
            commandLine.add("logcat"); // NON-NLS
            commandLine.add("-d"); // NON-NLS
            // Only the first argument list is used; with none, logcat runs with just -d.
            ArrayList<String> argv = (argvOverride != null && argvOverride.length > 0) ? argvOverride[0] : null;
            if (argv != null) {
                commandLine.addAll(argv);
            }

            Process process = Runtime.getRuntime().exec(commandLine.toArray(new String[0]));
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            try {
                String line = "";

                while ((line = bufferedReader.readLine()) != null) {
                    logText.append(line).append("\n");
                }
            } finally {
                process.destroy();
                bufferedReader.close();
            }

        } catch (IOException e) {
            log.error("CollectLogTask.doInBackground failed", e); // NON-NLS
            e.printStackTrace();
        }

        return logText;
    }

    /**
     * Returns version name and version code.
     * 
     * @param context
     *            to get package manager from.
     * @return Version name and version code.
     */
    private static String getPackacgeInfo(Context context) {
        StringBuilder buff = new StringBuilder();
        PackageInfo info = null;
        String versionName = "";
        int versionCode = 0;
        try {
            info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = info.versionName;
            versionCode = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            logException(e);
        }

        buff.append(versionName).append(" (").append(versionCode)
                .append(")\n");

        return buff.toString();
    }
}
