/*
 * The destination type for "bottomsheet" graph entries; it reads from XML which global action and
 * graph it targets and whether it opens collapsed.
 */
package com.dalsatix.navigation

import android.content.Context
import android.util.AttributeSet
import androidx.navigation.NavDestination
import com.dalsatix.R

class BottomSheetNavDestination : NavDestination("bottomsheet") {
    var globalAction: Int = 0
    var graphId: Int = 0
    var openCollapsed: Boolean = false

    override fun onInflate(context: Context, attrs: AttributeSet) {
        super.onInflate(context, attrs)
        // Reads the CrossTabNavigator attribute set, so bottom sheet and crosstab destinations
        // share the globalAction and graphId attributes; any that are missing stay 0.
        context.resources.obtainAttributes(attrs, R.styleable.CrossTabNavigator)
            .apply {
                globalAction = getResourceId(R.styleable.CrossTabNavigator_globalAction, 0)
                graphId = getResourceId(R.styleable.CrossTabNavigator_graphId, 0)
            }.recycle()

        context.resources.obtainAttributes(attrs, R.styleable.BottomSheetNavigator)
            .apply {
                openCollapsed = getBoolean(R.styleable.BottomSheetNavigator_openCollapsed, false)
            }.recycle()
    }
}
