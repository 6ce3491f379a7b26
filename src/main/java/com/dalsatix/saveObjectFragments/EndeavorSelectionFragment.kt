/*
 * Shows a picker of endeavors and categories for the save-and-download flow and provides a footer
 * button that saves the object. When the view is created, it reads the current
 * endeavorsAndCategories from a view model shared across the nav graph and builds an
 * EndeavorButtonAdapter from it. On tablets the list is a two-column grid with full-width headers,
 * and on other devices it is a single column. When the fragment sits in a bottom drawer, the
 * drawer's footer is replaced with a save button that calls viewModel.saveObject in a coroutine.
 */
package com.dalsatix.saveObjectFragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsatix.MapApplication
import com.dalsatix.R
import com.dalsatix.databinding.FragmentSaveAndDownloadFooterBinding
import com.dalsatix.endeavors.EndeavorButtonAdapter
import com.dalsatix.saveObjectFragments.viewModels.SaveAndDownloadViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

@AndroidEntryPoint
class EndeavorSelectionFragment
    @Inject
    constructor() : Hilt_EndeavorSelectionFragment() {
        // Injected application object that provides mainActivity, used for the tablet check and
        // the drawer lookup, and errorHandler, which receives save failures.
        @Inject
        lateinit var app: MapApplication

        // Scoped to save_and_download_nav_graph, so every destination in that graph shares this
        // view model instance and its state.
        private val viewModel: SaveAndDownloadViewModel by
            hiltNavGraphViewModels(R.id.save_and_download_nav_graph)

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
        ): View? {
            // Inflate the layout for this fragment
            val view =
                inflater.inflate(R.layout.picker_drawer, container, false).apply {
                    val pickerList = findViewById<RecyclerView>(R.id.picker_list)
                    // Declared outside the let block so the span lookup and the observer can reach
                    // it, and it stays null if the LiveData has no value yet. In that case no
                    // adapter or layout manager is set and the observer does nothing.
                    var endeavorButtonAdapter: EndeavorButtonAdapter? = null
                    val isTablet = app.mainActivity.isTablet()

                    // Reads only the value present when the view is created, so later emissions
                    // refresh this adapter but never replace it.
                    viewModel.endeavorsAndCategories.value?.let {
                        endeavorButtonAdapter =
                            EndeavorButtonAdapter(
                                it,
                                viewModel,
                                isTablet,
                            )
                        if (isTablet) {
                            val gridLayoutManager =
                                GridLayoutManager(this@EndeavorSelectionFragment.context, 2)
                            gridLayoutManager.spanSizeLookup =
                                object : GridLayoutManager.SpanSizeLookup() {
                                    // Headers take both spans and fill a row, while other items
                                    // take one, so two endeavor buttons share a row. For example,
                                    // a header at 0 followed by items at 1 and 2 gives rows {0}
                                    // and {1, 2}.
                                    override fun getSpanSize(position: Int): Int =
                                        if (endeavorButtonAdapter?.isHeader(position) ==
                                            true
                                        ) {
                                            2
                                        } else {
                                            1
                                        }
                                }
                            pickerList.layoutManager = gridLayoutManager
                        } else {
                            pickerList.layoutManager = LinearLayoutManager(this@EndeavorSelectionFragment.context)
                        }
                        pickerList.adapter = endeavorButtonAdapter
                    }

                    // Redraws the whole list on every emission rather than diffing the changes.
                    viewModel.endeavorsAndCategories.observe(viewLifecycleOwner) {
                        endeavorButtonAdapter?.notifyDataSetChanged()
                    }

                    findViewById<ImageButton>(R.id.iconButton).apply {
                        // INVISIBLE hides the icon but keeps its space in the layout.
                        visibility = View.INVISIBLE
                    }

                    // Only set up the footer when this fragment is hosted in a bottom drawer.
                    parentDrawerId?.also { drawerId ->
                        app.mainActivity.getBottomDrawerForId(drawerId)?.apply {
                            // Replace the drawer footer with the save footer
                            footerLayout?.removeAllViews()

                            // Passing true attaches the inflated footer straight into
                            // footerLayout.
                            FragmentSaveAndDownloadFooterBinding.inflate(
                                inflater,
                                footerLayout,
                                true,
                            ).apply {
                                rightButton.setText(R.string.save)
                                rightButton.setOnClickListener {
                                    // Runs in the view's lifecycle scope, so a save still in
                                    // progress is cancelled when the view is destroyed. Exceptions
                                    // go to the error handler instead of crashing.
                                    viewLifecycleOwner.lifecycleScope.launch(
                                        CoroutineExceptionHandler { _, e ->
                                            app.errorHandler.handle("save record error", e)
                                        },
                                    ) {
                                        viewModel.saveObject()
                                    }
                                }
                                // GONE removes the left button from the layout entirely, leaving
                                // only Save.
                                leftButton.visibility = View.GONE
                            }
                        }
                    }
                }

            return view
        }

        companion object {
            const val DEFAULT_VALUE = 0
        }

        override fun isToolbarVisibleInDrawer(): Boolean = false
    }
