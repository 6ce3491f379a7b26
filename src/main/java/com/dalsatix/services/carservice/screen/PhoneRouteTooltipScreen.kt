/*
 * Tells the driver that routes are found on the phone and leads on to route search. The header
 * back action pops this tooltip, and OK moves forward to the search screen.
 */
package com.dalsatix.services.carservice.screen

import androidx.car.app.CarContext
import androidx.car.app.Screen
import androidx.car.app.model.Action
import androidx.car.app.model.CarColor
import androidx.car.app.model.MessageTemplate
import androidx.car.app.model.OnClickListener
import androidx.car.app.model.Template
import com.dalsatix.R
import javax.inject.Inject
import javax.inject.Provider

class PhoneRouteTooltipScreen @Inject constructor(
    carContext: CarContext,
    val routeSearchScreenProvider: Provider<RouteSearchScreen>,
) : Screen(carContext) {

    override fun onGetTemplate(): Template {
        return MessageTemplate.Builder(
            carContext.resources.getString(
                R.string.use_phone_routes,
            ),
        )
            .setTitle(carContext.resources.getString(R.string.find_routes_on_phone))
            .setHeaderAction(Action.BACK)
            .addAction(
                Action.Builder()
                    .setTitle(carContext.resources.getString(R.string.ok))
                    .setBackgroundColor(CarColor.BLUE)
                    .setOnClickListener(
                        OnClickListener {
                            // A new RouteSearchScreen is pushed on top of this tooltip rather than
                            // replacing it, so backing out of the search returns here.
                            screenManager.push(routeSearchScreenProvider.get())
                        },
                    )
                    .build(),
            )
            .build()
    }
}
