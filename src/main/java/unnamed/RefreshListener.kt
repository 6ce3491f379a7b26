package unnamed

import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dalsatix.activities.savedLists.AbstractBaseSavedList
import com.dalsatix.activities.search.SearchFragment
import com.dalsatix.databinding.FragmentElementPageBinding
import com.dalsatix.databinding.FragmentSearchBinding
import com.dalsatix.elementpages.ui.ElementPageFragment

public class RefreshListener(private val fragment: Fragment, private val binding: Any, private val mode: Int): SwipeRefreshLayout.OnRefreshListener {
    public override fun onRefresh() {
        when (mode) {
            0 -> {
                val list = fragment as AbstractBaseSavedList<*>
                // In mode 0 the binding is the SwipeRefreshLayout itself, not a generated binding.
                val layout = binding as SwipeRefreshLayout
                // Skip reloading while a cloud sync is already running.
                if (!list.gaiaCloudController.isSyncing) {
                    list.refreshList()
                }
                // The indicator is cleared even when the reload was skipped.
                layout.isRefreshing = false
            }
            1 -> {
                // Mode 1 reruns the search through the view model.
                val variableBooleanOpResult = fragment as SearchFragment
                val viewBinding = binding as FragmentSearchBinding
                variableBooleanOpResult.viewModel.updateHikeSearch()
                viewBinding.swipeRefreshFragmentSearch.isRefreshing = false
            }
            else -> {
                // Any mode other than 0 or 1 is treated as an element page.
                val elementPageFragment = fragment as ElementPageFragment
                val viewBinding = binding as FragmentElementPageBinding
                elementPageFragment.viewModel.refreshPage()
                viewBinding.swipeRefreshFragmentElementPage.isRefreshing = false
            }
        }
    }
}
