/*
 * One class implements many callback interfaces, and the integer field a, fixed at construction,
 * selects the branch taken by the overrides that switch on it. The MapStyleManager constructor
 * always fixes a at 2. Overrides that never read a behave the same for every instance. apply turns
 * joined SQLite rows into built requests, the offline-region run logs and deletes each region, and
 * onFailure only logs.
 */
package com.mapbox.maps.module.telemetry

import android.content.res.Configuration
import android.database.sqlite.SQLiteDatabase
import android.os.Debug
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import androidx.appcompat.widget.z_2
import androidx.preference.Preference
import androidx.preference.n_2
import ca.ComponentKey
import ca.InstanceFactory
import com.google.android.gms.internal.measurement.d4_2
import com.google.firebase.concurrent.ExecutorsRegistrar
import com.google.firebase.installations.FirebaseInstallationsRegistrar
import com.mapbox.bindgen.Expected
import com.mapbox.common.EventsServiceError
import com.mapbox.common.EventsServiceResponseCallback
import com.mapbox.common.TelemetryUtilsResponseCallback
import com.mapbox.maps.CancelTileFunctionCallback
import com.mapbox.maps.CanonicalTileID
import com.mapbox.maps.OfflineRegion
import com.mapbox.maps.OfflineRegionCallback
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.mapbox.mapstyles.MapStyleManager
import da.ChooseFolderRowDefinition
import e7.MapDownload
import ei.SiteUrls
import h7.PriorityMapping
import app.util.TransitionCallback
import app.util.TransitionEvent
import app.util.TransitionItem
import java.nio.charset.StandardCharsets
import java.text.SimpleDateFormat
import java.util.Date
import kb.LibraryVersionEntry
import kb.UserAgentSource
import kb.VersionRegistry
import n8.SqliteFunction
import app.util3.MethodTracer
import x6.SyncRequest

/**
 * Shared callback whose behaviour is selected by [a].
 */
class a_2(@JvmField val a: Int) : EventsServiceResponseCallback, TelemetryUtilsResponseCallback,
  OfflineRegionCallback, InstanceFactory, MapDownload, SqliteFunction, TransitionEvent,
  CancelTileFunctionCallback, n_2 {

  constructor(manager: MapStyleManager) : this(2)

  override fun a(listener: TransitionCallback, transition: TransitionItem, isReverse: Boolean) {
    // Values 11 to 14 map to start, end, cancel and pause. Any other value, including 2 from the
    // MapStyleManager constructor, calls onResume.
    when (a) {
      11 -> listener.onStart(transition)
      12 -> listener.onEnd(transition)
      13 -> listener.onCancel(transition)
      14 -> listener.onPause(transition)
      else -> listener.onResume(transition)
    }
  }

  // Loads every transport context that still has stored events.
  override fun apply(o: Any?): Any? {
    // The cast throws ClassCastException for anything but a SQLiteDatabase. DISTINCT collapses the
    // join, which would otherwise repeat a context once per matching event.
    val cursor = (o as SQLiteDatabase)
      .rawQuery(
        "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
        arrayOf<String>()
      )
    return try {
      val list = ArrayList<Any?>()
      while (cursor.moveToNext()) {
        val builder = SyncRequest.builder()
        builder.setBackendName(cursor.getString(1))
        builder.priority = PriorityMapping.fromValue(cursor.getInt(2))
        val extras = cursor.getString(3)
        // Extras are stored as Base64 text. A null column stays null, and flag 0 is
        // Base64.DEFAULT.
        builder.extras = if (extras == null) null else Base64.decode(extras, 0)
        list.add(builder.build())
      }
      list
    } finally {
      // The cursor is closed in finally, so it is also released if decode throws on malformed
      // Base64.
      cursor.close()
    }
  }

  override fun d(container: z_2): Any? {
    when (a) {
      3 -> return ExecutorsRegistrar.a.get()
      4 -> return ExecutorsRegistrar.c.get()
      5 -> return ExecutorsRegistrar.b.get()
      6 -> return ChooseFolderRowDefinition.INSTANCE
      7 -> return FirebaseInstallationsRegistrar.a(container)
      else -> {
        // This branch runs for every a outside 3 to 7.
        val set = container.b(ComponentKey.of(LibraryVersionEntry::class.java))
        var registry = VersionRegistry.instance
        // The instance is checked again inside the lock, so a thread that waited keeps the
        // registry another thread already stored instead of replacing it.
        if (registry == null) {
          synchronized(VersionRegistry::class.java) {
            registry = VersionRegistry.instance
            if (registry == null) {
              registry = VersionRegistry(0)
              VersionRegistry.instance = registry
            }
          }
        }
        return UserAgentSource(set, registry)
      }
    }
  }

  override fun n0(preference: Preference): Boolean {
    when (a) {
      28 -> {
        // The tracer is created lazily with tracing off, so the first click always starts tracing.
        if (MethodTracer.instance == null) {
          val created = MethodTracer()
          created.traceName = null
          created.isTracing = false
          MethodTracer.instance = created
        }
        val tracer = MethodTracer.instance
        // Each click toggles tracing. The file name uses month, day, hour and minute, so two
        // starts within the same minute reuse one name.
        if (tracer.isTracing) {
          tracer.traceName = null
          tracer.isTracing = false
          Debug.stopMethodTracing()
        } else {
          tracer.traceName = "trace-" + SimpleDateFormat("MM-dd_HHmm").format(Date(System.currentTimeMillis()))
          tracer.isTracing = true
          Debug.startMethodTracing(tracer.traceName)
        }
        // The summary is read after the toggle, so it shows the new state.
        preference.z(if (tracer.isTracing) "Tracing enabled" else "Tracing disabled")
        return true
      }
      else -> {
        val context = preference.context
        d4_2.F(context, R.string.no_browser_handler_error, SiteUrls.supportUrl)
        return true
      }
    }
  }

  override fun onFailure(e: Exception) {
    Log.e("FirebaseCrashlytics", "Error fetching settings.", e)
  }

  override fun run(regions: Expected<String, List<OfflineRegion>>) {
    val logger = MapStyleManager.logger
    // The error is checked before the value, so a non-empty message stops the method without
    // reading regions.
    if (!TextUtils.isEmpty(regions.error)) {
      logger.error("Failed to delete offline regions: " + regions.error)
      return
    }
    val value = regions.value
    if (value == null) {
      logger.error("Failed to get offline regions.")
      return
    }
    for (region in value) {
      // Metadata bytes are decoded as UTF-8 only for the log line.
      logger.info("Deleting offline region for " + String(region.metadata, StandardCharsets.UTF_8))
      MapStyleManager.deleteRegion(region, null)
    }
  }

  override fun run(error: EventsServiceError?) {
    when (a) {
      // Only a == 0 routes to b; every other value goes to c.
      0 -> MapTelemetryImpl.b(error)
      else -> MapTelemetryImpl.c(error)
    }
  }

  override fun run(id: CanonicalTileID) {
    // Tile cancellation needs no extra work here.
  }

  companion object {
    /**
     * Reads Configuration.fontWeightAdjustment, a field added in Android API level 31.
     */
    @JvmStatic
    fun b(configuration: Configuration): Int = configuration.fontWeightAdjustment
  }
}
