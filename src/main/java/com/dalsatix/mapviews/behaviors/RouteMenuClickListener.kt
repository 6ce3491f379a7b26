/*
 * Handles a click on a map control, choosing the work by type. Types 0 to 3 open an edit dialog
 * for a line point in the measure, route planning or area planning tool. Type 4 opens the map
 * preset menu, and any other type pops up the route editing tools. The point dialogs share one
 * sequence: inflate the layout, create the dialog, wire cancel to a DialogClickListener, then
 * reveal and wire the name and delete buttons only where allowed. Popups or the selection are
 * cleared just before each dialog is shown.
 */
package com.dalsatix.mapviews.behaviors

import android.view.View
import android.widget.Button
import com.dalsatix.activities.MainActivity
import android.os.Bundle
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.locations.Waypoint
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.dalsatix.mapbox.interaction.SegmentedLinePointFeature
import androidx.appcompat.widget.PopupMenu
import com.dalsatix.mapviews.behaviors.MapBehavior.Companion.inflateView

/**
 * type fixes the casts. Types 0 to 3 take a MeasureBehavior, RoutePlanningBehavior,
 * RoutePlanningBehavior or AreaPlanningBehavior host with a SegmentedLinePointFeature point. Type 4 takes a MainMapBehavior host
 * with a MainActivity. Any other type swaps roles: host is the MainActivity and pointRef the
 * RoutePlanningBehavior.
 */
class RouteMenuClickListener(val type: Int, val host: Any, val pointRef: Any): View.OnClickListener{

