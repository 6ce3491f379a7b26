/*
 * Serves as a ListView adapter in one of two modes chosen by kind. Mode 0 passes every query to a
 * wrapped ListAdapter and puts each row it returns inside a wrapper view for a DragSortListView.
 * Mode 1 builds the rows of a DetailsFragment directly: a header at position 0, then a notes row
 * at the fragment's notesRowPosition, with every other position treated as the thumbnail row. In
 * mode 1 the fragment holds all the state, so getView both reads and writes its fields, including
 * the header views, the map view, the cached notes and thumbnail rows and the camera button. Each
 * time the header is built, a fresh MapView is made and the shared map click handler's listeners
 * are moved onto it.
 */
package ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.BaseAdapter
import android.widget.Checkable
import android.widget.ImageButton
import android.widget.ListAdapter
import android.widget.TextView
import androidx.appcompat.widget.g2_2
import app.details.ItemClickHandler
import app.details.MapPluginList
import app.ui2.ActionClickListener
import app.util3.DateFormats
import app.sections.ViewUtils
import com.google.android.material.bottomappbar.a_2
import com.google.android.material.textfield.g_2
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapInitOptions
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.Plugin
import com.mapbox.maps.plugin.gestures.GesturesPlugin
import com.mapbox.maps.plugin.gestures.generated.GesturesSettingsInterface
import com.mobeta.android.dslv.DragSortListView
import com.dalsatix.activities.details.DetailsFragment
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.subviews.ExpandableHeightGridView

/**
 * Adapter that either wraps the list adapter of a [DragSortListView] or builds the rows of a [DetailsFragment].
 */
class DetailsListAdapter private constructor(val kind: Int, val host: Any, val delegate: Any): BaseAdapter() {
    /**
     * Mode 0: host is the list view and delegate is the adapter whose rows are wrapped; every mode
     * 0 branch below casts to these two types.
     */
    constructor(view: DragSortListView, adapter: ListAdapter): this(0, view, adapter) {
        adapter.registerDataSetObserver(g2_2(this, 3))
    }
    /**
     * Mode 1: host is the fragment whose rows are built; delegate is read only for its class name
     * in the null-details log message.
     */
    constructor(fragment: DetailsFragment, caller: DetailsFragment): this(1, fragment, caller)

    /**
     * Mode 1 falls back to the BaseAdapter defaults here and in the other non-row queries below.
     */
    override fun areAllItemsEnabled() :Boolean = when(kind) {
        0 -> (delegate as ListAdapter).areAllItemsEnabled()
        else -> super.areAllItemsEnabled()
    }

	override fun getCount(): Int = when(kind) {
        0 -> (delegate as ListAdapter).count
        else -> with(host as DetailsFragment) {
            // The count is the header, plus one if there is a photo row, plus one if there is a
            // notes row: with both it is 1 + 1 + 1 = 3, with neither it is 1.
            val numberPhotoRows = 1 + if(hasPhotoRow()) 1 else 0
            numberPhotoRows + if(hasNotesRow()) 1 else 0
        }
    }

	/**
	 * Mode 1 rows have no backing data object, so the item is null and the id is simply the
	 * position.
	 */
	override fun getItem(position: Int): Any? = when(kind) {
        0 -> (delegate as ListAdapter).getItem(position)
        else -> null
    }

	override fun getItemId(position: Int): Long = when(kind) {
        0 -> (delegate as ListAdapter).getItemId(position)
        else -> position.toLong()
    }

	/**
	 * All mode 1 rows share the default type 0, so the list may offer any earlier row as
	 * convertView; the mode 1 branch ignores convertView and always returns a freshly inflated or
	 * cached view.
	 */
	override fun getItemViewType(position: Int) : Int = when(kind) {
        0 -> (delegate as ListAdapter).getItemViewType(position)
        else -> super.getItemViewType(position)
    }

