package app.jobs

import android.app.ProgressDialog
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.core.content.FileProvider
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.settings.PreferenceHelpFragment
import com.dalsatix.util.FileUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Log task of the help screen: collects the app's log files off the main thread, then closes the
 * spinner and offers the logs to a mail app addressed to support.
 */
class SuspendTask(
    private val fragment: PreferenceHelpFragment,
    private val progress: ProgressDialog,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val logs = fragment.fileUtil.getSubDirInAppDir("logs")?.listFiles()?.toList().orEmpty()
        withContext(Dispatchers.Main) {
            progress.dismiss()
            val context = fragment.context ?: return@withContext
            // Files outside the provider's paths give no URI and are left out.
            val uris = logs.mapNotNull { file ->
                runCatching { FileProvider.getUriForFile(context, FileUtil.PROVIDER_AUTHORITY, file) }.getOrNull()
            }
            if (uris.isEmpty()) {
                Toast.makeText(context, R.string.unable_to_send_logs, Toast.LENGTH_SHORT).show()
                return@withContext
            }
            val intent = Intent(Intent.ACTION_SEND_MULTIPLE)
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(fragment.getString(R.string.support_email)))
            intent.putExtra(
                Intent.EXTRA_SUBJECT,
                fragment.getString(R.string.app_name) + ": " + fragment.getString(R.string.app_log)
            )
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList<Uri>(uris))
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            fragment.startActivity(Intent.createChooser(intent, fragment.getString(R.string.app_log)))
        }
    }
}
