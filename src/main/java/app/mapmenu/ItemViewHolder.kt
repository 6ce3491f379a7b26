/*
 * Binds four kinds of list row through one holder class. The constructor used fixes `viewType` and
 * decides what the untyped fields `binding`, `viewHolder` and `contentBinding` hold, and `bind`
 * casts them back to those same types. The four kinds are a group row for a `MapSourceItem2`, a
 * single-source row with badge and check or download accessory, a layer row for a `PresetRowItem`
 * with opacity slider, drag handle and action button, and a preset row for a `CursorMapSourceItem`
 * filled through a data binding. An item of any other type leaves the row unchanged, and only the
 * first kind logs a warning when that happens.
 */
package app.mapmenu

import android.view.View
import com.google.android.material.textfield.g_2
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.maps.MapSourceManager
import app.databinding.CheckStatusBindingBase
import imageloading.DefaultPictureLoader
import imageloading.ImageLoaderProvider
import imagerequests.PictureRequestBuilder
import imagerequests.PictureRequests
import layers.LayerRow
import longclick.LongClickListenerLambda
import org.slf4j.Logger
import recycler.ListRow
import recycler.SectionItem
import app.sections.SectionViewHolder
import recycler.ThemeUtils
import selection.ItemSelectedListener
import shared.ClickListenerLambda

/**
 * Each constructor stores a different set of objects, so `bind` works only when its `viewType`
 * branch casts the fields to the types that constructor put there; a mismatch fails with a cast
 * exception at bind time.
 */
class ItemViewHolder : SectionViewHolder {
    // Which kind of row this holder binds.
    val viewType: Int

    // Objects held for binding; what each one is depends on the view type.
    val viewHolder: Any

    /**
     * Holds a `ListRow` for `PUBLIC` and `PREMIUM`, a `CheckStatusBindingBase` for `DEFAULT` and a
     * `SectionType` for `OFFLINE_MAPS`.
     */
    val binding: Any
    /**
     * Holds a `Lazy` whose value is read as a `Logger` for `PUBLIC`, a `MapSourceManager` for
     * `PREMIUM` and `DEFAULT`, and a `LayerRow` for `OFFLINE_MAPS`.
     */
    val contentBinding: Any

    /**
     * Builds the group row; the logger sits behind `lazy`, so it is created only the first time a
     * wrong-typed item needs a warning.
     */
    constructor(row: ListRow,
        view: View
    ) : super(view, DEFAULT_VIEW_TYPE) {
        viewType = PUBLIC
        this.binding = row
        this.viewHolder = view
        this.contentBinding = lazy(MapMenuLambdas(0))
    }

    /**
     * Builds the single-source row by wrapping the view in a new `ListRow`. It clears accessory 2
     * and turns off selection once, before any bind.
     */
    constructor(view: View,
        mapSourceController: MapSourceManager
    ) : super(view, DEFAULT_VIEW_TYPE) {
        viewType = PREMIUM
        this.viewHolder = view
        this.contentBinding = mapSourceController
        val row = ListRow(view)
        this.binding = row
        row.setAccessory(2, null)
        row.selectable = false
    }

    /**
     * This is the only constructor that passes just the root view to the super constructor; the
     * other three pass either `DEFAULT_VIEW_TYPE` or the layer row's view.
     */
    constructor(binding: CheckStatusBindingBase,
        itemSelectedListener: ItemSelectedListener,
        mapSourceController: MapSourceManager
    ) : super(binding.root) {
        viewType = DEFAULT
        this.binding = binding
        this.viewHolder = itemSelectedListener
        this.contentBinding = mapSourceController
    }

    /**
     * The section type is compared with `SectionType.VISIBLE` in `bind`, and the section's item
     * count decides which controls the row shows.
     */
    constructor(sectionType: SectionType,
                section: LayerSection,
                row: LayerRow) : super(row.view) {
        viewType = OFFLINE_MAPS
        this.binding = sectionType
        this.viewHolder = section
        this.contentBinding = row
    }

