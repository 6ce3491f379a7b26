/*
 * Stores a nullable list of map sources and a title, which starts as an empty string.
 */
package com.dalsatix.mapSourceManager

import androidx.lifecycle.ViewModel
import com.dalsatix.maps.MapSource

class AddMapSourceListViewModel : ViewModel() {
     var mapSources: List<MapSource>? = null;
     var title: String = "";
}
