/*
 * Runs one of six tasks chosen by an integer mode fixed at construction: a no-free-space dialog,
 * loading missing routing tiles, delivering an icon bitmap, draining an event write channel,
 * creating a folder, or validating an HTTP response. Each constructor stores its inputs in the
 * shared generic fields target, extra, value and extraValue. Each task casts those fields back to
 * the types it expects, so mode and field types must agree. Mode 5 and any value outside 0 to 4
 * ignore the stored fields and treat the invoke argument as an HttpResponse.
 */
package com.dalsatix.notifications

import callbacks.BitmapCallback
import com.google.android.gms.internal.measurement.y4_2
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.dalsatix.android.gaiagps.pro.R
import dialogs.DialogButtonListener
import folders.FolderUiTask
import icons.IconBitmapLoader
import io.ktor.client.call.save
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.RedirectResponseException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.utils.io.charsets.MalformedInputException
import kotlin.coroutines.Continuation
import kotlin.text.Charsets
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.logException
import markers.MarkerBitmapFactory
import pipeline.EventWriter
import pipeline.WriteMessageType
import routing.RoutingTileManager
import scheduling.FlushScheduleTask
import screens.FolderCreator
import screens.NotificationActionCallback
import tasks.BitmapDeliveryTask
import app.elements2.WaypointIconRequest
import validation.CallValidation
import validation.DefaultValidation

/**
 * Suspend block that runs one of several tasks; the constructor used picks the task.
 */
class NotificationCoroutine : suspend (Any?) -> Any? {
  /**
   * Selects the branch in invoke: 0 to 4 pick a task, and any other value validates an HTTP
   * response.
   */
  private val mode: Int

  /**
   * The object the task works on; its runtime type depends on mode, and a mismatch throws
   * ClassCastException when invoke runs.
   */
  private val target: Any?

  private val extraValue: Int

  /**
   * Numeric input whose meaning depends on mode: the second amount in the dialog, the tile level,
   * the marker bitmap argument, or the folder argument.
   */
  private val value: Int

  /**
   * Second object input, by mode: the dialog callback, the bounding box, the bitmap callback, the
   * event writer, or the folder name.
   */
  private val extra: Any?

  constructor(arity: Int, completion: Continuation<*>?) {
    // Mode 5 with no stored inputs means invoke validates whatever HttpResponse it is given.
    mode = 5
    target = null
    extraValue = 0
    value = 0
    extra = null
  }

  constructor(
    notification: SavePhotoGalleryNotification,
    firstAmount: Int,
    secondAmount: Int,
    callback: NotificationActionCallback,
    completion: Continuation<*>?
  ) {
    mode = 0
    target = notification
    extraValue = firstAmount
    value = secondAmount
    extra = callback
  }

  /**
   * Only this constructor can produce modes 2 and 4, because the others fix the mode; extraValue
   * is always 0 here.
   */
  constructor(target: Any?, value: Int, extra: Any?, completion: Continuation<*>?, mode: Int) {
    this.mode = mode
    this.target = target
    this.extraValue = 0
    this.value = value
    this.extra = extra
  }

  constructor(manager: RoutingTileManager, boundingBox: DoubleArray, level: Int, completion: Continuation<*>?) {
    mode = 1
    target = manager
    extraValue = 0
    value = level
    extra = boundingBox
  }

  constructor(writer: EventWriter, completion: Continuation<*>?) {
    mode = 3
    target = null
    extraValue = 0
    value = 0
    extra = writer
  }

  override suspend fun invoke(argument: Any?): Any? = when (mode) {
    0 -> showNoFreeSpaceDialog()
    1 -> loadMissingTiles()
    2 -> deliverIconBitmap()
    3 -> writeEvents()
    4 -> createFolder()
    else -> validateResponse(argument as HttpResponse)
  }

  private fun showNoFreeSpaceDialog() {
    val notification = target as SavePhotoGalleryNotification
    val callback = extra as NotificationActionCallback
    // The dialog is built on the main activity, so this branch needs a thread where UI calls are
    // allowed.
    val builder = MaterialAlertDialogBuilder(notification.app.mainActivity, 0)
    val message = notification.app.getString(
      R.string.save_to_photo_gallery_accept_no_free_space,
      y4_2.n(extraValue),
      y4_2.n(value)
    )
    builder.setMessage(message)
    // Only a cancel button is added; the callback is reached through the dismiss listener instead,
    // which runs however the dialog closes.
    builder.setNegativeButton(R.string.cancel, DialogButtonListener(8))
    builder.setOnDismissListener(NotificationDialogListener(callback, 4))
    builder.show()
  }

