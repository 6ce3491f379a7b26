/*
 * Sets up the emoji picker for waypoint icons: it installs the view model's emoji provider,
 * colours the picker from the current theme, optionally clears the recent emoji, and then tells
 * observers the icon editor is ready. The ready signal is posted last, so observers only see it
 * after installation and theming have finished.
 */
package unnamed

import android.content.Context
import com.aghajari.emojiview.AXEmojiManager
import com.aghajari.emojiview.shared.RecentEmojiManager
import com.dalsatix.R
import com.dalsatix.saveObjectFragments.viewModels.EditWaypointViewModel
import com.dalsatix.uiUtil.UIUtils

class EmojiThemeTask(private val context: Context, private val viewModel: EditWaypointViewModel) {
    fun run() {
        AXEmojiManager.install(context, viewModel.waypointIconEmojiProviderFactory.create(context))
        // Switches off the library's default fill of the recent-emoji history.
        RecentEmojiManager.FILL_DEFAULT_HISTORY = false
        // The four theme colours are read once and reused across several picker parts: the accent
        // colour marks selections and lineColor draws the dividers.
        val themedColor = UIUtils.getThemedColor(R.attr.colorAccent)
        val themedColor1 = UIUtils.getThemedColor(R.attr.lineColor)
        val themedColor2 = UIUtils.getThemedColor(R.attr.colorSecondary)
        val themedColor3 = UIUtils.getThemedColor(R.attr.colorOnSecondary)
        AXEmojiManager.getEmojiViewTheme().apply {
            this.setBackgroundColor(UIUtils.getThemedColor(android.R.attr.colorBackground))
            this.setFooterBackgroundColor(themedColor2)
            this.setFooterItemColor(themedColor3)
            this.setFooterSelectedItemColor(themedColor)
            this.setTitleColor(UIUtils.getThemedColor(android.R.attr.textColorPrimary))
            this.setVariantPopupBackgroundColor(themedColor2)
            this.setVariantDividerColor(themedColor1)
            this.setDividerColor(themedColor1)
            this.setCategoryColor(themedColor2)
            this.setSelectedColor(themedColor)
            this.setSelectionColor(themedColor)
            this.setDefaultColor(themedColor3)
        }
        // This is a one-shot request, because the stored flag is reset after it is handled. If the
        // recent-emoji store is some other type, the cast yields null, clearing is skipped, and
        // the flag is still reset.
        if (viewModel.settingsController.getBoolean(viewModel.settingsKeys.KEY_DELETE_RECENT_WPT_ICONS, false)) {
            (AXEmojiManager.getRecentEmoji() as? RecentEmojiManager)?.clearRecentEmoji()
            viewModel.settingsController.putBoolean(viewModel.settingsKeys.KEY_DELETE_RECENT_WPT_ICONS, false)
        }
        viewModel.iconEditorReadyLiveData.postValue(true)
    }
}
