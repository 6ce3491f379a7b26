/*
 * One-shot end listener: when the transition ends, it tells its owner first and then unregisters
 * itself from the owner's transition, so later ends don't reach it.
 */
package unnamed;

import androidx.transition.Transition;
import androidx.transition.TransitionListenerAdapter;

public final class TransitionEndListener extends TransitionListenerAdapter {
    public final TransitionOwner owner;

    public TransitionEndListener(TransitionOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void onTransitionEnd(Transition transition) {
        TransitionOwner d = this.owner;
        d.onTransitionFinished();
        d.transition.removeListener(this);
    }
}
