/*
 * Shows one element's page from the ElementModel passed under "elementModel", either with its own
 * options menu or, with no menu, inside a bottom drawer over the map. onCreateView fills the
 * fragment-scoped ElementPageViewModel from the arguments, then registers LiveData observers tied
 * to the view lifecycle: geometry drives menu visibility, currentItemDeleted closes the page and
 * reports the deletion to the parent fragment manager, and type and isFullyLoaded feed
 * ElementPageCallback instances. The drawer listeners added in onCreateView are removed in
 * onDestroyView through the same field instances. The list's scroll state is saved in
 * onSaveInstanceState and read back in onCreateView under "layoutManagerState".
 */
package com.dalsatix.elementpages.ui

import com.dalsatix.elementpages.adapters.GalleryPagerAdapter
import com.dalsatix.analytics.AnalyticsController
import com.dalsatix.mapviews.MainMapProvider
import android.location.Location
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalsatix.activities.MainActivity
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.elements.models.ElementModel
import app.ui2.CallbackDispatcher
import app.ui2.ConsumerCallbackDispatcher
import app.ui2.FragmentAction
import app.ui2.FunctionObserver
import app.ui2.Titled
import app.databinding.RecyclerRefreshBinding
import javax.inject.Inject
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import app.elementpage.ElementPageCallback
import app.elementpage2.ElementLookupCallback
import app.elementpage.ElementPageFragmentBase
import app.elementpage.MultiCallback
import com.dalsatix.MapApplication
import com.dalsatix.elements.ElementType
import androidx.core.os.BundleCompat
import com.dalsatix.elementpages.viewmodels.ElementPageViewModel

class ElementPageFragment : ElementPageFragmentBase(), Titled {

    @Inject
    lateinit var analyticsController: AnalyticsController

    @Inject
    lateinit var app: MapApplication

    @Inject
    lateinit var mainMapProvider: MainMapProvider

    /**
     * Scoped to this fragment by viewModels(), so the same instance outlives a view that is
     * destroyed and recreated.
     */
    val viewModel: ElementPageViewModel by viewModels()
    /**
     * Set at the end of onCreateView and cleared in onDestroyView, so it is null whenever no view
     * exists.
     */
    private var binding: RecyclerRefreshBinding? = null
    /**
     * Unlike binding, this is not cleared in onDestroyView, so onSaveInstanceState can still save
     * the scroll position after the view is gone.
     */
    private var layoutManager: LinearLayoutManager? = null

    /**
     * Both menu items stay null while the fragment sits in a bottom drawer, because no options
     * menu is requested there; the safe calls below then do nothing.
     */
    private var moreMenuItem: MenuItem? = null
    private var showOnMainMapMenuItem: MenuItem? = null

    /**
     * Shows both items only when geometry holds a value. It is called both after the menu is
     * inflated and on each geometry change, so the items end up right whichever of the two happens
     * first.
     */
    fun updateMenuItemVisibility() {
        if (viewModel.geometry.getValue() != null) {
            moreMenuItem?.setVisible(true)
            showOnMainMapMenuItem?.setVisible(true)
        } else {
            moreMenuItem?.setVisible(false)
            showOnMainMapMenuItem?.setVisible(false)
        }
    }

    /**
     * Returns "" when the element type is unset. FEATURE_DETAILS uses a non-empty feature title.
     * Other types use the element name, but only inside a bottom drawer. Anything not resolved
     * falls through to the singular type label.
     */
    override fun getTitle(): String {
        val elementType = viewModel.type.getValue() ?: return ""
        // Example: a FEATURE_DETAILS page whose viewTitle is "" leaves the when without returning
        // and gets the singular type label; with no attached context the result is "".
        when (elementType) {
            ElementType.FEATURE_DETAILS -> {
                val featureDetails = viewModel.featureDetailsModel.getValue()
                if (featureDetails != null) {
                    val featureTitle = featureDetails.viewTitle
                    if (featureTitle != null && featureTitle.length > 0) {
                        return featureTitle
                    }
                }
            }
            else -> {
                if (hasBottomDrawerParent()) {
                    val elementName = viewModel.title.getValue()
                    if (elementName != null && elementName.length != 0) {
                        return elementName
                    }
                }
            }
        }
        // Fall back to the singular form of the element type's plural label
        return context?.resources?.getQuantityString(elementType.pluralsResourceId, 1) ?: ""
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Clearing before inflating leaves only this fragment's items in the menu passed in.
        menu.clear()
        inflater.inflate(R.menu.menu_element_page_fragment, menu)
        this.moreMenuItem = menu.findItem(R.id.item_menu_element_page_fragment_more)
        this.showOnMainMapMenuItem =
            menu.findItem(R.id.item_menu_element_page_fragment_show_on_main_map)
        updateMenuItemVisibility()
    }

