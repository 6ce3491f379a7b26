package com.dalsatix.dialogs.nameandsave

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageButton
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsatix.R
import com.dalsatix.activities.MainActivity
import com.dalsatix.endeavors.EndeavorButtonAdapter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class EndeavorPicker : Hilt_EndeavorPicker() {
    @Inject
    lateinit var mainActivity: MainActivity

    /**
     * Shared with the host activity, so other fragments see the same categories and choices.
     */
    private val viewModel: NameAndSaveDialogViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val v = inflater.inflate(R.layout.picker_dialog, container, false)
        val endeavorList = v.findViewById<RecyclerView>(R.id.picker_list)

        val isTablet = mainActivity.isTablet()

        // Captured by the span lookup and the observer below. It starts empty if no categories
        // were loaded when the view was created, and the observer fills it once they are.
        val adapter = EndeavorButtonAdapter(viewModel.endeavorCategories.value.orEmpty(), viewModel, isTablet)
        if (isTablet) {
            // Creating a two-column grid layout with full-width headers
            val layoutManager = GridLayoutManager(context, 2)
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Check if the item at the position is a header
                    return if (adapter.isHeader(position)) {
                        2 // Full-width (2 columns)
                    } else {
                        1 // Default single column
                    }
                }
            }
            endeavorList.layoutManager = layoutManager
        } else {
            endeavorList.layoutManager = LinearLayoutManager(context) // One column for vertical layout
        }
        endeavorList.adapter = adapter

        // Tied to the view lifecycle, so updates stop once the view is destroyed.
        viewModel.endeavorCategories.observe(viewLifecycleOwner, { adapter.updateDataSet(it) })

        val button = v.findViewById<Button>(R.id.mainButton)
        button.text = getString(R.string.save)
        // The button only closes the dialog and saves nothing itself.
        button.setOnClickListener {
            dismiss()
        }

        // INVISIBLE rather than GONE keeps the button's space in the shared layout.
        v.findViewById<ImageButton>(R.id.iconButton).visibility = View.INVISIBLE

        val dialog = dialog
        if (dialog != null) {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            // Outside touches don't close the picker, but Back still does.
            dialog.setCanceledOnTouchOutside(false)
            dialog.setCancelable(true)
        }

        return v
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
