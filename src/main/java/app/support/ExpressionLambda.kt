/*
 * One function type whose behaviour is picked by the kind given at construction. Most kinds fill
 * map style expression builders. Kinds 13, 14, 16 and 23 each set linear interpolation over zoom
 * and add two stops whose bodies are further ExpressionLambda instances, so one call expands into
 * a small tree of nested builders. The other kinds URI-encode text, signal that the map behaviour
 * is ready, inspect navigation destinations, set a navigation option, create a view model or
 * rewrap map entries.
 */
package app.support

import android.net.Uri
import androidx.lifecycle.c1_2
import attributes.CaseInsensitiveEntry
import app.attributes.CaseInsensitiveKey
import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.layers.properties.generated.TextAnchor
import com.dalsatix.mapviews.behaviors.MainMapBehavior
import navigation.NavDestinationEntry
import navigation.NavOptionsBuilder
import viewmodel.InitializerExtras

class ExpressionLambda(
    @JvmField val kind: Int,
) : (Any?) -> Any? {
    /**
     * Each branch casts p1 to the type it expects, so any other argument throws
     * ClassCastException. Any kind outside 0 to 28 falls to the map-entry branch.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (kind) {
        // Percent-encodes reserved characters, so "a:b" becomes "a%3Ab".
        28 -> {
            val urn = p1 as String
            Uri.encode(urn)
        }
        // Kinds 26 and 27 are the zoom 6 and zoom 16 stops of kind 23, each a match on object-type
        // built by kind 21 or 22.
        27 -> {
            val b = p1 as Expression.ExpressionBuilder
            b.literal(16.0)
            b.match(ExpressionLambda(22) as (Expression.ExpressionBuilder) -> Unit)
        }
        26 -> {
            val b = p1 as Expression.ExpressionBuilder
            b.literal(6.0)
            b.match(ExpressionLambda(21) as (Expression.ExpressionBuilder) -> Unit)
        }
        // Input, label, then two outputs: inside a match, waypoint clusters get 2.0 and every
        // other object gets 0.8.
        25 -> {
            val b = p1 as Expression.ExpressionBuilder
            b.get("object-type")
            b.literal("waypoint-cluster")
            b.literal(2.0)
            b.literal(0.8)
        }
        // Same layout as kind 25, giving clusters the bottom anchor and everything else the top
        // anchor.
        24 -> {
            val b = p1 as Expression.ExpressionBuilder
            b.get("object-type")
            b.literal("waypoint-cluster")
            b.literal(TextAnchor.BOTTOM.value)
            b.literal(TextAnchor.TOP.value)
        }
        // Worked value: at zoom 11, halfway between the stops at 6 and 16, non-cluster features
        // get (0.75 + 1.25) / 2 = 1.0, and clusters get 1.0 at both ends.
        23 -> {
            val b = p1 as Expression.InterpolatorBuilder
            b.linear()
            b.zoom()
            b.stop(ExpressionLambda(26) as (Expression.ExpressionBuilder) -> Unit)
            b.stop(ExpressionLambda(27) as (Expression.ExpressionBuilder) -> Unit)
        }
        22 -> {
            val b = p1 as Expression.ExpressionBuilder
            b.get("object-type")
            b.literal("waypoint-cluster")
            b.literal(1.0)
            b.literal(1.25)
        }
        21 -> {
            val b = p1 as Expression.ExpressionBuilder
            b.get("object-type")
            b.literal("waypoint-cluster")
            b.literal(1.0)
            b.literal(0.75)
        }
        20 -> {
            val receiver = p1 as MainMapBehavior
            receiver.onBehaviorReady()
            Unit
        }
        // Zoom 9 stop for kind 13, where the coalesce falls back to 1.0 when a feature has no
        // line-width (kind 10).
        19 -> {
            val b = p1 as Expression.ExpressionBuilder
            b.literal(9.0)
            b.coalesce(ExpressionLambda(kind = 10) as (Expression.ExpressionBuilder) -> Unit)
        }
        18 -> {
            val b = p1 as Expression.ExpressionBuilder
            b.literal(12.0)
            b.literal(listOf(2.0, 2.0))
        }
        17 -> {
            val b = p1 as Expression.ExpressionBuilder
            b.literal(9.0)
            b.literal(listOf(1.0, 1.0))
        }
        // Stops from kinds 6 and 7 give 5 at zoom 9 and 8 at zoom 12, so zoom 10.5 yields 6.5.
        16 -> {
            val b = p1 as Expression.InterpolatorBuilder
            b.linear()
            b.zoom()
            b.stop(ExpressionLambda(6) as (Expression.ExpressionBuilder) -> Unit)
            b.stop(ExpressionLambda(7) as (Expression.ExpressionBuilder) -> Unit)
        }
        // Not an interpolator: it takes zoom as input with a default of [1, 1], then adds the
        // stops from kind 17 ([1, 1] at 9) and kind 18 ([2, 2] at 12).
        15 -> {
            val b = p1 as Expression.ExpressionBuilder
            b.zoom()
            b.literal(listOf(1.0, 1.0))
            b.stop(ExpressionLambda(17) as (Expression.ExpressionBuilder) -> Unit)
            b.stop(ExpressionLambda(18) as (Expression.ExpressionBuilder) -> Unit)
        }
        // Stops from kinds 8 and 9 give 2 at zoom 9, rising linearly to 3 at zoom 12.
        14 -> {
            val b = p1 as Expression.InterpolatorBuilder
            b.linear()
            b.zoom()
            b.stop(ExpressionLambda(8) as (Expression.ExpressionBuilder) -> Unit)
            b.stop(ExpressionLambda(9) as (Expression.ExpressionBuilder) -> Unit)
        }
        // A feature that has a line-width keeps that width at both stops. One without it gets 1.0
        // at zoom 9 and 1.5 at zoom 12, so 1.25 at zoom 10.5.
        13 -> {
            val b = p1 as Expression.InterpolatorBuilder
            b.linear()
            b.zoom()
            b.stop(ExpressionLambda(19) as (Expression.ExpressionBuilder) -> Unit)
            b.stop(ExpressionLambda(5) as (Expression.ExpressionBuilder) -> Unit)
        }
        // Two property reads in order, so inside a coalesce fill-color wins and color is used only
        // when fill-color is missing.
        12 -> {
            val b = p1 as Expression.ExpressionBuilder
            b.get("fill-color")
            b.get("color")
        }
        11 -> {
            val b = p1 as Expression.ExpressionBuilder
            b.get("line-width")
            b.literal(1.5)
        }
        10 -> {
            val b = p1 as Expression.ExpressionBuilder
            b.get("line-width")
            b.literal(1.0)
        }
        9 -> {
            val b = p1 as Expression.ExpressionBuilder
            b.literal(12.0)
            b.literal(3.0)
        }
        8 -> {
            val b = p1 as Expression.ExpressionBuilder
            b.literal(9.0)
            b.literal(2.0)
        }
        7 -> {
            val b = p1 as Expression.ExpressionBuilder
            b.literal(12.0)
            b.literal(8.0)
        }
        6 -> {
            val b = p1 as Expression.ExpressionBuilder
            b.literal(9.0)
            b.literal(5.0)
        }
        5 -> {
            val b = p1 as Expression.ExpressionBuilder
            b.literal(12.0)
            b.coalesce(ExpressionLambda(kind = 11) as (Expression.ExpressionBuilder) -> Unit)
        }
        // Kinds 3 and 4 run identical code.
        4 -> {
            val destination = p1 as NavDestinationEntry
            // The parent graph, only when this destination is its start destination
            val parent = destination.parent
            if (parent == null || parent.startIdentity.id != destination.identity.id) null else parent
        }
        3 -> {
            val destination = p1 as NavDestinationEntry
            // The parent graph, only when this destination is its start destination
            val parent = destination.parent
            if (parent == null || parent.startIdentity.id != destination.identity.id) null else parent
        }
        // Sets only launchSingleTop and leaves every other option on the builder as it was.
        2 -> {
            val options = p1 as NavOptionsBuilder
            options.launchSingleTop = true
            Unit
        }
        1 -> {
            val destination = p1 as NavDestinationEntry
            destination.identity.id
        }
        // Factory body that builds the view model from the creation extras it is given.
        0 -> {
            val extras = p1 as InitializerExtras
            SavedStateViewModel(c1_2.b(extras))
        }
        else -> {
            val entry = p1 as Map.Entry<*, *>
            CaseInsensitiveEntry((entry.key as CaseInsensitiveKey).keyText, entry.value)
        }
    }
}
