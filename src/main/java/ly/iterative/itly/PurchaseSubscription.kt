package ly.iterative.itly

/**
 * isTrial is added only when non-null, so a null leaves the key out rather than sending null. The
 * other keys are spaced title case, but isTrial is camelCase.
 */
class PurchaseSubscription
/**
 * Use this event to track what kind of purchase event occurred.
 */
constructor(
    /**
     * The category or name of the subscription.
     */
    category: String,

    /**
     * The currency code that the subscription was priced in. Examples: "USD", "EUR"
     */
    currencyCode: String,

    /**
     * The price of the product without a discount.
     */
    price: Double,

    /**
     * The ID of the product.
     */
    productId: String,

    /**
     * The total revenue of the subscription, after discounts are applied.
     */
    revenue: Double,

    /**
     * Did the user purchase this subscription while still in a trial period?
     */
    isTrial: Boolean? = null
) : Event(
    "Purchase Subscription",
    mapOf("Category" to category,
        "Currency Code" to currencyCode,
        *listOfNotNull(
            if (isTrial != null) "isTrial" to isTrial
            else null
        ).toTypedArray(),
        "Price" to price,
        "Product ID" to productId,
        "Revenue" to revenue),
    "b81c6dd5-adaf-420c-929f-a17d48749220",
    "2.0.3"
)
