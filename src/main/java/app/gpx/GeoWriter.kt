package app.gpx

import app.data.Track

/**
 * Writes saved items out in one geodata format; the track export hands it each track.
 */
abstract class GeoWriter {
    abstract fun write(track: Track)
}
