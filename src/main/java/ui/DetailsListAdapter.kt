package ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageButton
import android.widget.TextView
import app.details.ItemClickHandler
import app.sections.ViewUtils
import android.app.AlertDialog
import android.view.MotionEvent
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapInitOptions
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.Plugin
import com.mapbox.maps.plugin.gestures.GesturesPlugin
import com.mapbox.maps.plugin.gestures.generated.GesturesSettingsInterface
import com.dalsatix.activities.details.DetailsFragment
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.subviews.ExpandableHeightGridView

/**
 * Adapter that builds the rows of a [DetailsFragment]: the header, the photo row and the notes row.
 */
class DetailsListAdapter private constructor(val kind: Int, val host: Any, val delegate: Any): BaseAdapter() {
    /**
     * Kind 1 builds the rows itself; the second fragment is only used to name the class in the
     * null-details log.
     */
    constructor(fragment: DetailsFragment<*>, caller: DetailsFragment<*>): this(1, fragment, caller)

    // Kind 1 rows that are inflated once and reused.
    private var notesRow: ViewGroup? = null
    private var notesField: TextView? = null
    private var thumbnailRow: ViewGroup? = null
    private var cameraButton: ImageButton? = null

    override fun areAllItemsEnabled() :Boolean = when(kind) {
        else -> super.areAllItemsEnabled()
    }

	override fun getCount(): Int = when(kind) {
        else -> with(host as DetailsFragment<*>) {
            // The header row is always present, plus optional photo and notes rows; with both, the
            // count is 3.
            val numberPhotoRows = 1 + if(hasChildren()) 1 else 0
            numberPhotoRows + if(getDescription() != null) 1 else 0
        }
    }

	override fun getItem(position: Int): Any? = when(kind) {
        else -> null
    }

	override fun getItemId(position: Int): Long = when(kind) {
        // Kind 1 has no item objects, so the position serves as the id.
        else -> position.toLong()
    }

	override fun getItemViewType(position: Int) : Int = when(kind) {
        else -> super.getItemViewType(position)
    }

