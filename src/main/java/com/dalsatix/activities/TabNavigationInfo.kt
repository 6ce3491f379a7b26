/*
 * Holds a navigation graph resource, a graph id and a drawer-display flag.
 */
package com.dalsatix.activities

data class TabNavigationInfo(val navGraphResId: Int, val graphId: Int, val opensAsDrawer: Boolean)
