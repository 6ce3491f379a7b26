/*
 * Reads the "enabled-global-profile-menus" experiment variant once, at construction. It exposes
 * two string lists from the variant's JSON array payload: the first inner array becomes menuList
 * and the second becomes defaultMenuItemList. Each list is built lazily once, and is empty unless
 * the value is "on" and the payload is non-empty.
 */
package com.dalsatix.community.globalProfile

import com.amplitude.experiment.Variant
import com.dalsatix.experimentation.ExperimentController
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.Lazy
import org.json.JSONArray

@Singleton
class EnabledMenuListFeature @Inject constructor(
    experimentController: ExperimentController
) {
    private val variant: Variant = experimentController.getVariant("enabled-global-profile-menus")
    private val variantValue = variant.value

    private val payload by lazy { variant.payload as JSONArray }

    /**
     * Because && short-circuits, the payload is cast only when the value is "on".
     */
    private val enabledFlag by lazy { variantValue == "on" && payload.length() > 0 }

    private val defaultMenuItemsLazy: Lazy<List<String>> = lazy {
        if (enabledFlag) {
            List(defaultMenuItemsArray.length()) {
                index -> defaultMenuItemsArray[index].toString()
            }
        } else listOf()
    }
    val defaultMenuItemList: List<String> get() = defaultMenuItemsLazy.value

    private val menuItemsLazy: Lazy<List<String>> = lazy {
        if (enabledFlag) {
            List(menuItemsArray.length()) { index -> menuItemsArray[index].toString() }
        } else listOf()
    }

    val menuList: List<String> get() = menuItemsLazy.value

    val isEnabled: Boolean get() = enabledFlag

    /**
     * These getters index into the payload on each call, but they are read only inside the lazy
     * initializers, so each list is built once.
     */
    private val menuItemsArray: JSONArray get() = payload[0] as JSONArray
    private val defaultMenuItemsArray: JSONArray get() = payload[1] as JSONArray

}
