/*
 * Keeps a view's padding clear of system window insets on chosen sides by adding the current inset
 * to padding recorded beforehand.
 */
package pom

import android.view.Gravity
import android.view.View
import android.view.WindowInsets
import com.google.android.material.internal.ViewUtils.RelativePadding

class WindowInsetsPaddingListener(
    val gravities: IntArray, // Gravities to have padding inset applied. i.e. GravityCompat.START
    val padding: RelativePadding
) : View.OnApplyWindowInsetsListener {
    // Adds the system window insets to the initial padding on each side named in gravities.
    override fun onApplyWindowInsets(v: View, insets: WindowInsets): WindowInsets {
        // Each side starts from the recorded padding rather than the view's current value, so
        // repeated inset dispatches do not stack; a stored top of 8 with an inset of 24 yields 32
        // every time. Other sides keep their current values, and gravities outside these cases are
        // ignored.
        for (gravity in gravities) {
            when (gravity) {
                Gravity.TOP -> {
                    v.setPadding(
                        v.paddingLeft,
                        padding.top + insets.systemWindowInsetTop,
                        v.paddingRight,
                        v.paddingBottom
                    )
                }

                Gravity.BOTTOM -> {
                    v.setPadding(
                        v.paddingLeft,
                        v.paddingTop,
                        v.paddingRight,
                        padding.bottom + insets.systemWindowInsetBottom
                    )
                }

                // START pairs the stored start padding with the left inset and writes the left
                // edge.
                Gravity.LEFT, Gravity.START -> {
                    v.setPadding(
                        padding.start + insets.systemWindowInsetLeft,
                        v.paddingTop,
                        v.paddingRight,
                        v.paddingBottom
                    )
                }

                Gravity.RIGHT, Gravity.END -> {
                    v.setPadding(
                        v.paddingLeft,
                        v.paddingTop,
                        padding.end + insets.systemWindowInsetRight,
                        v.paddingBottom
                    )
                }
            }
        }
        // Insets are returned unconsumed, so child views still receive them.
        return insets
    }
}