	override fun getView(position: Int, convertView: View?, parent: ViewGroup) = when(kind) {
        0 -> {
            val adapter = delegate as ListAdapter
            val listView = host as DragSortListView
            // A recycled convertView is treated as a wrapper made below, and its single child is
            // offered back to the wrapped adapter for reuse.
            val item = if (convertView != null) {
                val itemWrapper = convertView as ItemWrapper
                val view = itemWrapper.getChildAt(0)
                val numActiveViews = adapter.getView(position, view, listView)
                // If the wrapped adapter returned a different view from the one it was offered,
                // the old child at index 0 is swapped for the new one, so the wrapper keeps its
                // row at index 0.
                if (numActiveViews != view) {
                    if (view != null)
                        itemWrapper.removeViewAt(0)
                    itemWrapper.addView(numActiveViews)
                }
                itemWrapper
            } else {
                val view = adapter.getView(position, null, listView)
                // A new row view may still be attached to another parent, and addView throws for a
                // child that already has one, so it is detached first.
                if (view.parent != null) {
                    val u = view.parent as ViewGroup
                    u.removeView(view)
                }
                val notCheckable = view !is Checkable
                val item: ViewGroup
                item = if (notCheckable) ItemWrapper(listView.context)
                    else CheckableItemWrapper(listView.context)
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the wrapper spans the list's width
                // and takes the height of its row.
                val params = AbsListView.LayoutParams(-1, -2)
                item.layoutParams = params

                item.addView(view)
                item
            }
            // The wrapped adapter counts from 0, but the list view's positions include its header
            // views, so the position is shifted before it goes to b; with 2 headers, row 0 becomes
            // 2.
            val adjPosition = position + listView.headerViewsCount
            listView.b(adjPosition, item, true)
            item
        }
        else -> with(host as DetailsFragment) {
            // Without a details object no row can be filled, so after logging an empty View is
            // returned, whatever the position.
            if (details == null) {
                DetailsFragment.LOG.error("details object is null in ${delegate.javaClass.canonicalName}")
                View(activity)
            } else if (position == 0) {
                val copyListener = longClickCopyListener
                val layout = if(showMap) {
                    inflater.inflate(R.layout.details_header, parent, false) as ViewGroup
                } else {
                    inflater.inflate(R.layout.details_header_no_map, parent, false) as ViewGroup
                }
                titleField = layout.findViewById(R.id.titleField)
                val subtitleField = layout.findViewById<TextView>(R.id.subtitleField)
                val recordingSourceField = layout.findViewById<TextView>(R.id.recordingSourceField)
                val editButton = layout.findViewById<ImageButton>(R.id.editButton)
                val label1 = layout.findViewById<TextView>(R.id.label1)
                val label2 = layout.findViewById<TextView>(R.id.label2)
                val label3 = layout.findViewById<TextView>(R.id.label3)
                // Every text view in the header shares the fragment's long-click copy listener.
                titleField.setOnLongClickListener(copyListener)
                subtitleField.setOnLongClickListener(copyListener)
                recordingSourceField.setOnLongClickListener(copyListener)
                label1.setOnLongClickListener(copyListener)
                label2.setOnLongClickListener(copyListener)
                label3.setOnLongClickListener(copyListener)
                // The edit button and the map container are both null-checked, so a header layout
                // without either one is accepted; a non-editable item removes the button from the
                // layout with GONE instead of just hiding it.
                if (editButton != null) {
                    if (isEditable()) {
                        // Action code 11 is bound to the fragment here, whereas the camera button
                        // below binds code 12 to this adapter.
                        editButton.setOnClickListener(ActionClickListener(this,11))
                    } else {
                        editButton.visibility = View.GONE
                    }
                }
                val viewById = layout.findViewById<ViewGroup>(R.id.mapViewContainer)
                if (viewById != null) {
                    val context = viewById.context
                    val plugins = MapPluginList()
                    plugins.add(Plugin.Mapbox("MAPBOX_ANNOTATION_PLUGIN_ID"))
                    plugins.add(Plugin.Mapbox("MAPBOX_CAMERA_PLUGIN_ID"))
                    plugins.add(Plugin.Mapbox("MAPBOX_GESTURES_PLUGIN_ID"))
                    // The preview camera starts facing north and untilted at zoom 14, centred on
                    // the fragment's map centre.
                    val build = CameraOptions.Builder()
                        .bearing(0.0)
                        .center(getMapCenter())
                        .pitch(0.0)
                        .zoom(14.0)
                        .build()
                    val defaultResourceOptions = MapInitOptions.getDefaultResourceOptions(context)
                    val defaultMapOptions = MapInitOptions.getDefaultMapOptions(context)
                    val defaultMapInitOptions = MapInitOptions(context, defaultResourceOptions, defaultMapOptions, plugins, build, true, null, null)
                    val newMap = MapView(context, defaultMapInitOptions)
                    // The steps after this read the fragment's mapView field, so it must hold the
                    // new view before they run.
                    mapView = newMap
                    viewById.addView(newMap)

                    // The preview map is static: all gestures are turned off
                    val plugin: GesturesSettingsInterface? = mapView.getPlugin<GesturesPlugin>("MAPBOX_GESTURES_PLUGIN_ID")
                    // If the gestures plugin is missing, no gesture is turned off and the map
                    // stays interactive.
                    if (plugin != null) {
                        with(plugin) {
                            pinchToZoomEnabled = false
                            pitchEnabled = false
                            quickZoomEnabled = false
                            rotateEnabled = false
                            scrollEnabled = false
                        }
                    }
                    configureMap()
                    mapView.setOnTouchListener(g_2(this, 1))
                    mapController.attachMapView(mapView)

                    // The ?. calls skip the style request when mapView or its map is null;
                    // otherwise the fragment's styleLoadedListener is passed the style.
                    mapView?.getMapboxMap()?.getStyle(styleLoadedListener)

                    // Move the click listeners from the previous map view to the new one
                    val clickHandler = mapClickHandler
                    val newMapView = mapView
                    // The shared click handler is removed from the previous map's gestures plugin
                    // first; if it had no previous view, nothing is removed.
                    val oldGestures = clickHandler.mapView?.getPlugin<GesturesPlugin>("MAPBOX_GESTURES_PLUGIN_ID")
                    if (oldGestures != null) {
                        oldGestures.removeOnMapClickListener(clickHandler)
                        oldGestures.removeOnMapLongClickListener(clickHandler)
                    }
                    // The handler is pointed at the new view before it registers there, so after
                    // each rebuild it listens only on the newest map.
                    clickHandler.mapView = newMapView
                    val newGestures = newMapView?.getPlugin<GesturesPlugin>("MAPBOX_GESTURES_PLUGIN_ID")
                    if (newGestures != null) {
                        newGestures.addOnMapClickListener(clickHandler)
                        newGestures.addOnMapLongClickListener(clickHandler)
                    }

                    // mapViewHolder keeps its own reference, which has to be updated together with
                    // the fragment's field on every rebuild.
                    mapViewHolder.mapView = mapView

                    mapView.addOnLayoutChangeListener(a_2(this, 1))
                }

                if (titleField != null) {
                    titleField.text = getTitleText()
                }

                // A timestamp takes priority: when hasTimestamp is true, the formatted date
                // replaces the subtitle text entirely.
                if (hasTimestamp()) {
                    subtitleField.text = DateFormats.formatDate(getTimestamp())
                } else {
                    subtitleField.text = getSubtitleText()
                }

                val recordingSource = getRecordingSource()
                // Optional fields follow one rule: null clears the text and collapses the view
                // with GONE, while a value sets the text and makes the view visible.
                if (recordingSource != null) {
                    recordingSourceField.text = recordingSource
                    recordingSourceField.visibility = View.VISIBLE
                } else {
                    recordingSourceField.text = null
                    recordingSourceField.visibility = View.GONE
                }

                // label1 to label3 each apply that rule on their own, so any subset of them can be
                // shown.
                val label1Text = getLabel1Text()
                if (label1Text != null) {
                    label1.text = label1Text
                    label1.visibility = View.VISIBLE
                } else {
                    label1.text = null
                    label1.visibility = View.GONE
                }

                val label2Text = getLabel2Text()
                if (label2Text != null) {
                    label2.text = label2Text
                    label2.visibility = View.VISIBLE
                } else {
                    label2.text = null
                    label2.visibility = View.GONE
                }

                val label3Text = getLabel3Text()
                if (label3Text != null) {
                    label3.text = label3Text
                    label3.visibility = View.VISIBLE
                } else {
                    label3.text = null
                    label3.visibility = View.GONE
                }

                layout
            } else {
                // The notes row is matched by notesRowPosition, and every other position after the
                // header is taken to be the thumbnail row.
                if (position == notesRowPosition) {
                    // The notes row is inflated once and cached on the fragment; later calls only
                    // refresh its text and colour.
                    if (notesRow == null) {
                        notesRow = inflater.inflate(R.layout.details_notes, parent, false) as ViewGroup
                        notesField = notesRow.findViewById(R.id.notes_field)
                    }

                    val text = getNotes()
                    val c = ViewUtils.getThemeColor(android.R.attr.textColorTertiary)
                    val c2: Int
                    // An empty or null note shows the placeholder in the tertiary colour, and a
                    // real note uses the primary colour; the colour is set on every call because
                    // the cached row keeps the last one.
                    if (text != null && !text.isEmpty()) {
                        c2 = ViewUtils.getThemeColor(android.R.attr.textColorPrimary)
                        notesField.text = text
                    } else {
                        notesField.setText(R.string.notes_placeholder)
                        c2 = c
                    }
                    notesField.setTextColor(c2)

                    notesRow
                } else {
                    // The thumbnail row is inflated once, and its grid adapter, item-click handler
                    // and camera button are wired only on that first inflation.
                    if (thumbnailRow == null) {
                        thumbnailRow = inflater.inflate(R.layout.details_thumbnail_row, parent, false) as ViewGroup
                        thumbnailGrid = thumbnailRow.findViewById<ExpandableHeightGridView>(R.id.thumbnail_container)
                        thumbnailGrid.setAdapter(thumbnailAdapter)
                        // Thumbnail clicks go to an ItemClickHandler bound to this adapter with
                        // code 1, not to the fragment.
                        thumbnailGrid.setOnItemClickListener(ItemClickHandler(this@DetailsListAdapter, 1))
                        thumbnailGrid.setExpanded(true)

                        // The camera button row is made only if photos can be added at the moment
                        // the thumbnail row is first built; if it is not made then, no button
                        // appears later.
                        if (canAddPhotos()) {
                            cameraButtonRow = LayoutInflater.from(activity).inflate(R.layout.details_camera_button, parent, false)
                            val button = cameraButtonRow.findViewById<ImageButton>(R.id.camera_button)
                            cameraButton = button
                            if (button != null) {
                                button.setOnClickListener(ActionClickListener(this@DetailsListAdapter, 12))
                            }
                        }
                    }

                    // The button's visibility is checked again on every call, since canAddPhotos
                    // may have changed since the button was created.
                    if (cameraButton != null) {
                        if (canAddPhotos()) {
                            cameraButton.visibility = View.VISIBLE
                        } else {
                            cameraButton.visibility = View.GONE
                        }
                    }

                    thumbnailRow
                }
            }
        }
    }

	/**
	 * Mode 1 reports the default single view type, which matches getItemViewType above.
	 */
	override fun getViewTypeCount() : Int = when(kind) {
        0 -> (delegate as ListAdapter).viewTypeCount
        else -> super.getViewTypeCount()
    }

	override fun hasStableIds() : Boolean = when(kind) {
        0 -> (delegate as ListAdapter).hasStableIds()
        else -> super.hasStableIds()
    }

	/**
	 * BaseAdapter's isEmpty is true only when getCount is 0, and the mode 1 count is at least 1,
	 * so mode 1 is never empty.
	 */
	override fun isEmpty(): Boolean = when(kind) {
        0 -> (delegate as ListAdapter).isEmpty
        else -> super.isEmpty()
    }

	/**
	 * The default is true, so every mode 1 row, the header included, is enabled.
	 */
	override fun isEnabled(position: Int): Boolean = when(kind) {
        0 -> (delegate as ListAdapter).isEnabled(position)
        else -> super.isEnabled(position)
    }

}
