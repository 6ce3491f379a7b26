package ly.iterative.itly

/**
 * Sends no properties; the map is always empty for this event.
 */
class PurchaseCompleted
/**
 * Use this event to track when a purchase has been completed successfully.
 */
constructor(
) : Event("Purchase Completed", emptyMap(), "01ad3892-614e-4e02-a591-3a8bbbf83fd5", "1.0.0")
