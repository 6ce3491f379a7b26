package unnamed

import com.dalsatix.R
import com.dalsatix.activities.MainActivity
import com.dalsatix.uiUtil.UIUtils

/**
 * Posted to the main thread when a file import started from [activity] fails. [kind] names the
 * step that failed: 1 no URI came back from the Storage Access Framework, 2 the display name
 * lookup, 3 opening or importing the picked stream, 4 importing a shared URI. Every step is
 * reported with the same import error toast.
 */
class MainActivityRunnable(@JvmField val kind: Int, @JvmField val activity: MainActivity) : Runnable {
    override fun run() {
        UIUtils.showDefaultToast(activity, R.string.error_importing_file)
    }
}
