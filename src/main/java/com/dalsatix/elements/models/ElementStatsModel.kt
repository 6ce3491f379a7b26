/*
 * Holds optional measurement stats for an element and carries them through a Parcel as five boxed
 * values, written with writeValue and read back with readValue in the same field order, so a
 * missing stat stays null.
 */
package com.dalsatix.elements.models

import android.os.Parcel
import android.os.Parcelable
import com.dalsatix.util.KParcelable

/**
 * Stats for a specific element.
 *
 * @property areaSquareMeters Square meters.
 * @property ascentMeters Meters ascended.
 * @property lengthMeters Meters long.
 * @property perimeterMeters Perimeter meters.
 * @property totalTimeSeconds Total time duration in seconds.
 */
class ElementStatsModel(
    val areaSquareMeters: Double? = null,
    val ascentMeters: Float? = null,
    val lengthMeters: Float? = null,
    val perimeterMeters: Double? = null,
    val totalTimeSeconds: Int? = null,
) : KParcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ElementStatsModel> =
            object : Parcelable.Creator<ElementStatsModel> {
                // The reads follow writeToParcel's order: area, ascent, length, perimeter, time.
                // as? turns a null, or a value of another type, into null instead of throwing.
                override fun createFromParcel(source: Parcel): ElementStatsModel =
                    ElementStatsModel(
                        source.readValue(Double::class.java.classLoader) as? Double,
                        source.readValue(Float::class.java.classLoader) as? Float,
                        source.readValue(Float::class.java.classLoader) as? Float,
                        source.readValue(Double::class.java.classLoader) as? Double,
                        source.readValue(Int::class.java.classLoader) as? Int,
                    )

                override fun newArray(size: Int): Array<ElementStatsModel?> = arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
        // writeValue tags each value with its type, which lets a null be written and read back as
        // null.
        out.writeValue(areaSquareMeters)
        out.writeValue(ascentMeters)
        out.writeValue(lengthMeters)
        out.writeValue(perimeterMeters)
        out.writeValue(totalTimeSeconds)
    }

    override fun toString(): String {
        // Missing stats appear as null in the text, since concatenating a null value gives the
        // word null.
        return "ElementStatsModel{" +
            "areaSquareMeters=" + areaSquareMeters +
            ", ascentMeters=" + ascentMeters +
            ", lengthMeters=" + lengthMeters +
            ", perimeterMeters=" + perimeterMeters +
            ", totalTimeSeconds=" + totalTimeSeconds +
            "}"
    }
}
