/*
 * Decodes variable-length encoded polylines. Each character minus 63 gives five data bits plus a
 * continuation flag, and each value is a zigzag-signed delta. The running latitude and longitude
 * totals are scaled into coordinate pairs.
 */
package com.dalsatix.routing

import okio.utf8Size

class MapzenPolylineUtils {
    companion object {
        /**
         * Decodes an encoded polyline into latitude/longitude pairs scaled by [precision].
         */
        fun decodePolyline(encodedPath: String, precision: Double = 0.000001): Array<Pair<Double, Double>> {
            val len = encodedPath.utf8Size()
            val path = encodedPath.toByteArray()
            var index = 0
            var lat = 0
            var lng = 0
            val array = mutableListOf<Pair<Double, Double>>()

            while (index < len) {
                var result = 0
                var shift = 0
                var b: Int
                try {
                    do {
                        // Bit 0x20 marks that more 5-bit chunks follow, and chunks are added
                        // lowest first.
                        b = path[index++] - 63
                        result = result or ((b and 0x1F) shl shift)
                        shift += 5
                        if (b < 0x20) {
                            break
                        }
                    } while (true)
                    // A set low bit means negative: for example, '@' gives result 1 and delta -1,
                    // while 'A' gives result 2 and delta +1.
                    lat += if ((result and 1) != 0) (result shr 1).inv() else (result shr 1)

                    result = 0
                    shift = 0
                    do {
                        b = path[index++] - 63
                        result = result or ((b and 0x1F) shl shift)
                        shift += 5
                        if (b < 0x20) {
                            break
                        }
                    } while (true)
                    lng += if ((result and 1) != 0) (result shr 1).inv() else (result shr 1)
                } catch (e: Exception) {
                    throw IllegalArgumentException("Invalid polyline string $encodedPath", e)
                }
                array.add(Pair(lat * precision, lng * precision))
            }

            return array.toTypedArray()
        }
    }
}
