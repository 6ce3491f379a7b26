/*
 * Supplies one titled section of map-source rows to a sectioned RecyclerView. getItem wraps each
 * source in an Item whose lambdas forward info clicks and toggles to the
 * MapSourceSelectedListener. createViewHolder inflates the row layout and wraps it through
 * MapSourceManagerRowFactory, and ViewHolder.bind fills the row from the Item. title and
 * sourceList are mutable, so the section's header and contents follow whatever values they hold
 * when read.
 */
package com.dalsatix.activities.mapmenu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dalsatix.R
import com.dalsatix.analytics.AnalyticsController
import com.dalsatix.mapSourceManager.MapSourceManagerRow
import com.dalsatix.mapSourceManager.MapSourceManagerRowFactory
import com.dalsatix.maps.MapSource
import com.dalsatix.uiUtil.BindableViewHolder
import com.dalsatix.uiUtil.RecyclerViewItem
import com.dalsatix.uiUtil.RecyclerViewSection
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

class MapSourceRecyclerSection
    @AssistedInject
    constructor(
        @Assisted val fragment: Fragment,
        @Assisted("title") var title: String?,
        @Assisted var sourceList: List<MapSource>,
        @Assisted private val enableToggling: Boolean,
        @Assisted val mapSourceSelectedListener: MapSourceSelectedListener,
        val analyticsController: AnalyticsController,
        private val mapSourceManagerRowFactory: MapSourceManagerRowFactory,
    ) : RecyclerViewSection<MapSourceRecyclerSection.ViewHolder, MapSourceRecyclerSection.Item> {
        class ViewHolder(
            val row: MapSourceManagerRow,
            view: View,
            private val enableToggling: Boolean,
        ) : BindableViewHolder(view) {
            /**
             * Items of any other type are ignored and leave the row unchanged.
             */
            override fun bind(item: RecyclerViewItem) {
                if (item !is Item) return
                val source = item.source
                row.setMapSource(source)
                row.infoButton.setOnClickListener {
                    item.onClick(source)
                }
                // When toggling is disabled, only the button is hidden; the toggle listener below
                // is still set.
                row.toggleButton.visibility = if (enableToggling) View.VISIBLE else View.GONE
                // The toggle listener is replaced on every bind, so a recycled row reports the
                // source it now shows.
                row.setToggleListener(object : MapSourceManagerRow.ToggleListener {
                    override fun onToggle(toggled: Boolean) = item.onToggled(source, toggled)
                })
            }

            companion object {
                fun from(
                    parent: ViewGroup,
                    mapSourceManagerRowFactory: MapSourceManagerRowFactory,
                    enableToggling: Boolean,
                ): ViewHolder {
                    val view =
                        LayoutInflater.from(parent.context)
                            .inflate(R.layout.map_source_manager_row, parent, false)
                    // The row wraps the inflated view, and the holder keeps both the row and the
                    // view.
                    val row = mapSourceManagerRowFactory.create(view)
                    return ViewHolder(row, view, enableToggling)
                }
            }
        }

        class Item(
            val source: MapSource,
            val onClick: (MapSource) -> Unit,
            val onToggled: (MapSource, Boolean) -> Unit,
        ) : RecyclerViewItem() {
            /**
             * Falls back to RecyclerView.NO_ID when the source has no id.
             */
            override val id get() = source.id ?: RecyclerView.NO_ID
        }

        override fun createViewHolder(parent: ViewGroup): ViewHolder {
            return ViewHolder.from(parent, mapSourceManagerRowFactory, enableToggling)
        }

        override val headerTitle get() = title

        // A new Item is built on every call rather than cached. The index must be within
        // sourceList.
        override fun getItem(index: Int): Item {
            return Item(
                source = sourceList[index],
                onClick = { mapSourceSelectedListener.onMapSourceSelected(it) },
                onToggled = { source, toggled -> mapSourceSelectedListener.onMapSourceToggled(source, toggled) },
            )
        }

        // The size is read at call time, so assigning a new sourceList changes the count.
        override fun numItems(): Int {
            return sourceList.size
        }

        interface MapSourceSelectedListener {
            fun onMapSourceSelected(source: MapSource)

            fun onMapSourceToggled(
                source: MapSource,
                toggled: Boolean,
            )
        }

        // When the caller leaves them out, the section has no title, an empty source list and
        // toggling enabled. The listener must always be given.
        @AssistedFactory
        interface Factory {
            fun create(
                fragment: Fragment,
                @Assisted("title") title: String? = null,
                sourceList: List<MapSource> = emptyList(),
                enableToggling: Boolean = true,
                mapSourceSelectedListener: MapSourceSelectedListener,
            ): MapSourceRecyclerSection
        }
    }