    override fun onCreateView(inflater: LayoutInflater, parentViewGroup: ViewGroup?, bundle: Bundle?): View {
        // Pages inside a bottom drawer get no options menu.
        setHasOptionsMenu(!hasBottomDrawerParent())

        // The cast throws ClassCastException if the host activity is not MainActivity.
        val mainActivity = requireActivity() as MainActivity
        val arguments = getArguments()
        if (arguments != null) {
            val model = BundleCompat.getParcelable<ElementModel>(arguments, "elementModel", ElementModel::class.java)
            if (model == null) {
                logger.error("Must provide an element model")
                // Only the model check goes back here; the observers, layout manager and binding
                // below are still set up.
                mainActivity.onBackPressed()
            } else {
                val viewModel = this.viewModel
                val childFragmentManager = getChildFragmentManager()

                viewModel.galleryPagerAdapter = GalleryPagerAdapter(childFragmentManager)
                viewModel.lifecycleOwner = getViewLifecycleOwner()

                viewModel.isOverlayingMap = hasBottomDrawerParent()

                viewModel.drawerId = getDrawerId()

                // Bundle.getString returns null for a missing key, so each of these three fields
                // may be null.
                viewModel.publicKey = arguments.getString("publicKey")
                viewModel.markedLocation =
                    BundleCompat.getParcelable<Location>(arguments, "marked_location", Location::class.java)
                viewModel.elevationAndDistanceSubtitle = arguments.getString("distance_elevation")

                // Every view-model field above is assigned before initializeFromElementModel is called.
                viewModel.initializeFromElementModel(model)

                // Closes the page as soon as currentItemDeleted emits true.
                val deletingLiveData = viewModel.currentItemDeleted
                val deletingOwner = getViewLifecycleOwner()
                // A deleted element closes its page, as a page without a model does above.
                val deletingCallback = { deleted: Any? -> if (deleted == true) mainActivity.onBackPressed() }
                deletingLiveData.observe(deletingOwner, FunctionObserver(deletingCallback))

                // This second observer watches the same currentItemDeleted LiveData, so a single
                // true value runs both callbacks.
                val archivingLiveData = viewModel.currentItemDeleted
                val archivingOwner = getViewLifecycleOwner()
                // The label lets the early return leave only this lambda, not onCreateView.
                val archivingCallback = archiving@{ deleted: Any? ->
                    if (deleted != true) return@archiving
                    logger.warn("item showing in element page fragment was deleted")
                    // The maps' data providers are invalidated before the deletion result goes to
                    // the parent fragment manager.
                    mainMapProvider.invalidateDataProviders()
                    val bundle = Bundle()
                    // A model with no id is reported as -1.
                    bundle.putLong("KEY_ELEMENT_ID", model.id ?: -1L)
                    bundle.putString("KEY_ELEMENT_TYPE", model.type.toString())
                    // Any listener registered on the parent fragment manager for
                    // "KEY_ELEMENT_DELETED" receives this bundle with the id and the type name.
                    parentFragmentManager.setFragmentResult("KEY_ELEMENT_DELETED", bundle)
                }
                archivingLiveData.observe(archivingOwner, FunctionObserver(archivingCallback))
            }
        } else {
            logger.error("ElementViewModel argument was null")
        }

        // Registered even when no arguments were given, so menu visibility still follows geometry.
        val geometryLiveData = viewModel.geometry
        val geometryOwner = getViewLifecycleOwner()
        val geometryCallback = { _: Any? -> updateMenuItemVisibility() }
        geometryLiveData.observe(geometryOwner, FunctionObserver(geometryCallback))

        val sourceInfoLiveData = viewModel.type
        val sourceInfoOwner = getViewLifecycleOwner()
        val sourceInfoCallback = ElementPageCallback(this, mainActivity, 0)
        sourceInfoLiveData.observe(sourceInfoOwner, FunctionObserver(sourceInfoCallback))

        // These two listeners are field instances so that onDestroyView can remove exactly the
        // objects added here. With no drawer id, or no drawer found for it, none are added.
        val drawerId = getDrawerId()
        if (drawerId != null) {
            val drawerByTag = mainActivity.getBottomDrawerForId(drawerId)
            if (drawerByTag != null) {
                drawerByTag.addOffsetListener(this.sheetStateListener)
                drawerByTag.addDrawerOpenListener(this.drawerCallback)
            }
        }

        val linearLayoutManager = LinearLayoutManager(activity)
        layoutManager = linearLayoutManager
        linearLayoutManager.recycleChildrenOnDetach = true
        if (bundle != null) {
            // Reads the state that onSaveInstanceState stored under the same key.
            linearLayoutManager.onRestoreInstanceState(
                BundleCompat.getParcelable<Parcelable>(
                    bundle,
                    "layoutManagerState",
                    Parcelable::class.java
                )
            )
        }

        // Watching isFullyLoaded is only done while the page is inside a bottom drawer.
        if (hasBottomDrawerParent()) {
            val overlayLiveData = viewModel.isFullyLoaded
            val overlayOwner = getViewLifecycleOwner()
            val overlayCallback = ElementPageCallback(this, mainActivity, 1)
            overlayLiveData.observe(overlayOwner, FunctionObserver(overlayCallback))
        }

        // The type is read after initializeFromElementModel has run. trackGuid and title are read
        // as they are at this moment, so the properties may hold null values.
        if (viewModel.type.getValue() == ElementType.SPONSORED_ROUTE) {
            val properties = mapOf(
                Pair("trackId", viewModel.trackGuid.getValue()),
                Pair("name", viewModel.title.getValue())
            )
            analyticsController.trackEvent("View Sponsored Route", properties)
        }

        // attachToRoot is false because the returned root view is attached by the fragment
        // framework.
        val pageBinding = DataBindingUtil.inflate<RecyclerRefreshBinding>(
            inflater,
            R.layout.fragment_element_page,
            parentViewGroup,
            false
        )
        pageBinding.recyclerView.setLayoutManager(layoutManager)
        pageBinding.setLifecycleOwner(getViewLifecycleOwner())
        pageBinding.setVariable(41, viewModel)
        // Applies the bound values right away instead of waiting for the next frame.
        pageBinding.executePendingBindings()
        val swipeRefreshLayout = pageBinding.refreshLayout
        val multiCallback = MultiCallback(0, this, pageBinding)
        swipeRefreshLayout.setOnRefreshListener(multiCallback)
        this.binding = pageBinding
        return pageBinding.root
    }

