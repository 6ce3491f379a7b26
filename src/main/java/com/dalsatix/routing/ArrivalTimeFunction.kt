/*
 * Converts a remaining-seconds estimate into a formatted arrival time, and on each call writes the
 * arrivalAmPm-formatted text to the view model.
 */
package com.dalsatix.routing

import java.util.Calendar

class ArrivalTimeFunction(private val viewModel: TurnByTurnRoutingViewModel) :
    (Double?) -> String {
    override fun invoke(remainingSeconds: Double?): String {
        val now = Calendar.getInstance()
        // A null estimate adds zero seconds, so the current time is used; fractions are truncated,
        // so 90.9 adds 90.
        now.add(Calendar.SECOND, remainingSeconds?.toInt() ?: 0)

        val arrivalTime = now.time
        viewModel.arrivalAmPm.value =
            TurnByTurnRoutingViewModel.arrivalAmPmFormatter.format(arrivalTime)
        return TurnByTurnRoutingViewModel.arrivalTimeFormatter.format(arrivalTime)
    }
}
