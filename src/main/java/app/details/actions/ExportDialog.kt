/*
 * Base class for the "Export" details-menu entries. handleClick shows a dialog with one radio
 * button per entry of the subclass's format string array, plus share, save-to-device and cancel
 * buttons. startExport shows a blocking spinner, then on the IO scope asks the subclass for the
 * format and files and turns the files that exist into URIs. It then either opens
 * SaveToFileActivity or, back on the main dispatcher, opens a share chooser. Subclasses supply the
 * screen name, the format array, the index-to-format mapping, the item name and type, and the
 * files to export.
 */
package app.details.actions

import android.app.Activity
import android.app.ProgressDialog
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.LabeledIntent
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.app.ShareCompat
import app.details.DetailsMenuItem
import com.dalsatix.ActivityComponentImpl
import com.dalsatix.di.CoroutineDispatchersModule
import com.dalsatix.export.ExportFileFormat
import app.sections.ViewUtils
import com.amplitude.ampli.ExportObject
import com.amplitude.ampli.ampli
import com.dalsatix.util.FileUtil
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.dalsatix.MapApplication
import com.dalsatix.activities.SaveToFileActivity
import com.dalsatix.android.gaiagps.pro.R
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.slf4j.LoggerFactory
import com.dalsatix.analytics.AnalyticsController
import java.io.File

abstract class ExportDialog(activity: Activity) : DetailsMenuItem() {

    /**
     * The activity is held weakly, and handleClick returns false once it has been collected.
     */
    private val activityRef = java.lang.ref.WeakReference(activity)
    private val log by lazy { LoggerFactory.getLogger(ExportDialog::class.java) }
    lateinit var context: Context
    lateinit var analyticsController: AnalyticsController
    lateinit var activityIoCoroutineScope: CoroutineScope
    lateinit var mainDispatcher: CoroutineDispatcher

    /**
     * Dependencies come from the application and the main activity's component at construction,
     * the same IO scope ExportAction is given.
     */
    init {
        val app = MapApplication.getInstance()
        val activityComponent = MapApplication.mainActivitySubcomponent() as ActivityComponentImpl
        context = app
        analyticsController = app.analyticsController
        activityIoCoroutineScope = activityComponent.ioLifecycleScopeProvider.get() as CoroutineScope
        mainDispatcher = CoroutineDispatchersModule.provideMainDispatcher()
    }

    /**
     * Screen name sent to analytics each time the entry is clicked.
     */
    abstract val logName: String
    /**
     * Each entry becomes a radio button in array order, and its position is the index later passed
     * to getFormatByIndex, so the two must list formats in the same order.
     */
    abstract val formatsArrayRes: Int
    final override fun getTitleRes(): Int = R.string.export

    final override fun handleClick(detailItem: Any): Boolean {
        val activity = activityRef.get() ?: return false
        analyticsController.trackScreen(logName)
        val dialogView =
                LayoutInflater.from(activity).inflate(R.layout.export_options_dialog, null)
        val dialogBuilder = MaterialAlertDialogBuilder(activity, 0)
        val dialog = dialogBuilder.create()

        // Starts at 0 to match the first button, which is checked below. The button listeners
        // capture this variable, so they read the latest choice when clicked.
        var exportFormatChoice = 0
        val radioGroup = dialogView.findViewById<RadioGroup>(R.id.export_options_radio_group)
        context.resources.getStringArray(formatsArrayRes).forEachIndexed { index, format ->
            val button = RadioButton(activity)
            button.id = View.generateViewId()
            button.text = format
            if (index == 0) {
                // Set up the default selection
                button.isChecked = true
            }
            radioGroup.addView(button)
        }
        // The index is the checked button's position among the group's children. This equals the
        // array index as long as the group holds only the buttons added above.
        radioGroup.setOnCheckedChangeListener { group, checkedId ->
            exportFormatChoice = group.indexOfChild(group.findViewById<View>(checkedId))
        }

        // Share and save differ only in the saveToFile flag. The dialog closes at once while the
        // export carries on in the background.
        dialogView.findViewById<Button>(R.id.share_button).setOnClickListener {
            startExport(detailItem, activity, false, exportFormatChoice)
            dialog.dismiss()
        }

        dialogView.findViewById<Button>(R.id.save_to_device_button).setOnClickListener {
            startExport(detailItem, activity, true, exportFormatChoice)
            dialog.dismiss()
        }

        dialogView.findViewById<TextView>(R.id.cancel_button).setOnClickListener {
            dialog.dismiss()
        }

        dialog.setView(dialogView)
        dialog.show()

        return true
    }

