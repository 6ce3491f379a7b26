/*
 * Holds the tracks content URI, built once from LocationsDao's authority.
 */
package app.data

import android.net.Uri

/**
 * Content URI for tracks.
 */
object TrackUris
{
    @JvmField
    val tracksUri: Uri

    init
    {
        tracksUri =
            Uri.parse("content://${LocationsDao.authority}/tracks")
    }
}
