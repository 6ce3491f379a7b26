package app.elements2

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.common.stats.WakeLockEvent
import com.google.android.gms.internal.play_billing.q1_2
import com.dalsatix.elements.models.PublicMapElementModel
import com.dalsatix.elements.models.PublicTrackElementModel
import com.dalsatix.elements.models.PublicWaypointElementModel
import com.dalsatix.elements.models.TrackElementModel
import com.dalsatix.elements.models.WaypointElementModel
import java.util.ArrayList

/**
 * [Parcelable.Creator] shared by several parcelable models; [type] selects
 * which model is created.
 */
class ElementModelCreator(val type: Int) : Parcelable.Creator<Any> {
    /**
     * Types 0 to 4 hand the whole parcel to that model's constructor. Any other type builds a
     * WakeLockEvent field by field.
     */
    override fun createFromParcel(parcel: Parcel): Any {
        return when (type) {
            0 -> PublicMapElementModel(parcel)
            1 -> PublicTrackElementModel(parcel)
            2 -> PublicWaypointElementModel(parcel)
            3 -> TrackElementModel(parcel)
            4 -> WaypointElementModel(parcel)
            else -> {
                // end bounds this object's data, and the loop reads headers only while the
                // position is below it.
                val end = q1_2.T(parcel)
                // Fields missing from the parcel keep these zero, false or null defaults.
                var intField1 = 0
                var intField11 = 0
                var intField5 = 0
                var intField14 = 0
                var booleanField18 = false
                var stringField4: String? = null
                var stringListField6: ArrayList<String>? = null
                var stringField12: String? = null
                var stringField10: String? = null
                var stringField13: String? = null
                var stringField17: String? = null
                var longField2 = 0L
                var longField8 = 0L
                var longField16 = 0L
                var floatField15 = 0.0f
                while (parcel.dataPosition() < end) {
                    // For example, header 0x00080004 gives field id 4.
                    val header = parcel.readInt()
                    // the field id is stored in the low 16 bits of the header
                    when (header and 0xFFFF) {
                        // Ids 3, 7 and 9 have no branch and fall to the else case, as unknown ids
                        // do.
                        1 -> intField1 = q1_2.H(header, parcel)
                        2 -> longField2 = q1_2.I(header, parcel)
                        4 -> stringField4 = q1_2.l(header, parcel)
                        5 -> intField5 = q1_2.H(header, parcel)
                        6 -> stringListField6 = q1_2.m(header, parcel)
                        8 -> longField8 = q1_2.I(header, parcel)
                        10 -> stringField10 = q1_2.l(header, parcel)
                        11 -> intField11 = q1_2.H(header, parcel)
                        12 -> stringField12 = q1_2.l(header, parcel)
                        13 -> stringField13 = q1_2.l(header, parcel)
                        14 -> intField14 = q1_2.H(header, parcel)
                        15 -> floatField15 = q1_2.F(header, parcel)
                        16 -> longField16 = q1_2.I(header, parcel)
                        17 -> stringField17 = q1_2.l(header, parcel)
                        18 -> booleanField18 = q1_2.E(header, parcel)
                        else -> q1_2.O(header, parcel)
                    }
                }
                // This is called with the same end bound once every header has been read.
                q1_2.s(end, parcel)
                // Argument order is not field-id order (11 comes third, 4 fourth), so it must
                // match the WakeLockEvent constructor.
                WakeLockEvent(
                    intField1, longField2, intField11, stringField4, intField5, stringListField6, stringField12,
                    longField8, intField14, stringField10, stringField13, floatField15, longField16, stringField17,
                    booleanField18
                )
            }
        }
    }

    /**
     * Each type must map to the same class as createFromParcel, including the WakeLockEvent
     * fallback.
     */
    override fun newArray(size: Int): Array<out Any?> {
        return when (type) {
            0 -> arrayOfNulls<PublicMapElementModel>(size)
            1 -> arrayOfNulls<PublicTrackElementModel>(size)
            2 -> arrayOfNulls<PublicWaypointElementModel>(size)
            3 -> arrayOfNulls<TrackElementModel>(size)
            4 -> arrayOfNulls<WaypointElementModel>(size)
            else -> arrayOfNulls<WakeLockEvent>(size)
        }
    }
}
