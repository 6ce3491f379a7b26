/*
 * A window-metrics predicate that asks a split rule to check the given parent window metrics in
 * the stored context. Kind 0 treats the rule as a SplitPairRule and any other kind as a
 * SplitPlaceholderRule, so a rule of the other type throws ClassCastException.
 */
package unnamed

import android.content.Context
import android.view.WindowMetrics
import androidx.window.embedding.SplitPairRule
import androidx.window.embedding.SplitPlaceholderRule
import androidx.window.embedding.SplitRule
import androidx.window.extensions.core.util.function.Predicate

class SplitWindowPredicate(private val rule: SplitRule, private val context: Context, private val kind: Int) : Predicate<WindowMetrics> {
    override fun test(windowMetrics: WindowMetrics): kotlin.Boolean {
        return when (kind) {
            0 -> (rule as SplitPairRule).checkParentMetrics(context, windowMetrics)
            else -> (rule as SplitPlaceholderRule).checkParentMetrics(context, windowMetrics)
        }
    }
}
