/*
 * Accessibility action that moves a ViewPager2 to the item before the current one, unless user
 * input on the pager is disabled.
 */
package unnamed;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.viewpager2.widget.ViewPager2;

public final class PageScrollCommand implements AccessibilityViewCommand {
    public final PagerHolder owner;

    public PageScrollCommand(PagerHolder pager) {
        this.owner = pager;
    }

    @Override
    public final boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
        // The view must be a ViewPager2 or the cast throws; from item 3, for example, the index
        // passed on is 2.
        int nextItemActionId = ((ViewPager2) view).getCurrentItem() - 1;
        if (this.owner.viewPager.isUserInputEnabled()) {
            this.owner.viewPager.c(nextItemActionId, true);
        }
        // Reports success even when user input is disabled and nothing moved.
        return true;
    }
}
