/*
 * A dialog that lets the user choose which downloadable map layers and extras to save offline,
 * name and annotate the download, and compare its estimated size with free storage. The static
 * show method must run first: it sets the MapDownloadCreator and listener that the rest of the
 * dialog reads. onCreate builds a sectioned list of sorted sources and reads free space, and
 * onCreateDialog inflates the form and computes the first size total. Toggling a row changes the
 * creator's selected sources, recomputes the total and redraws the list, while the save and cancel
 * buttons hand the dialog to the listener, which reads the title and notes back.
 */
package com.dalsatix.subviews

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ListView
import android.widget.Switch
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.dalsatix.MapApplication
import com.dalsatix.R
import com.dalsatix.analytics.AnalyticsController
import com.dalsatix.maps.MapSource
import com.dalsatix.maps.MapSourceController
import com.dalsatix.services.routingTileDownload.OfflineRoutingFeature
import com.dalsatix.services.routingTileDownload.RoutingTileDownloadController
import com.dalsatix.settings.SettingsController
import com.dalsatix.settings.TerrainFeature
import com.dalsatix.subscription.SubscriptionController
import com.dalsatix.uiUtil.SeparatedListAdapter
import com.dalsatix.uiUtil.UIUtils
import com.dalsatix.util.FileUtil
import com.dalsatix.util.LogUtil
import com.dalsatix.util.MapDownloadCreator
import com.dalsatix.util.StringUtils
import dagger.hilt.android.AndroidEntryPoint
import org.slf4j.Logger
import java.text.NumberFormat
import java.util.Locale
import javax.inject.Inject
import kotlin.math.max
import kotlin.math.min

