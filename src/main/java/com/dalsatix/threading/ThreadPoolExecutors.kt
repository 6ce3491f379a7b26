package com.dalsatix.threading

import android.os.AsyncTask

import com.dalsatix.util.LogUtil

import java.util.Locale
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.concurrent.Future
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.RejectedExecutionHandler
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Owns five pools (disk, network, proxy request, search, system) of identical shape: CPU_COUNT
 * fixed threads and a queue of at most 100 waiting tasks. Work beyond that goes to
 * rejectedExecutionHandler.
 */
@Singleton
open class ThreadPoolExecutors @Inject constructor() {
    /**
     * On an 8-core device each pool runs 8 tasks and queues 100 more, so the 109th concurrent
     * submission is rejected.
     */
    private val CPU_COUNT: Int = Runtime.getRuntime().availableProcessors()
    /**
     * Keep-alive only reclaims threads above the core size; core equals maximum in every pool, so
     * idle threads stay alive.
     */
    private val KEEP_ALIVE_UNIT: TimeUnit = TimeUnit.SECONDS
    /**
     * Shared by all pools. It logs the executor state and then throws, so executor.submit throws
     * for a rejected task and the catch blocks in the submit overloads return null.
     */
    val rejectedExecutionHandler: RejectedExecutionHandler = RejectedExecutionHandler { _, executor ->
        logRejectedExecutionException(executor, null)
        throw RejectedExecutionException("Task rejected by executor.")
    }

    /** Disk executor thread pool. The minimum and maximum number of threads are
     * set to the number of CPUs returned by Runtime.getRuntime().availableProcessors.
     */
    private val diskExecutor: ThreadPoolExecutor =
        ThreadPoolExecutor(
            CPU_COUNT,
            CPU_COUNT,
            1,
            KEEP_ALIVE_UNIT,
            LinkedBlockingQueue(100),
            rejectedExecutionHandler
        )

    /** Network executor thread pool. The minimum and maximum number of threads are
     * set to the number of CPUs returned by Runtime.getRuntime().availableProcessors.
     */
    val networkExecutor: ThreadPoolExecutor =
        ThreadPoolExecutor(
            CPU_COUNT,
            CPU_COUNT,
            1,
            KEEP_ALIVE_UNIT,
            LinkedBlockingQueue(100),
            rejectedExecutionHandler
        )

    /**
     * Same shape as the other pools; reached only through submitProxyRequest.
     */
    private val proxyRequestExecutor =
        ThreadPoolExecutor(
            CPU_COUNT,
            CPU_COUNT,
            1,
            KEEP_ALIVE_UNIT,
            LinkedBlockingQueue(100),
            rejectedExecutionHandler
        )

    /** Search executor thread pool. The minimum and maximum number of threads are
     * set to the number of CPUs returned by Runtime.getRuntime().availableProcessors.
     */
    private val searchExecutor =
        ThreadPoolExecutor(
            CPU_COUNT,
            CPU_COUNT,
            1,
            KEEP_ALIVE_UNIT,
            LinkedBlockingQueue(100),
            rejectedExecutionHandler
        )

    /** System executor thread pool. The minimum and maximum number of threads are
     * set to the number of CPUs returned by Runtime.getRuntime().availableProcessors.
     */
    val systemExecutor =
        ThreadPoolExecutor(
            CPU_COUNT,
            CPU_COUNT,
            1,
            KEEP_ALIVE_UNIT,
            LinkedBlockingQueue(100),
            rejectedExecutionHandler
        )

    /**
     * Log a [RejectedExecutionException]. Without an exception, the state of the executor is logged.
     * @param executor The [Executor] the exception was thrown from.
     * @param exception The [RejectedExecutionException] thrown.
     */
    fun logRejectedExecutionException(
        executor: Executor?,
        exception: RejectedExecutionException?
    ) {
        // A thrown exception is logged as is; executor state is logged only on the handler path,
        // where there is no exception.
        if (exception != null) {
            LOG.error("Caught RejectedExecutionException.", exception)
        } else {
            // A null executor, or one that is not a ThreadPoolExecutor, gets the generic message.
            when (executor?.let { ThreadPoolExecutor::class.java.isInstance(it) } ?: false) {
                true -> {
                    // The cast is guarded by the isInstance check above.
                    val tpe = executor as ThreadPoolExecutor
                    LOG.error(
                        String.format(
                            Locale.US,
                            "Caught RejectedExecutionException (isShutdown=%s, isTerminated=%s, isTerminating=%s)",
                            tpe.isShutdown,
                            tpe.isTerminated,
                            tpe.isTerminating
                        )
                    )
                }
                else -> LOG.error("Caught RejectedExecutionException.")
            }
        }
    }

    /**
     * Submit a [Runnable] to a [ThreadPoolExecutor] catching execution rejection.
     * @param executor [ThreadPoolExecutor] to submit the [Runnable]
     * @param runnable [Runnable] to submit to the [ThreadPoolExecutor].
     * @return [Future] to the work, or null if it was rejected.
     */
    fun submit(executor: ThreadPoolExecutor, runnable: Runnable?): Future<*>? {
        try {
            // A null runnable makes submit throw NullPointerException, which is not caught here.
            return executor.submit(runnable)
        } catch (exception: RejectedExecutionException) {
            logRejectedExecutionException(executor, exception)
        }

        // Reached only when the executor throws on rejection rather than handling it itself.
        return null
    }

