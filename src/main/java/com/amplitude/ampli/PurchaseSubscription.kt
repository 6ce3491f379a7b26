/*
 * Builds an Amplitude analytics event for a completed subscription purchase or renewal. It
 * combines the required currency, price and revenue with optional category, payment source,
 * paywall trigger and product details. The init block sets the event type and fills the property
 * map, storing required values unconditionally and each optional value only when non-null. The
 * three nested enums map their constants to the strings recorded in the properties, so the map
 * holds those strings rather than enum objects.
 */
package com.amplitude.ampli

import com.amplitude.core.events.BaseEvent

/**
 * Event fired after a purchase is successfully purchased/renewed.
 */
@Suppress("ClassName", "UnnecessaryVariable") 
class PurchaseSubscription(
    /**
     * Currency Code of purchase
     */
    currencyCode: String,
    /**
     * Price of purchase
     */
    price: Double,
    /**
     * Revenue of purchase
     */
    revenue: Double,
    /**
     * Subscription Category
     */
    category: Category? = null,
    /**
     * Coupon code, if applied
     */
    coupon: String? = null,
    /**
     * true if user takes advantage of Trial Offer
     */
    isTrial: Boolean? = null,
    /**
     * Payment Source, source of revenue processing for purchase (App Store, Google Play, Stripe)
     */
    paymentSource: PaymentSource? = null,
    /**
     * Triggers for launching the purchase screen
     */
    paywallTrigger: PaywallTrigger? = null,
    /**
     * Platform
     */
    platform: String? = null,
    /**
     * Premium Layer Name
     */
    premiumLayerName: String? = null,
    /**
     * Product identifier
     */
    productId: String? = null,
    /**
     * Trial length in days
     */
    trialLengthDays: Int? = null,
) : BaseEvent() {
    /**
     * Subscription Category
     */
    enum class Category(val value: String) {
        /**
         * The value, not the constant name, is recorded under the Category key; for example,
         * RENEWAL becomes "renewal".
         */
        TRIAL("trial"),
        PURCHASE("purchase"),
        RENEWAL("renewal"),
    }

    /**
     * Payment Source, source of revenue processing for purchase (App Store, Google Play, Stripe)
     */
    enum class PaymentSource(val value: String) {
        /**
         * These values contain spaces and capitals, so APP_STORE is recorded as "App Store" under
         * paymentSource.
         */
        APP_STORE("App Store"),
        GOOGLE_PLAY("Google Play"),
        STRIPE("Stripe"),
    }

    /**
     * Triggers for launching the purchase screen
     */
    enum class PaywallTrigger(val value: String) {
        /**
         * It has the same constants and strings as the PaywallTrigger enums of the purchase-screen
         * events, but it is a distinct nested type.
         */
        CUSTOMIZE_WAYPOINT("customizeWaypoint"),
        IMPORT_FILE("importFile"),
        PRINT("print"),
        DOWNLOAD_MAPS("downloadMaps"),
        VIEW_ALL_MAPS("viewAllMaps"),
        LAYER_MAPS("layerMaps"),
        ACTIVATE_PREMIUM_SOURCE("activatePremiumSource"),
        NONE("none"),
        MAP_PACKS("mapPacks"),
        TERRAIN("terrain"),
        ONBOARDING("onboarding"),
        CHANGE_ROUTE_EDITOR_CHART_STYLE("changeRouteEditorChartStyle"),
        DEEP_LINK("deepLink"),
        ACCOUNT_SETTINGS("accountSettings"),
        TOGGLE_3_D("toggle3d"),
        UPGRADE_BUTTON_ON_MAIN_MAP("upgradeButtonOnMainMap"),
        ROUTE_BUILDER_OPEN("routeBuilderOpen"),
        ROUTE_BUILDER_SAVE("routeBuilderSave"),
        ROUTE_BUILDER_EDIT("routeBuilderEdit"),
        SELECT_COVER_PHOTO("selectCoverPhoto"),
        ADVENTURE_MODES_INITIAL_PAYWALL("adventureModesInitialPaywall"),
    }

    init {
        eventType = "Purchase Subscription"
        // Optional arguments go through let and the Elvis operator to give either a one-pair array
        // or an empty one, which the spread operator merges, so a null argument adds no key.
        // Several keys differ from the parameter names: Category, Currency Code, Price, Product ID
        // and Revenue are capitalised or spaced. For example, currencyCode "USD", price 9.99 and
        // revenue 7.0 with nothing else give {Currency Code=USD, Price=9.99, Revenue=7.0}.
        eventProperties = mutableMapOf(
            *(
                    category?.let {
                        arrayOf(
                            "Category" to category.value,
                        )
                    } ?: emptyArray()
                    ),
            *(
                    coupon?.let {
                        arrayOf(
                            "coupon" to coupon,
                        )
                    } ?: emptyArray()
                    ),
            "Currency Code" to currencyCode,
            *(
                    isTrial?.let {
                        arrayOf(
                            "isTrial" to isTrial,
                        )
                    } ?: emptyArray()
                    ),
            *(
                    paymentSource?.let {
                        // Sends the display string; for example, STRIPE becomes "Stripe".
                        arrayOf(
                            "paymentSource" to paymentSource.value,
                        )
                    } ?: emptyArray()
                    ),
            *(
                    paywallTrigger?.let {
                        arrayOf(
                            "paywallTrigger" to paywallTrigger.value,
                        )
                    } ?: emptyArray()
                    ),
            *(
                    platform?.let {
                        arrayOf(
                            "platform" to platform,
                        )
                    } ?: emptyArray()
                    ),
            *(
                    premiumLayerName?.let {
                        arrayOf(
                            "premiumLayerName" to premiumLayerName,
                        )
                    } ?: emptyArray()
                    ),
            "Price" to price,
            *(
                    productId?.let {
                        // Here productId is optional, while PurchaseScreenClosed requires it; both
                        // write it under the key Product ID.
                        arrayOf(
                            "Product ID" to productId,
                        )
                    } ?: emptyArray()
                    ),
            "Revenue" to revenue,
            *(
                    trialLengthDays?.let {
                        // The trial length is stored as the Int passed in, with no conversion.
                        arrayOf(
                            "trialLengthDays" to trialLengthDays,
                        )
                    } ?: emptyArray()
                    ),
        )
    }
}
