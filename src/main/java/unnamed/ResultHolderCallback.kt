/*
 * Callbacks that fill a shared reference with the best score seen so far, or with the latest JSON
 * element.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.serialization.json.JsonElement

private class ResultHolderCallback(private val holder: Ref.ObjectRef<ScoreKey>) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // The argument must be a List, or the cast fails. The holder must already contain a score.
        val newScore = ScoreKey.build(p1 as List<*>)
        val currentScore = holder.element
        // Lower cost wins; on equal cost the lower index wins
        val compare = newScore.cost.compareTo(currentScore.cost)
        // For example, cost 5 replaces cost 7. At equal cost 5, index 2 replaces index 4.
        val shouldReplace = if (compare == 0) {
            newScore.index.compareTo(currentScore.index) < 0
        } else {
            compare < 0
        }
        if (shouldReplace) {
            holder.element = newScore
        }
    }
}

private class JsonElementHolderCallback(private val holder: Ref.ObjectRef<JsonElement>) : (JsonElement) -> Unit {
    override fun invoke(p1: JsonElement) {
        // Each call overwrites the element, so the last element passed is kept.
        holder.element = p1
    }
}
