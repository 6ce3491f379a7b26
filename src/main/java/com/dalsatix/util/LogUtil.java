/*
 * Configures and wraps logging. SLF4J loggers are backed by logback, and output goes to logcat
 * and, for the production application class, also to daily rolling files. Messages and exceptions
 * can also be passed to Firebase Crashlytics. reset rebuilds the whole logback setup and can be
 * called again to change the level; it logs the app launch only on its first production call.
 * logSqlQuery renders a SQLite query with its arguments inlined, for debug output.
 */
package com.dalsatix.util;

import android.database.sqlite.SQLiteQueryBuilder;
import android.util.Log;

import androidx.annotation.Nullable;

import ch.qos.logback.classic.Level;
import ch.qos.logback.classic.LoggerContext;
import ch.qos.logback.classic.android.LogcatAppender;
import ch.qos.logback.classic.encoder.PatternLayoutEncoder;
import ch.qos.logback.classic.spi.ILoggingEvent;
import ch.qos.logback.core.rolling.RollingFileAppender;
import ch.qos.logback.core.rolling.TimeBasedRollingPolicy;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.dalsatix.MapApplication;

import java.io.File;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LogUtil {
    /**
     * This logger is created when the class loads; what it writes depends on the configuration
     * that reset installed last.
     */
    public static final Logger log = getLogger(LogUtil.class);
    /**
     * A process-wide flag, so that logAppLaunch runs at most once even when reset is called
     * repeatedly.
     */
    public static boolean appLaunchLogged = false;

    /**
     * VERBOSE and DEBUG are not written to the logger, but like INFO, WARN and ERROR they still
     * reach Crashlytics, prefixed with the logger name. Any other priority throws before
     * Crashlytics is called.
     */
    public static void consoleFirebase(Logger logger, int priority, String message) {
        switch (priority) {
            case Log.VERBOSE:
            case Log.DEBUG:
                break;
            case Log.INFO:
                logger.info(message);
                break;
            case Log.WARN:
                logger.warn(message);
                break;
            case Log.ERROR:
                logger.error(message);
                break;
            default:
                throw new IllegalArgumentException("Unsupported priority: " + priority);
        }
        crashLibrary(logger.getName() + ": " + message);
    }

    public static void crashLibrary(String message) {
        FirebaseCrashlytics.getInstance().log(message);
    }

    /**
     * A null throwable is ignored.
     */
    public static void crashLibrary(@Nullable Throwable throwable) {
        if (throwable != null) {
            FirebaseCrashlytics.getInstance().recordException(throwable);
        }
    }


    public static Logger getLogger(Class clazz) {
        return LoggerFactory.getLogger(clazz);
    }

    public static void logSqlQuery(
            String table,
            String[] projection,
            String selection,
            String[] selectionArgs,
            String sortOrder) {
        // This overload leaves out grouping, having and limit.
        logSqlQuery(table, projection, selection, selectionArgs, null, null, sortOrder, null);
    }

    public static void logSqlQuery(
            String table,
            String[] projection,
            String selection,
            String[] selectionArgs,
            String groupBy,
            String having,
            String sortOrder,
            String limit) {
        // The builder is used only to assemble the SELECT text; nothing is executed.
        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
        queryBuilder.setTables(table);

        String query =
                queryBuilder.buildQuery(projection, selection, groupBy, having, sortOrder, limit);

        // Each argument replaces the next '?' in order. For example, selection "a = ? AND b = ?"
        // with {"1", "x"} gives "a = 1 AND b = x". quoteReplacement keeps '$' and '\' in values
        // literal, and a null argument appears as the text "null".
        if (selectionArgs != null) {
            for (String arg : selectionArgs) {
                query = query.replaceFirst("\\?", java.util.regex.Matcher.quoteReplacement(String.valueOf(arg)));
            }
        }

        // Is written at debug level, so it appears only when the root level allows DEBUG.
        log.debug("SQL: {}", query);
    }

    public static String safeClassSimpleName(Object object) {
        return object != null ? object.getClass().getSimpleName() : "null";
    }

    @SuppressWarnings("unchecked")
    public static void reset(boolean loggingEnabled) {
        // slf4j -> logback -> logcat
        boolean production = MapApplication.getInstance().getClass().getSimpleName().equals("MapApplicationImpl");
        LoggerContext context = (LoggerContext) LoggerFactory.getILoggerFactory();
        ch.qos.logback.classic.Logger rootLogger =
                (ch.qos.logback.classic.Logger) LoggerFactory.getLogger(Logger.ROOT_LOGGER_NAME);

        // All appenders are removed first, so repeated calls do not stack duplicate outputs.
        context.reset();

        LogcatAppender appender = new LogcatAppender();
        PatternLayoutEncoder encoder = new PatternLayoutEncoder();
        encoder.setContext(context);
        // Logcat lines carry only the thread and the message, while the file encoder below adds
        // the timestamp, level and logger.
        encoder.setPattern("[%thread] %msg%n");
        encoder.start();
        appender.setEncoder(encoder);
        appender.setContext(context);
        appender.start();
        rootLogger.addAppender(appender);

        if (production) {
            // The level is INFO by default and DEBUG when loggingEnabled is true.
            Level logLevel = Level.INFO;
            if (loggingEnabled) {
                logLevel = Level.DEBUG;
            }

            RollingFileAppender<ILoggingEvent> rollingFileAppender = new RollingFileAppender<>();
            rollingFileAppender.setAppend(true);
            rollingFileAppender.setContext(context);

            TimeBasedRollingPolicy<ILoggingEvent> rollingPolicy =
                    new TimeBasedRollingPolicy<>();
            rollingPolicy.setCleanHistoryOnStart(true);
            File logsDir = MapApplication.getInstance()
                    .getFileUtil()
                    .getSubDirInAppDir("logs");
            // Writes one file per day, named by the yyyy-MM-dd pattern, inside the app's logs
            // subdirectory.
            rollingPolicy.setFileNamePattern(
                    (logsDir != null ? logsDir.getAbsolutePath() : null)
                            + "/%d{yyyy-MM-dd}.log");
            // Keeps seven periods of files, and cleanHistoryOnStart prunes older ones when the
            // policy starts.
            rollingPolicy.setMaxHistory(7);
            // The policy must be linked to its appender and started before it is attached and the
            // appender starts.
            rollingPolicy.setParent(rollingFileAppender);
            rollingPolicy.setContext(context);
            rollingPolicy.start();
            rollingFileAppender.setRollingPolicy(rollingPolicy);

            PatternLayoutEncoder logrEncoder = new PatternLayoutEncoder();
            logrEncoder.setContext(context);
            logrEncoder.setPattern(
                    "%d{yyyy-MM-dd HH:mm:ss.SSS ZZZ} [%thread] %-5level %logger{36} - %msg%n");
            logrEncoder.start();
            rollingFileAppender.setEncoder(logrEncoder);
            rollingFileAppender.start();

            rootLogger.addAppender(rollingFileAppender);
            rootLogger.setLevel(logLevel);

            // Ensures the launch is logged once, after the file appender exists, so the entry can
            // reach the log file.
            if (!appLaunchLogged) {
                appLaunchLogged = true;
                MapApplication.getInstance().logAppLaunch();
            }
        }
    }
}
