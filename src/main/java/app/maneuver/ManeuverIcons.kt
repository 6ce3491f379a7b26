package app.maneuver

import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.directions.TrackDirectionManeuver

object ManeuverIcons {

    /**
     * Returns the icon of the first ContentType whose typeCode matches; a null maneuver, null type
     * or no match gives maneuver_00.
     */
    @JvmStatic
    fun getManeuverIconRes(maneuver: TrackDirectionManeuver?): Int {
        return (maneuver?.type?.let { type ->
            ContentType.values().filter {
                it.typeCode == type
            }.firstOrNull()
        })?.iconRes
            ?: R.drawable.maneuver_00
    }

}