    override fun bind(item: SectionItem) {
        when (viewType) {
            PUBLIC -> {
                val view = viewHolder as View
                val row = binding as ListRow
                // A wrong-typed item only logs a warning; the row keeps whatever it showed before.
                if (item !is MapSourceItem2) {
                    ((contentBinding as Lazy<*>).value as Logger)
                        .warn("item is not a ViewItem in map sources adapter")
                } else {
                    val category = item.source
                    val title = category.title
                    val iconUrl = category.iconUrl
                    row.setTitle(title)
                    // Icon precedence runs remote URL first, then the source's resource id unless
                    // it is -1, then `R.drawable.topo`. For example, an empty URL with id -1 falls
                    // through to `topo`.
                    if (!iconUrl.isNullOrEmpty()) {
                        row.setImage(category.iconResId(), iconUrl)
                    } else if (category.iconResId() != -1) {
                        row.setImageResource(category.iconResId())
                    } else {
                        row.setImageResource(R.drawable.topo)
                    }
                    val numSources = category.sources.size
                    // `getQuantityString` picks the plural form by count and formats the same
                    // count into it; for example, 3 sources pick the plural form for 3 and insert
                    // "3".
                    row.setSubtitle(
                        view.resources
                            .getQuantityString(R.plurals.num_sources, numSources, numSources))
                    view.setOnClickListener(ClickListenerLambda(14, item, category))
                }
            }

            PREMIUM -> {
                val mapSourceController = contentBinding as MapSourceManager
                val view = viewHolder as View
                if (item is MapSourceItem) {
                    val context = view.context
                    val source = item.source
                    // An unavailable source shows the badge: the lock image if the manager reports
                    // it locked, otherwise the star. An available source hides the badge.
                    val isAvailable = MapSourceManager.isSourceAvailable(source)
                    val row = binding as ListRow
                    if (isAvailable) {
                        row.badge?.visibility = View.GONE
                    } else {
                        row.badge?.visibility = View.VISIBLE
                        val isLocked = mapSourceController.isSourceLocked(source)
                        row.badge?.setImageResource(
                            if (isLocked) R.drawable.locked_badge_lock else R.drawable.locked_badge_star)
                    }
                    row.setTitle(source.title)
                    val accessory = row.accessory
                    val subtitleView = row.subtitleView
                    val titleView = row.titleView
                    row.setSubtitle(if (isAvailable) source.subtitle else context.getString(R.string.premium_layer))
                    val iconUrl = source.iconUrl
                    // Uses the source's icon URL when present; otherwise it requests a 48 by 48
                    // thumbnail URL.
                    row.setImage(source.placeholderResId(),
                        if (iconUrl.isNullOrEmpty()) source.thumbnailUrl(48, 48) else iconUrl)
                    // A source that has download info but is not yet downloaded is dimmed to
                    // tertiary text and shows the download icon. Such a row never gets the
                    // selection check.
                    if (source.getDownloadInfo() != null && !source.isDownloaded()) {
                        titleView.setTextColor(ThemeUtils.colorFromAttribute(context, android.R.attr.textColorTertiary))
                        subtitleView.setTextColor(ThemeUtils.colorFromAttribute(context, android.R.attr.textColorTertiary))
                        accessory.setImageResource(R.drawable.ic_download)
                    } else {
                        titleView.setTextColor(ThemeUtils.colorFromAttribute(context, android.R.attr.textColorPrimary))
                        subtitleView.setTextColor(ThemeUtils.colorFromAttribute(context,
                            if (!isAvailable) android.R.attr.colorControlNormal else android.R.attr.textColorPrimary))
                        // The selected source id is read from the settings once and then cached.
                        val currentController = item.owner.app.getMapSourceController()
                        var selectedSourceId = currentController.currentMapSourceId
                        if (selectedSourceId == null) {
                            // When the settings hold no value for the selected-source key,
                            // `defaultMapSourceId()` supplies it. That value is then cached too.
                            selectedSourceId = currentController.settings.getString(
                                currentController.settingsKeys.selectedMapSourceKey.value as String,
                                currentController.defaultMapSourceId())
                            currentController.currentMapSourceId = selectedSourceId
                        }
                        // Only the row whose id equals the selected id shows the check. All other
                        // rows clear the accessory, so a row that earlier showed the selected
                        // source does not keep its check.
                        if (source.sourceId == selectedSourceId) {
                            accessory.setImageResource(R.drawable.check_small)
                        } else {
                            row.clearAccessory()
                        }
                    }
                    // Both listeners are replaced on every bind, so each one captures the item
                    // currently bound.
                    view.setOnClickListener(MapSourceClickListener(source, item))
                    view.setOnLongClickListener(LongClickListenerLambda(2, item, source))
                }
            }

            OFFLINE_MAPS -> {
                val section = viewHolder as LayerSection
                val sectionType = binding as SectionType
                val row = contentBinding as LayerRow
                if (item is PresetRowItem) {
                    val source = item.source
                    val dragHandle = row.dragHandle
                    val thumbnail = row.thumbnail
                    dragHandle.setOnTouchListener(g_2(this, 2))
                    row.view.setOnLongClickListener(LayerRowLongClickListener(item, this, source))
                    val visible = SectionType.VISIBLE
                    // The slider shows only in the visible section and never on its last position;
                    // with 3 items, positions 0 and 1 show it and position 2 does not. With 1
                    // item, the visible section shows no slider, no drag handle and no remove
                    // button.
                    val showOpacity = sectionType == visible && item.position != section.itemCount() - 1
                    val showDragHandle = !(sectionType == visible && section.itemCount() <= 1)
                    val showRemove = sectionType == visible && section.itemCount() > 1
                    val context = row.context
                    val opacitySeekBar = row.opacitySeekBar
                    val mapSourceController = row.mapSourceController
                    val lockBadge = row.lockBadge
                    val actionButton = row.actionButton
                    val subtitleView = row.subtitleView
                    row.mapSource = source
                    // A hidden source always gets the up arrow. Otherwise the red close button
                    // appears only when removal is allowed, and if neither applies the button is
                    // hidden.
                    if (!source.visible) {
                        actionButton.setImageResource(R.drawable.up_arrow)
                        actionButton.visibility = View.VISIBLE
                    } else if (showRemove) {
                        actionButton.setImageResource(R.drawable.red_close_x)
                        actionButton.visibility = View.VISIBLE
                    } else {
                        thumbnail.setImageDrawable(null)
                        actionButton.visibility = View.GONE
                    }
                    val iconUrl = source.iconUrl
                    val placeholder = source.placeholderResId()
                    // The thumbnail request carries the icon URL and the placeholder, and is built
                    // and handed to the loader on every bind.
                    val imageLoader = ImageLoaderProvider.get(thumbnail.context)
                    val requestBuilder = PictureRequestBuilder(thumbnail.context)
                    requestBuilder.data = iconUrl
                    PictureRequests.target(requestBuilder, thumbnail)
                    PictureRequests.placeholder(requestBuilder, placeholder)
                    val request = requestBuilder.build()
                    (imageLoader as DefaultPictureLoader).enqueue(request)
                    // Reuses the single-source row's rule: no badge when available, otherwise a
                    // lock or a star depending on the manager's locked check.
                    if (MapSourceManager.isSourceAvailable(source)) {
                        lockBadge.visibility = View.GONE
                    } else {
                        lockBadge.visibility = View.VISIBLE
                        if (mapSourceController.isSourceLocked(source)) {
                            lockBadge.setImageResource(R.drawable.locked_badge_lock)
                        } else {
                            lockBadge.setImageResource(R.drawable.locked_badge_star)
                        }
                    }
                    row.titleView.text = source.title
                    row.opacity = source.opacity
                    if (showOpacity) {
                        opacitySeekBar.visibility = View.VISIBLE
                        subtitleView.visibility = View.GONE
                        // Maps opacity into a thumbnail alpha range of 0.5 to 1. For opacity 0.4,
                        // alpha is 0.7 and the slider progress is 40.
                        thumbnail.alpha = source.opacity * 0.5f + 0.5f
                        opacitySeekBar.progress = (source.opacity * 100.0f).toInt()
                    } else {
                        opacitySeekBar.visibility = View.GONE
                        // Without a slider, the subtitle shows either the premium label in the
                        // control color or the source subtitle in secondary color.
                        if (!MapSourceManager.isSourceAvailable(source)) {
                            subtitleView.text = context.getString(R.string.premium_layer)
                            subtitleView.setTextColor(ThemeUtils.colorFromAttribute(context, android.R.attr.colorControlNormal))
                        } else {
                            subtitleView.text = source.subtitle
                            subtitleView.setTextColor(ThemeUtils.colorFromAttribute(context, android.R.attr.textColorSecondary))
                        }
                        subtitleView.visibility = View.VISIBLE
                        // Resets the alpha so a dimmed thumbnail from an earlier slider-state bind
                        // does not carry over.
                        thumbnail.alpha = 1.0f
                    }
                    if (showDragHandle) {
                        dragHandle.visibility = View.VISIBLE
                    } else {
                        dragHandle.visibility = View.GONE
                    }
                }
            }

            else -> {
                val mapSourceController = contentBinding as MapSourceManager
                val presetBinding = binding as CheckStatusBindingBase
                if (item is CursorMapSourceItem) {
                    val preset = item.callbacks
                    val sources = preset.sources
                    // Each flag is true if any source in the preset is locked or unavailable; an
                    // empty preset sets both to false.
                    presetBinding.setAnyLocked(sources.any { mapSourceController.isSourceLocked(it) })
                    presetBinding.setAnyPremium(sources.any { !MapSourceManager.isSourceAvailable(it) })
                    presetBinding.title.text = preset.details.name
                    // Null titles are skipped, and `joinToString` separates the rest with ", ";
                    // for example, titles "A", null and "B" give "A, B".
                    presetBinding.subtitle.text = sources.mapNotNull { it.title }.joinToString()
                    presetBinding.selectedIcon.visibility = if (!preset.selected) View.GONE else View.VISIBLE
                    // A preset with no sources starts no image request, so the thumbnail is left
                    // as it was.
                    val firstSource = preset.sources.firstOrNull()
                    if (firstSource != null) {
                        val thumbnail = presetBinding.thumbnail
                        val iconUrl = firstSource.iconUrl
                        val imageLoader = ImageLoaderProvider.get(thumbnail.context)
                        val requestBuilder = PictureRequestBuilder(thumbnail.context)
                        requestBuilder.data = iconUrl
                        PictureRequests.target(requestBuilder, thumbnail)
                        // Placeholder and error images are set only when the first source's
                        // resource id is not -1.
                        if (firstSource.placeholderResId() != -1) {
                            PictureRequests.placeholder(requestBuilder, firstSource.placeholderResId())
                            PictureRequests.error(requestBuilder, firstSource.placeholderResId())
                        }
                        val request = requestBuilder.build()
                        (imageLoader as DefaultPictureLoader).enqueue(request)
                    }
                    presetBinding.root.setOnClickListener(ClickListenerLambda(18, this, preset))
                }
            }
        }
    }

    /**
     * `PUBLIC`, `PREMIUM`, `OFFLINE_MAPS` and `DEFAULT` are the values stored in `viewType`;
     * `DEFAULT_VIEW_TYPE` is what the first two constructors pass to the super constructor.
     */
    companion object {
        /** A row for a group of map sources. */
        private const val PUBLIC = 0

        /** A row for a single map source. */
        private const val PREMIUM = 1

        /** A row for a layer with opacity, lock badge and drag handle. */
        private const val OFFLINE_MAPS = 2

        /** A row for a preset of map sources. */
        private const val DEFAULT = 3

        const val DEFAULT_VIEW_TYPE = 0
    }

}
