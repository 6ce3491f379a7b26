/*
 * Lets the user pick a waypoint icon from an emoji popup and a marker color from a horizontal
 * color list, and sends both choices to an EditWaypointViewModel that is shared across the
 * edit-waypoint navigation graph. Emoji clicks are turned into "emoji-" decoration names, checked,
 * and only then passed on. Users without premium privileges are held to the free color. A color
 * other than the free one on an ICON_CONTAINER marker is reverted and opens the paywall. The popup
 * is shown in onCreateView and dismissed in onDestroyView.
 */
package com.dalsatix.saveObjectFragments.viewModels

import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.aghajari.emojiview.emoji.Emoji
import com.aghajari.emojiview.listener.OnEmojiActions
import com.aghajari.emojiview.listener.PopupListener
import com.aghajari.emojiview.view.AXEmojiLayout
import com.aghajari.emojiview.view.AXEmojiPager
import com.aghajari.emojiview.view.AXSingleEmojiView
import com.dalsatix.MapApplication
import com.dalsatix.R
import com.dalsatix.databinding.FragmentWaypointIconPickerBinding
import com.dalsatix.locations.WaypointMarkerDataSet
import com.dalsatix.locations.WaypointMarkerType
import com.dalsatix.paywall.PaywallTriggerSource
import com.dalsatix.subscription.SubscriptionController
import com.dalsatix.uiUtil.MapStyleUtils
import com.dalsatix.uiUtil.UIUtils
import com.dalsatix.widget.ColorPickerAdapter
import com.dalsatix.widget.waypointiconpicker.WaypointIconEmoji
import com.dalsatix.widget.waypointiconpicker.WaypointIconSearchView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.slf4j.Logger
import org.slf4j.LoggerFactory

@AndroidEntryPoint
class WaypointIconPickerFragment : Hilt_WaypointIconPickerFragment(), ColorPickerAdapter.OnColorSelectedListener {
  @Inject lateinit var mapStyleUtils: MapStyleUtils
  @Inject lateinit var app: MapApplication
  @Inject lateinit var subscriptionController: SubscriptionController
  private val logger: Logger by lazy { LoggerFactory.getLogger(WaypointIconPickerFragment::class.java) }

  /**
   * Lazy, so mapStyleUtils has been injected by the time this is first read.
   */
  val freeColor: Int by lazy { mapStyleUtils.getFreeWaypointColor() }

  /**
   * Scoped to the nav graph, so other screens of the edit-waypoint flow see the same icon and
   * color state.
   */
  private val viewModel: EditWaypointViewModel by hiltNavGraphViewModels(R.id.edit_waypoint_nav_graph)

  lateinit var binding: FragmentWaypointIconPickerBinding

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = FragmentWaypointIconPickerBinding.inflate(inflater, container, false)
    // Hex form of the free color, used at the emoji click to compare against the marker color,
    // which is stored as a string.
    val colorHex = UIUtils.createColorString(freeColor)
    val colorPickerAdapter = ColorPickerAdapter(this)
    binding.colorPicker.apply {
      adapter = colorPickerAdapter
      layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
    }
    val singleEmoji = AXSingleEmojiView(context)
    // On phones in landscape, the grid shows half as many columns and the AXEmojiLayout child is
    // hidden.
    if (requireContext().resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE &&
      !app.mainActivity.isTablet()) {
      val sgl = singleEmoji.recyclerView?.layoutManager as? StaggeredGridLayoutManager
      // Integer division: 5 spans become 2. If the layout manager is not staggered, sgl is null
      // and nothing is assigned.
      sgl?.spanCount = sgl?.spanCount?.div(2) ?: 0
      val container = singleEmoji.children.firstOrNull { it is AXEmojiLayout }
      container?.visibility = View.GONE
    }
    // A single page bound to iconPickerTarget, installed as the content of the iconPicker popup.
    val pager = AXEmojiPager(context).apply {
      addPage(singleEmoji, R.drawable.ic_blank)
      setEditText(binding.iconPickerTarget)
    }.also { view ->
      binding.iconPicker.initPopupView(view)
    }