    /**
     * host and pointRef are cast on each click, so a type that does not match its arguments throws
     * ClassCastException here rather than at construction.
     */
    override fun onClick(v: View) {
        when(type){
            0 -> {
                val fragment = host as MeasureBehavior
                val b = pointRef as SegmentedLinePointFeature

                // Without an activity no dialog can be built, so the click only logs an error.
                val activity = fragment.getMainActivity()
                if (activity == null) {
                    fragment.getLogger().error("cannot show point options in measure tool")
                } else {
                    // The 0 requests no theme override, so the dialog takes its theme from the
                    // activity.
                    val ab = MaterialAlertDialogBuilder(activity, 0)
                    val view = inflateView(fragment, R.layout.route_point_edit)

                    val deleteButton =
                        view.findViewById<Button>(R.id.delete_button)


                    ab.setView(view);
                    // The dialog is created before any button is wired, because each listener
                    // below is given this dialog instance.
                    val alertDialog = ab.create();

                    val cancelButton =
                        view.findViewById<Button>(R.id.cancel_button)
                    cancelButton.setOnClickListener(DialogClickListener(alertDialog, 1))

                    // The point's data must be a Waypoint or null; with null, no button beyond
                    // cancel is revealed or wired.
                    val waypoint = b.data as Waypoint?
                    if (waypoint != null) {
                        val routeNodes = fragment.routePlanningLine.points
                        if (routeNodes == null || routeNodes.isEmpty()) {
                            // nothing more to show
                        } else {
                            deleteButton.visibility = View.VISIBLE
                            deleteButton.setOnClickListener(ActionClickListener(alertDialog, fragment, b, 1));
                        }
                    }
                    fragment.dismissPopups()
                    alertDialog.show()
                }
            }
            1 -> {
                val fragment = host as RoutePlanningBehavior
                val b = pointRef as SegmentedLinePointFeature

                // This type checks for a missing activity before building the dialog, which type 2
                // does not.
                val activity: MainActivity? = fragment.app.mainActivity
                if (activity == null) {
                    fragment.logger.error("cannot show point options in route planning")
                } else {
                    val ab = MaterialAlertDialogBuilder(activity, 0)
                    val view = inflateView(fragment, R.layout.route_point_edit)

                    val nameButton =
                        view.findViewById<Button>(R.id.name_waypoint_button)
                    val deleteButton =
                        view.findViewById<Button>(R.id.delete_button)

                    ab.setView(view);
                    val alertDialog = ab.create();

                    val cancelButton =
                        view.findViewById<Button>(R.id.cancel_button)
                    cancelButton.setOnClickListener(DialogClickListener(alertDialog, 2))

                    val waypoint = b.data as Waypoint?
                    if (waypoint != null) {
                        // Only waypoints whose type is 1 get the name button. The action listener
                        // gets code 0 from the name button and 1 from the delete button.
                        if (waypoint.type == 1) {
                            nameButton.visibility = View.VISIBLE
                            nameButton.setOnClickListener(RoutePlanningActionListener(alertDialog, fragment, b, 0));
                        }
                        // The line is nullable on this behavior, so a missing line is treated like
                        // an empty one and delete stays hidden.
                        val routeNodes = fragment.routePlanningLine?.points
                        if (routeNodes == null || routeNodes.isEmpty()) {
                            // nothing more to show
                        } else {
                            deleteButton.visibility = View.VISIBLE
                            deleteButton.setOnClickListener(RoutePlanningActionListener(alertDialog, fragment, b, 1));
                        }
                    }
                    fragment.dismissPopups()
                    alertDialog.show()
                }
            }
            2 -> {
                val routePlanningFragment = host as RoutePlanningBehavior
                val b = pointRef as SegmentedLinePointFeature

                // Here mainActivity goes to the builder without a null check.
                val activity = routePlanningFragment.app.mainActivity
                val ab = MaterialAlertDialogBuilder(activity, 0)
                val view = inflateView(routePlanningFragment, R.layout.route_point_edit)

                val nameButton =
                    view.findViewById<Button>(R.id.name_waypoint_button)
                val deleteButton =
                    view.findViewById<Button>(R.id.delete_button)

                ab.setView(view)
                val alertDialog = ab.create()

                val cancelButton =
                    view.findViewById<Button>(R.id.cancel_button)
                cancelButton.setOnClickListener(DialogClickListener(alertDialog, 3))

                val waypoint = b.data as Waypoint?
                if (waypoint != null) {
                    if (waypoint.type == 1) {
                        nameButton.visibility = View.VISIBLE
                        nameButton.setOnClickListener(
                            RoutePlanningActionListener(
                                alertDialog,
                                routePlanningFragment,
                                b,
                                0
                            )
                        )
                    }
                    val routePlanningLine =
                        routePlanningFragment.routePlanningLine
                    val routeNodes =
                        routePlanningLine?.points

                    // A RoutePlanningBehavior needs more than one point before delete is offered, unlike
                    // types 0 and 1, which accept any non-empty line.
                    if (routeNodes != null && routeNodes.size > 1) {
                        deleteButton.visibility = View.VISIBLE
                        deleteButton.setOnClickListener(
                            RoutePlanningActionListener(
                                alertDialog,
                                routePlanningFragment,
                                b,
                                1
                            )
                        )
                    } else {
                        // nothing more to show
                    }
                }
                routePlanningFragment.dismissPopups()
                alertDialog.show()
            }
            3 -> {
                val fragment = host as AreaPlanningBehavior
                val b = pointRef as SegmentedLinePointFeature
                // Area points always get a visible delete button, whatever the point's data holds.
                // The cancel button is looked up as nullable, so a layout without it still works.
                val ab = MaterialAlertDialogBuilder(fragment.app.mainActivity, 0)
                val view = inflateView(fragment, R.layout.area_point_edit)

                val deleteButton =
                    view.findViewById<Button>(R.id.delete_button)

                ab.setView(view)
                val alertDialog = ab.create()

                view.findViewById<Button?>(R.id.cancel_button)?.setOnClickListener(
                    DialogClickListener(alertDialog, 0)
                );
                deleteButton.visibility = View.VISIBLE
                deleteButton.setOnClickListener(
                    ActionClickListener(
                        alertDialog,
                        fragment,
                        b,
                        0
                    )
                )
                // The area tool clears its view model selection, rather than dismissing popups,
                // before the dialog appears.
                fragment.viewModel.clearSelection()
                alertDialog.show()
            }
            4 -> {
                val fragment = host as MainMapBehavior
                val v = pointRef as MainActivity
                // The map packs (preset) menu opens only while map packs are active.
                if (fragment.settingsController.mapPacksIsActive()) {
                    // Bundle.EMPTY passes no arguments to the preset menu destination.
                    v.navigateFromMap(R.id.action_global_map_preset_menu, Bundle.EMPTY, false)
                }
                // The map menu is dismissed whether or not the drawer opened.
                v.hideMapMenuDrawer()
            }
            else -> {
                // Shows the route editing tools as a popup menu with icons, anchored to the clicked view
                fun showRouteEditControls(fragment: RoutePlanningBehavior, activity: MainActivity) {
                    // R8 had inlined PopupMenu's constructor, inflate, setForceShowIcon and
                    // show(); these are the public PopupMenu calls they came from.
                    val popup = PopupMenu(activity, v)
                    popup.menuInflater.inflate(R.menu.route_edit_tools, popup.menu)
                    // Forces the menu items' icons to show in the popup.
                    popup.setForceShowIcon(true)
                    popup.setOnMenuItemClickListener(RouteEditMenuListener(fragment, 0))
                    // A missing anchor throws.
                    popup.show()
                }
                // For these types the roles are swapped: pointRef is cast to the
                // RoutePlanningBehavior and host to the MainActivity. The popup is anchored to the
                // clicked view v, and its items go to a kind 0 RouteEditMenuListener.
                showRouteEditControls(pointRef as RoutePlanningBehavior, host as MainActivity)
            }
        }
    }
}
