/*
 * Binds one map source to a row view. The constructor finds the child views and attaches a
 * checked-change listener to the switch. setMapSource then fills in the icon, the premium badge,
 * both text lines and the switch state. Rows are made through the assisted factory from a view,
 * and the injected controllers must be in place before setMapSource runs, since it asks
 * mapSourceController whether the source is free or locked.
 */
package com.dalsatix.mapSourceManager

import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.placeholder
import coil3.request.target
import com.google.android.material.switchmaterial.SwitchMaterial
import com.dalsatix.MapApplication
import com.dalsatix.R
import com.dalsatix.maps.MapDownloadController
import com.dalsatix.maps.MapSource
import com.dalsatix.maps.MapSourceController
import com.dalsatix.maps.MapsProviderUtils
import com.dalsatix.subscription.SubscriptionController
import com.dalsatix.uiUtil.UIUtils
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import javax.inject.Inject
import unnamed.CheckedChangeListener

/**
 * Holds the views of one map source row.
 */
class MapSourceManagerRow @AssistedInject constructor(@Assisted var view: View) {
    /**
     * These lateinit fields are filled by injection after construction, and reading one before
     * that throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var app: MapApplication

    @Inject
    lateinit var mapSourceController: MapSourceController

    @Inject
    lateinit var mapsProviderUtils: MapsProviderUtils

    @Inject
    lateinit var mapDownloadController: MapDownloadController

    @Inject
    lateinit var subscriptionController: SubscriptionController

    var infoButton: View
    private val icon: ImageView
    private val premiumBadge: ImageView
    private val line1: TextView
    private val line2: TextView
    val toggleButton: SwitchMaterial
    internal var mapSource: MapSource? = null

    /**
     * Kept in a field so setMapSource can detach it and attach it again around its own switch
     * update.
     */
    private val onCheckedChangeListener: CompoundButton.OnCheckedChangeListener =
        CheckedChangeListener(this, 0)

    interface ToggleListener {
        fun onToggle(toggled: Boolean)
    }

    /**
     * Stays null until setToggleListener is called.
     */
    internal var toggleListener: ToggleListener? = null


    init {
        infoButton = view.findViewById(R.id.info_touch_target)
        icon = view.findViewById(R.id.icon)
        premiumBadge = view.findViewById(R.id.premium_badge)
        line1 = view.findViewById(R.id.line1)
        line2 = view.findViewById(R.id.line2)
        toggleButton = view.findViewById(R.id.enabled_toggle);

        toggleButton.setOnCheckedChangeListener(onCheckedChangeListener);
    }

    fun setToggleListener(toggleListener: ToggleListener) {
        this.toggleListener = toggleListener
    }

    fun setMapSource(source: MapSource) {
        val context = view.context
        mapSource = source

        val iconUrl = source.iconUrl
        // An explicit icon URL wins; a null or empty one falls back to the server icon at 48 by
        // 48.
        val url = if (iconUrl.isNullOrEmpty()) {
            source.getServerIconURL(48, 48)
        } else {
            iconUrl
        }
        val iconResource = source.iconResId
        val imageLoader = SingletonImageLoader.get(icon.context)
        val imageRequest = ImageRequest.Builder(icon.context)
            .data(url)
            .target(icon)
            .apply {
                // A value of -1 means there is no bundled icon, so a placeholder is set only for a
                // real resource id.
                if (iconResource != -1) {
                    placeholder(iconResource)
                }
            }.build()
        // The load runs asynchronously, and the image reaches the ImageView target later.
        imageLoader.enqueue(imageRequest)

        val free = mapSourceController.isFree(source)
        // Free sources hide the badge. Paid ones show a lock badge when locked and a star badge
        // otherwise.
        if (free) {
            premiumBadge.visibility = View.GONE
        } else {
            premiumBadge.visibility = View.VISIBLE
            premiumBadge.setImageResource(
                if (mapSourceController.isLocked(source)) R.drawable.locked_badge_lock
                else R.drawable.locked_badge_star
            )
        }
        line1.text = source.title
        // Marks the title text as the label for the info button for accessibility services.
        line1.labelFor = infoButton.id
        // Paid sources show the premium label in the control color, and free ones show their
        // attribution in the secondary text color.
        if (!mapSourceController.isFree(source)) {
            line2.text = context.getString(R.string.premium_layer)
            line2.setTextColor(
                UIUtils.getThemedColor(
                    context,
                    android.R.attr.colorControlNormal
                )
            )
        } else {
            line2.text = source.attribution
            line2.setTextColor(
                UIUtils.getThemedColor(
                    context,
                    android.R.attr.textColorSecondary
                )
            )
        }

        // Detaching the listener stops this programmatic change from firing it during rebinding,
        // and it is attached again afterwards.
        toggleButton.setOnCheckedChangeListener(null)
        // The switch is on only for a positive id, and a null id counts as 0, so id 7 is checked
        // while 0 or null is not.
        toggleButton.isChecked = (source.id ?: 0L) > 0L
        toggleButton.setOnCheckedChangeListener(onCheckedChangeListener)
    }

}