    /**
     * A null result means the format has no analytics counterpart, and the export event is
     * skipped.
     */
    abstract fun toAmpliFormat(format: ExportFileFormat): ExportObject.Format?
    abstract fun getFormatByIndex(index: Int): ExportFileFormat

    abstract fun getItemName(detailItem: Any): String?
    abstract fun getItemType(detailItem: Any): String?

    abstract fun getExportItems(detailItem: Any, format: ExportFileFormat): List<File?>?

    fun startExport(
            detailItem: Any,
            activity: Activity,
            saveToFile: Boolean,
            formatIndex: Int
    ) {
        // The user cannot cancel the spinner. It is dismissed only in the main-dispatcher block
        // after the files are produced.
        val progressDialog = ProgressDialog(activity)
        progressDialog.setTitle(R.string.generating_file)
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER)
        progressDialog.setCancelable(false)
        progressDialog.isIndeterminate = true
        progressDialog.show()

        // Choosing the format, writing the files and mapping them to URIs all run on the
        // activity's IO scope, off the main thread.
        activityIoCoroutineScope.launch {
            val format = getFormatByIndex(formatIndex)
            val exportItems = getExportItems(detailItem, format)
            // For example, [null, a file that exists, a file that is missing] gives one URI, and a
            // null list gives an empty list, which later shows the failure toast.
            val uris =
                    exportItems
                            ?.filterNotNull()
                            ?.filter { it.exists() }
                            ?.map { FileUtil.exportedFileUri(it) }
                            ?: emptyList()

            if (uris.isNotEmpty()) {
                if (saveToFile && uris.isNotEmpty()) {
                    // The save path hands every URI to SaveToFileActivity under
                    // "EXTRA_URIS_TO_SAVE". No chooser follows, because the share step requires
                    // saveToFile to be false.
                    activity.startActivity(
                            Intent(activity, SaveToFileActivity::class.java)
                                    .apply {
                                        putParcelableArrayListExtra(
                                                "EXTRA_URIS_TO_SAVE",
                                                ArrayList(uris)
                                        )
                                    }
                    )
                }

                // The analytics event fires only when at least one URI was produced and both the
                // item type and the format map to non-null values.
                getItemType(detailItem)?.let { itemType ->
                    toAmpliFormat(format)?.let { ampliPlan ->
                        ampli.exportObject(
                                ampliPlan,
                                itemType,
                                "main map"
                        )
                    }
                }
            }

            // Dialog and toast work switches to the main dispatcher. It stops early if the
            // application has no main activity at that moment.
            withContext(mainDispatcher) {
                if ((context as MapApplication).mainActivity == null) {
                    return@withContext
                }

                ViewUtils.dismissSafely(progressDialog)

                // An export that yields no URI counts as a failure here.
                if (uris.isEmpty()) {
                    // The toast is shown on the application's current main activity, not on the
                    // activity passed in.
                    ViewUtils.showToast(
                            R.string.export_failed,
                            (context as MapApplication).mainActivity,
                            Toast.LENGTH_LONG
                    )
                    return@withContext
                }

                if (!saveToFile && uris.isNotEmpty()) {
                    // Share the files
                    val shareTitle =
                            activity.getString(
                                    R.string.intent_utils_export_subject,
                                    getItemName(detailItem)
                            )

                    // The subject is the export subject string formatted with the item name, which
                    // is passed even when it is null.
                    shareUris(activity, uris, format.mimeType, shareTitle)
                }
            }
        }
    }

    /**
     * Builds a send intent carrying every URI and a view intent for the first URI only, both with
     * the same MIME type and subject. Apps that handle the send intent appear as normal chooser
     * targets. Apps that only handle viewing are added as extra initial intents, one per package,
     * each bound to its resolved activity.
     */
    private fun shareUris(activity: Activity, uris: List<Uri>, mimeType: String?, subject: String) {
        if (uris.isEmpty()) {
            return
        }
        val shareBuilder = ShareCompat.IntentBuilder(activity)
                .setType(mimeType)
                .setSubject(subject)
                .setChooserTitle(R.string.send_to)
        val viewBuilder = ShareCompat.IntentBuilder(activity)
                .setType(mimeType)
                .setSubject(subject)
                .setChooserTitle(R.string.send_to)
        for (uri in uris) {
            // Read access to each URI is also granted directly to one fixed package, in addition
            // to the grant flags set on the intents.
            activity.grantUriPermission("com.android.exchange", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
            shareBuilder.addStream(uri)
            viewBuilder.addStream(uri)
        }
        // One URI uses ACTION_SEND and two or more use ACTION_SEND_MULTIPLE, so that every stream
        // is delivered.
        val shareIntent = shareBuilder.intent
                .setAction(if (uris.size > 1) Intent.ACTION_SEND_MULTIPLE else Intent.ACTION_SEND)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                .addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
        val viewIntents = arrayOf(
                viewBuilder.intent
                        .setAction(Intent.ACTION_VIEW)
                        .setData(uris[0])
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
                        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        .addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
        )

        val packageManager = activity.packageManager
        val intentByPackage = HashMap<String, Intent>()
        val resolveInfoByPackage = HashMap<String, ResolveInfo>()
        val shareActivities = packageManager.queryIntentActivities(shareIntent, 0)
        // Package names that can answer the send intent; these are left out of the view-only
        // extras so no app is listed twice.
        val sharePackages = HashSet<String>(shareActivities.size)
        for (info in shareActivities) {
            sharePackages.add(info.activityInfo.packageName)
        }
        // Apps that can only view the file are offered next to the share targets
        for (viewIntent in viewIntents) {
            for (info in packageManager.queryIntentActivities(viewIntent, 0)) {
                val packageName = info.activityInfo.packageName
                // The first match per package wins. For example, package A that handles both send
                // and view appears only as a share target, while package B that only views gets
                // one extra intent.
                if (!sharePackages.contains(packageName) && !resolveInfoByPackage.containsKey(packageName)) {
                    resolveInfoByPackage[packageName] = info
                    intentByPackage[packageName] = viewIntent
                }
            }
        }
        val extraIntents = arrayOfNulls<Intent>(resolveInfoByPackage.size)
        var index = 0
        for (info in resolveInfoByPackage.values) {
            // A copy is made so that setting a component for one package does not change the
            // intent shared by the others.
            val intent = Intent(intentByPackage[info.activityInfo.packageName])
            val activityInfo = info.activityInfo
            intent.component = ComponentName(activityInfo.packageName, activityInfo.name)
            // The label comes from the activity's label resource, looked up in its own package,
            // together with the activity's icon.
            extraIntents[index] = LabeledIntent(intent, info.activityInfo.packageName, info.labelRes, info.icon)
            index++
        }
        val chooser = Intent.createChooser(shareIntent, activity.getString(R.string.send_to))
        // Intents in EXTRA_INITIAL_INTENTS are shown in the chooser alongside the targets resolved
        // for the send intent.
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, extraIntents)
        activity.startActivity(chooser)
    }
}
