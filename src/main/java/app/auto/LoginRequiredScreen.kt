/*
 * Shows a message telling the user to continue on the phone, with a single blue OK action whose
 * ScreenClickListener of kind 0 closes the whole car app.
 */
package app.auto

import androidx.car.app.CarContext
import androidx.car.app.Screen
import androidx.car.app.model.Action
import androidx.car.app.model.CarColor
import androidx.car.app.model.MessageTemplate
import androidx.car.app.model.Template

import com.dalsatix.android.gaiagps.pro.R

/**
 * Asks the user to log in on the phone app before the car app can be used.
 */
class LoginRequiredScreen(carContext: CarContext) : Screen(carContext) {
    /**
     * Rebuilds the template on every call from string resources read through carContext; tapping
     * OK ends the car app rather than popping this screen.
     */
    override fun onGetTemplate(): Template {
        return MessageTemplate.Builder(carContext.resources.getString(R.string.proceed_on_phone))
            .setTitle(carContext.resources.getString(R.string.login_required))
            .addAction(
                Action.Builder()
                    .setTitle(carContext.resources.getString(R.string.ok))
                    .setBackgroundColor(CarColor.BLUE)
                    .setOnClickListener(
                        ScreenClickListener(
                            this,
                            0
                        )
                    )
                    .build()
            )
            .build()
    }
}