@AndroidEntryPoint
class MapDownloadDialog : Hilt_MapDownloadDialog(), OfflineExtrasAdapterDialog {
    private var titleInput: EditText? = null
    private var notesInput: EditText? = null
    private var sourceAdapter: MapSourceAdapter? = null
    private var separatedAdapter: SeparatedListAdapter? = null
    private var extrasAdapter: OfflineExtrasAdapter? = null
    private var listView: ListView? = null
    private var totalSizeLabel: TextView? = null
    private var defaultSizeColors: ColorStateList? = null
    private var mapDownloadCreator: MapDownloadCreator? = null
    /**
     * Resolved on first access and then cached, so mapDownloadCreator must be set before anything
     * calls getDownloader, such as updateTotalSize in onCreateDialog; a later change to
     * mapDownloadCreator is not picked up.
     */
    private val downloaderInstance: MapDownloadCreator by lazy {
        mapDownloadCreator ?: throw RuntimeException("Invalid mapDownloadCreator")
    }
    private var listener: MapDownloadDialogListener? = null
    /**
     * Stays 0 when the save directory is unavailable, so any nonzero total is then drawn in red.
     */
    private var freeSpaceBytes: Long = 0
    /**
     * Holds a title given before the views exist so that onCreateDialog can put it into the input.
     */
    private var pendingTitle: String? = null
    @Inject lateinit var fileUtil: FileUtil
    @Inject lateinit var mapSourceController: MapSourceController
    @Inject lateinit var analyticsController: AnalyticsController
    @Inject lateinit var offlineExtrasAdapterFactory: OfflineExtrasAdapterFactory
    @Inject lateinit var offlineRoutingFeature: OfflineRoutingFeature
    @Inject lateinit var routingTileDownloadController: RoutingTileDownloadController
    @Inject lateinit var terrainFeature: TerrainFeature
    @Inject lateinit var settingsController: SettingsController
    @Inject lateinit var subscriptionController: SubscriptionController
    @Inject lateinit var app: MapApplication
    override fun onCreate(savedInstanceState: Bundle?) {
        // The extras adapter receives this dialog through the OfflineExtrasAdapterDialog interface
        // it implements, which exposes the downloader, the selected max zoom and updateTotalSize.
        extrasAdapter = offlineExtrasAdapterFactory.create(this)
        setStyle(STYLE_NORMAL, 0)
        val mapSources =
            MapSourceController.filterDownloadableMapSources(
                mapSourceController.getUserVisibleSources(),
            )
        // A comparator that breaks its contract can make the sort throw IllegalArgumentException;
        // the error is reported and logged, and the list is still shown in whatever order it was
        // left.
        try {
            mapSources.sortWith(SourceComparator.SORTER)
        } catch (e: IllegalArgumentException) {
            LogUtil.crashLibrary(e)
            LOG.error("Failed to sort sources.", e)
        }
        sourceAdapter =
            MapSourceAdapter(requireContext(), R.layout.map_download_row, mapSources)
        separatedAdapter = SeparatedListAdapter(requireContext())
        // Sections appear in the order they are added, so when offline routing or terrain is
        // enabled the extras section comes before the layers section; otherwise only layers are
        // listed.
        val showExtras =
            offlineRoutingFeature.isEnabled() ||
                terrainFeature.isEnabled()
        if (showExtras) {
            separatedAdapter?.addSection(app.getString(R.string.extras), extrasAdapter)
        }
        separatedAdapter?.addSection(app.getString(R.string.layers), sourceAdapter)
        val saveDir = fileUtil.getSubDirInAppDir("SavedMaps")
        // A missing save directory only shows a toast; creation goes on and freeSpaceBytes keeps
        // its value.
        if (saveDir == null) {
            UIUtils.showDefaultToast(R.string.error_sd_not_available)
        } else {
            freeSpaceBytes = FileUtil.getFreeSpace(saveDir.absolutePath)
        }
        super.onCreate(savedInstanceState)
    }
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val layoutInflater = LayoutInflater.from(app.mainActivity)
        val formArea = layoutInflater.inflate(R.layout.dialog_save_map, null)
        val customTitle = layoutInflater.inflate(R.layout.dialog_save_map_title, null)
        val titleLabel = formArea.findViewById<View>(R.id.title_label) as TextView
        totalSizeLabel = formArea.findViewById<View>(R.id.total_size) as TextView
        // Saved so updateTotalSize can restore the normal color after it has turned the label red.
        defaultSizeColors = totalSizeLabel?.textColors
        titleInput = formArea.findViewById<View>(R.id.title) as EditText
        notesInput = formArea.findViewById<View>(R.id.notes) as EditText
        listView = formArea.findViewById<View>(R.id.maplist) as ListView
        titleInput?.apply {
            setOnKeyListener(EnterKeyListener(this))
            // Applies a title that setTitle stored before this view was inflated.
            if (pendingTitle != null) setText(pendingTitle)
        }
        listView?.adapter = separatedAdapter
        // Runs once the label exists so the first total is shown, and it is also the first point
        // where the lazy downloader is resolved.
        updateTotalSize()
        return AlertDialog.Builder(activity)
            .setView(formArea)
            .setCancelable(true)
            .setCustomTitle(customTitle)
            .setPositiveButton(
                R.string.save,
                object : DialogInterface.OnClickListener {
                    // Listener errors are only logged; the AlertDialog still dismisses itself
                    // after a button press.
                    override fun onClick(di: DialogInterface?, i: Int) {
                        try {
                            listener?.onSave(this@MapDownloadDialog)
                        } catch (e: Exception) {
                            LOG.error("Error in route creation dialog click listener", e)
                        }
                    }
                },
            )
            .setNegativeButton(
                R.string.cancel,
                object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface, i: Int) {
                        try {
                            // The dialog is cancelled before the listener is told, so the listener
                            // sees it already closing.
                            dialog.cancel()
                            listener?.onCancel(this@MapDownloadDialog)
                        } catch (e: Exception) {
                            LOG.error(
                                "Error in enter name dialog negative on click listener",
                                e,
                            )
                        }
                    }
                },
            )
            .create()
    }
    override fun onResume() {
        super.onResume()
        analyticsController.trackScreen(app.mainActivity, "Save Route Dialog")
    }
    /**
     * Returns this so the call can be chained with setTitle.
     */
    fun setNameDialogListener(nameDialogListener: MapDownloadDialogListener?): MapDownloadDialog {
        this.listener = nameDialogListener
        return this
    }
    /** Set the title input value; safe to call before dialog is displayed. */
    fun setTitle(title: String): MapDownloadDialog {
        // Stored and also set directly, so the call works both before and after the form is
        // inflated.
        pendingTitle = title
        titleInput?.setText(title)
        return this
    }
    /**
     * Both getters return null until onCreateDialog has inflated the form.
     */
    fun getNotes(): String? = notesInput?.text?.toString()
    fun getTitle(): String? = titleInput?.text?.toString()
    /** Max zoom currently selected in the downloader. */
    override fun getSelectedMaxZoom(): Short = getDownloader().selectedMaxZoom
    interface MapDownloadDialogListener {
        fun onSave(dialog: MapDownloadDialog)
        fun onCancel(dialog: MapDownloadDialog)
    }
    override fun getDownloader(): MapDownloadCreator = downloaderInstance
    /**
     * Adds each non-null download's estimatedSizeInKb, truncated to Int, plus the extras size; for
     * example downloads of 300 and 200 KB with 524 KB of extras give 1024 KB, or 1,048,576 bytes,
     * which turns the label red if freeSpaceBytes is 1,000,000. When allDownloads is null the
     * label is left unchanged.
     */
    override fun updateTotalSize() {
        val downloads = getDownloader().allDownloads
        downloads?.let {
            var totalSizeKb = 0
            for (download in it) {
                download?.let {
                    totalSizeKb += it.estimatedSizeInKb.toInt()
                }
            }
            totalSizeKb +=
                extrasAdapter?.getExtrasSizeKb()?.toInt()
                    ?: 0
            totalSizeLabel?.text = StringUtils.formatByteSize(totalSizeKb)
            // The 1024L factor makes the product a Long, so a large KB total is not multiplied in
            // Int range.
            if (totalSizeKb * 1024L > freeSpaceBytes) {
                totalSizeLabel?.setTextColor(Color.RED)
            } else {
                defaultSizeColors?.let { colors -> totalSizeLabel?.setTextColor(colors) }
            }
        }
    }
    /**
     * Renders one row per map source with its icon, title, tile count, estimated size and a
     * selection switch tied to the downloader.
     */
    inner class MapSourceAdapter(
        context: Context,
        private val layoutResId: Int,
        items: List<MapSource>,
    ) : ArrayAdapter<MapSource>(context, layoutResId, items) {
        override fun getView(
            position: Int,
            convertView: View?,
            parent: ViewGroup,
        ): View {
            val isSubscriptionValid = subscriptionController.allowsDownloads
            // Reuses the recycled row when there is one; every branch below resets the enabled
            // state, alpha and listeners so stale values from a reused row do not remain.
            val currentRow = convertView ?: LayoutInflater.from(context).inflate(layoutResId, null)
            getItem(position)?.let { item ->
                val formatter = NumberFormat.getNumberInstance(Locale.US)
                val icon = currentRow.findViewById<SimpleDraweeView>(R.id.icon)
                val tx = currentRow.findViewById<TextView>(R.id.map_name)
                val sizeKb = currentRow.findViewById<TextView>(R.id.size_kb)
                val tilesTx = currentRow.findViewById<TextView>(R.id.tile_count)
                val sw = currentRow.findViewById<Switch>(R.id.selected)
                val tiles: Int
                // With no usable max zoom every row is greyed out, unselectable and counted as 0
                // tiles.
                if (getSelectedMaxZoom() <= 0) {
                    sw.isChecked = false
                    sw.setOnClickListener(null)
                    sw.isEnabled = false
                    currentRow.setOnClickListener(null)
                    currentRow.isEnabled = false
                    currentRow.alpha = .5f
                    tiles = 0
                } else {
                    // Counts tiles over the overlap of the downloader's and the source's zoom
                    // ranges; for example downloader 5 to 16 and source 8 to 14 give
                    // getTileCount(8, 14).
                    tiles =
                        getDownloader().getTileCount(
                            max(getDownloader().minZoom.toInt(), item.minZoom),
                            min(
                                getDownloader().selectedMaxZoom.toInt(),
                                item.maxZoomForDownload,
                            ),
                        )
                    currentRow.isEnabled = true
                    currentRow.alpha = 1f
                    sw.isEnabled = true
                    sw.isChecked = getDownloader().isSourceSelected(item)
                    sw.setOnClickListener(
                        object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                UIUtils.hideKeyboard(parent)
                                onSourceToggled(item, sw)
                            }
                        },
                    )
                    currentRow.setOnClickListener(
                        object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                UIUtils.hideKeyboard(parent)
                                // A tap on the row flips the switch itself and then takes the same
                                // path as a tap on the switch.
                                sw.isChecked = !sw.isChecked
                                onSourceToggled(item, sw)
                            }
                        },
                    )
                }
                val iconResource = item.iconResId
                var url = item.iconUrl
                // With no icon URL, a 48 by 48 icon URL from the source's server is used instead.
                if (url.isNullOrEmpty()) {
                    url = item.getServerIconURL(48, 48)
                }
                // -1 marks a source without a local placeholder image.
                if (iconResource != -1) {
                    icon.hierarchy.setPlaceholderImage(iconResource)
                }
                icon.setImageURI(url)
                tx.text = item.title
                // Estimated size is the tile count times the source's average tile size; with 0
                // tiles it is 0.
                sizeKb.text = StringUtils.formatByteSize(tiles * item.currentAverageTileSize)
                // Shows this download's tile count next to the source's computed maximum, with US
                // digit grouping for the maximum.
                tilesTx.text =
                    String.format(
                        Locale.US,
                        getString(R.string.tile_ratio_of_max),
                        tiles,
                        formatter.format(item.computedMaxDownloads),
                    )
            }
            // Set after the zoom branch, so when downloads are not allowed it overrides the
            // enabled state chosen there.
            currentRow.isEnabled = isSubscriptionValid
            return currentRow
        }
        /**
         * Adds or removes the source according to the switch's new state, then recomputes the
         * total and redraws all rows so their tile counts and sizes reflect the change.
         */
        private fun onSourceToggled(
            item: MapSource,
            sw: Switch,
        ) {
            if (sw.isChecked) {
                this@MapDownloadDialog.getDownloader().addSource(item)
            } else {
                this@MapDownloadDialog.getDownloader().removeSource(item)
            }
            this@MapDownloadDialog.updateTotalSize()
            notifyDataSetChanged()
        }
    }
    /**
     * Orders selected sources before unselected ones, and otherwise by descending sortOrder:
     * compare with sortOrder 3 against 7 returns 4, so the source with 7 comes first.
     */
    class SourceComparator : Comparator<MapSource> {
        override fun compare(s1: MapSource, s2: MapSource): Int =
            if (s1.isSelected && !s2.isSelected) {
                -1
            } else if (!s1.isSelected &&
                s2.isSelected
            ) {
                1
            } else {
                s2.sortOrder - s1.sortOrder
            }
        companion object {
            val SORTER = SourceComparator()
        }
    }
    /**
     * Consumes every Enter key event, down and up alike, by hiding the keyboard and clearing the
     * input's focus; all other keys return false and are handled normally.
     */
    class EnterKeyListener(
        private val editText: EditText,
    ) : View.OnKeyListener {
        override fun onKey(
            view: View?,
            keyCode: Int,
            keyEvent: KeyEvent?,
        ): Boolean {
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                UIUtils.hideKeyboard(view)
                editText.clearFocus()
                return true
            }
            return false
        }
    }
    companion object {
        val LOG: Logger = LogUtil.getLogger(MapDownloadDialog::class.java)
        /**
         * Sets the fields directly before showing, which has to happen before the dialog builds
         * its view because the lazy downloader reads mapDownloadCreator; the dialog is added to
         * the main activity's fragment manager under the tag saveRouteDialog.
         */
        @JvmStatic
        fun show(
            dialog: MapDownloadDialog,
            mapDownloadCreator: MapDownloadCreator,
            dialogListener: MapDownloadDialogListener,
        ) {
            dialog.mapDownloadCreator = mapDownloadCreator
            dialog.listener = dialogListener
            dialog.showAllowingStateLoss(
                MapApplication.getInstance().mainActivity.supportFragmentManager.beginTransaction(),
                "saveRouteDialog",
            )
        }
    }
}
