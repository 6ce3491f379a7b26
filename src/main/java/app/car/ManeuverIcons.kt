package app.car

import com.dalsatix.directions.TrackDirectionManeuver

// Maps a track direction maneuver type to the car app library's maneuver type.
fun TrackDirectionManeuver.iconFor(): Int {
  // Codes 1 to 3 share one result. Any code not listed, negative or above 29, falls back to 0 like
  // code 0.
  return when (type) {
    0 -> 0
    1, 2, 3 -> 1
    4 -> 39
    5 -> 42
    6 -> 41
    7 -> 2
    8 -> 36
    9 -> 6
    10 -> 8
    11 -> 10
    12 -> 12
    13 -> 11
    14 -> 9
    15 -> 7
    16 -> 5
    17 -> 36
    18 -> 16
    19 -> 15
    20 -> 24
    21 -> 23
    22 -> 36
    23 -> 4
    24 -> 3
    25 -> 29
    26, 27 -> 34
    28, 29 -> 37
    else -> 0
  }
}
