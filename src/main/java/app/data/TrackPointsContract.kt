package app.data

import android.net.Uri

object TrackPointsContract {
  /**
   * Content URI for track points under the LocationsDao authority.
   */
  val CONTENT_URI: Uri = Uri.parse("content://" + LocationsDao.authority + "/trackpoints")
  /** The same URI under the name LocationsDao reads. */
  val contentUri: Uri = CONTENT_URI
}
