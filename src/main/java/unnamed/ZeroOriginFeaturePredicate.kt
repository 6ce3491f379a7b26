/*
 * Tests whether a display feature's rectangle touches the left or top edge; a null feature throws.
 */
package unnamed

import androidx.window.sidecar.SidecarDisplayFeature

object ZeroOriginFeaturePredicate : Function1<SidecarDisplayFeature?, Boolean> {
  override fun invoke(p1: SidecarDisplayFeature?): Boolean {
    return isAtZeroOrigin(p1!!)
  }

  fun isAtZeroOrigin(feature: SidecarDisplayFeature): Boolean {
    // Either edge is enough: a rect at left 0 and top 300 matches.
    return feature.rect.left == 0 || feature.rect.top == 0
  }
}
