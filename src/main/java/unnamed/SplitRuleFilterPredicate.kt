/*
 * Tests whether any filter of a split placeholder rule matches the argument; kind 0 treats it as
 * an Activity and any other kind treats it as an Intent.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import androidx.window.embedding.ActivityFilter
import androidx.window.embedding.SplitPlaceholderRule
import androidx.window.extensions.core.util.function.Predicate

public class SplitRuleFilterPredicate(
  private val rule: SplitPlaceholderRule,
  private val kind: Int,
) : Predicate<Any?> {
  override fun test(param: Any?): Boolean =
      if (kind != 0) {
          // The cast throws if the argument is null or is not an Intent; the Activity branch
          // behaves the same.
          val intent = param as Intent
          val filters: Set<ActivityFilter> = (rule.filters)
          // An empty filter set makes the test false.
          filters.any {
              it.matchesIntent(intent) }
      } else {
          val activity = param as Activity
          val filters: Set<ActivityFilter> = (rule.filters)
          filters.any {
              it.matchesActivity(activity) }
      }
}
