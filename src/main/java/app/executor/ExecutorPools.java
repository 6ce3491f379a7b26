/*
 * Builds two fixed-size thread pools, each sized to the processor count with a bounded queue of
 * 100, that share one rejection handler. The handler logs the pool's shutdown state through
 * onRejected and then throws, so a refused submission fails at the caller. onRejected can also be
 * called with a caught exception, and it picks the most detailed log message its non-null
 * arguments allow.
 */
package app.executor;

import java.util.Locale;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import app.util3.LogSetup;

public final class ExecutorPools {

  public final ThreadPoolExecutor primaryExecutor;
  public final ThreadPoolExecutor secondaryExecutor;

  public static final TimeUnit KEEP_ALIVE_UNIT = TimeUnit.SECONDS;

  public static final Logger LOG;

  /**
   * Used as both core and maximum size, so a pool never grows past this count; with core equal to
   * maximum, the one-second keep-alive has no effect unless core threads are allowed to time out.
   */
  public static final int CORE_POOL_SIZE;

  static {
    boolean logConfigured = LogSetup.initialized;
    LOG = LoggerFactory.getLogger(ExecutorPools.class);
    CORE_POOL_SIZE = Runtime.getRuntime().availableProcessors();
  }

  public ExecutorPools() {
    // Both pools share one handler. It logs the pool's state and then throws, so the submitter sees
    // the rejection.
    final RejectedExecutionHandler REJECTED_EXECUTION_HANDLER =
        (runnable, executor) -> {
          onRejected(executor, null);
          throw new RejectedExecutionException("Task " + runnable + " rejected from " + executor);
        };
    // A task is rejected only when every thread is busy and 100 tasks are queued; on 8 processors,
    // 8 running plus 100 queued tasks are accepted, and the next one goes to the handler.
    primaryExecutor =
        new ThreadPoolExecutor(CORE_POOL_SIZE, CORE_POOL_SIZE,
            1L, KEEP_ALIVE_UNIT,
            new LinkedBlockingQueue<>(100),
            REJECTED_EXECUTION_HANDLER);
    secondaryExecutor =
        new ThreadPoolExecutor(CORE_POOL_SIZE, CORE_POOL_SIZE,
            1L, KEEP_ALIVE_UNIT,
            new LinkedBlockingQueue<>(100),
            REJECTED_EXECUTION_HANDLER);
  }

  /**
   * The exception is checked first, then the pool; the shared handler passes a null exception, so
   * its path always logs isShutdown, isTerminated and isTerminating.
   */
  public static void onRejected(ThreadPoolExecutor tpe, RejectedExecutionException e) {
    if (e != null) {
      LOG.error("Caught RejectedExecutionException.", e);
    } else if (tpe != null) {
      LOG.error(String.format(Locale.US,
          "Caught RejectedExecutionException (isShutdown=%s, isTerminated=%s, isTerminating=%s)",
          tpe.isShutdown(), tpe.isTerminated(), tpe.isTerminating()));
    } else {
      LOG.error("Caught RejectedExecutionException.");
    }
  }

}
