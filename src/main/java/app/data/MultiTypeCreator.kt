/*
 * Rebuilds parcelled objects for Android's Parcelable machinery, with one branch for each kind
 * number from 0 to 28 plus a fallback for every other value. Each MultiTypeCreator instance is
 * fixed to one kind. That number picks both the decoding branch in createFromParcel and the
 * element type of the array made by newArray. Some branches read values in a fixed order written
 * straight to the parcel. Others walk a stream of header ints up to an end bound taken from
 * q1_2.T, dispatch on the field id in each header, and pass ids they do not know to q1_2.O. Two
 * companion functions write field streams for the types built by kinds 10 and 15, wrapping their
 * writes between i_2.W and i_2.Y.
 */
package app.data

import android.accounts.Account
import android.content.Intent
import android.content.IntentSender
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.os.IInterface
import android.os.Parcel
import android.os.Parcelable
import android.support.v4.os.ResultReceiver

import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.versionedparcelable.ParcelImpl

import com.github.mikephil.charting.data.Entry
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.Scope
import com.google.android.gms.common.internal.zat
import com.google.android.gms.common.internal.zav
import com.google.android.gms.internal.play_billing.i_2
import com.google.android.gms.internal.play_billing.q1_2
import com.google.android.gms.measurement.internal.zzaf
import com.google.android.gms.measurement.internal.zzah
import com.google.android.gms.measurement.internal.zzao
import com.google.android.gms.measurement.internal.zzbe
import com.google.android.gms.measurement.internal.zzbg
import com.google.android.gms.measurement.internal.zzog
import com.google.android.gms.measurement.internal.zzol
import com.google.android.gms.measurement.internal.zzon
import com.google.android.gms.measurement.internal.zzop
import com.google.android.gms.measurement.internal.zzpk
import com.google.android.gms.measurement.internal.zzr
import com.google.android.gms.signin.internal.zaa
import com.google.android.gms.signin.internal.zag
import com.google.android.gms.signin.internal.zai
import com.google.android.gms.signin.internal.zak
import com.dalsatix.activities.lorrirex.LorriRexAddress
import com.dalsatix.activities.lorrirex.LorriRexType
import com.dalsatix.locations.Folder
import com.dalsatix.locations.Waypoint
import com.dalsatix.locations.WaypointIcon
import com.dalsatix.mapbox.interaction.FeatureDetailsModel
import com.dalsatix.mapbox.interaction.FeatureDetailsTemplate
import resultreceiver.ResultListener
import resultreceiver.ResultListenerProxy
import java.io.Serializable

/**
 * kind is fixed at construction and never changes, so one instance decodes only one type.
 * createFromParcel and newArray must map the same number to the same type. Any value outside 0 to
 * 28, negatives included, falls to the FeatureDetailsTemplate branch in both.
 */
