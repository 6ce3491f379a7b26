package app.ui2

import android.os.Bundle
import app.bottomsheet.BottomSheetDestination
import app.bottomsheet.BottomSheetNavHostFragment
import com.dalsatix.activities.FeaturesListFragment
import okhttp3.Request

/**
 * Two-argument callback shared by fragment result listeners, request header copying and the
 * bottom-sheet nav host's navigator; [kind] selects the behaviour and [wrapped] is the object it
 * acts on.
 */
class FragmentResultHandler(
    private val wrapped: Any?,
    private val kind: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * The branch casts wrapped, key and value to the types for its kind. A mismatch throws
     * ClassCastException.
     */
    override fun invoke(key: Any?, value: Any?): Any? = when (kind) {

        0 -> (wrapped as FeaturesListFragment).run {
            val requestKey = key as String
            val result = value as Bundle
            if (requestKey == "KEY_ELEMENT_DELETED") {
                val elementId = result.getLong("KEY_ELEMENT_ID", -1L)
                val elementType = result.getString("KEY_ELEMENT_TYPE")
                // -1 marks a missing id, and both id and type are needed to match an element.
                if (elementId != -1L && elementType != null) {
                    // Observers are updated only when something was removed.
                    viewModel.removeFeature(elementId, elementType)
                }
            }
            Unit
        }

        8 -> (wrapped as BottomSheetNavHostFragment).run {
            val destination = key as BottomSheetDestination
            val args = value as Bundle?
            navigator?.onNavigate?.invoke(destination, args)
            Unit
        }

        11 -> (wrapped as Request.Builder).run {
            val headerName = key as String
            val headerValue = value as String
            // Only Content-Length is dropped here. Every other header is added, repeats included.
            if (headerName == "Content-Length") return@run

            addHeader(headerName, headerValue)
            Unit
        }

        // Kinds not listed here do nothing.
        else -> Unit
    }
}
