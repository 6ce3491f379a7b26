package app.elements2

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.common.stats.WakeLockEvent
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
     * Types 0 to 4 hand the whole parcel to that model's constructor. Any other type reads a
     * WakeLockEvent.
     */
    override fun createFromParcel(parcel: Parcel): Any {
        return when (type) {
            0 -> PublicMapElementModel(parcel)
            1 -> PublicTrackElementModel(parcel)
            2 -> PublicWaypointElementModel(parcel)
            3 -> TrackElementModel(parcel)
            4 -> WaypointElementModel(parcel)
            // The fallback is the library's own WakeLockEvent creator, which reads its safe-parcel
            // fields itself.
            else -> WakeLockEvent.CREATOR.createFromParcel(parcel)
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
