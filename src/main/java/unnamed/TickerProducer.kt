/*
 * Sends Unit ticks into this producer's channel using the ticker kind chosen by mode.
 */
package unnamed

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.TickerMode
import kotlinx.coroutines.channels.fixedDelayTicker
import kotlinx.coroutines.channels.fixedPeriodTicker

suspend fun ProducerScope<Unit>.tickerProducer(
    mode: TickerMode,
    initialDelayMillis: Long,
    delayMillis: Long,
) {
    when (mode) {
        // Fixed period holds a steady schedule; fixed delay waits delayMillis after each tick is
        // received.
        TickerMode.FIXED_PERIOD -> fixedPeriodTicker(initialDelayMillis, delayMillis, this.channel)
        TickerMode.FIXED_DELAY -> fixedDelayTicker(initialDelayMillis, delayMillis, this.channel)
    }
}
