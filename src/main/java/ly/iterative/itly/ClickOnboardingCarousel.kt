package ly.iterative.itly

/**
 * User clicks an action in the Onboarding Carousel
 */
class ClickOnboardingCarousel(
    action: Action,
    /** Equals to the ID attribute identifying the currently selected card when Next, Previous, or Close is tapped. When the user taps a call to action, this contains the ID of the card that corresponds to the tapped option 
     */
    cardViewed: CardViewed,
    /** Indicates whether the user is on a trial. 
     */
    isTrial: Boolean? = null,
) : Event(
    "Click Onboarding Carousel",
    // Optional properties are only added when they are set
    mapOf<String, Any>(
                   "action" to action.value,
                "cardViewed" to cardViewed.value,
                *(if (isTrial != null) arrayOf("isTrial" to isTrial) else arrayOf()),
            ),
    "7658bbef-65bf-4bb7-8421-3188f1be6913",
    "6.0.0",
){
    /** Contains all the allowed values for `action` event property. */
    enum class Action(val value: String) {
        /** User clicks on "Upgrade to Premium - $39.99/yr" link   */
        SELECT_UPGRADE_TO_PREMIUM_39_99_YR("Select - Upgrade to Premium - $39.99/yr"),

        /** User clicks on "Subscribe to Outside+" link   */
        SELECT_SUBSCRIBE_TO_OUTSIDE("Select - Subscribe to Outside+"),

        /** User clicks the "Close Modal" button 
         */
        SELECT_CLOSE("Select - Close"),

        /** User swiped to the next card   */
        SELECT_NEXT_CARD("Select - Next Card"),

        /** User swiped to the previous card   */
        SELECT_PREVIOUS_CARD("Select - Previous Card"),

        /** User clicks on the "Try Premium for 7 Days" button.   */
        SELECT_TRY_PREMIUM_FOR_7_DAYS("Select - Try Premium for 7 Days"),

        /** User clicks the 'Subscribe to Premium' button. This signifies users who clicked the button either during or after the trial   */
        SELECT_SUBSCRIBE_TO_PREMIUM("Select - Subscribe to Premium"),

        /** User clicks on the 'Upgrade Now' button 
         */
        SELECT_UPGRADE_NOW("Select - Upgrade Now"),
    }

    /** Equals to the ID attribute identifying the currently selected card when Next, Previous, or Close is tapped. When the user taps a call to action, this contains the ID of the card that corresponds to the tapped option   */
    enum class CardViewed(val value: String) {
        /** View of map types   */
        VIEW_ALL_MAPS("viewAllMaps"),

        /** Intended to show an image and short copy   */
        NAVIGATE_OFFLINE("navigateOffline"),

        /** Intended to show an image and short copy   */
        OUTSIDE_PLUS("outsidePlus"),

        /** Intended to show an image and short copy   */
        LAYER_MAPS_TOGETHER("layerMapsTogether"),

        /** Intended to show an image and short copy   */
        CUSTOMIZE_WAYPOINTS("customizeWaypoints"),

        /** Intended to show an image and short copy   */
        IMPORT_FILE("importFile"),

        /** Intended to show an image and short copy   */
        PRICING("pricing"),

        /** Intended to show a short video with text and graphic overlays   */
        PRINT("print"),

        /** Intended to show a short video with text and graphic overlays   */
        TERRAIN("terrain"),

        /** Control group that is intended to show an image and short copy   */
        I_OS_SPLIT_PAYWALL("iOSSplitPaywall"),

        /** Test group that is intended to show an image and short copy   */
        TEST_PRICING("testPricing"),

        /** Test group for the Android split paywall
     */
        ANDROID_SPLIT_PAYWALL("androidSplitPaywall"),
    }
}
