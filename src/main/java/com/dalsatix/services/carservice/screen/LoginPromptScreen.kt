/*
 * Shows a message screen saying a login is required and asking the driver to continue on the
 * phone, with one blue OK button. Pressing OK takes this screen off the host's screen stack, so
 * the screen below it shows again.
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

class LoginPromptScreen(carContext: CarContext) : Screen(carContext) {

    override fun onGetTemplate(): Template =

        MessageTemplate.Builder(carContext.resources.getString(R.string.proceed_on_phone))
            .setTitle(carContext.resources.getString(R.string.login_required))
            .addAction(
                Action.Builder()
                    .setTitle(carContext.resources.getString(R.string.ok))
                    .setBackgroundColor(CarColor.BLUE)
                    .setOnClickListener(
                        OnClickListener {
                            // finish() pops only this screen and starts no login of its own.
                            finish()
                        },
                    )
                    .build(),
            )
            .build()
}
