/*
 * RecyclerView holder over a TrackDirectionBinding's root view that keeps the binding, the routing
 * behavior and the unit formatter for binding a row.
 */
package app.maneuver

import com.dalsatix.routing.TurnByTurnRoutingBehavior
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TrackDirectionBinding
import app.util3.UnitFormatter

class ManeuverViewHolder(val behavior: TurnByTurnRoutingBehavior, val conversionUtils: UnitFormatter, val viewBinding: TrackDirectionBinding) :
    RecyclerView.ViewHolder(viewBinding.root) {}
