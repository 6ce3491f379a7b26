/*
 * Shows one saved hike or known-route item as a list row and lets the user toggle whether it
 * appears on the map. bindView reads a SavedItem from the cursor and fills the row: the enabled
 * toggle, a thumbnail, the title and the creation date. It also stores savedItemId and relatedId
 * for later use. enabledToggled, setChecked and setupDropdown run after binding and rely on those
 * two stored ids. clearView resets the visible parts when the row is reused.
 */
package com.dalsatix.activities.savedLists

import android.content.Context
import android.database.Cursor
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View

import androidx.appcompat.widget.PopupMenu
import androidx.core.content.res.ResourcesCompat

import com.dalsatix.MapApplication
import com.dalsatix.R
import com.dalsatix.analytics.AnalyticsConstant
import com.dalsatix.analytics.AnalyticsController
import com.dalsatix.di.ActivityIoCoroutineScope
import com.dalsatix.di.MainDispatcher
import com.dalsatix.elements.ElementType
import com.dalsatix.locations.LocationsProviderUtils
import com.dalsatix.locations.SavedItem
import com.dalsatix.mapviews.behaviors.TemporaryMapItemRepository
import com.dalsatix.uiUtil.SavedListRow
import com.dalsatix.uiUtil.UIUtils
import com.dalsatix.util.DateUtils

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import org.slf4j.Logger
import org.slf4j.LoggerFactory
import unnamed.SavedListThumbnailLoader

/**
 * Instances come from Factory, which takes only the row View at call time; the other constructor
 * arguments are injected.
 */
class HikeSavedListRow
@AssistedInject
constructor(
    private val analyticsController: AnalyticsController,
    private val app: MapApplication,
    private val locationsProviderUtils: LocationsProviderUtils,
    @ActivityIoCoroutineScope private val activityIoCoroutineScope: CoroutineScope,
    @MainDispatcher internal val mainDispatcher: CoroutineDispatcher,
    @Assisted view: View
) : SavedListRow(view) {

  // Holds the parsed relatedId of the bound item. A non-numeric relatedId sets it to 0.
  private var relatedId: Long = 0
  var savedItemId: Long = 0
  internal val log: Logger by lazy {
    LoggerFactory.getLogger(HikeSavedListRow::class.java)
  }

  // A null item hides the icon at once. Otherwise the thumbnail loads in a coroutine, so the icon
  // can be set after bindView has returned.
  private fun loadIcon(savedItem: SavedItem?) {
    if (savedItem == null) {
      setIcon(null)
      setIconVisibility(View.GONE)
    } else activityIoCoroutineScope.launch {
      SavedListThumbnailLoader(savedItem, this@HikeSavedListRow).load()
    }
  }

  override fun bindView(view: View, context: Context, cursor: Cursor) {
    val savedItem = SavedItem(cursor)
    setEnabled(savedItem.enabled)
    loadIcon(savedItem)
    setTitle(savedItem.name)
    setSummary(DateUtils.dateOnlyString(savedItem.timeCreated))
    // A relatedId such as "42" becomes 42. Text such as "abc" throws; the error is logged and
    // relatedId is set to 0 instead of failing the bind.
    try {
      relatedId = savedItem.relatedId.toLong()
    } catch (e: NumberFormatException) {
      relatedId = 0
      log.error("Invalid number format on SavedItem", e)
    }

    savedItemId = savedItem.id
  }

  override fun clearView(view: View?) {
    super.clearView(view)
    setEnabled(null)
    loadIcon(null)
    setTitle(null)
    setSummary(null)
  }

  override fun enabledToggled() {
    // The item is looked up again by savedItemId; if none is found, toggling does nothing.
    val savedItem = locationsProviderUtils.getSavedItem(savedItemId)
    if (savedItem != null) {
      savedItem.enabled = !savedItem.enabled
      savedItem.save(false, true)
      analyticsController.track(
          Runnable {
            analyticsController.event(
                AnalyticsConstant.FEATURE_CATEGORY_TRACK_TYPE,
                AnalyticsConstant.SAVED_LIST_TOGGLE_VISIBILITY_ACTION,
                savedItem.relatedType)
          })
      val mainBehavior = app.mainActivity.mapFragment.mainBehavior
      // This parse is separate from the field's. Here any failure gives -1 rather than the 0 used
      // in bindView, so "abc" yields -1.
      val elementId =
          try {
            savedItem.relatedId.toLong()
          } catch (ex: Exception) {
            -1L
          }
      mainBehavior?.maybeHideTemporaryElement(
          elementId,
          ElementType.KNOWN_ROUTE,
          TemporaryMapItemRepository.TemporaryMapItemSource.ELEMENT_VIEW_MODEL)
    }
  }

  companion object {
    @JvmField
    val knownRouteSavedItemType: String? = ElementType.KNOWN_ROUTE.savedItemType
  }

  override fun setChecked(value: Boolean) {
    checked = value
    if (checked) {
      icon.setImageResource(R.drawable.check_small)
    } else {
      // Only rows that had an icon resource get their thumbnail restored, by finding the item
      // through relatedId and the known-route saved item type.
      if (iconResource > 0) {
        val saveditem =
            locationsProviderUtils.getSavedItem(relatedId.toString(), knownRouteSavedItemType)
        if (saveditem != null) loadIcon(saveditem)
      }
    }
  }

  fun setEnabled(enabled: Boolean?) {
    // Null means no item is bound, so the toggle is hidden and its drawable cleared.
    if (enabled == null) {
      if (enabledToggle != null) {
        enabledToggle?.visibility = View.GONE
      }
      enabledToggle?.setImageDrawable(null)
      return
    } else {
      enabledToggle?.visibility = View.VISIBLE
    }

    if (enabled) {
      val img =
          ResourcesCompat.getDrawable(
              app.resources, R.drawable.show_on, app.mainActivity.theme)
      if (img != null) {
        val color: Int = UIUtils.getThemedColor(R.attr.colorPrimary)
        // If applying the tint throws, the error is ignored and the drawable is shown untinted.
        try {
          img.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        } catch (e: Exception) {
        }
        enabledToggle?.setImageDrawable(img)
      }
    } else {
      enabledToggle?.setImageResource(R.drawable.show_off)
    }
  }

  override fun setupDropdown(
      rightControlState: Int,
      callback: PopupMenu.OnMenuItemClickListener
  ) {
    // State 0 replaces the icons with a visible toggle tagged with relatedId. State 2 hides the
    // toggle and turns off checking. Any other value leaves the row unchanged.
    when (rightControlState) {
      0 -> {
        setStatusIconVisibility(View.GONE)
        clearStatusIcon()
        clearMainIcon()
        setIconVisibility(View.GONE)

        enabledToggle?.visibility = View.VISIBLE
        enabledToggle?.tag = relatedId
      }
      2 -> {
        enabledToggle?.visibility = View.GONE
        clearStatusIcon()
        useCheckable = false
      }
    }
  }

  @AssistedFactory
  interface Factory {
    fun create(view: View): HikeSavedListRow
  }
}
