package com.dalsatix.activities.savedLists

import android.view.Menu
import android.view.MenuInflater

/**
 * Implemented by screens that fill their own options menu.
 */
interface MenuProvider {
/**
 * Populate a new [Menu] by inflating the proper menu options resource using [MenuInflater].
 */
fun populateMenu(menu: Menu, inflater: MenuInflater)
}
