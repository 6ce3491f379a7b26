/*
 * Suspends while the map info fragment adds its source.
 */
package unnamed

import com.dalsatix.activities.legends.MapInfoFragment

private suspend fun MapInfoSourcesLoader(fragment: MapInfoFragment){fragment.addSource()}
