/*
 * Configures Logback for the app and forwards log lines and exceptions to Firebase Crashlytics.
 * setupLogging resets the logger context and always attaches a logcat appender. When the running
 * application class is named MapApplicationImpl, it also adds a daily rolling file in the app's
 * "logs" directory, sets the root level to INFO and logs one launch line per process. The
 * initialized flag marks that launch line as written, and GpxTrackRecorder's static block reads
 * it.
 */
package app.util3;

import android.content.ContextWrapper;
import android.content.pm.PackageInfo;
import android.os.Build;

import ch.qos.logback.classic.Level;
import ch.qos.logback.classic.LoggerContext;
import ch.qos.logback.classic.android.LogcatAppender;
import ch.qos.logback.classic.encoder.PatternLayoutEncoder;
import ch.qos.logback.classic.spi.ILoggingEvent;
import ch.qos.logback.core.rolling.RollingFileAppender;
import ch.qos.logback.core.rolling.TimeBasedRollingPolicy;

import com.dalsatix.MapApplication;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.File;
import java.util.Collections;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class LogSetup {
    public static final Logger LOG;
    /**
     * Set the first time setupLogging takes the file branch; nothing here sets it back to false.
     */
    public static boolean initialized;

    /**
     * Priorities follow the android.util.Log levels 2 to 6. Priorities 2 and 3 skip the SLF4J
     * logger but are still sent to Crashlytics. Any other value throws before anything is sent.
     */
    public static void logWithPriority(Logger logger, int priority, String string) {
        switch (priority) {
            case 2: {
                // Verbose and debug only touch the logger, which throws if it is null; the message
                // still reaches Crashlytics below.
                logger.getClass();
                break;
            }
            case 3: {
                logger.getClass();
                break;
            }
            case 4: {
                logger.info(string);
                break;
            }
            case 5: {
                logger.warn(string);
                break;
            }
            case 6: {
                logger.error(string);
                break;
            }
            default: {
                throw new IllegalArgumentException("Unsupported priority: " + priority);
            }
        }

        // The message sent to Crashlytics is prefixed with the logger name.
        String message = logger.getName() + ": " + string;
        FirebaseCrashlytics.getInstance().log(message);
    }

    public static void logThrowable(Throwable throwable) {
        // A null throwable is ignored instead of being recorded.
        if (throwable != null) {
            FirebaseCrashlytics.getInstance().recordException(throwable);
        }
    }

    public static void setupLogging() {
        // Compared by simple class name, so only an application class named exactly
        // MapApplicationImpl gets file logging.
        boolean bl = MapApplication.instance.getClass().getSimpleName().equals("MapApplicationImpl");
        final LoggerContext loggerContext = (LoggerContext)LoggerFactory.getILoggerFactory();
        final ch.qos.logback.classic.Logger rootLogger = (ch.qos.logback.classic.Logger)LoggerFactory.getLogger("ROOT");
        // reset drops appenders from any earlier setup, so calling this again does not duplicate
        // logcat or file output.
        loggerContext.reset();
        LogcatAppender logcatAppender = new LogcatAppender();
        PatternLayoutEncoder patternLayoutEncoder = new PatternLayoutEncoder();
        patternLayoutEncoder.setContext(loggerContext);
        // Logcat lines carry only the thread and message; logcat adds its own time and level.
        patternLayoutEncoder.setPattern("[%thread] %msg%n");
        patternLayoutEncoder.start();
        logcatAppender.setEncoder(patternLayoutEncoder);
        logcatAppender.setContext(loggerContext);
        logcatAppender.start();
        rootLogger.addAppender(logcatAppender);
        if (bl) {
            Level logLevel = Level.INFO;

            RollingFileAppender<ILoggingEvent> rollingFileAppender = new RollingFileAppender<ILoggingEvent>();
            rollingFileAppender.setAppend(true);
            rollingFileAppender.setContext(loggerContext);

            TimeBasedRollingPolicy<ILoggingEvent> timeBasedRollingPolicy = new TimeBasedRollingPolicy<ILoggingEvent>();
            // Files beyond the history limit are also removed when the appender starts, not only
            // at rollover.
            timeBasedRollingPolicy.setCleanHistoryOnStart(true);
            File logDir = MapApplication.instance.getTrackStore().getSubDirInAppDir("logs");
            String pattern = new StringBuilder().append(logDir != null ? logDir.getAbsolutePath() : null).append("/%d{yyyy-MM-dd}.log").toString();
            // One file per calendar day, named after the date in yyyy-MM-dd form, inside the logs
            // directory.
            timeBasedRollingPolicy.setFileNamePattern(pattern);
            // Keeps seven days of files.
            timeBasedRollingPolicy.setMaxHistory(7);
            timeBasedRollingPolicy.setParent(rollingFileAppender);
            timeBasedRollingPolicy.setContext(loggerContext);
            timeBasedRollingPolicy.start();

            rollingFileAppender.setRollingPolicy(timeBasedRollingPolicy);
            // customize the log format
            PatternLayoutEncoder patternLayoutEncoder2 = new PatternLayoutEncoder();
            patternLayoutEncoder2.setContext(loggerContext);
            patternLayoutEncoder2.setPattern("%d{yyyy-MM-dd HH:mm:ss.SSS ZZZ} [%thread] %-5level %logger{36} - %msg%n");
            patternLayoutEncoder2.start();
            rollingFileAppender.setEncoder(patternLayoutEncoder2);
            rollingFileAppender.start();
            rootLogger.addAppender(rollingFileAppender);

            // INFO is set only on this branch; without file logging the root level is left as
            // reset made it.
            rootLogger.setLevel(logLevel);

            // The launch line is written once per process, even if setupLogging runs again.
            if (!initialized) {
                initialized = true;

                ContextWrapper mapApplication = MapApplication.instance;
                mapApplication.getClass();

                Logger logger = MapApplication.logger;
                try {
                    PackageInfo packageInfo = mapApplication.getBaseContext().getPackageManager()
                        .getPackageInfo(mapApplication.getBaseContext().getPackageName(), 0);
                    int n = packageInfo.versionCode;
                    int n2 = packageInfo.versionCode;

                    Object[] objArray = new Object[]{mapApplication.getBaseContext().getPackageName(), packageInfo.versionName, n2, Build.BRAND, Build.MODEL, Build.PRODUCT, Build.VERSION.RELEASE};
                    // Gives "Launched <package> <versionName>(<versionCode>) on <brand> <model>
                    // <product> android version:<release>".
                    String sx = String.format("Launched %s %s(%d) on %s %s %s android version:%s", objArray);
                    logger.info(sx);
                }
                catch (Exception exception) {
                    // A failed package lookup is logged as an error and does not stop setup.
                    logger.error(exception.toString());
                }
            }
        }
    }

    static {
        LOG = LoggerFactory.getLogger(LogSetup.class);
    }
}
