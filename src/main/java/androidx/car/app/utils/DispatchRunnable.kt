/*
 * Defers one of twenty unrelated callbacks behind a single Runnable: three untyped arguments and
 * an integer kind are captured at construction, and run() casts the arguments to the types that
 * kind expects and forwards them. Kinds 0 to 19 each pick one branch and any other value falls to
 * the analytics branch, so kind and argument types must match or run() throws ClassCastException.
 * The branches cover HTTP result delivery, fragment transition cleanup, intent handling, font
 * metadata loading, folder and directions UI steps and work completion bookkeeping.
 */
package androidx.car.app.utils

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.car.app.IOnDoneCallback
import androidx.car.app.mediaextensions.analytics.client.AnalyticsCallback
import androidx.car.app.mediaextensions.analytics.client.AnalyticsParser
import androidx.fragment.app.e2_2
import androidx.fragment.app.l2_2
import androidx.fragment.app.n_2
import androidx.fragment.app.x1_2
import androidx.lifecycle.t_2
import androidx.recyclerview.widget.b1_2

import actions.DirectionsTask
import actions.TaskWrapper

import attachments.FileFetchTask

import com.appsflyer.internal.AFa1tSDK
import com.appsflyer.internal.AFd1uSDK
import com.appsflyer.internal.AFi1aSDK
import com.appsflyer.internal.AFj1sSDK
import com.google.android.gms.internal.measurement.d4_2
import com.google.android.gms.internal.play_billing.q1_2
import com.google.firebase.messaging.EnhancedIntentService
import com.mapbox.common.LifecycleMonitorAndroid
import com.mapbox.common.LifecycleMonitoringState
import com.onesignal.core.activities.PermissionsActivity
import com.dalsatix.MapApplication
import com.dalsatix.activities.MainActivity
import com.dalsatix.activities.details.FolderDetails
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.directions.TrackDirectionDownloadResult
import com.dalsatix.maps.MapSource
import com.dalsatix.notifications.NotificationHelper

import concurrent.ResultFuture

import app.elementpage2.ElementPageViewModel

import emoji.FontMetadataLoader
import emoji.LoadCallback
import emoji.MetadataLoader

import fonts.FontLoadTask

import http.ExecutorCall
import http.HttpResponse
import http.ResponseCallback

import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import java.util.concurrent.ThreadPoolExecutor

import logging.DebugLog

import messages.MessagePresenter

import model.CallDispatch
import model.WorkId

import tasks.TaskCompletion

import app.elements2.DialogUtils

import worklog.WorkLogger

import workrunner.ExecutionObserver
import workrunner.RunningWork
import workrunner.WorkProcessor
import workrunner.WorkSpecIds

import zendesk.core.Callback

