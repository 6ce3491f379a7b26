/*
 * A callback that receives the previous and the new navigation item IDs.
 */
package com.dalsatix.navigation

interface CustomNavItemChangedListener {
    fun onNavItemChanged(oldId: Int, newId: Int)
}
