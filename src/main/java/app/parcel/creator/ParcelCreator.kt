/*
 * Turns Parcel bytes back into objects and allocates typed arrays for them, all through one
 * Parcelable.Creator whose creatorId picks the target type. newArray and createFromParcel switch
 * on the same ids, and each id maps to the same class in both, so array and element types agree.
 * Ids 0–28 each name one class, and any other id falls to the else branches for
 * PublicFolderElementModel. The Play-services branches read tagged fields in a loop, while the
 * app's own models either read fields in a fixed order here or hand the whole Parcel to their own
 * constructor.
 */
package app.parcel.creator

import android.app.PendingIntent
import android.database.CursorWindow
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.ParcelFileDescriptor
import android.os.Parcelable
import com.google.android.gms.common.Feature
import com.google.android.gms.common.data.BitmapTeleporter
import com.google.android.gms.common.data.DataHolder
import com.google.android.gms.common.moduleinstall.ModuleAvailabilityResponse
import com.google.android.gms.common.moduleinstall.ModuleInstallIntentResponse
import com.google.android.gms.common.moduleinstall.ModuleInstallResponse
import com.google.android.gms.common.moduleinstall.ModuleInstallStatusUpdate
import com.google.android.gms.common.moduleinstall.internal.ApiFeatureRequest
import com.google.android.gms.common.server.FavaDiagnosticsEntity
import com.google.android.gms.common.server.converter.StringToIntConverter
import com.google.android.gms.common.server.converter.zaa
import com.google.android.gms.common.server.converter.zac
import com.google.android.gms.common.server.response.FastJsonResponse
import com.google.android.gms.common.server.response.SafeParcelResponse
import com.google.android.gms.common.server.response.zal
import com.google.android.gms.common.server.response.zam
import com.google.android.gms.common.server.response.zan
import com.google.android.gms.internal.play_billing.q1_2
import com.google.android.material.badge.BadgeState
import com.dalsatix.MapApplication
import com.dalsatix.activities.search.models.DiscoverOptionsModel
import com.dalsatix.activities.search.models.SearchOptionsModel
import com.dalsatix.elementpages.sponsor.SponsoredRouteElementModel
import com.dalsatix.elements.models.ElementBreadcrumbsModel
import com.dalsatix.elements.models.ElementDescriptionSectionModel
import com.dalsatix.elements.models.ElementMetadataModel
import com.dalsatix.elements.models.ElementStatsModel
import com.dalsatix.elements.models.ElementWebsiteModel
import com.dalsatix.elements.models.FeatureDetailsElementModel
import com.dalsatix.elements.models.HikeElementModel
import com.dalsatix.elements.models.LocationElementModel
import com.dalsatix.elements.models.OsmElementModel
import com.dalsatix.elements.models.PublicFolderElementModel
import com.dalsatix.mapviews.overlays.TrackCroppingLine
import app.notify.params.ParcelReader
import app.di.ActivityComponent
import app.search4.SearchFilter
import app.elements2.ParcelableMapReader
import java.util.Locale

/**
 * Shared Parcelable.Creator; [creatorId] selects which parcelable type is read or allocated.
 */
class ParcelCreator(@JvmField val creatorId: Int) : Parcelable.Creator<Any?> {

