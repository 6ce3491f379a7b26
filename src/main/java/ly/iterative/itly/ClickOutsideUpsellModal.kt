package ly.iterative.itly

/**
 * A user clicks an action in an Outside upsell modal. This event is fired when a feature cannot be used because the user is not subscribed to Outside+.
 */
class ClickOutsideUpsellModal(
    action: Action,
    /** The location of the modal where the upsell takes place 
     */
    modalViewed: ModalViewed,
) : Event(
    "Click Outside Upsell Modal",
    mapOf(
                   "action" to action.value,
                "modalViewed" to modalViewed.value,
            ),
    "fdc7ffc5-496c-4094-87fb-b2ca50c8ddcc",
    "1.0.0",
){
    /** Contains all the allowed values for `action` event property. */
    enum class Action(val value: String) {
        /** User clicked the "Buy Now" button that will send them to a purchase page   */
        SELECT_BUY_NOW_GAIA("Select - Buy Now (Trailhub)"),

        /** User clicked the "Buy with Outside" button that will send them to an Outside+ page for purchase   */
        SELECT_BUY_WITH_OUTSIDE("Select - Buy with Outside+"),

        /** User clicked the "Subscribe for 47.99/year" button that will send them to an Outside+ page for purchase   */
        SELECT_SUBSCRIBE_FOR_47_99_YEAR_OUTSIDE("Select - Subscribe for 47.99/year (Outside+)"),
    }

    /** The location of the modal where the upsell takes place   */
    enum class ModalViewed(val value: String) {
        /** Upsell shown on a web page   */
        OUTSIDE_PAGE_WEB("Outside+ Page (web)"),

        /** Upsell shown in a mobile modal   */
        OUTSIDE_MODAL_MOBILE("Outside+ Modal (mobile)"),
    }
}
