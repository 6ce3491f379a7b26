/*
 * Builds the export flow that item-specific subclasses share. actionSelected shows a dialog with
 * one radio button per format title and wires the share and save buttons to ExportClickListener
 * instances built with this action, the item and a shared ordinal holder. exportToFile shows a
 * spinner and launches exportFilesCoroutine on the activity IO scope. finishExport turns the
 * written files into content URIs and either shares them or hands them to SaveToFileActivity.
 * Subclasses supply the format mapping, the file writing, the names and the analytics values that
 * this flow consults.
 */
package com.dalsatix.activities.details.actions

import android.app.Activity
import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.app.ShareCompat
import com.dalsatix.MapApplication
import com.dalsatix.R
import com.dalsatix.activities.SaveToFileActivity
import com.dalsatix.activities.details.DetailsActionItem
import com.dalsatix.analytics.AnalyticsController
import com.dalsatix.di.ActivityIoCoroutineScope
import com.dalsatix.di.MainDispatcher
import com.dalsatix.export.ExportFileFormat
import com.dalsatix.uiUtil.UIUtils
import com.dalsatix.util.FileUtil
import java.io.File
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ly.iterative.itly.ExportObject
import ly.iterative.itly.Itly
import unnamed.DispatchingClickListener
import unnamed.ExportClickListener
import unnamed.FormatOrdinalListener
import unnamed.exportFilesCoroutine

abstract class ExportAction(activity: Activity) : DetailsActionItem() {
    companion object {
        const val defaultFormatIndex = 0
    }

    /**
     * The activity is held weakly, so this action does not keep it alive; once it is collected,
     * actionSelected returns false.
     */
    private val activityRef = WeakReference<Activity>(activity)

    @Inject
    @MainDispatcher
    lateinit var mainDispatcher: CoroutineDispatcher

    @Inject
    @ActivityIoCoroutineScope
    lateinit var activityIoCoroutineScope: CoroutineScope

    @Inject
    lateinit var app: MapApplication

    @Inject
    lateinit var analyticsController: AnalyticsController

    init {
        MapApplication.mainActivitySubcomponent().inject(this)
    }

    /**
     * Subclasses map a selected position to a format; the dialog lists the titles from
     * getExportFormatsArrayResId in array order, starting at 0.
     */
    abstract fun getExportFormat(ordinal: Int): ExportFileFormat

    /**
     * Returning null skips the export analytics event in finishExport.
     */
    abstract fun getAnalyticsFormat(format: ExportFileFormat): ExportObject.Format?

    abstract fun getItemType(detailItem: Any): String?

    abstract fun getItemName(detailItem: Any): String?

    abstract fun writeFiles(
        detailItem: Any,
        format: ExportFileFormat,
    ): List<File>?

    abstract fun getAnalyticsScreenName(): String

    /**
     * Its string array supplies the radio button titles, one button per entry.
     */
    abstract fun getExportFormatsArrayResId(): Int

    override fun itemTitleResId(): Int {
        return R.string.export
    }

    override fun actionSelected(detailItem: Any): Boolean {
        // If the activity is gone, nothing is shown and the selection is reported as not handled.
        val context = activityRef.get() ?: return false
        analyticsController.trackScreen(getAnalyticsScreenName())
        val sheetLayoutView = LayoutInflater.from(context).inflate(R.layout.export_options_dialog, null)
        val alertDialog = AlertDialog.Builder(context).create()
        val radioGroup = sheetLayoutView.findViewById<RadioGroup>(R.id.export_options_radio_group)

        // The same IntRef instance goes to the checked-change listener and to both export
        // listeners. It starts at 0, equal to defaultFormatIndex, which matters because the
        // default button is checked before any listener is attached.
        var formatOrdinal = Ref.IntRef()

        var i = 0
        app.resources.getStringArray(getExportFormatsArrayResId()).forEach { title ->
            val rb = RadioButton(context)
            rb.id = View.generateViewId()
            rb.text = title
            // Post-increment compares the old index, so with defaultFormatIndex 0 the first title
            // is checked and i ends equal to the number of titles.
            if (i++ == defaultFormatIndex) {
                rb.isChecked = true
            }
            radioGroup.addView(rb)
        }
        // The listener is attached after the default is checked, so that initial check does not
        // fire it.
        radioGroup.setOnCheckedChangeListener(FormatOrdinalListener(formatOrdinal))

        sheetLayoutView.findViewById<Button>(R.id.share_button)
            .setOnClickListener(ExportClickListener(this, detailItem, context, formatOrdinal, alertDialog, 0))
        sheetLayoutView.findViewById<Button>(R.id.save_to_device_button)
            .setOnClickListener(ExportClickListener(this, detailItem, context, formatOrdinal, alertDialog, 1))
        sheetLayoutView.findViewById<TextView>(R.id.cancel_button)
            .setOnClickListener(DispatchingClickListener(alertDialog, 9))

        alertDialog.setView(sheetLayoutView)
        alertDialog.show()
        return true
    }

    fun exportToFile(
        detailItem: Any,
        context: Activity,
        shouldShareFile: Boolean,
        formatOrdinal: Int,
    ) {
        // The spinner cannot be cancelled, so the user cannot dismiss it while files are
        // generated; it is passed on to exportFilesCoroutine.
        val loadingDialog = ProgressDialog(context)
        loadingDialog.setTitle(R.string.generating_file)
        loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER)
        loadingDialog.setCancelable(false)
        loadingDialog.isIndeterminate = true
        loadingDialog.show()
        // File generation is launched in the injected activity IO scope, not run on the caller's
        // thread.
        activityIoCoroutineScope.launch {
            exportFilesCoroutine(
                this@ExportAction,

                formatOrdinal,
                detailItem,
                loadingDialog,
                shouldShareFile,
                context,
            )
        }
    }

    /**
     * Runs on the main dispatcher once the files are written: no file is a failed export; the
     * files go to the share sheet or, to be saved on the device, to SaveToFileActivity.
     */
    fun finishExport(
        progressDialog: ProgressDialog,
        files: List<File>?,
        shouldShareFile: Boolean,
        activity: Activity,
        format: ExportFileFormat,
        detailItem: Any,
    ) {
        UIUtils.safeDismiss(progressDialog)
        // Files that were never created are dropped before they are mapped to content URIs; a null
        // list stays null.
        val uris = files?.filter { it.exists() }?.map { FileUtil.exportedFileUri(it) }
        // A null list and a list with no existing files both end here as a failed export.
        if (uris.isNullOrEmpty()) {
            UIUtils.showDefaultToast(activity, R.string.export_failed)
            return
        }
        // The analytics event fires only when both the item type and the analytics format are
        // non-null.
        getItemType(detailItem)?.let { type -> getAnalyticsFormat(format)?.let { Itly.exportObject(it, type, "main map") } }
        if (shouldShareFile) {
            val share = ShareCompat.IntentBuilder(activity)
                .setType(format.mimeType)
                .setSubject(activity.getString(R.string.intent_utils_export_subject, getItemName(detailItem)))
                .setChooserTitle(R.string.send_to)
            uris.forEach { share.addStream(it) }
            // The read-URI grant lets the chosen app open the exported content URIs.
            activity.startActivity(share.createChooserIntent().addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION))
        } else {
            // Saving to the device passes every URI to SaveToFileActivity as a parcelable
            // ArrayList.
            activity.startActivity(
                Intent(activity, SaveToFileActivity::class.java)
                    .putParcelableArrayListExtra(SaveToFileActivity.EXTRA_URIS_TO_SAVE, ArrayList(uris)),
            )
        }
    }
}
