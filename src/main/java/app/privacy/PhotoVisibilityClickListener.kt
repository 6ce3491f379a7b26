/*
 * On tap, posts the chosen public flag as a fragment result under a fixed request key to the
 * selector's parent fragment manager, then dismisses the selector through its coroutine scope.
 */
package app.privacy

import android.os.Bundle
import android.view.View
import com.dalsatix.activities.privacy.PhotoVisibilitySelectorFragment
import kotlinx.coroutines.launch

class PhotoVisibilityClickListener(
    val fragment: PhotoVisibilitySelectorFragment,
    val selectedPublic: Boolean,
) : View.OnClickListener {

    override fun onClick(v: View) {
        fragment.parentFragmentManager.setFragmentResult(
            "select_photo_visibility_request_key",
            Bundle().apply { putBoolean("selected_public", selectedPublic) },
        )
        fragment.activityIoCoroutineScope.launch { fragment.dismiss() }
    }

}