    /**
     * Submit a [Callable] to a [ThreadPoolExecutor] catching execution rejection.
     * @param executor [ThreadPoolExecutor] to submit the [Callable]
     * @param callable [Callable] to submit to the [ThreadPoolExecutor].
     * @return [Future] to the work of generic type [T], or null if it was rejected.
     */
    fun <T> submit(executor: ThreadPoolExecutor, callable: Callable<T>): Future<T>? {
        try {
            return executor.submit(callable)
        } catch (exception: RejectedExecutionException) {
            logRejectedExecutionException(executor, exception)
        }

        return null
    }

    /**
     * Submit an [AsyncTask] to run on an [Executor] catching execution rejection.
     * @param executor [Executor] to run the [AsyncTask]
     * @param asyncTask [AsyncTask] to submit to the [Executor] to run on.
     */
    fun submit(executor: Executor?, asyncTask: AsyncTask<*, *, *>) {
        try {
            // AsyncTask throws IllegalStateException if this task was already executed; only
            // rejection is caught.
            asyncTask.executeOnExecutor(executor)
        } catch (exception: RejectedExecutionException) {
            logRejectedExecutionException(executor, exception)
        }
    }

    /**
     * Run a runnable on the disk executor.
     * @param runnable [Runnable] to run on the background.
     * @return [Future] to the work.
     */
    fun submitDisk(runnable: Runnable?): Future<*>? {
        // Returns null if the task is rejected; the shared handler throws on rejection.
        return submit(diskExecutor, runnable)
    }

    /**
     * Submit a callable to the disk [Executor]
     *
     * @param callable The callable to run returning a value of type [T].
     *
     * @return A [Future] to the work.
     */
    fun <T> submitDisk(callable: Callable<T>): Future<T>? {
        return submit(diskExecutor, callable)
    }

    /**
     * Send an [AsyncTask] to the disk executor.
     * @param asyncTask [AsyncTask] to run on the disk executor.
     */
    fun submitDisk(asyncTask: AsyncTask<*, *, *>) {
        submit(diskExecutor, asyncTask)
    }

    /**
     * Run a runnable on the network executor.
     * @param runnable Runnable to run on the background.
     * @return A [Future] to the work.
     */
    fun submitNetwork(runnable: Runnable?): Future<*>? {
        return submit(networkExecutor, runnable)
    }

    /**
     * Submit a callable to the network [Executor]
     *
     * @param callable The callable to run returning a value of type [T].
     *
     * @return A [Future] to the work.
     */
    fun <T> submitNetwork(callable: Callable<T>): Future<T>? {
        return submit(networkExecutor, callable)
    }

    /**
     * Send an [AsyncTask] to the network executor.
     * @param asyncTask [AsyncTask] to run on the network executor.
     */
    fun submitNetwork(asyncTask: AsyncTask<*, *, *>) {
        submit(networkExecutor, asyncTask)
    }

    /**
     * Submit a [Runnable] to run on the [proxyRequestExecutor].
     * @param runnable [Runnable] to run on the [proxyRequestExecutor].
     * @return [Future] to the work.
     */
    fun submitProxyRequest(runnable: Runnable?): Future<*>? {
        // The proxy pool accepts only Runnables; there is no Callable or AsyncTask variant.
        return submit(proxyRequestExecutor, runnable)
    }

    /**
     * Submit a [Runnable] to run on the search [Executor]
     *
     * @param runnable The [Runnable] to run.
     *
     * @return A [Future] to the work.
     */
    fun submitSearch(runnable: Runnable?): Future<*>? {
        return submit(searchExecutor, runnable)
    }

    /**
     * Submit a callable to the search [Executor]
     *
     * @param callable The callable to run returning a value of type [T].
     *
     * @return A [Future] to the work.
     */
    fun <T> submitSearch(callable: Callable<T>): Future<T>? {
        return submit(searchExecutor, callable)
    }

    /**
     * Send an [AsyncTask] to the search executor.
     * @param asyncTask [AsyncTask] to run on the search executor.
     */
    fun submitSearch(asyncTask: AsyncTask<*, *, *>) {
        submit(searchExecutor, asyncTask)
    }

    /**
     * Submit a [Runnable] to run on a system executor.
     * @param runnable [Runnable] to run.
     * @return [Future] to the work.
     */
    fun submitSystem(runnable: Runnable?): Future<*>? {
        return submit(systemExecutor, runnable)
    }

    /**
     * Submit a [Callable] to the system executor catching execution rejection.
     * @param callable [Callable] to run of type [T].
     * @return [Future] to the work.
     */
    fun <T> submitSystem(callable: Callable<T>): Future<T>? {
        return submit(systemExecutor, callable)
    }

    /**
     * Send an [AsyncTask] to the system executor.
     * @param asyncTask [AsyncTask] to run on the system executor.
     */
    fun submitSystem(asyncTask: AsyncTask<*, *, *>) {
        submit(systemExecutor, asyncTask)
    }
    companion object {
        private val LOG = LogUtil.getLogger(
            ThreadPoolExecutors::class.java
        )
    }
}
