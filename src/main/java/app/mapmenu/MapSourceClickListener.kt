/*
 * Handles taps on map source rows in two modes chosen by constructor parameter order: source first
 * sets kind 0, owner first sets kind 1. Kind 1 forwards the source to the owner, which must be a
 * MapSourceActionItem. Kind 0 needs a MapMenuSourceItem owner; when the source has no local file
 * or its file is present, it launches MapSourceLoadBlock on the fragment's IO scope.
 */
package app.mapmenu

import android.view.View
import app.sections.ListItem
import com.dalsatix.maps.MapSource
import kotlinx.coroutines.launch

class MapSourceClickListener : View.OnClickListener {
    val kind: Int
    val owner: ListItem
    val mapSource: MapSource

    constructor(mapSource: MapSource, owner: ListItem) {
        this.kind = 0
        this.mapSource = mapSource
        this.owner = owner
    }

    constructor(owner: ListItem, mapSource: MapSource) {
        this.kind = 1
        this.owner = owner
        this.mapSource = mapSource
    }

    override fun onClick(v: View?) {
        val kind = this.kind
        if (kind != 0) {
            (owner as MapSourceActionItem).onClick(mapSource)
            return
        }
        val source = mapSource
        if (source.localFile == null || source.hasLocalFile() == true) {
            val fragment = (owner as MapMenuSourceItem).callbacks.fragment
            if (source.localFile == null || source.hasLocalFile() == true) {
                fragment.ioLifecycleScope.launch(block = MapSourceLoadBlock(fragment, source, null, 0))
            }
        }
    }
}