// Runs one of several unrelated callbacks, chosen by [kind].
class DispatchRunnable(
    val arg0: Any?,
    val arg1: Any?,
    val arg2: Any?,
    val kind: Int,
) : Runnable {

    /**
     * Lets callers pass a String second: it is stored as arg2 and the third argument as arg1, so
     * DispatchRunnable(cb, "id", call, 1) ends up with arg1 = call and arg2 = "id".
     */
    constructor(arg0: Any?, arg2: String?, arg1: Any?, kind: Int) : this(arg0, arg1, arg2, kind)

    /**
     * Nothing is shared between branches; each call reads only this instance's three arguments, so
     * the same object can be run again with the same effect.
     */
    override fun run() {
        when (this@DispatchRunnable.kind) {
            0 -> {
                RemoteUtils.c(arg0 as t_2?, arg1 as RemoteUtils.HostCall?, arg2 as String?)
            }
            1 -> {
                // The String is passed before the host call here, unlike kind 0, matching the
                // order RemoteUtils.d is called with.
                RemoteUtils.d(arg0 as IOnDoneCallback?, arg2 as String?, arg1 as RemoteUtils.HostCall?)
            }
            2 -> {
                val container = arg0 as ViewGroup
                val view = arg1 as View?
                val effect = arg2 as androidx.fragment.app.d_2
                // Ends the container's transition on the view before the effect is passed on, so
                // the view is released from the transition first.
                container.endViewTransition(view)
                effect.c.a.c(effect)
            }
            3 -> {
                val inOperation = arg0 as l2_2
                val outOperation = arg1 as l2_2
                val effect = arg2 as n_2
                val inFragment = inOperation.c
                val outFragment = outOperation.c
                val isBack = effect.o
                val sharedElements = effect.n
                val transitionSupport = x1_2.a
                if (isBack) {
                    outFragment.getEnterTransitionCallback()
                } else {
                    inFragment.getEnterTransitionCallback()
                }
            }
            4 -> {
                arg0 as e2_2
                // The cast of arg0 only checks its type; the call itself is static and receives
                // just the view and the rect.
                e2_2.j(arg1 as View?, arg2 as Rect)
            }
            5 -> {
                val dispatch = arg0 as CallDispatch
                val callback = arg1 as ResponseCallback
                val response = arg2 as HttpResponse?
                val call = dispatch.call as ExecutorCall
                // Cancellation is checked at delivery time, so a call cancelled after its response
                // arrived still reports failure with an IOException("Canceled") and the response
                // is dropped.
                if (call.delegate.isCanceled) {
                    callback.onFailure(call, IOException("Canceled"))
                } else {
                    callback.onResponse(call, response)
                }
            }
            6 -> {
                val dispatch = arg0 as CallDispatch
                val callback = arg1 as ResponseCallback
                // The throwable may be null and is handed to onFailure unchanged.
                val th = arg2 as Throwable?
                callback.onFailure(dispatch.call as ExecutorCall, th)
            }
            7 -> {
                AFa1tSDK.b(arg0 as AFa1tSDK?, arg1 as Context?, arg2 as Intent?)
            }
            8 -> {
                AFd1uSDK.a(arg0 as AFd1uSDK?, arg1 as Throwable?, arg2 as String?)
            }
            9 -> {
                AFj1sSDK.d(arg0 as AFj1sSDK?, arg1 as AFi1aSDK?, arg2 as Runnable?)
            }
            10 -> {
                val enhancedIntentService = arg0 as EnhancedIntentService
                val intent = arg1 as Intent?
                val completion = arg2 as TaskCompletion
                EnhancedIntentService.a
                // The finally block completes the completion even when handleIntent throws, so
                // whatever waits on it is not left pending.
                try {
                    enhancedIntentService.handleIntent(intent)
                } finally {
                    completion.complete(null)
                }
            }
            11 -> {
                LifecycleMonitorAndroid.a(arg0 as Map.Entry<*, *>?, arg1 as LifecycleMonitoringState?, arg2 as String?)
            }
            12 -> {
                com.onesignal.core.internal.application.impl.a_2.b(
                    arg0 as com.onesignal.core.internal.application.impl.a_2?,
                    arg1 as Runnable?,
                    arg2 as com.onesignal.core.internal.application.impl.a_2?,
                )
            }
            13 -> {
                val presenter = arg0 as MessagePresenter
                val notifier = arg1 as NotificationHelper
                val mapSource = arg2 as MapSource
                // Formats the accepted-update string with the map source title and shows it
                // through the presenter with the flag set to true.
                presenter.showMessage(
                    notifier.appContext().getString(R.string.mapsource_update_accepted, mapSource.title),
                    true
                )
            }
            14 -> {
                val folderDetails = arg0 as FolderDetails
                val progressDialog = arg1 as ProgressDialog
                val mainActivity = arg2 as MainActivity?
                FolderDetails.logger
                // Any exception below, including a null mainActivity when popOnDelete is set, is
                // caught and logged, and the remaining steps are skipped.
                try {
                    // Only a dialog still on screen is dismissed, so one that was already closed
                    // is left alone.
                    if (progressDialog.isShowing) {
                        DialogUtils.dismissSafely(progressDialog)
                    }
                    folderDetails.finishDetails()
                    // Details are finished in every case, but the controller pops them only when
                    // popOnDelete is set.
                    if (folderDetails.popOnDelete) {
                        mainActivity!!.getMainController().popDetails()
                    }
                } catch (e: Exception) {
                    FolderDetails.logger.error("Folder delete confirmation", e)
                }
            }
            15 -> {
                val fetchTask = arg0 as FileFetchTask
                @Suppress("UNCHECKED_CAST") val uris = arg1 as ArrayList<Uri>?
                @Suppress("UNCHECKED_CAST") val callback = arg2 as Callback<List<File>>?
                val files = fetchTask.fileFetcher.fetchFilesFromUris(uris)
                // With a null callback the files are still fetched, but the result is not
                // delivered anywhere.
                if (callback != null) {
                    DebugLog.debug("Sending to callback success")
                    callback.internalSuccess(files)
                }
            }
            16 -> {
                PermissionsActivity.a(arg0 as PermissionsActivity?, arg1 as Array<String>?, arg2 as IntArray?)
            }
            17 -> {
                val loadTask = arg0 as FontLoadTask
                val completer = arg1 as q1_2
                val executor = arg2 as ThreadPoolExecutor?
                try {
                    // A null holder means no font provider was found, which becomes a
                    // RuntimeException that the catch below reports.
                    val holder: b1_2 = d4_2.h(loadTask.context)
                        ?: throw RuntimeException("EmojiCompat font provider not available on this device.")
                    val loader = holder.b as FontMetadataLoader
                    // The executor is assigned under the loader's lock so that code synchronizing
                    // on that lock sees a consistent value.
                    synchronized(loader.lock) {
                        loader.executor = executor
                    }
                    (holder.b as MetadataLoader).load(LoadCallback(completer, executor))
                } catch (th2: Throwable) {
                    // On any failure the error goes to the completer and the executor is shut
                    // down.
                    completer.A(th2)
                    executor!!.shutdown()
                }
            }
            18 -> {
                val viewModel = arg0 as ElementPageViewModel
                val result = arg1 as TrackDirectionDownloadResult?
                val location = arg2 as Location?
                val app: MapApplication = viewModel.app
                // Progress is hidden first, whichever way the result goes.
                app.mainActivity.getMainController().hideProgress()
                // A Success result starts a directions task once the main activity is ready; any
                // other result, including null, falls back to navigating to the location under the
                // element's current name with -1L.
                if (result is TrackDirectionDownloadResult.Success) {
                    val mainActivity: MainActivity = app.mainActivity
                    val task = DirectionsTask(result, viewModel, location, 8)
                    mainActivity.runWhenReady(TaskWrapper(task, 27))
                } else {
                    viewModel.navigation.navigateTo(location, viewModel.elementNameLiveData.value as String?, -1L)
                }
            }
            19 -> {
                val processor = arg0 as WorkProcessor
                val future: Future<*> = arg1 as ResultFuture<*>
                val request = arg2 as RunningWork
                // Counts as accepted unless the future reports otherwise.
                var accepted = true
                // If get() is interrupted or the computation failed, accepted stays true, so
                // observers still see the work as accepted.
                try {
                    accepted = future.get() as Boolean
                } catch (e2: InterruptedException) {
                } catch (e3: ExecutionException) {
                }
                // Removal and observer notification happen under the processor's lock, so they are
                // ordered with other code using that lock.
                synchronized(processor.lock) {
                    val id: WorkId = WorkSpecIds.idOf(request.workSpec)
                    val workSpecId = id.workSpecId
                    // Identity comparison removes the entry only if it is still this same request;
                    // a newer request registered under the same workSpecId is kept.
                    if (processor.getRunningWork(workSpecId) === request) {
                        processor.removeRunningWork(workSpecId)
                    }
                    WorkLogger.get().javaClass
                    @Suppress("UNCHECKED_CAST")
                    for (observer in processor.observers as ArrayList<ExecutionObserver>) {
                        observer.onExecuted(id, accepted)
                    }
                }
            }
            else -> {
                // Any kind outside 0 to 19 lands here, with arg2 passed before arg1.
                AnalyticsParser.b(
                    arg0 as AnalyticsCallback?,
                    arg2 as String?,
                    arg1 as Bundle?
                )
            }
        }
    }
}