class MultiTypeCreator(val kind: Int) : Parcelable.Creator<Any?> {
    /**
     * Each branch consumes values in exactly the order its writer produced them. Reading one value
     * too many or too few shifts every later read in the parcel, including the reads for any
     * objects that follow this one.
     */
    override fun createFromParcel(parcel: Parcel): Any? = when (kind) {
        0 -> Folder().apply {
            id = parcel.readLong()
            guid = parcel.readString()
            // name and description fall back to an empty string when the parcel holds a null
            // string, while guid keeps a null.
            name = parcel.readString() ?: ""
            description = parcel.readString() ?: ""
            // Each flag is one byte and only the value 1 reads as true, so 0, 2 or -1 all read as
            // false.
            enabled = parcel.readByte().toInt() == 1
            // The four GUID lists are filled in place, into the lists the new Folder already
            // holds, in the order folder, track, waypoint, map.
            parcel.readStringList(folderGuids)
            parcel.readStringList(trackGuids)
            parcel.readStringList(waypointGuids)
            parcel.readStringList(mapGuids)
            owner = parcel.readByte().toInt() == 1
            write = parcel.readByte().toInt() == 1
            shared = parcel.readByte().toInt() == 1
        }
        // Decoding is handed to the Waypoint constructor, which reads from the parcel's current
        // position.
        1 -> Waypoint(parcel)
        // The three strings are passed in the order they are read, and any of them may be null.
        2 -> WaypointIcon(parcel.readString(), parcel.readString(), parcel.readString())
        3 -> {
            val receiver = ResultReceiver()
            // A null binder leaves listener null, so the receiver is returned with no listener
            // set.
            val binder: IBinder? = parcel.readStrongBinder()
            var listener: ResultListener? = null
            if (binder != null) {
                // For a binder living in this process, queryLocalInterface with the listener
                // descriptor returns the object itself, so calls skip the binder transaction. The
                // is check also keeps out an object of another type registered under that
                // descriptor.
                val local: IInterface? = binder.queryLocalInterface(ResultListener.DESCRIPTOR)
                if (local != null && local is ResultListener) {
                    listener = local
                } else {
                    // Remote binder: wrap it in a proxy
                    val proxy = ResultListenerProxy()
                    listener = proxy
                    proxy.remote = binder
                }
            }
            // The chosen listener, whether local, proxied or null, is stored on the receiver
            // before it is returned.
            receiver.a = listener
            receiver
        }
        4 -> {
            val code: Int = parcel.readInt()
            // An int flag comes before the optional Intent. Zero means no Intent was written and
            // data stays null. Any other value means Intent.CREATOR decodes what follows.
            val data: Intent? = if (parcel.readInt() != 0) {
                Intent.CREATOR.createFromParcel(parcel)
            } else { null }
            ActivityResult(code, data)
        }
        5 -> {
            // The sender and Intent come first as nested parcelables. Two ints follow, which go in
            // read order to the third and fourth constructor arguments.
            val intentSender: IntentSender? = parcel.readParcelable(IntentSender::class.java.classLoader)
            val it1: Intent? = parcel.readParcelable(Intent::class.java.classLoader)
            val it2: Int = parcel.readInt()
            val it3: Int = parcel.readInt()
            // A null sender throws NullPointerException through the !! operator, so the parcel
            // must always carry one.
            IntentSenderRequest(intentSender!!, it1, it2, it3)
        }
        6 -> {
            // A field that never appears in the stream keeps its zero default.
            var timestamp: Long = 0L
            var previous_bundle_timestamp: Long = 0L
            var engagement_time_msec: Int = 0
            // The value from q1_2.T serves as the end bound for the loop below. Fields are read
            // until dataPosition reaches it, so fields may arrive in any order and any of them may
            // be absent.
            val valid: Int = q1_2.T(parcel)
            while (parcel.dataPosition() < valid) {
                // Each field starts with one header int, which is passed whole to the reader call.
                val k: Int = parcel.readInt()
                // toChar keeps only the low 16 bits of the header, so a header such as 0x00080003
                // selects branch 3. Ids with no branch go to q1_2.O with the unchanged header.
                when (k.toChar()) {
                    1.toChar() -> timestamp = q1_2.I(k, parcel)
                    2.toChar() -> engagement_time_msec = q1_2.H(k, parcel)
                    3.toChar() -> previous_bundle_timestamp = q1_2.I(k, parcel)
                    else -> q1_2.O(k, parcel)
                }
            }
            // Called once after the loop, with the same bound that ended it.
            q1_2.s(valid, parcel)
            // The arguments come from field ids 1, 3 and 2 in that order, so the Int read from id
            // 2 is passed last.
            zzaf(timestamp, previous_bundle_timestamp, engagement_time_msec)
        }
        7 -> {
            var origin: String? = null
            var name: String? = null
            var params: zzpk? = null
            var creation_timestamp: Long = 0L
            var active: Boolean = false
            var trigger_event_name: String? = null
            var timed_out_event: zzbg? = null
            var triggered_timestamp: Long = 0L
            var triggered_event: zzbg? = null
            var time_to_live: Long = 0L
            var expired_event: zzbg? = null
            // Ids start at 2 here, so an id 1 in the stream has no branch and goes to q1_2.O.
            val valid0: Int = q1_2.T(parcel)
            while (parcel.dataPosition() < valid0) {
                val k0: Int = parcel.readInt()
                when (k0.toChar()) {
                    2.toChar() -> origin = q1_2.l(k0, parcel)
                    3.toChar() -> name = q1_2.l(k0, parcel)
                    // The cast to the nullable type lets a null result through. An object of any
                    // other class would throw ClassCastException.
                    4.toChar() -> params = q1_2.k(parcel, k0, zzpk.CREATOR) as zzpk?
                    5.toChar() -> creation_timestamp = q1_2.I(k0, parcel)
                    6.toChar() -> active = q1_2.E(k0, parcel)
                    7.toChar() -> trigger_event_name = q1_2.l(k0, parcel)
                    // Ids 8, 10 and 12 all hold the zzbg type and are told apart only by their id.
                    // zzbg is also the type that kind 10 builds and writeEvent writes.
                    8.toChar() -> timed_out_event = q1_2.k(parcel, k0, zzbg.CREATOR) as zzbg?
                    9.toChar() -> triggered_timestamp = q1_2.I(k0, parcel)
                    10.toChar() -> triggered_event = q1_2.k(parcel, k0, zzbg.CREATOR) as zzbg?
                    11.toChar() -> time_to_live = q1_2.I(k0, parcel)
                    12.toChar() -> expired_event = q1_2.k(parcel, k0, zzbg.CREATOR) as zzbg?
                    else -> q1_2.O(k0, parcel)
                }
            }
            q1_2.s(valid0, parcel)
            // Constructor arguments follow field id order, from 2 through 12.
            zzah(origin, name, params, creation_timestamp, active, trigger_event_name, timed_out_event, triggered_timestamp, triggered_event, time_to_live, expired_event)
        }
        8 -> {
            // Only id 1 is read, and the Bundle stays null if that id is absent.
            var values: Bundle? = null
            val valid1: Int = q1_2.T(parcel)
            while (parcel.dataPosition() < valid1) {
                val k1: Int = parcel.readInt()
                when (k1.toChar()) {
                    1.toChar() -> values = q1_2.h(k1, parcel)
                    else -> q1_2.O(k1, parcel)
                }
            }
            q1_2.s(valid1, parcel)
            zzao(values)
        }
        9 -> {
            // Same shape as kind 8, but the Bundle comes from id 2. An id 1 would go to q1_2.O and
            // leave it null.
            var obj: Bundle? = null
            val valid2: Int = q1_2.T(parcel)
            while (parcel.dataPosition() < valid2) {
                val k2: Int = parcel.readInt()
                when (k2.toChar()) {
                    2.toChar() -> obj = q1_2.h(k2, parcel)
                    else -> q1_2.O(k2, parcel)
                }
            }
            q1_2.s(valid2, parcel)
            zzbe(obj)
        }
        10 -> {
            var timestamp0: Long = 0L
            var intent: zzbe? = null
            var expired_event0: String? = null
            var action0: String? = null
            val valid3: Int = q1_2.T(parcel)
            while (parcel.dataPosition() < valid3) {
                val k3: Int = parcel.readInt()
                when (k3.toChar()) {
                    // Ids 2 to 5 match the ids writeEvent uses, and the values reach the
                    // constructor in that same order.
                    2.toChar() -> expired_event0 = q1_2.l(k3, parcel)
                    3.toChar() -> intent = q1_2.k(parcel, k3, zzbe.CREATOR) as zzbe?
                    4.toChar() -> action0 = q1_2.l(k3, parcel)
                    5.toChar() -> timestamp0 = q1_2.I(k3, parcel)
                    else -> q1_2.O(k3, parcel)
                }
            }
            q1_2.s(valid3, parcel)
            zzbg(expired_event0, intent, action0, timestamp0)
        }
        11 -> {
            var id: String? = null
            var origin0: Int = 0
            var time_zone_offset: Long = 0L
            val valid4: Int = q1_2.T(parcel)
            while (parcel.dataPosition() < valid4) {
                val k4: Int = parcel.readInt()
                when (k4.toChar()) {
                    1.toChar() -> id = q1_2.l(k4, parcel)
                    2.toChar() -> time_zone_offset = q1_2.I(k4, parcel)
                    3.toChar() -> origin0 = q1_2.H(k4, parcel)
                    else -> q1_2.O(k4, parcel)
                }
            }
            q1_2.s(valid4, parcel)
            // The constructor takes id 3 first, then id 1, then id 2, which differs from the order
            // of the branches above.
            zzog(origin0, id, time_zone_offset)
        }
        12 -> {
            var upload_timestamp_millis: Long = 0L
            var uploaded_event_filters: ByteArray? = null
            var action1: String? = null
            var session_owned_event_names: Bundle? = null
            var upload_subdomain: Int = 0
            var name0: Long = 0L
            var endpoint: String? = null
            val valid5: Int = q1_2.T(parcel)
            while (parcel.dataPosition() < valid5) {
                val k5: Int = parcel.readInt()
                when (k5.toChar()) {
                    1.toChar() -> upload_timestamp_millis = q1_2.I(k5, parcel)
                    // Id 2 holds a byte array, which stays null when the field is absent.
                    2.toChar() -> uploaded_event_filters = q1_2.i(k5, parcel)
                    3.toChar() -> action1 = q1_2.l(k5, parcel)
                    4.toChar() -> session_owned_event_names = q1_2.h(k5, parcel)
                    5.toChar() -> upload_subdomain = q1_2.H(k5, parcel)
                    6.toChar() -> name0 = q1_2.I(k5, parcel)
                    7.toChar() -> endpoint = q1_2.l(k5, parcel)
                    else -> q1_2.O(k5, parcel)
                }
            }
            q1_2.s(valid5, parcel)
            // All seven ids, 1 to 7, reach the constructor in id order.
            zzol(upload_timestamp_millis, uploaded_event_filters, action1, session_owned_event_names, upload_subdomain, name0, endpoint)
        }
        13 -> {
            var received_event_filters: ArrayList<Int>? = null
            val valid6: Int = q1_2.T(parcel)
            while (parcel.dataPosition() < valid6) {
                val k6: Int = parcel.readInt()
                when (k6.toChar()) {
                    1.toChar() -> {
                        // This field is decoded inline rather than through a stock reader. j,
                        // taken from q1_2.K, is used as the length of the field body in bytes, and
                        // l marks where that body starts.
                        val j: Int = q1_2.K(k6, parcel)
                        val l: Int = parcel.dataPosition()
                        // A length of zero means the list was written as null, and nothing more is
                        // read for it.
                        if (j != 0) {
                            val creator0: ArrayList<Int> = ArrayList()
                            // The body is an element count followed by that many ints. The readInt
                            // in the range is evaluated once, so a count of 3 adds three elements.
                            for (i in 0 until parcel.readInt()) {
                                creator0.add(parcel.readInt())
                            }
                            received_event_filters = creator0
                            // Jumping to l + j ends the field at its stated length, whatever the
                            // loop consumed. For j = 12 holding a count of 2 plus two ints, the
                            // loop reads 12 bytes and the jump lands where reading already
                            // stopped.
                            parcel.setDataPosition(l + j)
                        } else {
                            received_event_filters = null
                        }
                    }
                    else -> q1_2.O(k6, parcel)
                }
            }
            q1_2.s(valid6, parcel)
            zzon(received_event_filters)
        }
        14 -> {
            var grouped_filters: ArrayList<zzol>? = null
            val valid7: Int = q1_2.T(parcel)
            while (parcel.dataPosition() < valid7) {
                val k7: Int = parcel.readInt()
                when (k7.toChar()) {
                    // A list of zzol, the type kind 12 builds, decoded element by element through
                    // zzol.CREATOR.
                    1.toChar() -> grouped_filters = q1_2.o(parcel, k7, zzol.CREATOR)
                    else -> q1_2.O(k7, parcel)
                }
            }
            q1_2.s(valid7, parcel)
            zzop(grouped_filters)
        }
        15 -> {
            // Several values here are nullable boxes, where null means the field was absent or
            // written as null. The primitive fields fall back to zero instead.
            var minCpu: Int = 0
            var status: String? = null
            var triggered: Long = 0L
            var triggerUri: Long? = null
            var updateConstraint: Float? = null
            var appVersion: String? = null
            var launchMode: String? = null
            var cpuUsage: Double? = null
            val valid8: Int = q1_2.T(parcel)
            while (parcel.dataPosition() < valid8) {
                val k8: Int = parcel.readInt()
                when (k8.toChar()) {
                    1.toChar() -> minCpu = q1_2.H(k8, parcel)
                    2.toChar() -> status = q1_2.l(k8, parcel)
                    3.toChar() -> triggered = q1_2.I(k8, parcel)
                    4.toChar() -> triggerUri = q1_2.J(k8, parcel)
                    5.toChar() -> {
                        // The size from q1_2.K decides null: zero gives null, and nothing more is
                        // read for this field.
                        val size: Int = q1_2.K(k8, parcel)
                        if (size == 0) {
                            updateConstraint = null
                        } else {
                            // q1_2.V is given the size and 4, the byte width of a Float, before
                            // the float is read.
                            q1_2.V(parcel, size, 4)
                            updateConstraint = parcel.readFloat()
                        }
                    }
                    6.toChar() -> appVersion = q1_2.l(k8, parcel)
                    7.toChar() -> launchMode = q1_2.l(k8, parcel)
                    8.toChar() -> {
                        val size: Int = q1_2.K(k8, parcel)
                        if (size == 0) {
                            cpuUsage = null
                        } else {
                            // Same pattern as id 5, but with 8, the byte width of a Double.
                            q1_2.V(parcel, size, 8)
                            cpuUsage = parcel.readDouble()
                        }
                    }
                    else -> q1_2.O(k8, parcel)
                }
            }
            q1_2.s(valid8, parcel)
            // Arguments follow field id order, 1 to 8. writeUserProperty writes this type with ids
            // 1, 2, 3, 4, 6 and 7, plus 8 when a value is present.
            zzpk(minCpu, status, triggered, triggerUri, updateConstraint, appVersion, launchMode, cpuUsage)
        }
        16 -> {
            // Locals are named after the field ids they are read from.
            var field2: String? = null
            var field3: String? = null
            var field4: String? = null
            var field5: String? = null
            var field6: Long = 0L
            var field7: Long = 0L
            var field8: String? = null
            // A field missing from the stream keeps its default, so an absent field9 or field16
            // comes out true and an absent field30 comes out 100.
            var field9: Boolean = true
            var field10: Boolean = false
            // The default is Int.MIN_VALUE widened to Long, so an absent id 11 yields -2147483648.
            var field11: Long = -2147483648L
            var field12: String? = null
            var field14: Long = 0L
            var field15: Int = 0
            var field16: Boolean = true
            var field18: Boolean = false
            var field21: Boolean? = null
            var field22: Long = 0L
            var field23: ArrayList<String>? = null
            var field25: String = ""
            var field26: String = ""
            var field27: String? = null
            var field28: Boolean = false
            var field29: Long = 0L
            var field30: Int = 100
            var field31: String = ""
            var field32: Int = 0
            var field34: Long = 0L
            var field35: String? = null
            var field36: String = ""
            var field37: Long = 0L
            var field38: Int = 0
            val valid9: Int = q1_2.T(parcel)
            while (parcel.dataPosition() < valid9) {
                val k9: Int = parcel.readInt()
                // Ids 13, 17, 19, 20, 24 and 33 have no branch and go to q1_2.O, as does any id
                // above 38.
                when (k9.toChar()) {
                    2.toChar() -> field2 = q1_2.l(k9, parcel)
                    3.toChar() -> field3 = q1_2.l(k9, parcel)
                    4.toChar() -> field4 = q1_2.l(k9, parcel)
                    5.toChar() -> field5 = q1_2.l(k9, parcel)
                    6.toChar() -> field6 = q1_2.I(k9, parcel)
                    7.toChar() -> field7 = q1_2.I(k9, parcel)
                    8.toChar() -> field8 = q1_2.l(k9, parcel)
                    9.toChar() -> field9 = q1_2.E(k9, parcel)
                    10.toChar() -> field10 = q1_2.E(k9, parcel)
                    11.toChar() -> field11 = q1_2.I(k9, parcel)
                    12.toChar() -> field12 = q1_2.l(k9, parcel)
                    14.toChar() -> field14 = q1_2.I(k9, parcel)
                    15.toChar() -> field15 = q1_2.H(k9, parcel)
                    16.toChar() -> field16 = q1_2.E(k9, parcel)
                    18.toChar() -> field18 = q1_2.E(k9, parcel)
                    21.toChar() -> {
                        // Id 21 is a three-state flag. A size of zero gives null. Otherwise q1_2.V
                        // is given 4, then one int is read and any nonzero value means true.
                        val size: Int = q1_2.K(k9, parcel)
                        if (size == 0) {
                            field21 = null
                        } else {
                            q1_2.V(parcel, size, 4)
                            field21 = parcel.readInt() != 0
                        }
                    }
                    22.toChar() -> field22 = q1_2.I(k9, parcel)
                    23.toChar() -> field23 = q1_2.m(k9, parcel)
                    25.toChar() -> field25 = q1_2.l(k9, parcel)
                    26.toChar() -> field26 = q1_2.l(k9, parcel)
                    27.toChar() -> field27 = q1_2.l(k9, parcel)
                    28.toChar() -> field28 = q1_2.E(k9, parcel)
                    29.toChar() -> field29 = q1_2.I(k9, parcel)
                    30.toChar() -> field30 = q1_2.H(k9, parcel)
                    31.toChar() -> field31 = q1_2.l(k9, parcel)
                    32.toChar() -> field32 = q1_2.H(k9, parcel)
                    34.toChar() -> field34 = q1_2.I(k9, parcel)
                    35.toChar() -> field35 = q1_2.l(k9, parcel)
                    36.toChar() -> field36 = q1_2.l(k9, parcel)
                    37.toChar() -> field37 = q1_2.I(k9, parcel)
                    38.toChar() -> field38 = q1_2.H(k9, parcel)
                    else -> q1_2.O(k9, parcel)
                }
            }
            q1_2.s(valid9, parcel)
            // Arguments follow the ascending id order of the branches above, with the unhandled
            // ids simply left out.
            zzr(field2, field3, field4, field5, field6, field7, field8, field9, field10, field11, field12, field14, field15, field16, field18, field21, field22, field23, field25, field26,
                    field27, field28, field29, field30, field31, field32, field34, field35, field36, field37, field38)
        }
        17 -> run {
            // ParcelImpl reads the parcel itself, starting at the current position.
            ParcelImpl(parcel)
        }
        18 -> {
            var obj: Int = 0
            var type0: String? = null
            var name1: String? = null
            var source: String? = null
            var savedFilter: String? = null
            var occurrence_timestamp: Uri? = null
            var dynamicProperty: String? = null
            var complement: Long = 0L
            var appearance: String? = null
            var updatePosition: ArrayList<Scope>? = null
            var updateStyle: String? = null
            var update: String? = null
            val valid10: Int = q1_2.T(parcel)
            while (parcel.dataPosition() < valid10) {
                val k10: Int = parcel.readInt()
                when (k10.toChar()) {
                    1.toChar() -> obj = q1_2.H(k10, parcel)
                    2.toChar() -> type0 = q1_2.l(k10, parcel)
                    3.toChar() -> name1 = q1_2.l(k10, parcel)
                    4.toChar() -> source = q1_2.l(k10, parcel)
                    5.toChar() -> savedFilter = q1_2.l(k10, parcel)
                    6.toChar() -> occurrence_timestamp = q1_2.k(parcel, k10, Uri.CREATOR) as Uri?
                    7.toChar() -> dynamicProperty = q1_2.l(k10, parcel)
                    8.toChar() -> complement = q1_2.I(k10, parcel)
                    9.toChar() -> appearance = q1_2.l(k10, parcel)
                    10.toChar() -> updatePosition = q1_2.o(parcel, k10, Scope.CREATOR)
                    11.toChar() -> updateStyle = q1_2.l(k10, parcel)
                    12.toChar() -> update = q1_2.l(k10, parcel)
                    else -> q1_2.O(k10, parcel)
                }
            }
            q1_2.s(valid10, parcel)
            // All twelve ids, 1 to 12, reach the constructor in id order. Id 6 is a Uri and id 10
            // is a list of Scope.
            GoogleSignInAccount(obj, type0, name1, source, savedFilter, occurrence_timestamp, dynamicProperty, complement, appearance, updatePosition, updateStyle, update)
        }
        19 -> {
            var autoSaveFiltersString: ArrayList<Scope>? = null
            var extensions: ArrayList<GoogleSignInOptionsExtensionParcelable>? = null
            var parentId: Account? = null
            var inUse: Boolean = false
            var isNightMode: Boolean = false
            var isDemo: Boolean = false
            var hostedDomain: String? = null
            var serverClientId: Int = 0
            var accountName: String? = null
            var filters: String? = null
            val valid11: Int = q1_2.T(parcel)
            while (parcel.dataPosition() < valid11) {
                val k11: Int = parcel.readInt()
                when (k11.toChar()) {
                    1.toChar() -> serverClientId = q1_2.H(k11, parcel)
                    2.toChar() -> autoSaveFiltersString = q1_2.o(parcel, k11, Scope.CREATOR)
                    3.toChar() -> parentId = q1_2.k(parcel, k11, Account.CREATOR) as Account?
                    4.toChar() -> inUse = q1_2.E(k11, parcel)
                    5.toChar() -> isNightMode = q1_2.E(k11, parcel)
                    6.toChar() -> isDemo = q1_2.E(k11, parcel)
                    7.toChar() -> hostedDomain = q1_2.l(k11, parcel)
                    8.toChar() -> accountName = q1_2.l(k11, parcel)
                    9.toChar() -> extensions = q1_2.o(parcel, k11, GoogleSignInOptionsExtensionParcelable.CREATOR)
                    10.toChar() -> filters = q1_2.l(k11, parcel)
                    else -> q1_2.O(k11, parcel)
                }
            }
            q1_2.s(valid11, parcel)
            // Index the extensions by their type
            val extensionMap = HashMap<Int, GoogleSignInOptionsExtensionParcelable>()
            if (extensions != null) {
                for (extension in extensions) {
                    // A later extension with the same b replaces an earlier one. A null list from
                    // id 9 gives an empty map rather than null.
                    extensionMap[extension.b] = extension
                }
            }
            // The arguments are ids 1 to 8 in order, then the extension map built from id 9, then
            // id 10.
            GoogleSignInOptions(serverClientId, autoSaveFiltersString, parentId, inUse, isNightMode, isDemo, hostedDomain, accountName, extensionMap, filters)
        }
        // Kotlin evaluates arguments left to right, so the six strings and then the two doubles
        // are read in exactly the order they appear here.
        20 -> LorriRexAddress(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readDouble(), parcel.readDouble())
        21 -> {
            val id: String? = parcel.readString()
            val title: String? = parcel.readString()
            val number: Int = parcel.readInt()
            val checked: Boolean = parcel.readInt() != 0
            // The read order is id, title, number, checked, but the constructor takes number
            // before title. checked is true for any nonzero int.
            LorriRexType(id, number, title, checked)
        }
        22 -> Entry().apply {
            a = 0.0f
            // b is set to null first, so it stays null when the flag below is not 1.
            b = null
            c = 0.0f
            // The first float goes to c and the second to a, so the writer's order must match.
            c = parcel.readFloat()
            a = parcel.readFloat()
            // Only a flag of exactly 1 means a nested parcelable follows. Any other value leaves b
            // null and reads nothing more.
            if (parcel.readInt() == 1) {
                b = parcel.readParcelable<Parcelable>(Any::class.java.classLoader)
            }
        }
        23 -> run {
            var extension: Bundle? = null
            var d_: Int = 0
            var e1: Int = 0
            // Ids 1 and 2 fill e1 and d_. The constructor takes them in that order, followed by
            // the Bundle from id 3.
            val valid12: Int = q1_2.T(parcel)
            while (parcel.dataPosition() < valid12) {
                val k12: Int = parcel.readInt()
                when (k12.toChar()) {
                    1.toChar() -> e1 = q1_2.H(k12, parcel)
                    2.toChar() -> d_ = q1_2.H(k12, parcel)
                    3.toChar() -> extension = q1_2.h(k12, parcel)
                    else -> q1_2.O(k12, parcel)
                }
            }
            q1_2.s(valid12, parcel)
            GoogleSignInOptionsExtensionParcelable(e1, d_, extension)
        }
        24 -> {
            var version: Int = 0
            var e2: Int = 0
            var data0: Intent? = null
            val valid13: Int = q1_2.T(parcel)
            while (parcel.dataPosition() < valid13) {
                val k13: Int = parcel.readInt()
                when (k13.toChar()) {
                    1.toChar() -> version = q1_2.H(k13, parcel)
                    2.toChar() -> e2 = q1_2.H(k13, parcel)
                    3.toChar() -> data0 = q1_2.k(parcel, k13, Intent.CREATOR) as Intent?
                    else -> q1_2.O(k13, parcel)
                }
            }
            q1_2.s(valid13, parcel)
            // Ids 1, 2 and 3 are passed in order. Id 3 is an Intent decoded through
            // Intent.CREATOR.
            zaa(version, e2, data0)
        }
        25 -> {
            var e3: String? = null
            var packages: ArrayList<String>? = null
            val valid14: Int = q1_2.T(parcel)
            while (parcel.dataPosition() < valid14) {
                val k14: Int = parcel.readInt()
                when (k14.toChar()) {
                    1.toChar() -> packages = q1_2.m(k14, parcel)
                    2.toChar() -> e3 = q1_2.l(k14, parcel)
                    else -> q1_2.O(k14, parcel)
                }
            }
            q1_2.s(valid14, parcel)
            // The constructor takes the string from id 2 before the list from id 1, the reverse of
            // id order.
            zag(e3, packages)
        }
        26 -> run {
            var version0: Int = 0
            var code1: zat? = null
            val valid15: Int = q1_2.T(parcel)
            while (parcel.dataPosition() < valid15) {
                val k15: Int = parcel.readInt()
                when (k15.toChar()) {
                    1.toChar() -> version0 = q1_2.H(k15, parcel)
                    2.toChar() -> code1 = q1_2.k(parcel, k15, zat.CREATOR) as zat?
                    else -> q1_2.O(k15, parcel)
                }
            }
            q1_2.s(valid15, parcel)
            // Id 2 is a nested zat, and the constructor gets null when it is absent.
            zai(version0, code1)
        }
        27 -> {
            var version1: Int = 0
            var e4: zav? = null
            var code2: ConnectionResult? = null
            val valid16: Int = q1_2.T(parcel)
            while (parcel.dataPosition() < valid16) {
                val k16: Int = parcel.readInt()
                when (k16.toChar()) {
                    1.toChar() -> version1 = q1_2.H(k16, parcel)
                    2.toChar() -> code2 = q1_2.k(parcel, k16, ConnectionResult.CREATOR) as ConnectionResult?
                    3.toChar() -> e4 = q1_2.k(parcel, k16, zav.CREATOR) as zav?
                    else -> q1_2.O(k16, parcel)
                }
            }
            q1_2.s(valid16, parcel)
            // The constructor follows ids 1, 2, 3, so the ConnectionResult from id 2 comes before
            // the zav from id 3.
            zak(version1, code2, e4)
        }
        28 -> run {
            val size: String? = parcel.readString()
            val stringList: String? = parcel.readString()
            val group: String? = parcel.readString()
            var feature_id: ArrayList<Serializable?>? = null
            // A zero flag means the list was null and no count follows. A nonzero flag is followed
            // by the count, so a flag of 1 with count 0 gives an empty list rather than null.
            if (parcel.readInt() != 0) {
                val count: Int = parcel.readInt()
                feature_id = ArrayList(count)
                repeat(count) {
                    // Each element is read with readSerializable, so elements must be Serializable
                    // and may be null.
                    feature_id.add(parcel.readSerializable())
                }
            }
            FeatureDetailsModel(size, stringList, group, feature_id)
        }
        else -> run {
            // Reached by any kind outside 0 to 28. It decodes the same layout as kind 28, three
            // strings and an optional Serializable list, but builds a FeatureDetailsTemplate.
            val min: String? = parcel.readString()
            val max: String? = parcel.readString()
            val func0: String? = parcel.readString()
            var vararg0: ArrayList<Serializable?>? = null
            if (parcel.readInt() != 0) {
                val count: Int = parcel.readInt()
                vararg0 = ArrayList(count)
                repeat(count) {
                    vararg0.add(parcel.readSerializable())
                }
            }
            FeatureDetailsTemplate(min, max, func0, vararg0)
        }
    }

