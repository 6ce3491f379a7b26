package app.bottomsheet

import android.content.Context
import android.util.AttributeSet
import app.di.ThemeAttrs
import h2.b0_2

class BottomSheetDestination(navigatorName: String?) : b0_2(navigatorName) {
    var containerId: Int = 0
    var destinationId: Int = 0
    /**
     * True if this drawer can be collapsed from its expanded state, false if it should always be in expanded mode.
     */
    var collapsible: Boolean = false

    override fun h(context: Context, attrs: AttributeSet) {
        super.h(context, attrs)
        var typedArrayObtainAttributes = context.getResources().obtainAttributes(attrs,
            ThemeAttrs.destinationAttrs
        )
        // Indexes 0 and 1 of destinationAttrs. The 0 default marks a missing attribute, since 0 is
        // never a valid resource id.
        this.containerId = typedArrayObtainAttributes.getResourceId(0, 0)
        this.destinationId = typedArrayObtainAttributes.getResourceId(1, 0)
        // Each TypedArray is recycled before the next one is obtained.
        typedArrayObtainAttributes.recycle()
        typedArrayObtainAttributes = context.getResources().obtainAttributes(attrs,
            ThemeAttrs.drawerAttrs
        )
        // A missing attribute leaves collapsible false, so the drawer is expanded.
        this.collapsible = typedArrayObtainAttributes.getBoolean(0, false)
        typedArrayObtainAttributes.recycle()
    }
}
