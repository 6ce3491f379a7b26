/*
 * Pairs a price in microunits with an optional billing period.
 */
package app.util3

data class PeriodPrice (
    val priceMicros: Long,
    val periodDuration: PeriodDuration?
)
