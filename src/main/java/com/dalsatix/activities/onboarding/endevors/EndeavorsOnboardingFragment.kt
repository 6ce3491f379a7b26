/*
 * Shows a two-column grid of endeavor entries under full-width section headers, backed by
 * EndeavorsOnboardingViewModel, which the adapter also receives. The grid is built from the view
 * model's current list, and observers then refresh the adapter and update the bottom text and
 * Continue button from the chosen count. Pressing Continue saves the choices before navigating
 * onward. Each resume reports a screen view to analytics.
 */
package com.dalsatix.activities.onboarding.endevors

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsatix.R
import com.dalsatix.endeavors.EndeavorButtonAdapter
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EndeavorsOnboardingFragment : Hilt_EndeavorsOnboardingFragment() {

    /**
     * Scoped to this fragment by viewModels(), so the state survives view recreation.
     */
    internal val viewModel: EndeavorsOnboardingViewModel by viewModels()
    private lateinit var endeavorAndCategoryList: RecyclerView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // The fragment framework attaches the returned view itself, so attaching here would add it
        // twice.
        val view = inflater.inflate(R.layout.choose_endeavors, container, /* attachToRoot = */ false)

        // Setup the lists
        endeavorAndCategoryList = view.findViewById(R.id.activities_list)
        // Weird dance so that the span lookup can reference the adapter
        // s.t. it can identify section titles and span 2 rather than 1
        var adapter: EndeavorButtonAdapter? = null

        viewModel.endeavorsAndCategories.value?.let { stuff ->
            adapter = EndeavorButtonAdapter(stuff, viewModel, /* isOnboarding = */ true)
            val layoutManager = GridLayoutManager(context, 2).apply {
                spanSizeLookup =
                    object : GridLayoutManager.SpanSizeLookup() {
                        override fun getSpanSize(position: Int): Int {
                            // A header at position 0 followed by three items gives rows of header,
                            // items 1 and 2, then item 3 alone.
                            return if (adapter?.isHeader(position) == true) {
                                2
                            } else {
                                1
                            }
                        }
                    }
            }
            endeavorAndCategoryList.layoutManager = layoutManager
            endeavorAndCategoryList.adapter = adapter
        }
        viewModel.endeavorsAndCategories.observe(viewLifecycleOwner) {
            it?.let {
                adapter?.updateDataSet(it)
                // The whole list is rebound because updateDataSet replaces all items.
                adapter?.notifyDataSetChanged()
            }
        }

        val continueButton: Button = view.findViewById(R.id.activity_continue)
        val bottomText = view.findViewById<TextView>(R.id.activity_bottom_text)
        // Observe and update the view based on the chosen number
        viewModel.chosenNumber.observe(viewLifecycleOwner) {
            // A count of 0 shows empty text and 1 selects chosen_one. Above 1, compareTo gives 1
            // and picks chosen_many, so 3 is formatted into it. Below 0, -1 picks
            // choose_at_least_one.
            bottomText.text = if (viewModel.chosenNumber.value == 0) "" else
                getString(
                    when(viewModel.chosenNumber.value!!.compareTo(1)) {
                        -1 -> R.string.choose_at_least_one
                        1 -> R.string.chosen_many
                        else -> R.string.chosen_one
                    },
                    viewModel.chosenNumber.value
                )

            // Continue is enabled only while the count is nonzero.
            continueButton.isEnabled = viewModel.chosenNumber.value != 0
        }

        // Save the chosen activities and continue
        continueButton.setOnClickListener {
            // Saving happens before navigation so the choices are stored before this screen is
            // left.
            viewModel.saveEndeavors()
            findNavController().navigate(R.id.action_endeavorsOnboardingFragment_to_OnboardingCompleteFragment)
        }

        return view
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen reports it again.
        viewModel.analyticsController.trackScreen("Choose Endeavors Fragment")
    }

    companion object
}
