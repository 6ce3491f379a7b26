/*
 * The destination type for "crosstab" graph entries; it holds the global action to run and the
 * graph whose tab runs it.
 */
package com.dalsatix.navigation

import android.content.Context
import android.util.AttributeSet
import androidx.navigation.NavDestination
import com.dalsatix.R

class CrossTabNavDestination : NavDestination("crosstab") {
    var globalAction: Int = 0
    var graphId: Int = 0

    override fun onInflate(context: Context, attrs: AttributeSet) {
        super.onInflate(context, attrs)
        // Attributes absent from the XML leave their fields at 0.
        context.resources.obtainAttributes(attrs, R.styleable.CrossTabNavigator)
            .apply {
                globalAction = getResourceId(R.styleable.CrossTabNavigator_globalAction, 0)
                graphId = getResourceId(R.styleable.CrossTabNavigator_graphId, 0)
            }.recycle()

    }
}
