package unnamed

import com.dalsatix.maps.MapSource

/**
 * Order of the downloadable map sources in the download options: by sort order, then by title.
 */
object MapSourceSortKeys {
    val primary: (MapSource) -> Comparable<*>? = { source -> source.sortOrder }
    val secondary: (MapSource) -> Comparable<*>? = { source -> source.title }
}
