/*
 * Builds a lazy sequence of the view itself followed, for a ViewGroup, by all its descendants; a
 * plain view yields only itself.
 */
package unnamed

import android.view.View
import android.view.ViewGroup

import androidx.core.view.descendants

class ViewDescendantsSequenceBuilder(private val view: View) {
	fun build(): Sequence<View> {
		return sequence {
			yield(view)
			if (view is ViewGroup) {
				yieldAll(view.descendants)
			}
		}
	}
}
