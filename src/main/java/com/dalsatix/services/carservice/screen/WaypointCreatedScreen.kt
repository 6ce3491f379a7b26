/*
 * Shows a message that a waypoint was created, with the same text as both the title and the body.
 * The screen has a back header action and an OK button, and OK pops this screen off the screen
 * stack.
 */
package com.dalsatix.services.carservice.screen

import androidx.car.app.CarContext
import androidx.car.app.Screen
import androidx.car.app.model.Action
import androidx.car.app.model.MessageTemplate
import androidx.car.app.model.Template

import com.dalsatix.R

import javax.inject.Inject

class WaypointCreatedScreen @Inject constructor(
        carContext: CarContext
) : Screen(carContext) {

    override fun onGetTemplate(): Template {
        // The OK button only pops this screen. The header's back action is the library's standard
        // back.
        val okAction = Action.Builder()
                .setTitle(carContext.resources.getString(R.string.ok))
                .setOnClickListener { screenManager.pop() }
                .build()

        return MessageTemplate.Builder(
                carContext.resources.getString(R.string.toast_waypoint_created)
        )
                .setHeaderAction(Action.BACK)
                .setTitle(carContext.resources.getString(R.string.toast_waypoint_created))
                .addAction(okAction)
                .build()
    }
}
