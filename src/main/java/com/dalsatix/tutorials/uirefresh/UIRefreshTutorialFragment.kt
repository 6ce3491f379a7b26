/*
 * Shows a paged tour of the UI changes that cannot be swiped, with one page per
 * UIRefreshTutorialStep and next and previous buttons driving a ViewPager2. After each move, the
 * page-change callback relabels the buttons from the binding stored at the end of onCreateView,
 * and onDestroyView unregisters it. Closing, or pressing next on the last page, calls
 * tutorialController.finishTutorial.
 */
package com.dalsatix.tutorials.uirefresh

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.dalsatix.R
import com.dalsatix.databinding.FragmentUiRefreshTutorialBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class UIRefreshTutorialFragment : Hilt_UIRefreshTutorialFragment() {
    /**
     * Nullable so the page callback skips its work while no view is bound; it is set only once the
     * view is fully wired.
     */
    private var binding: FragmentUiRefreshTutorialBinding? = null

    @Inject lateinit var tutorialController: UIRefreshTutorialController

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = FragmentUiRefreshTutorialBinding.inflate(inflater, container, false)

        // Close the fragment
        binding.closeButton.setOnClickListener { tutorialController.finishTutorial() }

        // Set up the view pager and its adapter
        val viewPagerAdapter = UIRefreshTutorialAdapter()
        binding.pager.adapter = viewPagerAdapter
        // Swiping is off, so pages change only through the next and previous buttons.
        binding.pager.isUserInputEnabled = false

        // Next button
        binding.nextBtn.setOnClickListener { v ->
            if (binding.pager.currentItem < viewPagerAdapter.items.size - 1)
                // With the four steps, items.size - 1 is 3: pages 0 to 2 advance, and page 3
                // finishes the tutorial.
                binding.pager.currentItem = binding.pager.currentItem + 1
            else {
                tutorialController.finishTutorial()
            }
        }

        // Update the buttons depending on which page is shown
        binding.pager.registerOnPageChangeCallback(pageChangeCallback)

        // Prev button
        binding.prevBtn.setOnClickListener {
            // Stops at startPosition, so pressing prev on the first page does nothing.
            if (binding.pager.currentItem > startPosition)
                binding.pager.currentItem = binding.pager.currentItem - 1
        }
        (dialog as? BottomSheetDialog)?.let { it.behavior.state = BottomSheetBehavior.STATE_EXPANDED }

        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        // The callback is held in a field so this removes the same instance that was registered.
        binding?.pager?.unregisterOnPageChangeCallback(pageChangeCallback)
        super.onDestroyView()
    }

    private val pageChangeCallback: ViewPager2.OnPageChangeCallback =
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                // Prev is hidden on page 0. Next reads "show changes" on page 0, "done" on
                // the last page and "next tip" otherwise. With a single page, the page 0 branch
                // wins.
                binding?.let { binding ->
                    binding.prevBtn.visibility = if (position <= startPosition) View.GONE else View.VISIBLE
                    // With no adapter, itemCount is 0 and the last-page branch compares against
                    // -1, which no position matches.
                    val itemCount = binding.pager.adapter?.itemCount ?: 0
                    binding.nextBtn.setText(
                        when (position) {
                            // With four pages, page 0 shows changes, pages 1 and 2 show next tip,
                            // and page 3 shows done.
                            0 -> R.string.ui_firstuse_show_changes
                            (itemCount - 1) -> R.string.ui_firstuse_done
                            else -> R.string.ui_firstuse_next_tip
                        }
                    )
                }
            }
        }

    class UIRefreshTutorialAdapter :
        RecyclerView.Adapter<UIRefreshTutorialAdapter.ViewHolder>() {
        private val steps = UIRefreshTutorialStep.values()
        override fun getItemCount(): Int {
            return steps.size
        }

        /**
         * steps holds values() in declaration order, so the ordinal equals the position and each
         * step gets its own view type.
         */
        override fun getItemViewType(position: Int): Int {
            return steps[position].ordinal
        }

        val items: Array<UIRefreshTutorialStep
                > get() = steps

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            // The view type is an ordinal, so it maps straight back to its step; a step without a
            // layout throws here.
            val step = UIRefreshTutorialStep.values()[viewType]
            val layout =
                step.layout
                    ?: throw Exception("Tutorial step must be associated with a layout to be shown")
            val itemView = LayoutInflater.from(parent.context).inflate(layout, parent, false)
            val touchInterceptor = itemView.findViewById<View>(R.id.touch_interceptor)
            // An empty click listener makes the interceptor consume taps so they don't reach the
            // views beneath it.
            touchInterceptor?.setOnClickListener { }
            return ViewHolder(itemView)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val step = steps[position]
            if (step == UIRefreshTutorialStep.ADD_MENU) {
                val fab: FloatingActionButton? =
                    holder.itemView.findViewById(R.id.add_button)
                // Only the ADD_MENU page rotates its button; each step has its own view type, so
                // its holders are never reused for other steps and need no reset.
                fab?.rotation = 45f
            }
        }

        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    }

    /**
     * layout is nullable, but every listed step sets one, so the throw in onCreateViewHolder is
     * not reached.
     */
    enum class UIRefreshTutorialStep(val layout: Int?) {
        INTRO(R.layout.view_uirefresh_tutorial_step),
        ADD_MENU(R.layout.view_uirefresh_tutorial_addmenu),
        MAP_CONTROL_BUTTONS(R.layout.view_uirefresh_tutorial_mapcontrolbtns),
        STAT_BAR(R.layout.view_uirefresh_tutorial_record)
    }

    companion object {
        /**
         * Index of the first page; prev is hidden at or below it and does nothing there.
         */
        private const val startPosition = 0
    }
}