    /**
     * The unchecked cast is needed because the branches return arrays of different element types.
     * Each array keeps its own element type at runtime, so storing an object of another class in
     * it throws ArrayStoreException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> = when (kind) {
        // Each kind number maps to the type its createFromParcel branch returns. A new kind has to
        // be added to both when blocks.
        0 -> arrayOfNulls<Folder>(size)
        1 -> arrayOfNulls<Waypoint>(size)
        2 -> arrayOfNulls<WaypointIcon>(size)
        3 -> arrayOfNulls<ResultReceiver>(size)
        4 -> arrayOfNulls<ActivityResult>(size)
        5 -> arrayOfNulls<IntentSenderRequest>(size)
        6 -> arrayOfNulls<zzaf>(size)
        7 -> arrayOfNulls<zzah>(size)
        8 -> arrayOfNulls<zzao>(size)
        9 -> arrayOfNulls<zzbe>(size)
        10 -> arrayOfNulls<zzbg>(size)
        11 -> arrayOfNulls<zzog>(size)
        12 -> arrayOfNulls<zzol>(size)
        13 -> arrayOfNulls<zzon>(size)
        14 -> arrayOfNulls<zzop>(size)
        15 -> arrayOfNulls<zzpk>(size)
        16 -> arrayOfNulls<zzr>(size)
        17 -> arrayOfNulls<ParcelImpl>(size)
        18 -> arrayOfNulls<GoogleSignInAccount>(size)
        19 -> arrayOfNulls<GoogleSignInOptions>(size)
        20 -> arrayOfNulls<LorriRexAddress>(size)
        21 -> arrayOfNulls<LorriRexType>(size)
        22 -> arrayOfNulls<Entry>(size)
        23 -> arrayOfNulls<GoogleSignInOptionsExtensionParcelable>(size)
        24 -> arrayOfNulls<zaa>(size)
        25 -> arrayOfNulls<zag>(size)
        26 -> arrayOfNulls<zai>(size)
        27 -> arrayOfNulls<zak>(size)
        28 -> arrayOfNulls<FeatureDetailsModel>(size)
        else -> arrayOfNulls<FeatureDetailsTemplate>(size)
    } as Array<Any?>

    companion object {
        @JvmStatic
        fun writeEvent(event: zzbg, parcel: Parcel, flags: Int) {
            val name: String? = event.a
            // The value from i_2.W is kept and passed to i_2.Y at the end, so every field write
            // must stay between those two calls.
            val valid: Int = i_2.W(20293, parcel)
            // Ids 2, 3, 4 and 5 match what kind 10 reads, in the same order it passes them to the
            // zzbg constructor.
            i_2.S(parcel, 2, name)
            // The nested value in b is written with the caller's flags.
            i_2.R(parcel, 3, event.b, flags)
            i_2.S(parcel, 4, event.c)
            val timestamp: Long = event.d
            // The Long is written raw after i_2.Z is given id 5 and 8, the byte width of a Long.
            i_2.Z(parcel, 5, 8)
            parcel.writeLong(timestamp)
            i_2.Y(valid, parcel)
        }

        @JvmStatic
        fun writeUserProperty(property: zzpk, parcel: Parcel) {
            val version: Int = property.a
            val valid: Int = i_2.W(20293, parcel)
            // Id 1 is a raw Int, written after i_2.Z is given 4, the byte width of an Int.
            i_2.Z(parcel, 1, 4)
            parcel.writeInt(version)
            i_2.S(parcel, 2, property.b)
            val timestamp: Long = property.c
            i_2.Z(parcel, 3, 8)
            parcel.writeLong(timestamp)
            i_2.Q(parcel, 4, property.d)
            i_2.S(parcel, 6, property.e)
            i_2.S(parcel, 7, property.f)
            val doubleValue: Double? = property.h
            // Id 8 is written only when h is non-null. Otherwise no id 8 appears in the stream,
            // and kind 15 leaves its Double null.
            if (doubleValue != null) {
                i_2.Z(parcel, 8, 8)
                parcel.writeDouble(doubleValue)
            }
            // Receives the value from i_2.W only after every field has been written.
            i_2.Y(valid, parcel)
        }
    }
}
