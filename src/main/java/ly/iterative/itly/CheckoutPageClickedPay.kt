package ly.iterative.itly

/**
 * A user has clicked the 'pay' button on the checkout page
 */
class CheckoutPageClickedPay(
    /** The selected plan for this subscription. 
     */
    plan: String,
    /** The price for this subscription. 
     */
    price: String,
) : Event(
    "Checkout Page: Clicked Pay",
    mapOf(
                   "plan" to plan,
                "price" to price,
            ),
    "785e0cae-9dad-4b4d-884b-f8b01a6a114b",
    "1.0.1",
){
}