    /**
     * Declared after onCreateView, but property initializers run at construction, so it exists
     * before onCreateView uses it.
     */
    private val sheetStateListener = CallbackDispatcher(this, 2)

    /**
     * Removes the drawer listeners, then detaches the adapter from the RecyclerView and drops the
     * binding before the base class destroys the view.
     */
    override fun onDestroyView() {
        val drawerId = getDrawerId()
        if (drawerId != null) {
            val mainActivity = requireActivity() as MainActivity
            val drawerByTag = mainActivity.getBottomDrawerForId(drawerId)
            if (drawerByTag != null) {
                val bottomSheetDrawerFragment = drawerByTag
                bottomSheetDrawerFragment.removeOffsetListener(this.sheetStateListener)
                bottomSheetDrawerFragment.removeDrawerOpenListener(this.drawerCallback)
            }
        }
        binding?.recyclerView?.setAdapter(null)
        this.binding = null
        super.onDestroyView()
    }

    private val drawerCallback = FragmentAction(this, 3)

    /**
     * Returns false for every item except show-on-main-map, leaving other items to other handlers.
     */
    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.getItemId() != R.id.item_menu_element_page_fragment_show_on_main_map) {
            return false
        }
        viewModel.showOnMainMap(true)
        analyticsController.trackEvent(
            "Show on Main Map",
            mapOf(Pair("event origin", "element page fragment menu"))
        )
        return true
    }

    override fun onResume() {
        super.onResume()
        analyticsController.trackScreen("Element Page Fragment")
    }

    /**
     * Saves only when a layout manager exists, that is, after onCreateView has run at least once.
     */
    override fun onSaveInstanceState(bundle: Bundle) {
        super.onSaveInstanceState(bundle)
        val layoutManager = this.layoutManager
        if (layoutManager != null) {
            bundle.putParcelable(
                "layoutManagerState",
                layoutManager.onSaveInstanceState()
            )
        }
    }

    /**
     * Each stop registers a new ConsumerCallbackDispatcher wrapping an ElementLookupCallback on
     * the main activity, which is reached through the view model's app.
     */
    override fun onStop() {
        super.onStop()
        val viewModel = this.viewModel
        val mainActivity = viewModel.app.mainActivity
        val elementLookupCallback = ElementLookupCallback(viewModel, 0)
        val callbackDispatcher = ConsumerCallbackDispatcher(
            elementLookupCallback,
            26
        )
        mainActivity.addListener(callbackDispatcher)
    }

    companion object {
        internal val logger: Logger = LoggerFactory.getLogger(ElementPageFragment::class.java)
    }
}
