/*
 * Lets the user pick a waypoint icon on tabbed pages, working from a view model shared across the
 * activity. On attach it seeds working fields from the model's current icon, image and map style,
 * and registers an activity-result callback. The view then builds the pager and its tabs, and once
 * the view exists a save/cancel footer is set up in the drawer.
 */
package com.dalsatix.saveObjectFragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.activity.result.contract.ActivityResultContracts
import app.databinding.TabPagerBinding
import app.fragments.WaypointIconTabLambda
import app.fragments.WaypointIconTabAdapter
import app.fragments.WaypointIconTabHiltBase
import app.fragments.WaypointIconTabListener
import app.search4.SearchClickListener
import app.ui2.FooterFragment
import com.google.android.material.tabs.TabLayoutMediator
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.saveObjectFragments.viewModels.EditWaypointViewModel
import dagger.hilt.android.AndroidEntryPoint
import org.slf4j.Logger
import org.slf4j.LoggerFactory

@AndroidEntryPoint()
class WaypointIconTabFragment : WaypointIconTabHiltBase() {
    override fun isHeaderVisible() = false

    override val logger: Logger by lazy() {
        LoggerFactory.getLogger(WaypointIconTabFragment::class.java)
    }


    /**
     * Activity-scoped, so the same instance and its state are shared with other fragments of this
     * activity and outlive this fragment.
     */
    val iconViewModel by activityViewModels<EditWaypointViewModel>()

    /**
     * Titles are computed only on first access of the lazy value.
     */
    @Suppress("UNCHECKED_CAST")
    val tabTitles = lazy(WaypointIconTabLambda(this, 2) as () -> List<String>)

    private lateinit var pagerAdapter: WaypointIconTabAdapter

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // A copy, so the working selection is a separate object from the one iconLiveData holds; a
        // null value leaves the selection null.
        iconViewModel.selectedIcon = iconViewModel.iconLiveData.value?.copy()
        iconViewModel.bitmap = (iconViewModel.currentIconImage.value)
        iconViewModel.pendingLocation = (iconViewModel.currentIconImageMapstyle.value)

        // Registering here, in onAttach, satisfies the rule that activity-result callbacks be
        // registered before the fragment is created.
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), WaypointIconTabListener(this))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // A fresh adapter for each new view; pagerAdapter throws if read before this runs.
        pagerAdapter = WaypointIconTabAdapter(this, this)
        // load views

        val binding = DataBindingUtil.inflate<TabPagerBinding>(inflater, R.layout.fragment_waypoint_icon_tab_layout, container, false)
        binding.viewPager.adapter = pagerAdapter
        // attach() links the tab strip to the pager's pages so they stay in step.
        TabLayoutMediator(
            binding.tabLayout, binding.viewPager,
            WaypointIconTabListener(this)
        ).attach()
        binding.closeButton.setOnClickListener(SearchClickListener(this, 6))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a drawer no save or cancel footer is set up.
        if (drawer != null) {
            FooterFragment.Companion.setupFooter(this, WaypointIconTabLambda(this, 0) as () -> Unit, WaypointIconTabLambda(this, 1) as () -> Unit, 3)
        } else {
            logger.error("The waypoint icon editor can't find the drawer for save/cancel")
        }

    }

}
