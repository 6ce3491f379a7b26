/*
 * Handles a tap on one option of a route-planning point menu. Action 0 asks the user to name the
 * waypoint behind the tapped point. Any other action removes that control point from the planning
 * line's segmented line, whose features alternate point, segment, point, and joins its neighbours
 * where needed. After a removal attempt it refreshes line controls and statistics, then records an
 * analytics event.
 */
package com.dalsatix.mapviews.behaviors

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.appcompat.app.AlertDialog

import com.dalsatix.R
import com.dalsatix.locations.Waypoint
import com.dalsatix.mapbox.interaction.SegmentedLineLineStringFeature
import com.dalsatix.mapbox.interaction.SegmentedLinePointFeature
import com.dalsatix.subviews.EnterNameDialog

import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point

import unnamed.RoutePlanningAnalyticsRunnable

class PointOptionClickListener(
    private val pointOptionDialog: AlertDialog,
    private val behavior: RoutePlanningBehavior,
    private val feature: SegmentedLinePointFeature,
    private val actionId: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (actionId) {
            0 -> {
                pointOptionDialog.dismiss()
                if (feature.data != null) {
                    val waypoint = feature.data
                    if (waypoint == null) {
                        behavior.logger().warn("No waypoint associated with feature")
                    } else {
                        // A blank name gets a default title first, so the hint falls back to
                        // Waypoint.defaultName only if the name is still null or empty.
                        if (TextUtils.isEmpty(waypoint.name)) {
                            waypoint.setDefaultTitle()
                        }
                        val dialog = EnterNameDialog()
                        val bundle = Bundle()
                        val titleHint = waypoint.name?.takeIf { it.isNotEmpty() } ?: Waypoint.defaultName
                        bundle.putInt("bar-title-resource-id", R.string.save_point)
                        bundle.putString("title-hint", titleHint)
                        dialog.arguments = bundle
                        // The callback holds both the waypoint and its feature, so the entered
                        // name is handled once the dialog returns.
                        dialog.setNameDialogListener(NameWaypointCallback(behavior, waypoint, feature))
                        dialog.showAllowingStateLoss(
                            behavior.app.mainActivity.supportFragmentManager,
                            "EnterNameDialog"
                        )
                        behavior.dismissPointMenu()
                    }
                }
            }

            else -> {
                pointOptionDialog.dismiss()
                // Without a planning line nothing is removed or refreshed, but the analytics event
                // below is still tracked.
                if (behavior.planningLine != null) {
                    behavior.dismissPointMenu()
                    val line = behavior.planningLine
                    // Removes the control point, joining the segments on either side of it
                    run deleteControlPoint@{
                        if (line == null) {
                            return@deleteControlPoint
                        }
                        val logger = RoutePlanningLine.logger
                        if (line.segmentedLine == null) {
                            logger.warn("Can't delete control point until segmentedLine is initialized.")
                            return@deleteControlPoint
                        }
                        // The current line state is pushed before the feature list is changed.
                        line.pushLineState()
                        line.segmentedLineManager.prepareForUpdate()
                        val features = line.segmentedLine.features
                        if (features == null) {
                            logger.warn("SegmentedLine does not have any features.")
                            return@deleteControlPoint
                        }
                        val index = features.indexOfFirst { it == feature }
                        if (index < 0) {
                            logger.warn("Could not find control point feature.")
                            return@deleteControlPoint
                        }

                        // Features alternate point and segment, so index-2 and index-1 hold the
                        // previous point and the segment joining it. For [P0,S0,P1,S1,P2] with P1
                        // at 2, the neighbours are P0 with S0 and P2 with S1.
                        val previousPoint: SegmentedLinePointFeature?
                        val previousSegment: SegmentedLineLineStringFeature?
                        if (index > 1) {
                            previousPoint = features[index - 2] as SegmentedLinePointFeature
                            previousSegment = features[index - 1] as SegmentedLineLineStringFeature
                        } else {
                            previousPoint = null
                            previousSegment = null
                        }
                        val nextPoint: SegmentedLinePointFeature?
                        val nextSegment: SegmentedLineLineStringFeature?
                        if (index < features.size - 2) {
                            nextPoint = features[index + 2] as SegmentedLinePointFeature
                            nextSegment = features[index + 1] as SegmentedLineLineStringFeature
                        } else {
                            nextPoint = null
                            nextSegment = null
                        }

                        // For an inner point the previous segment is stretched to the next point,
                        // then two removals at the same index drop the point and the segment after
                        // it, turning [P0,S0,P1,S1,P2] into [P0,S0,P2]. For the first point, the
                        // same two removals drop it and its outgoing segment with no merge.
                        if (nextPoint != null && nextSegment != null) {
                            if (previousPoint != null && previousSegment != null) {
                                val previousData = previousSegment.data
                                val nextData = nextSegment.data
                                val previousType = previousData?.outputLineType
                                val nextType = nextData?.outputLineType
                                val straight = PlanningLineSegment.LineType.STRAIGHT
                                // A fresh two-point line is drawn only when both sides are
                                // straight; otherwise the coordinates are concatenated.
                                if (previousType == straight && nextType == straight) {
                                    previousSegment.geometry = line.geometryFactory.createLineString(
                                        previousPoint.geometry as Point,
                                        nextPoint.geometry as Point
                                    )
                                } else {
                                    val previousCoordinates = (previousSegment.geometry as LineString).coordinates()
                                    val nextCoordinates = (nextSegment.geometry as LineString).coordinates()
                                    val mergedCoordinates =
                                        ArrayList<Point>(previousCoordinates.size + nextCoordinates.size - 1)
                                    mergedCoordinates.addAll(previousCoordinates)
                                    // The next segment's first coordinate is skipped, so a 3-point
                                    // segment and a 2-point segment merge into 4 points, matching
                                    // the capacity above.
                                    mergedCoordinates.addAll(nextCoordinates.subList(1, nextCoordinates.size))
                                    previousSegment.geometry = line.geometryFactory.createLineString(mergedCoordinates)
                                }
                                line.planningLineAnnotationFactory.makeSegmentActive(previousSegment.segment)
                                // With its output line type cleared, the merged segment no longer
                                // counts as straight in a later removal.
                                previousSegment.data?.outputLineType = null
                            }
                            features.removeAt(index)
                            features.removeAt(index)
                        } else {
                            // Here the point is last or alone. With no previous point nothing is
                            // removed; otherwise the point and its incoming segment go, so
                            // [P0,S0,P1] with P1 at 2 becomes [P0].
                            if (previousPoint == null) {
                                return@deleteControlPoint
                            }
                            features.removeAt(index)
                            features.removeAt(index - 1)
                        }
                        // The list is assigned back and the manager is updated so the map shows
                        // the change; only a RoutePlanningLineListener is told that the elevations
                        // changed.
                        line.segmentedLine.features = features
                        line.segmentedLineManager.update(line.segmentedLine)
                        val listener = line.planningLineListener
                        if (listener is RoutePlanningLineListener) {
                            listener.onElevationsChanged()
                        }
                    }
                    // These refreshes run even when the removal above returned early.
                    behavior.updateLineControls()
                    behavior.updateLineStatistics()
                }
                // Tracked for every action other than 0, whether or not a line existed.
                behavior.analyticsController.track(RoutePlanningAnalyticsRunnable(behavior, 7))
            }
        }
    }
}
