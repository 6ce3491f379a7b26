package com.dalsatix.analytics

/** Events that callers build by name and send with AnalyticsController.trackEvent(name, properties). */
object AnalyticsEvents {

    /** An item picked in a menu; [extra] adds item properties (e.g. AnalyticsConstant.ITEM_ID). */
    class MenuItem(menuName: String, itemTitle: String, extra: Map<String, Any?> = emptyMap()) {
        val name: String = AnalyticsConstant.EVENT_SELECT_MENU_ITEM
        val properties: Map<String, Any?> = mapOf(
            AnalyticsConstant.PROPERTY_MENU_NAME to menuName,
            AnalyticsConstant.PROPERTY_ITEM_TITLE to itemTitle
        ) + extra
    }
}
