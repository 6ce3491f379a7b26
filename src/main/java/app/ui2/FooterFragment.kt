/*
 * Base fragment that installs a save and cancel footer into its parent bottom drawer's footer
 * layout. The drawer is looked up through MainActivity on each access, using `parentDrawerId`.
 * setupFooter reuses the binding from an already inflated footer view, or inflates a new one, then
 * wires the two buttons to the given callbacks and applies window insets. The binding reference is
 * dropped in onDestroyView, so it lives only while the view does.
 */
package app.ui2

import insets.WindowInsetsUtil
import com.dalsatix.activities.MainActivity
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import com.dalsatix.activities.BottomSheetDrawerFragment
import com.dalsatix.activities.CustomFragment
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.databinding.FragmentSaveAndDownloadFooterBinding
import org.slf4j.Logger
import org.slf4j.LoggerFactory

open class FooterFragment : CustomFragment() {
    /**
     * Null before setupFooter runs, after onDestroyView, or when no binding could be obtained.
     */
    var footerBinding: FragmentSaveAndDownloadFooterBinding? = null
    /**
     * Null when there is no parent drawer id, when the activity is not a MainActivity, or when the
     * lookup finds nothing.
     */
    val drawer: BottomSheetDrawerFragment?
        get() {
            val tag = parentDrawerId

            return if (tag != null) {
                val app = (activity as? MainActivity)
                app?.getBottomDrawerForId(tag)
            } else {
                logger.warn("FooterFragment has no parent drawer id, getDrawer is returning null")
                null
            }
        }
    /**
     * Open so subclasses can supply their own logger; this default is always named for
     * FooterFragment.
     */
    internal open val logger: Logger by lazy { LoggerFactory.getLogger(FooterFragment::class.java) }

    companion object {
        const val DEFAULT_VALUE = 0

        @JvmStatic
        fun setupFooter(footer: FooterFragment, onRightButtonClick: () -> Unit, onLeftButtonClick: () -> Unit, i: Int) {
            // Only bit 0 of `i` is read: i = 1 or 3 shows "save", and i = 0 or 2 shows
            // "calculating".
            val rightButtonText = if (i and 1 != 0) {
                R.string.save
            } else {
                R.string.calculating
            }
            // If the drawer or its footer layout is missing, `footerBinding` is left as it was,
            // and whatever value it holds is used below.
            footer.drawer?.footerLayout?.let { layout ->
                if (layout.childCount == 0) {
                    footer.footerBinding = DataBindingUtil.inflate(footer.layoutInflater, R.layout.fragment_save_and_download_footer, layout, true)
                } else {
                    val footerView = layout.getChildAt(0)
                            ?: throw IndexOutOfBoundsException("Index: 0, Size: ${layout.childCount}")
                    // Data binding keeps a view's binding in this tag, so fragments sharing a
                    // drawer reuse one footer view instead of stacking new ones.
                    footer.footerBinding = footerView.getTag(R.id.dataBinding) as FragmentSaveAndDownloadFooterBinding?

                    if (footer.footerBinding == null) {
                        footer.logger.warn("Could not get binding from existing footer view. Re-inflating.")
                        // The layout is cleared first, so the re-inflated footer is its only child
                        // and child 0 next time.
                        layout.removeAllViews()
                        footer.footerBinding = DataBindingUtil.inflate(footer.layoutInflater, R.layout.fragment_save_and_download_footer, layout, true)
                    }
                }
            }
            footer.footerBinding?.let { binding ->
                binding.rightButton.apply {
                    setText(rightButtonText)
                    setOnClickListener {
                        onRightButtonClick()
                    }
                    // The right button is re-enabled on every setup; the left button's enabled
                    // state is not touched.
                    isEnabled = true
                }
                binding.leftButton.apply {
                    setText(R.string.cancel)
                    setOnClickListener {
                        onLeftButtonClick()
                    }
                }
                // The footer's bottom padding follows the window insets.
                (footer.activity as? MainActivity)?.let { WindowInsetsUtil.applyInsets(binding.root, it) }
            } ?: footer.logger.error("Cannot setup footer, footerBinding is null.")
        }
    }

    override fun onDestroyView() {
        // The binding is cleared before the superclass tears down the view, so it never points at
        // a destroyed view.
        footerBinding = null
        super.onDestroyView()
    }
}
