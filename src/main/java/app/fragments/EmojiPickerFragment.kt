/*
 * Shows an emoji picker inside the bottom drawer and sends each picked emoji to the waypoint edit
 * view model shared with the parent fragment. The view model comes from the parent's
 * ViewModelStore, so this page and its siblings use the same instance. onCreateView builds the
 * picker in code, and onViewCreated attaches the listener, which needs that view to exist.
 */
package app.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.emoji2.emojipicker.EmojiPickerView
import androidx.emoji2.emojipicker.EmojiViewItem
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import com.dalsatix.saveObjectFragments.viewModels.EditWaypointViewModel
import app.ui2.BottomDrawerChildFragment
import app.ui2.FragmentViewModelSupplier
import com.dalsatix.android.gaiagps.pro.R

class EmojiPickerFragment : BottomDrawerChildFragment() {
    override fun isHeaderVisible(): Boolean = false
    private lateinit var emojiPickerView: EmojiPickerView

    /**
     * Lazy, so requireParentFragment runs only on first access, after attachment; calling it
     * before then would throw.
     */
    private val lazyOwner = lazy { requireParentFragment() }
    /**
     * Store and creation extras come from the parent, so the instance lives as long as the parent
     * and is shared across its pages.
     */
    val viewModel: EditWaypointViewModel by ViewModelLazy(
        EditWaypointViewModel::class,
        { lazyOwner.value.viewModelStore },
        FragmentViewModelSupplier(this, lazyOwner, 0) as () -> ViewModelProvider.Factory,
        { lazyOwner.value.defaultViewModelCreationExtras },
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        emojiPickerView = EmojiPickerView(requireContext()).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
            // The column count comes from an integer resource, so it can differ by resource
            // qualifiers.
            emojiGridColumns = requireContext().getResources().getInteger(R.integer.emoji_picker_columns)
        }
        return emojiPickerView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // caseIndex 0 selects the emoji branch of EmojiPickedListener, which casts this fragment
        // back to EmojiPickerFragment.
        emojiPickerView.setOnEmojiPickedListener(EmojiPickedListener<EmojiViewItem>(this, 0))
    }
}
