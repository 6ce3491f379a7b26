package unnamed

import android.content.Context
import com.dalsatix.util.showDefaultToast

// Coroutine body that shows the default toast for a string resource.
internal class DefaultToastCoroutine(
    private val context: Context,
    private val messageResId: Int,
    private val longDuration: Boolean,
) {
    suspend fun run() {
        // The duration argument selects between the long and the short toast length.
        context.showDefaultToast(messageResId, longDuration)
    }
}
