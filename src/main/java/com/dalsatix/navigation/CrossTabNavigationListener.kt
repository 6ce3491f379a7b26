/*
 * A callback interface that receives a crosstab destination to navigate to.
 */
package com.dalsatix.navigation

interface CrossTabNavigationListener {
    fun navigate(destination: CrossTabNavDestination): Boolean
}
