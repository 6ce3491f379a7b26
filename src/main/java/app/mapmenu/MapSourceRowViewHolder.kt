/*
 * Fills a map-source row from a MapSourceManagerItem: the icon, premium badge, two text lines,
 * enabled switch and click handlers. The icon is loaded through the image loader from the icon URL
 * or a thumbnail. The badge and second line switch on the manager's free check. The switch state
 * is set while its listener is detached, so binding does not report a toggle.
 */
package app.mapmenu

import android.view.View
import android.widget.TextView
import app.imageloader.ImageLoaders
import app.imagerequest.ImageRequestBuilder
import app.imagerequest.placeholder
import app.imagerequest.target
import app.sections.ListItem
import app.sections.SectionViewHolder
import app.sections.ViewUtils
import com.google.android.material.switchmaterial.SwitchMaterial
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.maps.MapSourceManager
import app.mapsource.base.MapSourceViewHolder

class MapSourceRowViewHolder(
    val row: MapSourceViewHolder,
    view: View,
    val showSwitch: Boolean
) : SectionViewHolder(view, 0) {

    companion object {
        const val TYPE = 0
    }

    override fun bind(item: ListItem) {
        // Other item types leave the row untouched, so a recycled row keeps whatever it showed
        // before.
        if (item !is MapSourceManagerItem) return
        val source = item.source
        val context = row.root.context
        val line1 = row.line1
        val touchTarget = row.infoTouchTarget
        val enabledToggle: SwitchMaterial = row.enabledToggle
        val line2: TextView = row.line2

        row.mapSource = source

        var imageUrl = source.iconUrl
        // Falls back to a 48 by 48 thumbnail when the icon URL is null or empty.
        if (imageUrl.isNullOrEmpty()) {
            imageUrl = source.getThumbnailUrl(48, 48)
        }
        val localResId = source.iconResId
        row.icon.let {
            ImageLoaders.get(it.context)
                .enqueue(
                    ImageRequestBuilder(it.context).apply {
                        url = imageUrl
                        target(it)
                        // A local resource id of -1 is treated as none, so no placeholder is set
                        // and the view waits for the download.
                        if (localResId != -1) {
                            placeholder(localResId)
                        }
                    }.build()
                )
        }

        val premiumBadge = row.premiumBadge
        // Free sources hide the badge. Others show it, with the lock image when the user has
        // access and the star image when not.
        if (MapSourceManager.isGaiaFree(source)) {
            premiumBadge.visibility = View.GONE
        } else {
            premiumBadge.visibility = View.VISIBLE
            val hasAccess: Boolean =
                row.getMapSourceController().isAvailableToUser(source)
            premiumBadge.setImageResource(
                when (hasAccess) {
                    true -> R.drawable.locked_badge_lock
                    false -> R.drawable.locked_badge_star
                }
            )
        }
        line1.text = source.title
        // Ties the title to the info touch target for accessibility labels.
        line1.labelFor = touchTarget.id
        // The second line shows the attribution in the secondary text colour for free sources, and
        // the premium label in the control colour otherwise.
        if (MapSourceManager.isGaiaFree(source)) {
            line2.text = source.attribution
            line2.setTextColor(
                ViewUtils.resolveThemeColor(
                    context,
                    android.R.attr.textColorSecondary
                )
            )
        } else {
            line2.text = context.getString(R.string.premium_layer)
            line2.setTextColor(
                ViewUtils.resolveThemeColor(
                    context,
                    android.R.attr.colorControlNormal
                )
            )
        }

        // The listener is cleared before isChecked is set, so the programmatic change is not
        // reported as a user toggle. It is restored afterwards.
        enabledToggle.setOnCheckedChangeListener(null)
        enabledToggle.isChecked = source.mapId > 0
        enabledToggle.setOnCheckedChangeListener(row.checkedChangeListener)

        touchTarget.setOnClickListener(
            MapSourceClickListener(item, source)
        )

        // The switch takes up layout space only when showSwitch is true. GONE frees that space
        // otherwise.
        enabledToggle.visibility = when {
            !showSwitch -> View.GONE
            else -> View.VISIBLE
        }

        // The toggle listener is rebuilt on each bind, so it carries the current item and source
        // rather than those of an earlier bind.
        row.toggleListener = androidx.car.app.notification.a_2(
            23,
            item,
            source
        )
    }
}
