/*
 * Runnable that carries an action code, an int argument and a target object, and on run casts the
 * target to the type that code expects. Code 0 smooth-scrolls a RecyclerView and code 1 calls
 * cancel on a SystemForegroundService's field e. Codes 2 and 3 do one AXEmojiUtils backspace and
 * repost themselves with a shorter delay while the target's flags allow it. Any other code scrolls
 * a RecyclerView to its last adapter item, in the way the argument selects.
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.impl.foreground.SystemForegroundService;

import com.aghajari.emojiview.AXEmojiUtils;

public final class DeferredAction implements Runnable {
    public final int action;
    public final Object target;
    public final int argument;

    /**
     * Arguments come in the order argument, action, target, which differs from the field order;
     * the target must match the type that action casts it to, or run throws ClassCastException.
     */
    public DeferredAction(int argument, int action, Object target) {
        this.action = action;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Fixes the action code at 0, so run takes the smooth-scroll branch with i as the position.
     */
    public DeferredAction(ActionSource actionSource, int i) {
        this.action = 0;
        this.argument = i;
        this.target = actionSource;
    }

    @Override
    public final void run() {
        int i = this.action;
        // One value with several meanings: a scroll position for action 0, the cancel argument for
        // 1, the current repeat delay in milliseconds for 2 and 3, and the scroll mode for the
        // default branch.
        int delay = this.argument;
        Object target = this.target;
        switch (i) {
            case 0:
                ((RecyclerView) target).smoothScrollToPosition(delay);
                return;
            case 1:
                SystemForegroundService systemForegroundService = (SystemForegroundService) target;
                systemForegroundService.e.cancel(delay);
                return;
            case 2: {
                EmojiBackspaceState state = (EmojiBackspaceState) target;
                // When pressed is false the run returns without reposting, which ends the repeat
                // chain.
                if (state.pressed) {
                    AXEmojiUtils.backspace(state.editText);
                    state.view.performHapticFeedback(3);
                    state.repeated = true;

                    int newDelay = delay - 100;

                    // The delay drops by 100 ms on each repeat but never goes below 50: starting
                    // at 400, the next waits are 300, 200, 100, 50, 50.
                    int finalDelay = Math.max(50, newDelay);

                    // A new DeferredAction carries the shortened delay, because the fields are
                    // final and this instance can't take a new value.
                    Runnable newAction = new DeferredAction(finalDelay, 2, state);

                    state.view.postDelayed(newAction, finalDelay);
                    return;
                }
                return;
            }
            case 3: {
                com.aghajari.emojiview.view.i state = (com.aghajari.emojiview.view.i) target;
                // Uses the same repeat scheme as action 2, but continues only while both i and g
                // are true.
                if (state.i && state.g) {
                    AXEmojiUtils.backspace(state.a);
                    state.e.performHapticFeedback(3);
                    state.h = true;

                    int newDelay = delay - 100;

                    int finalDelay = Math.max(50, newDelay);

                    Runnable newAction = new DeferredAction(finalDelay, 3, state);

                    state.e.postDelayed(newAction, finalDelay);
                    return;
                }
                return;
            }
            default:
                AdapterScrollHost scrollHost = (AdapterScrollHost) target;
                // An empty adapter gives -1, so no scroll happens.
                int targetPos = scrollHost.adapter.getItemCount() - 1;
                if (targetPos >= 0) {
                    LinearLayoutManager layoutManager = scrollHost.layoutManager;
                    RecyclerView recyclerView = scrollHost.recyclerView;
                    // Mode 1 jumps without animation; the negative offset is the bottom padding
                    // plus the last item's height, or only the padding when that item has no view
                    // holder yet.
                    if (delay == 1) {
                        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(targetPos);
                        int height = 0;
                        if (holder != null) {
                            height = holder.itemView.getHeight();
                        }
                        layoutManager.scrollToPositionWithOffset(targetPos, -(recyclerView.getPaddingBottom() + height));
                        return;
                    }
                    if (delay == 3) {
                        // Mode 3 animates with ContextSmoothScroller and mode 2 with the plain
                        // LinearSmoothScroller; any other mode does nothing.
                        ContextSmoothScroller smoothScroller = new ContextSmoothScroller(recyclerView.getContext());
                        smoothScroller.setTargetPosition(targetPos);
                        layoutManager.startSmoothScroll(smoothScroller);
                        return;
                    }
                    if (delay == 2) {
                        LinearSmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext());
                        smoothScroller.setTargetPosition(targetPos);
                        layoutManager.startSmoothScroll(smoothScroller);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
