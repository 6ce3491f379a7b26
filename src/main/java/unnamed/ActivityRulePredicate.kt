package unnamed

import android.app.Activity
import android.content.Intent

import androidx.window.embedding.ActivityRule
import androidx.window.extensions.core.util.function.Predicate

class ActivityRulePredicate(val rule: ActivityRule, val kind: Int): Predicate<Any> {
    override fun test(p1: Any): Boolean {
        var `object` = p1
        // Kind 0 expects an Activity and any other kind expects an Intent. A mismatched argument
        // throws ClassCastException.
        when(kind) {
            0 -> {
                val activity = `object` as Activity
                // True when any filter of the rule matches the activity
                return rule.filters.any { it.matchesActivity(activity) }
            }
            else -> {
                val intent = `object` as Intent
                // True when any filter of the rule matches the intent
                return rule.filters.any { it.matchesIntent(intent) }
            }
        }
    }
}
