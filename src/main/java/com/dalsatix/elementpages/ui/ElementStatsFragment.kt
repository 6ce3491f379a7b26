/*
 * Shows statistics for the element passed under "elementModel". Both getTitle and onCreateView
 * read that argument and throw IllegalArgumentException when it is absent. onCreateView configures
 * the fragment-scoped ElementStatsViewModel, binds it to a RecyclerView and, inside a bottom
 * drawer, shows the element on the main map once loading reports in while the drawer is showing.
 * The companion's launchElementModel opens this page by navigating the given drawer with the
 * element model as argument.
 */
package com.dalsatix.elementpages.ui

import com.dalsatix.elementpages.adapters.GalleryPagerAdapter
import com.dalsatix.analytics.AnalyticsController
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.elements.models.ElementModel
import com.dalsatix.MapApplication
import com.dalsatix.SearchNavGraphDirections
import androidx.navigation.NavDirections
import app.ui2.Titled
import app.databinding.RecyclerOnlyBinding
import javax.inject.Inject
import com.dalsatix.activities.MainActivity
import app.ui2.FunctionObserver
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import app.elementpage.ElementStatsFragmentBase
import androidx.core.os.BundleCompat
import com.dalsatix.elementpages.viewmodels.ElementStatsViewModel

class ElementStatsFragment : ElementStatsFragmentBase(), Titled {

    @Inject
    lateinit var analyticsController: AnalyticsController

    private val viewModel: ElementStatsViewModel by viewModels()

    /**
     * requireArguments throws IllegalStateException when no arguments were set; a model with a
     * null title gives "".
     */
    override fun getTitle(): String {
        val model = BundleCompat.getParcelable<ElementModel>(requireArguments(), "elementModel", ElementModel::class.java)
            ?: throw IllegalArgumentException("You must set the elementModel argument")
        return model.title ?: ""
    }

    override fun onCreateView(inflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View {
        // The model is read again here, separately from getTitle, so each method enforces the
        // argument on its own.
        val model = BundleCompat.getParcelable<ElementModel>(requireArguments(), "elementModel", ElementModel::class.java)
            ?: throw IllegalArgumentException("You must set the elementModel argument")

        // A missing geometry is only logged; the model is still loaded and the list still shown.
        if (model.geometry == null) {
            LOG.warn("Missing critical geometry field for calculating stats.")
        }

        // All of these view-model fields are set before initializeFromElementModel is called.
        viewModel.galleryPagerAdapter = GalleryPagerAdapter(childFragmentManager)
        viewModel.lifecycleOwner = viewLifecycleOwner
        viewModel.isOverlayingMap = hasBottomDrawerParent()
        viewModel.initializeFromElementModel(model)

        // Kept only in a local variable. Saved state is restored from "layoutManagerState" only
        // when the bundle is non-null.
        val linearLayoutManager = LinearLayoutManager(activity)
        linearLayoutManager.recycleChildrenOnDetach = true
        if (bundle != null) {
            linearLayoutManager.onRestoreInstanceState(
                BundleCompat.getParcelable<Parcelable>(bundle, "layoutManagerState", Parcelable::class.java)
            )
        }

        // attachToRoot is false because the returned root view is attached by the fragment
        // framework.
        val statsBinding = DataBindingUtil.inflate<RecyclerOnlyBinding>(
            inflater,
            R.layout.fragment_element_stats,
            viewGroup,
            false
        )
        statsBinding.recyclerView.layoutManager = linearLayoutManager
        statsBinding.setLifecycleOwner(viewLifecycleOwner)
        statsBinding.setVariable(
            41,
            viewModel
        )
        statsBinding.executePendingBindings()

        // Outside a bottom drawer, isFullyLoaded is not observed here.
        if (hasBottomDrawerParent()) {
            val overlayLiveData = viewModel.isFullyLoaded
            val viewLifecycleOwner = viewLifecycleOwner
            // The emitted value is ignored, so every isFullyLoaded change, true or false, runs
            // this check.
            val showOverlayCallback = { _: Any? ->
                // The element is shown on the main map only while the parent drawer exists and is
                // showing; without a drawer id nothing changes.
                val drawerId = getDrawerId()
                if (drawerId != null) {
                    // The cast throws ClassCastException if the host activity is not MainActivity.
                    val drawerSheet = (requireActivity() as MainActivity).getBottomDrawerForId(drawerId)
                    if (drawerSheet?.isDrawerShowing() == true) {
                        viewModel.showOnMainMap(false)
                    }
                }
            }
            overlayLiveData.observe(viewLifecycleOwner, FunctionObserver(showOverlayCallback))
        }

        return statsBinding.root
    }

    override fun onResume() {
        super.onResume()
        analyticsController.trackScreen("Element Stats Fragment")
    }

    companion object {
        private val LOG: Logger = LoggerFactory.getLogger(ElementStatsFragment::class.java)

        /**
         * Opens the stats page of the element in the bottom drawer with the given id; without a
         * drawer id, or with an unknown one, nothing opens.
         */
        fun launchElementModel(elementModel: ElementModel, drawerId: String?) {
            // Reaches the main activity through the application singleton, so it can be called
            // without a fragment instance. It returns early when getBottomDrawerForId finds no
            // drawer.
            val drawer = drawerId?.let { MapApplication.getInstance().mainActivity.getBottomDrawerForId(it) } ?: return
            // Typed as NavDirections so that arguments is the Bundle, not the generated HashMap field.
            val directions: NavDirections = SearchNavGraphDirections.actionElementStats(elementModel)
            // The drawer receives the action id and its argument bundle, which carries the element
            // model.
            drawer.navigate(directions.actionId, directions.arguments)
        }
    }
}
