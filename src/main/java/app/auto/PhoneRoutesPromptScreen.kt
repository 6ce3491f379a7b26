/*
 * Shows a message screen asking the driver to find routes on the phone, with a back header action
 * and a single blue OK button whose click goes to a ScreenClickListener built with this screen and
 * index 2. The template is rebuilt on each request, but nothing in it changes between builds.
 */
package app.auto

import androidx.car.app.CarContext
import androidx.car.app.Screen
import androidx.car.app.model.Action
import androidx.car.app.model.CarColor
import androidx.car.app.model.Header
import androidx.car.app.model.MessageTemplate
import androidx.car.app.model.Template
import app.di.ProviderFactory

import com.dalsatix.android.gaiagps.pro.R

class PhoneRoutesPromptScreen(
    carContext: CarContext,
    private val routeSearchScreenProvider: ProviderFactory
) : Screen(carContext) {

    override fun onGetTemplate(): Template {
        return MessageTemplate.Builder(
            carContext.resources.getString(R.string.use_phone_routes)
        )
            .setHeader(
                Header.Builder()
                    .setStartHeaderAction(Action.BACK)
                    .setTitle(carContext.resources.getString(R.string.find_routes_on_phone))
                    .build()
            )
            .addAction(
                Action.Builder()
                    .setTitle(carContext.resources.getString(R.string.ok))
                    .setBackgroundColor(CarColor.BLUE)
                    .setOnClickListener(ScreenClickListener(this, 2))
                    .build()
            ).build()
    }
}
