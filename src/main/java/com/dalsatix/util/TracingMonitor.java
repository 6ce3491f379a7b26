/*
 * Keeps one lazily created TracingMonitor for the process that switches Android method tracing on
 * and off. It remembers whether tracing is running and which file name it writes to.
 */
package com.dalsatix.util;

import android.os.Debug;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.slf4j.Logger;

public class TracingMonitor {
    public static final Logger logger = LogUtil.getLogger(TracingMonitor.class);
    public String traceFileName;
    public boolean tracingEnabled;

    public static TracingMonitor instance = null;

    public static TracingMonitor getInstance() {
        if (instance == null) {
            instance = new TracingMonitor();
            instance.traceFileName = null;
            instance.tracingEnabled = false;
        }

        return instance;
    }

    public boolean isTracingEnabled() {
        return tracingEnabled;
    }

    public void toggleTracing() {
        // Stopping clears the stored name, so traceFileName is null whenever tracingEnabled is
        // false.
        if (tracingEnabled) {
            logger.debug("stop method tracing to {}", traceFileName);
            traceFileName = null;
            tracingEnabled = false;
            Debug.stopMethodTracing();
        } else {
            // The file name is built from the current month, day, hour and minute, so two starts
            // within the same minute produce the same name.
            SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd_HHmm");
            long time = System.currentTimeMillis();
            traceFileName = "trace-" + dateFormat.format(new Date(time));
            logger.debug("start method tracing to {}", traceFileName);
            tracingEnabled = true;
            Debug.startMethodTracing(traceFileName);
        }
    }
}