  /**
   * Returns an array of nulls typed to the class that createFromParcel builds for the same
   * creatorId, so typed-array reads get an array of the right element class. For example, id 1
   * yields Array<DataHolder?> of length size.
   */
  override fun newArray(size: Int): Array<out Any?> =
    when (creatorId) {
        0 -> {
            val array = arrayOfNulls<com.google.android.gms.common.data.BitmapTeleporter>(size)
            array
        }
        1 -> {
            val array = arrayOfNulls<com.google.android.gms.common.data.DataHolder>(size)
            array
        }
        2 -> {
            val array = arrayOfNulls<com.dalsatix.elementpages.sponsor.SponsoredRouteElementModel>(size)
            array
        }
        3 -> {
            val array = arrayOfNulls<com.google.android.gms.common.moduleinstall.ModuleAvailabilityResponse>(size)
            array
        }
        4 -> {
            val array = arrayOfNulls<com.google.android.gms.common.moduleinstall.ModuleInstallIntentResponse>(size)
            array
        }
        5 -> {
            val array = arrayOfNulls<com.google.android.gms.common.moduleinstall.ModuleInstallResponse>(size)
            array
        }
        6 -> {
            val array = arrayOfNulls<com.google.android.gms.common.moduleinstall.ModuleInstallStatusUpdate>(size)
            array
        }
        7 -> {
            val array = arrayOfNulls<com.google.android.material.badge.BadgeState.State>(size)
            array
        }
        8 -> {
            val array = arrayOfNulls<TrackCroppingLine>(size)
            array
        }
        9 -> {
            val array = arrayOfNulls<com.google.android.gms.common.moduleinstall.internal.ApiFeatureRequest>(size)
            array
        }
        10 -> {
            val array = arrayOfNulls<com.google.android.gms.common.server.FavaDiagnosticsEntity>(size)
            array
        }
        11 -> {
            val array = arrayOfNulls<com.google.android.gms.common.server.converter.zaa>(size)
            array
        }
        12 -> {
            val array = arrayOfNulls<com.google.android.gms.common.server.converter.StringToIntConverter>(size)
            array
        }
        13 -> {
            val array = arrayOfNulls<com.google.android.gms.common.server.converter.zac>(size)
            array
        }
        14 -> {
            val array = arrayOfNulls<com.dalsatix.activities.search.models.DiscoverOptionsModel>(size)
            array
        }
        15 -> {
            val array = arrayOfNulls<com.dalsatix.activities.search.models.SearchOptionsModel>(size)
            array
        }
        16 -> {
            val array = arrayOfNulls<com.google.android.gms.common.server.response.zam>(size)
            array
        }
        17 -> {
            val array = arrayOfNulls<com.google.android.gms.common.server.response.zan>(size)
            array
        }
        18 -> {
            val array = arrayOfNulls<com.google.android.gms.common.server.response.zal>(size)
            array
        }
        19 -> {
            val array = arrayOfNulls<com.google.android.gms.common.server.response.SafeParcelResponse>(size)
            array
        }
        20 -> {
            val array = arrayOfNulls<com.dalsatix.elements.models.ElementBreadcrumbsModel>(size)
            array
        }
        21 -> {
            val array = arrayOfNulls<com.dalsatix.elements.models.ElementDescriptionSectionModel>(size)
            array
        }
        22 -> {
            val array = arrayOfNulls<com.dalsatix.elements.models.ElementMetadataModel>(size)
            array
        }
        23 -> {
            val array = arrayOfNulls<com.dalsatix.elements.models.ElementStatsModel>(size)
            array
        }
        24 -> {
            val array = arrayOfNulls<com.dalsatix.elements.models.ElementWebsiteModel>(size)
            array
        }
        25 -> {
            val array = arrayOfNulls<com.dalsatix.elements.models.FeatureDetailsElementModel>(size)
            array
        }
        26 -> {
            val array = arrayOfNulls<com.dalsatix.elements.models.HikeElementModel>(size)
            array
        }
        27 -> {
            val array = arrayOfNulls<com.dalsatix.elements.models.LocationElementModel>(size)
            array
        }
        28 -> {
            val array = arrayOfNulls<com.dalsatix.elements.models.OsmElementModel>(size)
            array
        }
        else -> {
            // Any creatorId outside 0–28 lands here, matching the else branch of createFromParcel.
            val array = arrayOfNulls<com.dalsatix.elements.models.PublicFolderElementModel>(size)
            array
        }
    }

