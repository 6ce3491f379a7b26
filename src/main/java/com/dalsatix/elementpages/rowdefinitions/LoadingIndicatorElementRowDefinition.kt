/*
 * Row holding a progress bar that shows while an element is still loading. isNeeded admits it only
 * when isFullyLoaded is explicitly false, and bind then observes that LiveData so the bar hides
 * once it turns true.
 */
package com.dalsatix.elementpages.rowdefinitions

import android.view.View

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer

import com.dalsatix.R
import com.dalsatix.databinding.LoadingIndicatorElementRowBinding
import com.dalsatix.elementpages.viewmodels.ElementViewModel

class LoadingIndicatorElementRowDefinition : ElementRowSingleDefinition() {
    override val rowType: Int
        get() = 1024

    override val layoutResourceId: Int = R.layout.loading_indicator_element_row

    override fun bind(binding: ViewDataBinding, data: Any?) {
        super.bind(binding, data)
        require(binding is LoadingIndicatorElementRowBinding) {
            "binding should be of type LoadingIndicatorElementRowBinding"
        }
        require(data is ElementViewModel) { "data should be of type ElementViewModel" }
        // Without a lifecycle owner on the binding, no observer is attached and the bar keeps the
        // visibility set in its layout.
        binding
            .lifecycleOwner
            ?.let {
                data.isFullyLoaded.observe(
                    it,
                    Observer { fullyLoaded ->
                        binding.loadingProgressBar.visibility =
                            if (fullyLoaded == true) View.GONE else View.VISIBLE
                    },
                )
            }
    }

    override fun isNeeded(data: Any?): Boolean {
        val viewModel = (data as? ElementViewModel)
        // A LiveData with no value yet yields null, which does not equal false, so the row is left
        // out.
        return viewModel?.isFullyLoaded?.value == false
    }
}