  private suspend fun loadMissingTiles() {
    val manager = target as RoutingTileManager
    val boundingBox = extra as DoubleArray
    // The box is passed as elements 1, 3, 0, 2, so for {a, b, c, d} the call receives b, d, a, c,
    // and the array layout must follow that order.
    val tileSet = manager.valhallaJni.value.missingTileSetWithBoundingBox(
      boundingBox[1].toFloat(),
      boundingBox[3].toFloat(),
      boundingBox[0].toFloat(),
      boundingBox[2].toFloat()
    )
    val level = value
    // Replaces the manager's list with only the tiles at the requested level; tiles at other
    // levels are dropped.
    manager.missingTiles = tileSet.tiles.filter { it.level == level }
  }

  private suspend fun deliverIconBitmap() {
    val request = target as WaypointIconRequest
    val iconName = request.iconName
    // A named icon is loaded through IconBitmapLoader; without a name, a marker bitmap is drawn
    // from the style colour and value.
    val bitmap = if (iconName != null) {
      IconBitmapLoader.loadBitmap(iconName)
    } else {
      MarkerBitmapFactory.createBitmap(request.style.color, value)
    }
    withContext(Dispatchers.Main, BitmapDeliveryTask(bitmap, extra as BitmapCallback, null, 10))
  }

  private suspend fun writeEvents() {
    val writer = extra as EventWriter
    val client = writer.client
    // Iterating the channel suspends until it is closed, so this branch runs for as long as the
    // writer stays open.
    for (message in writer.writeChannel) {
      val triggerFlush = message.type == WriteMessageType.FLUSH
      // A flush message stores nothing; it only forces the upload path below.
      if (!triggerFlush) {
        val event = message.event
        if (event != null) {
          try {
            writer.storage.writeEvent(event)
          } catch (e: Exception) {
            logException(e, client.logger, "Error when writing event to pipeline")
          }
        }
      }
      // While offline, events are still stored but are never counted and never trigger an upload.
      if (client.configuration.offline == true) {
        continue
      }
      val newCount = writer.eventCount.incrementAndGet()
      // Example: flushQueueSize 30 and divider 2 give 15, so counted events 1 to 14 schedule a
      // flush task and the 15th triggers an upload.
      val flushCount = client.configuration.flushQueueSize / writer.flushSizeDivider.get()
      // A flush count of zero counts as one.
      if (newCount < (flushCount.takeUnless { it == 0 } ?: 1) && !triggerFlush) {
        writer.scope.launch(client.storageDispatcher, block = FlushScheduleTask(writer, null, 21))
      } else {
        // The counter is reset before signalling so the next batch counts from zero; trySend does
        // not suspend, and its result is ignored.
        writer.eventCount.set(0)
        writer.uploadChannel.trySend("#!upload")
      }
    }
  }

  private suspend fun createFolder() {
    val creator = target as FolderCreator
    val name = extra as String
    // The new folder is read back by id; if it is not found, no details are applied, but the UI
    // task still runs.
    val folderId = creator.providerUtils.createFolder(value, name)
    val folder = creator.providerUtils.getFolder(folderId)
    if (folder != null) {
      folder.applyDetails(value, name)
      folder.save(true, true)
    }
    withContext(creator.mainDispatcher, FolderUiTask(creator, null, 28))
  }

  private suspend fun validateResponse(response: HttpResponse) {
    // Calls not marked to expect success skip validation entirely.
    if (!response.call.attributes[CallValidation.expectSuccessKey]) {
      DefaultValidation.logger.trace("Skipping default response validation for ${response.call.request.url}")
      return
    }
    val statusCode = response.status.value
    val originCall = response.call
    // Statuses below 300 pass; for example, 204 returns here while 302 continues.
    if (statusCode < 300) {
      return
    }
    // The mark set below on the saved call makes this return for a call that has already been
    // validated.
    if (originCall.attributes.contains(DefaultValidation.validateMark)) {
      return
    }
    // Saving the call keeps its body readable here and still available to the exception's
    // response.
    val exceptionCall = originCall.save()
    exceptionCall.attributes.put(DefaultValidation.validateMark, Unit)
    val exceptionResponse = exceptionCall.response
    // A body that is not valid UTF-8 is replaced by a fixed placeholder, so validation still
    // throws the status exception.
    val exceptionResponseText = try {
      exceptionResponse.bodyAsText(Charsets.UTF_8)
    } catch (e: MalformedInputException) {
      "<body failed decoding>"
    }
    // For example, 404 gives ClientRequestException and 503 gives ServerResponseException, while
    // 600 or above falls through to plain ResponseException.
    val exception: ResponseException = when (statusCode) {
      in 300 until 400 -> RedirectResponseException(exceptionResponse, exceptionResponseText)
      in 400 until 500 -> ClientRequestException(exceptionResponse, exceptionResponseText)
      in 500 until 600 -> ServerResponseException(exceptionResponse, exceptionResponseText)
      else -> ResponseException(exceptionResponse, exceptionResponseText)
    }
    DefaultValidation.logger.trace("Default response validation for ${response.call.request.url} failed with $exception")
    throw exception
  }
}