	override fun getView(position: Int, convertView: View?, parent: ViewGroup) = when(kind) {
        else -> with(host as DetailsFragment<*>) {
            // Without details an empty view is returned, so the list still gets a non-null row.
            if (item == null) {
                DetailsFragment.log.error("details object is null in ${delegate.javaClass.canonicalName}")
                View(activity)
            } else if (position == 0) {
                val copyListener = copyListener
                // Items without a point get the header without a map.
                val layout = if(getPoint() != null) {
                    layoutInflater.inflate(R.layout.details_header, parent, false) as ViewGroup
                } else {
                    layoutInflater.inflate(R.layout.details_header_no_map, parent, false) as ViewGroup
                }
                val titleField = layout.findViewById<TextView>(R.id.titleField)
                titleView = titleField
                val subtitleField = layout.findViewById<TextView>(R.id.subtitleField)
                val recordingSourceField = layout.findViewById<TextView>(R.id.recordingSourceField)
                val editButton = layout.findViewById<ImageButton>(R.id.editButton)
                val label1 = layout.findViewById<TextView>(R.id.label1)
                val label2 = layout.findViewById<TextView>(R.id.label2)
                val label3 = layout.findViewById<TextView>(R.id.label3)
                titleField.setOnLongClickListener(copyListener)
                subtitleField.setOnLongClickListener(copyListener)
                recordingSourceField.setOnLongClickListener(copyListener)
                label1.setOnLongClickListener(copyListener)
                label2.setOnLongClickListener(copyListener)
                label3.setOnLongClickListener(copyListener)
                // Layouts may lack an edit button; when present it is hidden unless the item is
                // editable.
                if (editButton != null) {
                    if (canEdit()) {
                        editButton.setOnClickListener { showDetailsDialog(true) }
                    } else {
                        editButton.visibility = View.GONE
                    }
                }
                val viewById = layout.findViewById<ViewGroup>(R.id.mapViewContainer)
                // Only a layout with a map container gets a map, centred on getPoint at zoom
                // 14, with north up and no tilt.
                if (viewById != null) {
                    val context = viewById.context
                    // Only these three plugins are loaded; the gestures one is fetched below to
                    // disable input and attach click listeners.
                    val plugins = ArrayList<Plugin>()
                    plugins.add(Plugin.Mapbox("MAPBOX_ANNOTATION_PLUGIN_ID"))
                    plugins.add(Plugin.Mapbox("MAPBOX_CAMERA_PLUGIN_ID"))
                    plugins.add(Plugin.Mapbox("MAPBOX_GESTURES_PLUGIN_ID"))
                    val build = CameraOptions.Builder()
                        .bearing(0.0)
                        .center(getPoint())
                        .pitch(0.0)
                        .zoom(14.0)
                        .build()
                    val defaultResourceOptions = MapInitOptions.getDefaultResourceOptions(context)
                    val defaultMapOptions = MapInitOptions.getDefaultMapOptions(context)
                    val defaultMapInitOptions = MapInitOptions(context, defaultResourceOptions, defaultMapOptions, plugins, build, true, null, null)
                    val newMap = MapView(context, defaultMapInitOptions)
                    mapView = newMap
                    viewById.addView(newMap)

                    // The preview map is static: all gestures are turned off
                    val plugin: GesturesSettingsInterface? = mapView.getPlugin<GesturesPlugin>("MAPBOX_GESTURES_PLUGIN_ID")
                    if (plugin != null) {
                        with(plugin) {
                            pinchToZoomEnabled = false
                            pitchEnabled = false
                            quickZoomEnabled = false
                            rotateEnabled = false
                            scrollEnabled = false
                        }
                    }
                    updateMapCamera()
                    // A tap on the static map offers to show the item on the main map.
                    mapView.setOnTouchListener { _, event ->
                        if (event?.action == MotionEvent.ACTION_UP) {
                            AlertDialog.Builder(activity)
                                .setPositiveButton(R.string.show_on_map_item) { _, _ -> showOnMainMap() }
                                .setNeutralButton(android.R.string.cancel, null)
                                .show()
                        }
                        true
                    }
                    annotationController.setMapView(mapView)

                    mapView?.getMapboxMap()?.getStyle { updateMapStyle(it) }

                    // Move the click listeners from the previous map view to the new one
                    val clickHandler = mapClickHandler
                    val newMapView = mapView
                    // The handler is detached from the previous map first so a replaced map view
                    // stops delivering clicks to it and no listener is added twice.
                    val oldGestures = clickHandler.mapView?.getPlugin<GesturesPlugin>("MAPBOX_GESTURES_PLUGIN_ID")
                    if (oldGestures != null) {
                        oldGestures.removeOnMapClickListener(clickHandler)
                        oldGestures.removeOnMapLongClickListener(clickHandler)
                    }
                    clickHandler.mapView = newMapView
                    val newGestures = newMapView?.getPlugin<GesturesPlugin>("MAPBOX_GESTURES_PLUGIN_ID")
                    if (newGestures != null) {
                        newGestures.addOnMapClickListener(clickHandler)
                        newGestures.addOnMapLongClickListener(clickHandler)
                    }

                    mapViewHolder.mapView = mapView

                    // The camera follows the preview map's bounds when they change.
                    mapView.addOnLayoutChangeListener { _, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
                        if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
                            updateMapCamera()
                        }
                    }
                }

                // The header title and subtitle take their text on every bind.
                if (titleField != null) {
                    titleField.text = getName()
                }

                subtitleField.text = getSubtitleText()

                // The details have no recording source, so the field is hidden.
                recordingSourceField.text = null
                recordingSourceField.visibility = View.GONE

                val label1Text = getDistanceText()
                if (label1Text != null) {
                    label1.text = label1Text
                    label1.visibility = View.VISIBLE
                } else {
                    label1.text = null
                    label1.visibility = View.GONE
                }

                val label2Text = getCoordinateText()
                if (label2Text != null) {
                    label2.text = label2Text
                    label2.visibility = View.VISIBLE
                } else {
                    label2.text = null
                    label2.visibility = View.GONE
                }

                val label3Text = getElevationText()
                if (label3Text != null) {
                    label3.text = label3Text
                    label3.visibility = View.VISIBLE
                } else {
                    label3.text = null
                    label3.visibility = View.GONE
                }

                layout
            } else {
                // The notes row is inflated once and reused; later binds only refresh its text and
                // colour.
                // The notes row comes last, after the optional photo row.
                if (position == count - 1 && getDescription() != null) {
                    val notesRow = this@DetailsListAdapter.notesRow
                        ?: (layoutInflater.inflate(R.layout.details_notes, parent, false) as ViewGroup).also {
                            this@DetailsListAdapter.notesRow = it
                            notesField = it.findViewById(R.id.notes_field)
                        }
                    val notesField = notesField!!

                    val text = getDescription()
                    val c = ViewUtils.getThemeColor(android.R.attr.textColorTertiary)
                    val c2: Int
                    // Null or empty notes show the placeholder in the tertiary colour.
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
                    // Any other position is the thumbnail row, built once; its camera button is
                    // only created if photos can be added at that moment.
                    val thumbnailRow = this@DetailsListAdapter.thumbnailRow
                        ?: (layoutInflater.inflate(R.layout.details_thumbnail_row, parent, false) as ViewGroup).also { thumbnailRow ->
                        this@DetailsListAdapter.thumbnailRow = thumbnailRow
                        val thumbnailGrid = thumbnailRow.findViewById<ExpandableHeightGridView>(R.id.thumbnail_container)
                        attachmentGrid = thumbnailGrid
                        thumbnailGrid.setAdapter(attachmentAdapter)
                        thumbnailGrid.setOnItemClickListener(ItemClickHandler(this@DetailsListAdapter, 1))
                        thumbnailGrid.setExpanded(true)

                        // Photos can be added to items that can be edited.
                        if (canEdit()) {
                            val cameraButtonRow = LayoutInflater.from(activity).inflate(R.layout.details_camera_button, parent, false)
                            val button = cameraButtonRow.findViewById<ImageButton>(R.id.camera_button)
                            cameraButton = button
                            if (button != null) {
                                button.setOnClickListener { withMainActivity { onCameraButtonSelected(it) } }
                            }
                        }
                    }

                    // Visibility is re-checked on every bind, so the button follows the current
                    // canAddPhotos result.
                    val cameraButton = cameraButton
                    if (cameraButton != null) {
                        if (canEdit()) {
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
	 * Kind 1 keeps the BaseAdapter default of a single view type.
	 */
	override fun getViewTypeCount() : Int = when(kind) {
        else -> super.getViewTypeCount()
    }

	override fun hasStableIds() : Boolean = when(kind) {
        else -> super.hasStableIds()
    }

	override fun isEmpty(): Boolean = when(kind) {
        else -> super.isEmpty()
    }

	override fun isEnabled(position: Int): Boolean = when(kind) {
        else -> super.isEnabled(position)
    }

}