    // The search view filters the same singleEmoji grid that the pager shows.
    binding.iconPicker.setSearchView(WaypointIconSearchView(requireContext(), singleEmoji))

    singleEmoji.setOnEmojiActionsListener(object : OnEmojiActions {
      // Emoji selected
      override fun onClick(
        view: View?, emoji: Emoji?, fromRecent: Boolean, fromVariant: Boolean
      ) {
        // A click with a null emoji or null unicode does nothing.
        emoji?.unicode?.let { iconName ->
          if (iconName != "PIN_ICON_NAME") {
            // For non-premium users, any non-pin icon pick switches the selection back to
            // freeColor unless the marker already uses colorHex.
            if (!subscriptionController.hasPremiumPrivileges) {
              val iconColor = viewModel.iconLiveData.value?.markerColor
              if (iconColor != colorHex) colorPickerAdapter.setSelectedColor(freeColor, true)
            }
          }

          // "PIN_ICON_NAME" and names that are already valid decorations go straight to the view
          // model. Any other name is forced to its emoji variant and given the "emoji-" prefix. If
          // that name is still not a valid decoration, the click is silently dropped.
          if (iconName != "PIN_ICON_NAME" && !WaypointMarkerDataSet.isValidIconDecoration(iconName)) {
            val forceEmoji = WaypointIconEmoji.forceEmojiVariant(iconName)
            var emojiName = "emoji-$forceEmoji"

            if (WaypointMarkerDataSet.isValidIconDecoration(emojiName)) {
              viewModel.onIconSelected(emojiName)
            }
          } else {
            viewModel.onIconSelected(iconName)
          }
        }
      }

      override fun onLongClick(
        view: View?,
        emoji: Emoji?,
        fromRecent: Boolean,
        fromVariant: Boolean
      ): Boolean {
        // Currently not used
        return false
      }
    })

    binding.searchButton.setOnClickListener {
      binding.iconPicker.showSearchView()
    }

    binding.backButton.setOnClickListener {
      findNavController().navigateUp()
    }

    binding.iconPicker.apply {
      visibility = View.VISIBLE
      show()

      setPopupListener(object : PopupListener {
        override fun onDismiss() {
        }

        override fun onKeyboardOpened(height: Int) {
        }

        // The top bar is made visible again whenever the keyboard closes or the popup is shown.
        override fun onKeyboardClosed() {
          binding.topbarContainer.visibility = View.VISIBLE
        }

        override fun onViewHeightChanged(height: Int) {
        }

        override fun onShow() {
          binding.topbarContainer.visibility = View.VISIBLE
        }
      })
    }
    // Called after the popup has been set up and shown.
    pager.setFooterVisible(false)
    return binding.root
  }

  /**
   * A null color is ignored.
   */
  override fun onColorSelected(color: Int?) {
    color?.let {
      if (!subscriptionController.hasPremiumPrivileges) {
        val iconMarkerType = viewModel.iconLiveData.value?.markerType
        // The gate applies only to ICON_CONTAINER markers and only to colors other than the free
        // color.
        if (iconMarkerType == WaypointMarkerType.ICON_CONTAINER.typeName && it != freeColor) {
          val adapter = binding.colorPicker.adapter as ColorPickerAdapter
          // Reverts the adapter to the marker's current color, or to freeColor when that color is
          // missing or cannot be parsed. The early return keeps the view model from receiving the
          // gated color.
          adapter.setSelectedColor(viewModel.iconLiveData.value?.markerColor?.let { markerColor ->
            try {
              Color.parseColor(markerColor)
            } catch (e: Exception) {
              // An unparseable color falls back to the free color
              logger
              null
            }
          } ?: freeColor, false)
          app.mainActivity.showPaywall(PaywallTriggerSource.CustomizeWaypoint)
          return
        }
      }

      viewModel.onColorSelected(it)
    }
  }

  override fun onDestroyView() {
    // Dismisses the popup shown in onCreateView while binding still refers to live views.
    binding.iconPicker.dismiss()
    super.onDestroyView()
  }
}