  /**
   * Each branch reads from the parcel's current position, so the bytes must come from the matching
   * writer in the same order. Positional branches fail on a mismatch rather than skipping unknown
   * data.
   */
  override fun createFromParcel(parcel: Parcel): Any? {
    when (creatorId) {

      // Safe-parcel objects: each field header carries its field id in the low 16 bits.
      0 -> {
        // The loop runs until dataPosition reaches start. Each header is dispatched on its own, so
        // fields may arrive in any order, and an id that never appears leaves its variable at the
        // default set here (0, false or null).
        val start = q1_2.T(parcel)
        var fileDescriptor: ParcelFileDescriptor? = null
        var offset = 0
        var type = 0
        while (parcel.dataPosition() < start) {
          val param = parcel.readInt()
          when (param.toChar()) {
            '\u0001' -> offset = q1_2.H(param, parcel)
            '\u0003' -> type = q1_2.H(param, parcel)
            '\u0002' -> fileDescriptor = q1_2.k(parcel, param, ParcelFileDescriptor.CREATOR) as ParcelFileDescriptor?
            else -> q1_2.O(param, parcel)
          }
        }
        q1_2.s(start, parcel)
        // Field 3 is read into type, and the constructor takes offset, the descriptor, then type,
        // in that argument order rather than by field id.
        return BitmapTeleporter(offset, fileDescriptor, type)
      }

      // Reads the header fields first, then fills derived lookup state on the new DataHolder
      // before returning it.
      1 -> {
        val start = q1_2.T(parcel)
        var strings: Array<String>? = null
        var cursorWindows: Array<CursorWindow>? = null
        var bundle: Bundle? = null
        var statusCode = 0
        var versionCode = 0
        while (parcel.dataPosition() < start) {
          val param = parcel.readInt()
          when (param.toChar()) {
            '\u0001' -> {
              // The returned length is the field's byte span. When it is zero, the field is
              // treated as absent and nothing further is read.
              val offset = q1_2.K(param, parcel)
              val dataPosition = parcel.dataPosition()
              if (offset == 0) {
                strings = null
              } else {
                strings = parcel.createStringArray()
                // Jumps to the recorded position plus the span instead of trusting how far
                // createStringArray advanced, so the next header is read from the field's end.
                parcel.setDataPosition(dataPosition + offset)
              }
            }
            '\u0002' -> cursorWindows = q1_2.n(parcel, param, CursorWindow.CREATOR) as Array<CursorWindow>?
            '\u0003' -> statusCode = q1_2.H(param, parcel)
            '\u0004' -> bundle = q1_2.h(param, parcel)
            '\u03e8' -> versionCode = q1_2.H(param, parcel)
            else -> q1_2.O(param, parcel)
          }
        }
        q1_2.s(start, parcel)
        // Argument order is versionCode, strings, windows, statusCode, bundle. That differs from
        // the field ids, where versionCode arrives under a separate id.
        val dataHolder = DataHolder(versionCode, strings, cursorWindows, statusCode, bundle)
        // Map each column name to its index.
        dataHolder.c = Bundle()
        run {
          var columnIndex = 0
          // Each entry of b is stored in c under its own text with its index. If two entries share
          // the same text, the later index overwrites the earlier one.
          while (columnIndex < dataHolder.b.size) {
            dataHolder.c.putInt(dataHolder.b[columnIndex], columnIndex)
            columnIndex++
          }
        }
        // Record the starting row of each cursor window, then the total row count.
        dataHolder.h = IntArray(dataHolder.d.size)
        // rowOffset is the running row total before each window and is stored into h for that
        // window.
        var windowIndex = 0
        var rowOffset = 0
        while (windowIndex < dataHolder.d.size) {
          dataHolder.h[windowIndex] = rowOffset
          // Adds the window's rows minus any overlap with rows already counted. Two windows (start
          // 0, 10 rows) then (start 8, 7 rows) give h = [0, 10]: 0 + 10 - (0 - 0) = 10, then 10 +
          // 7 - (10 - 8) = 15.
          rowOffset += dataHolder.d[windowIndex].numRows -
                  (rowOffset - dataHolder.d[windowIndex].startPosition)
          windowIndex++
        }
        // After the loop, rowOffset holds the total counted rows, 15 in the example above, and is
        // kept in i.
        dataHolder.i = rowOffset
        return dataHolder
      }

      // The model reads its own fields from the parcel in its constructor.
      2 -> return SponsoredRouteElementModel(parcel)

      // Field 1 fills the boolean and field 2 the int, passed in that order.
      3 -> {
        val start = q1_2.T(parcel)
        var isAvailable = false
        var availabilityStatus = 0
        while (parcel.dataPosition() < start) {
          val param = parcel.readInt()
          when (param.toChar()) {
            '\u0001' -> isAvailable = q1_2.E(param, parcel)
            '\u0002' -> availabilityStatus = q1_2.H(param, parcel)
            else -> q1_2.O(param, parcel)
          }
        }
        q1_2.s(start, parcel)
        return ModuleAvailabilityResponse(isAvailable, availabilityStatus)
      }

      // Only field 1 is used, so a parcel lacking it yields a response with a null PendingIntent.
      4 -> {
        val start = q1_2.T(parcel)
        var intent: PendingIntent? = null
        while (parcel.dataPosition() < start) {
          val param = parcel.readInt()
          when (param.toChar()) {
            '\u0001' -> intent = q1_2.k(parcel, param, PendingIntent.CREATOR) as PendingIntent?
            else -> q1_2.O(param, parcel)
          }
        }
        q1_2.s(start, parcel)
        return ModuleInstallIntentResponse(intent)
      }

      // Field 1 fills the int and field 2 the boolean, and they are passed in that same order.
      5 -> {
        val start = q1_2.T(parcel)
        var offset = 0
        var isAvailable = false
        while (parcel.dataPosition() < start) {
          val param = parcel.readInt()
          when (param.toChar()) {
            '\u0001' -> offset = q1_2.H(param, parcel)
            '\u0002' -> isAvailable = q1_2.E(param, parcel)
            else -> q1_2.O(param, parcel)
          }
        }
        q1_2.s(start, parcel)
        return ModuleInstallResponse(offset, isAvailable)
      }

      // The two byte counts stay null when their fields are absent, which lets a missing count be
      // told apart from zero.
      6 -> {
        val start = q1_2.T(parcel)
        var installFlags = 0
        var errorCode = 0
        var byteCount: Long? = null
        var downloadedBytes: Long? = null
        var state = 0
        while (parcel.dataPosition() < start) {
          val param = parcel.readInt()
          when (param.toChar()) {
            '\u0001' -> state = q1_2.H(param, parcel)
            '\u0002' -> errorCode = q1_2.H(param, parcel)
            '\u0003' -> downloadedBytes = q1_2.J(param, parcel)
            '\u0004' -> byteCount = q1_2.J(param, parcel)
            '\u0005' -> installFlags = q1_2.H(param, parcel)
            else -> q1_2.O(param, parcel)
          }
        }
        q1_2.s(start, parcel)
        // Field 3 (downloadedBytes) is passed before field 4 (byteCount), and installFlags from
        // field 5 goes last.
        return ModuleInstallStatusUpdate(state, errorCode, downloadedBytes, byteCount, installFlags)
      }

      // Plain positional read with no length or tag, so every read below must match the writer's
      // order and types exactly.
      7 -> {
        // These starting values are set before the reads, and later reads in this branch assign m,
        // p, q, r and z again.
        var state = BadgeState.State(0)
        state.m = 255
        state.p = -2
        state.q = -2
        state.r = -2
        state.z = true
        // Nullable boxed values go through readSerializable, so a written null comes back as null
        // instead of a default.
        state.a = parcel.readInt()
        state.b = parcel.readSerializable() as Int?
        state.c = parcel.readSerializable() as Int?
        state.d = parcel.readSerializable() as Int?
        state.e = parcel.readSerializable() as Int?
        state.f = parcel.readSerializable() as Int?
        state.h = parcel.readSerializable() as Int?
        state.i = parcel.readSerializable() as Int?
        state.m = parcel.readInt()
        // Strings and plain ints here sit between the serializable groups. Their positions matter
        // as much as their types.
        state.n = parcel.readString()
        state.p = parcel.readInt()
        state.q = parcel.readInt()
        state.r = parcel.readInt()
        state.u = parcel.readString()
        state.v = parcel.readString()
        state.w = parcel.readInt()
        // The last entries are mostly Int?, plus Boolean? for z and P and a Locale for t. A wrong
        // cast here throws ClassCastException.
        state.y = parcel.readSerializable() as Int?
        state.A = parcel.readSerializable() as Int?
        state.B = parcel.readSerializable() as Int?
        state.C = parcel.readSerializable() as Int?
        state.D = parcel.readSerializable() as Int?
        state.F = parcel.readSerializable() as Int?
        state.G = parcel.readSerializable() as Int?
        state.M = parcel.readSerializable() as Int?
        state.I = parcel.readSerializable() as Int?
        state.K = parcel.readSerializable() as Int?
        state.z = parcel.readSerializable() as Boolean?
        state.t = parcel.readSerializable() as Locale?
        state.P = parcel.readSerializable() as Boolean?
        state.T = parcel.readSerializable() as Int?
        return state
      }

      8 -> {
        // Built from the parcel, then passed to the app entry point for injection before it is
        // returned. If the entry point is not an ActivityComponent, the cast throws.
        val trackCroppingLine = TrackCroppingLine(parcel)
        (MapApplication.getEntryPoint() as ActivityComponent).injectTrackCroppingLine(trackCroppingLine)
        return trackCroppingLine
      }

      // The Feature list and both strings stay null when their fields are absent, and urgent
      // defaults to false.
      9 -> {
        val start = q1_2.T(parcel)
        var list: ArrayList<Feature>? = null
        var gcoreClientName: String? = null
        var attributionTag: String? = null
        var urgent = false
        while (parcel.dataPosition() < start) {
          val param = parcel.readInt()
          when (param.toChar()) {
            '\u0001' -> list = q1_2.o(parcel, param, Feature.CREATOR)
            '\u0002' -> urgent = q1_2.E(param, parcel)
            '\u0003' -> gcoreClientName = q1_2.l(param, parcel)
            '\u0004' -> attributionTag = q1_2.l(param, parcel)
            else -> q1_2.O(param, parcel)
          }
        }
        q1_2.s(start, parcel)
        // Constructor order is list, urgent, client name, attribution tag, following field ids 1,
        // 2, 3 and 4.
        return ApiFeatureRequest(list, urgent, gcoreClientName, attributionTag)
      }

      // Field 3 (code) is passed before field 2 (message) in the constructor call below.
      10 -> {
        val start = q1_2.T(parcel)
        var versionCode = 0
        var message: String? = null
        var code = 0
        while (parcel.dataPosition() < start) {
          val param = parcel.readInt()
          when (param.toChar()) {
            '\u0001' -> versionCode = q1_2.H(param, parcel)
            '\u0002' -> message = q1_2.l(param, parcel)
            '\u0003' -> code = q1_2.H(param, parcel)
            else -> q1_2.O(param, parcel)
          }
        }
        q1_2.s(start, parcel)
        return FavaDiagnosticsEntity(versionCode, code, message)
      }

      // Field 2 holds a nested StringToIntConverter read through its own CREATOR, the same type
      // that branch 12 builds.
      11 -> {
        val start = q1_2.T(parcel)
        var stringToIntConverter: StringToIntConverter? = null
        var offset = 0
        while (parcel.dataPosition() < start) {
          val param = parcel.readInt()
          when (param.toChar()) {
            '\u0001' -> offset = q1_2.H(param, parcel)
            '\u0002' -> stringToIntConverter = q1_2.k(parcel, param, StringToIntConverter.CREATOR) as StringToIntConverter?
            else -> q1_2.O(param, parcel)
          }
        }
        q1_2.s(start, parcel)
        return zaa(offset, stringToIntConverter)
      }

      // Field 2 is a list of zac entries, each read through zac.CREATOR, the type built by branch
      // 13.
      12 -> {
        val start = q1_2.T(parcel)
        var versionCode = 0
        var list: ArrayList<zac>? = null
        while (parcel.dataPosition() < start) {
          val param = parcel.readInt()
          when (param.toChar()) {
            '\u0001' -> versionCode = q1_2.H(param, parcel)
            '\u0002' -> list = q1_2.o(parcel, param, zac.CREATOR)
            else -> q1_2.O(param, parcel)
          }
        }
        q1_2.s(start, parcel)
        return StringToIntConverter(versionCode, list)
      }

      // The constructor takes versionCode, value, alias. That puts field 3 before field 2.
      13 -> {
        val start = q1_2.T(parcel)
        var value = 0
        var versionCode = 0
        var alias: String? = null
        while (parcel.dataPosition() < start) {
          val param = parcel.readInt()
          when (param.toChar()) {
            '\u0001' -> versionCode = q1_2.H(param, parcel)
            '\u0002' -> alias = q1_2.l(param, parcel)
            '\u0003' -> value = q1_2.H(param, parcel)
            else -> q1_2.O(param, parcel)
          }
        }
        q1_2.s(start, parcel)
        // alias is null if field 2 never appears.
        return zac(versionCode, value, alias)
      }

      // The model reads its own fields from the parcel in its constructor.
      14 -> return DiscoverOptionsModel(parcel)

      // Read order is Location, then SearchFilter, then the string. Kotlin evaluates the
      // readString argument during the constructor call, after the two reads above.
      15 -> {
        val byteArray = ParcelReader.readParcelable(parcel, Location::class.java)
        var searchFilter =
          ParcelReader.readSerializable(parcel, SearchFilter::class.java) as SearchFilter?
        if (searchFilter == null) searchFilter = SearchFilter.GPS_LOCATION
        // A missing filter has already been replaced by GPS_LOCATION, so the model never receives
        // a null filter.
        return SearchOptionsModel(parcel.readString(), byteArray as Location?, searchFilter)
      }

      // Field 3 is a nested FastJsonResponse.Field read through its own CREATOR.
      16 -> {
        val start = q1_2.T(parcel)
        var outputFieldName: String? = null
        var offset = 0
        var field: FastJsonResponse.Field<*, *>? = null
        while (parcel.dataPosition() < start) {
          val param = parcel.readInt()
          when (param.toChar()) {
            '\u0001' -> offset = q1_2.H(param, parcel)
            '\u0002' -> outputFieldName = q1_2.l(param, parcel)
            '\u0003' -> field = q1_2.k(parcel, param, FastJsonResponse.Field.CREATOR) as FastJsonResponse.Field<*, *>?
            else -> q1_2.O(param, parcel)
          }
        }
        q1_2.s(start, parcel)
        // Arguments are offset, output field name, then the nested field, in field-id order 1, 2,
        // 3.
        return zam(offset, outputFieldName, field)
      }

      // Field 2 is a list of zal entries, the type built by branch 18, and field 3 is the string.
      // The constructor takes the string before the list.
      17 -> {
        val start = q1_2.T(parcel)
        var versionCode = 0
        var string: String? = null
        var remove: ArrayList<zal>? = null
        while (parcel.dataPosition() < start) {
          val param = parcel.readInt()
          when (param.toChar()) {
            '\u0001' -> versionCode = q1_2.H(param, parcel)
            '\u0002' -> remove = q1_2.o(parcel, param, zal.CREATOR)
            '\u0003' -> string = q1_2.l(param, parcel)
            else -> q1_2.O(param, parcel)
          }
        }
        q1_2.s(start, parcel)
        return zan(versionCode, string, remove)
      }

      // Field 3 is a list of zam entries, the type built by branch 16, so branches 17, 18 and 16
      // nest inside one another.
      18 -> {
        val start = q1_2.T(parcel)
        var string: String? = null
        var versionCode = 0
        var remove: ArrayList<zam>? = null

        while (parcel.dataPosition() < start) {
          val param = parcel.readInt()
          when (param.toChar()) {
            '\u0001' -> versionCode = q1_2.H(param, parcel)
            '\u0002' -> string = q1_2.l(param, parcel)
            '\u0003' -> remove = q1_2.o(parcel, param, zam.CREATOR)
            else -> q1_2.O(param, parcel)
          }
        }
        q1_2.s(start, parcel)
        return zal(versionCode, string, remove)
      }

      // Field 2 is raw parcel bytes, and field 3 is a zan read through branch 17's type.
      19 -> {
        val start = q1_2.T(parcel)
        var versionCode = 0
        var zanVar: zan? = null
        var offset: Parcel? = null
        while (parcel.dataPosition() < start) {
          val param = parcel.readInt()
          when (param.toChar()) {
            '\u0001' -> versionCode = q1_2.H(param, parcel)
            '\u0002' -> {
              // Copy the embedded parcel bytes into a fresh Parcel.
              val len = q1_2.K(param, parcel)
              val dataPosition = parcel.dataPosition()
              if (len == 0) {
                offset = null
              } else {
                offset = Parcel.obtain()
                // Copies len bytes starting at the field's data into a fresh Parcel.
                offset!!.appendFrom(parcel, dataPosition, len)
                // Moves the source past the copied span so the next header is read after it.
                parcel.setDataPosition(dataPosition + len)
              }
            }
            '\u0003' -> zanVar = q1_2.k(parcel, param, zan.CREATOR) as zan?
            else -> q1_2.O(param, parcel)
          }
        }
        q1_2.s(start, parcel)
        // The embedded Parcel is null when field 2 was absent or had zero length.
        return SafeParcelResponse(versionCode, offset, zanVar)
      }

      // Six strings are read in order and passed in that order. Any of them may be null.
      20 -> return ElementBreadcrumbsModel(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
      )

      // Two strings are read in order: the first argument first.
      21 -> return ElementDescriptionSectionModel(parcel.readString(), parcel.readString())

      // The whole map comes from ParcelableMapReader, which defines the expected layout.
      22 -> return ElementMetadataModel(ParcelableMapReader.readMap(parcel))

      // Each readValue result is cast with as?, so a written null, or a value of another type,
      // becomes null. A primitive class's classLoader is null.
      23 -> return ElementStatsModel(
        parcel.readValue(java.lang.Double.TYPE.classLoader) as? Double,
        parcel.readValue(java.lang.Float.TYPE.classLoader) as? Float,
        parcel.readValue(java.lang.Float.TYPE.classLoader) as? Float,
        parcel.readValue(java.lang.Double.TYPE.classLoader) as? Double,
        parcel.readValue(Integer.TYPE.classLoader) as? Int
      )

      // All three values are required: a null string or a missing Uri throws NullPointerException
      // through !!.
      24 -> return ElementWebsiteModel(
        parcel.readString()!!,
        ParcelReader.readParcelable(parcel, Uri::class.java)!! as Uri,
        parcel.readString()!!
      )
      // Ids 25–28 and the default branch hand the parcel to the model's own constructor, which
      // reads its fields itself.
      25 -> return FeatureDetailsElementModel(parcel)
      26 -> return HikeElementModel(parcel)
      27 -> return LocationElementModel(parcel)
      28 -> return OsmElementModel(parcel)
      else -> return PublicFolderElementModel(parcel)
    }
  }
}
