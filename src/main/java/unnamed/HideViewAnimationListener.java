/*
 * When an animation ends, hides the view held as the first element of the stored pair.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import androidx.core.util.Pair;

import zendesk.belvedere.FloatingActionMenu;

public final class HideViewAnimationListener extends AnimationEndAdapter {
    public final FloatingActionMenu menu;
    public final Pair viewPair;

    public HideViewAnimationListener(FloatingActionMenu floatingActionMenu, Pair pair) {
        this.menu = floatingActionMenu;
        this.viewPair = pair;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        View view = (View) this.viewPair.first;
        FloatingActionMenu floatingActionMenu = this.menu;
        int i = FloatingActionMenu.i;
        floatingActionMenu.getClass();
        // A null first element leaves nothing to hide.
        if (view != null) {
            // 4 is View.INVISIBLE, so the view keeps its layout space, unlike GONE.
            view.setVisibility(4);
        }
    }
}
