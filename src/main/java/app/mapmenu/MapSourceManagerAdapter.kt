/*
 * Supplies one list section with map source rows: the title, the row count and each row item come
 * from the constructor arguments, and every row inflates the same layout.
 */
package app.mapmenu

import android.view.LayoutInflater
import android.view.ViewGroup
import app.di.ObjectGraphProvider
import app.sections.ListDataSource
import app.sections.ListItem
import app.sections.SectionViewHolder
import app.ui2.BottomDrawerChildFragment
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.maps.MapSource

/**
 * List section over a fixed list of map sources. Each row's callbacks go to onMapSourceSelected or
 * onMapSourceToggled on the listener.
 */
class MapSourceManagerAdapter(
    fragment: BottomDrawerChildFragment,
    private val title: String?,
    private var sourceList: List<MapSource>,
    private val selectable: Boolean,
    private val mapSourceSelectedListener: MapSourceListener,
    private val mapSourceManagerRowFactory: ObjectGraphProvider
    ) : ListDataSource {

    override fun getTitle() = title
    override fun getItemCount() = sourceList.size

    /**
     * A new item is built on each call; position must lie in 0 until getItemCount(), otherwise the
     * list access throws IndexOutOfBoundsException. Both lambdas pass the source to the listener
     * unchanged.
     */
    override fun getItem(position: Int): ListItem {
        val mapSource = sourceList[position]
        return MapSourceManagerItem(
            mapSource,
            { source -> mapSourceSelectedListener.onMapSourceSelected(source) },
            { source, checked -> mapSourceSelectedListener.onMapSourceToggled(source, checked) }
        )
    }

    override fun createViewHolder(parent: ViewGroup): SectionViewHolder {
        // attachToRoot is false because the list attaches the row itself; the same view is passed
        // both to mapSourceManagerRowFactory.create and to the holder, and the selectable flag is
        // the same for every row.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.map_source_manager_row, parent, false)
        return MapSourceRowViewHolder(
            mapSourceManagerRowFactory.create(view),
            view,
            selectable
        )
    }


}
