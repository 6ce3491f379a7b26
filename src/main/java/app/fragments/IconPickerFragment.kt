/*
 * Builds a wrapping, centered grid of waypoint icons backed by IconPickerAdapter, which works on
 * the waypoint edit view model shared with the parent fragment. Before the list is shown, the
 * adapter's selection is set to the icon whose decoration matches the one already held by the view
 * model, so the current choice appears selected.
 */
package app.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import app.data.WaypointIcons
import app.databinding.ListBaseBinding
import com.dalsatix.saveObjectFragments.viewModels.EditWaypointViewModel
import app.ui.pickers.IconPickerAdapter
import app.ui2.FragmentViewModelSupplier
import app.util3.ComponentFactory
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.dalsatix.android.gaiagps.pro.R

/**
 * Fragment that displays a flexbox list of icons allowing users to select which icon they'd like to use for their waypoint
 */
class IconPickerFragment : HiltInjectedFragmentBase() {
    override fun isHeaderVisible() = false

    private lateinit var iconPickerAdapter: IconPickerAdapter

    /**
     * Lazy, so requireParentFragment runs only once the view model is first read, after the
     * fragment is attached.
     */
    private val lazyOwner = lazy { requireParentFragment() }

    val viewModel: EditWaypointViewModel by ViewModelLazy(
        EditWaypointViewModel::class,
        { lazyOwner.value.viewModelStore },
        FragmentViewModelSupplier(this, lazyOwner, 0) as () -> ViewModelProvider.Factory,
        { lazyOwner.value.defaultViewModelCreationExtras },
    )
    val decorationLazy = lazy(ComponentFactory(29))

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The adapter must exist before the preselection below, because that step reads its icons
        // list.
        iconPickerAdapter = IconPickerAdapter(viewModel, this)

        // Preselect the icon that matches the current decoration
        val decoration = viewModel.iconLiveData.value?.markerDecoration
        // A null decoration or a name outside knownIconNames skips the lookup and leaves the
        // adapter's selection as it was.
        if (decoration != null && WaypointIcons.knownIconNames.value.contains(decoration)) {
            // icons.value!! throws if the adapter's list is still null. Example: if the entry at
            // position 3 carries the matching decoration, index is 3.
            val index = iconPickerAdapter.icons.value!!.indexOfFirst { it?.decoration == decoration }
            // selectedPosition can become -1 when no adapter icon has that name. Only a real index
            // gets redrawn.
            iconPickerAdapter.selectedPosition = index
            if (index != -1) {
                iconPickerAdapter.notifyItemChanged(index)
            }
        }
   
        // attachToParent is false because the root is returned from onCreateView and the framework
        // attaches it.
        val binding: ListBaseBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_recyclerview,
            container,
            false,
        )
        binding.list.adapter = iconPickerAdapter

        // Flexbox layout options
        val layoutManager = FlexboxLayoutManager(binding.list.getContext(), FlexDirection.ROW)
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.flexWrap = FlexWrap.WRAP
        layoutManager.justifyContent = JustifyContent.CENTER
        binding.list.setLayoutManager(layoutManager)
        return binding.root
    }
}
