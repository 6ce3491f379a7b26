package app.bottomsheet

import android.content.Context
import android.util.AttributeSet
import androidx.navigation.NavDestination
import com.dalsatix.android.gaiagps.pro.R

class BottomSheetDestination(navigatorName: String) : NavDestination(navigatorName) {
    var containerId: Int = 0
    var destinationId: Int = 0
    /**
     * True if this drawer can be collapsed from its expanded state, false if it should always be in expanded mode.
     */
    var collapsible: Boolean = false

    override fun onInflate(context: Context, attrs: AttributeSet) {
        super.onInflate(context, attrs)
        var typedArrayObtainAttributes = context.getResources().obtainAttributes(attrs,
            R.styleable.CrossTabNavigator
        )
        // globalAction and graphId of CrossTabNavigator. The 0 default marks a missing attribute, since 0 is
        // never a valid resource id.
        this.containerId = typedArrayObtainAttributes.getResourceId(R.styleable.CrossTabNavigator_globalAction, 0)
        this.destinationId = typedArrayObtainAttributes.getResourceId(R.styleable.CrossTabNavigator_graphId, 0)
        // Each TypedArray is recycled before the next one is obtained.
        typedArrayObtainAttributes.recycle()
        typedArrayObtainAttributes = context.getResources().obtainAttributes(attrs,
            R.styleable.BottomSheetNavigator
        )
        // A missing attribute leaves collapsible false, so the drawer is expanded.
        this.collapsible = typedArrayObtainAttributes.getBoolean(R.styleable.BottomSheetNavigator_openCollapsed, false)
        typedArrayObtainAttributes.recycle()
    }
}
