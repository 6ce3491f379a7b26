/*
 * Moves a view on the y axis as a RecyclerView scrolls, hiding it on downward scrolls and showing
 * it on upward ones. onScrolled seeks a single ObjectAnimator to playPosition, which moves by the
 * scroll distance between 0 and the animation duration. When scrolling stops, onScrollStateChanged
 * snaps a half-finished animation to one end. playOrReverse keeps playPosition matching the end
 * the animator heads for.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/* Hides and shows views based on scrolling in the associated {@link RecyclerView}. */
public final class ScrollHideAnimator extends RecyclerView.OnScrollListener {
    /**
     * While the view is fully hidden and the list is away from its start, a scroll step smaller
     * than this leaves the view hidden.
     */
    public final int scrollThreshold;
    public boolean hideEnabled;
    public boolean showEnabled;
    public final ObjectAnimator translationAnimator;
    /**
     * Vertical offset at the last idle state, compared with the next idle offset to tell the
     * scroll direction.
     */
    public int lastScrollOffset;

    //current position of the playing animation, while the user is scrolling
    public long playPosition = 0;

    //controls hiding/showing radius
    public long midpoint;

    //controls sensitivity of animation hiding/showing during scroll
    public long scrollScale;

    public ScrollHideAnimator(@NonNull View view, int translation, int threshold) {
        scrollThreshold = threshold;
        hideEnabled = true;
        showEnabled = true;
        translationAnimator = ObjectAnimator.ofFloat(view, "translationY",0, translation);
        // The duration equals the view height, so with scrollScale 1 each pixel scrolled advances
        // the animation by one millisecond. An unmeasured view has height 0, which gives zero
        // duration and midpoint.
        translationAnimator.setDuration(view.getHeight());
        midpoint = view.getHeight()/2;
        scrollScale = 1;
    }

    public final void reverseIfComplete() {
        // Acts only when the animation has played to its end, meaning the view is fully
        // translated.
        if (translationAnimator.getCurrentPlayTime() == translationAnimator.getDuration()) {
            playOrReverse(true);
        }
    }

    public final void playOrReverse(boolean shouldReverse) {
        if (shouldReverse) {
            translationAnimator.reverse();
            // playPosition is set to the end the animator heads for: 0 on reverse and the duration
            // on start. Later scroll deltas continue from there.
            playPosition = 0;
        } else {
            translationAnimator.start();
            playPosition = translationAnimator.getDuration();
        }
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (hideEnabled && showEnabled && newState == RecyclerView.SCROLL_STATE_IDLE) {
            final int currentScrollOffset = recyclerView.computeVerticalScrollOffset();

            // Example: duration 200 gives midpoint 100. Stopping at playPosition 60 after
            // scrolling down reverses, while stopping at 130 completes.
            if (currentScrollOffset > lastScrollOffset) {
                if (playPosition > 0 && playPosition < translationAnimator.getDuration()) {
                    //snap it to complete or reverse, based on how far the user
                    // got with the animation
                    if (playPosition < midpoint) {
                        playOrReverse(true);
                    } else {
                        playOrReverse(false);
                    }
                }
            } else if (playPosition > 0 && playPosition <
                    translationAnimator.getDuration()) {
                //Move back to top
                playOrReverse(true);
            }
            lastScrollOffset = currentScrollOffset;
        }
    }


    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        boolean animationComplete =
                translationAnimator.getDuration() == translationAnimator.getCurrentPlayTime();
        // When the view is fully translated and the step is below scrollThreshold, the first
        // visible position decides whether scrolling may bring the view back.
        if (animationComplete && scrollThreshold > Math.abs(dy)) {
            final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager == null) {
                return;
            }

            final int childCount = layoutManager.getChildCount();

            final int firstVisibleItem;
            if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                final GridLayoutManager glm
                        = (GridLayoutManager) layoutManager;
                firstVisibleItem = glm.findFirstVisibleItemPosition();
            } else if (recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
                final StaggeredGridLayoutManager sglm = (StaggeredGridLayoutManager) layoutManager;
                final int spanCount = sglm.getSpanCount();
                final int[] firstVisibleItemPositions =
                        new int[spanCount];
                sglm.findFirstVisibleItemPositions(
                        firstVisibleItemPositions);
                //lowest first visible position across all spans
                int minPosition = firstVisibleItemPositions[0];
                for (int i = 0; i < spanCount; i++) {
                    minPosition = Math.min(minPosition, firstVisibleItemPositions[i]);
                }
                firstVisibleItem = minPosition;
            } else {
                // Other layout managers count as position 0, so they never cause the early return.
                firstVisibleItem = 0;
            }

            // Despite the name, this is true when the list is scrolled past its first item, and
            // then the view stays hidden.
            boolean topVisible = childCount > 0 && firstVisibleItem > 0;
            if (topVisible) {
                return;
            }
        }

        //If hide animation enabled
        if (hideEnabled) {
            final boolean inRange = (playPosition <= translationAnimator.getDuration())
                    && (playPosition >= 0);
            //Hide or show based on user's last scroll
            if (inRange) {
                if (dy > 0) {
                    // The division is on longs: dy 7 with scrollScale 2 adds 3.
                    playPosition = playPosition + Math.abs(dy/scrollScale);
                } else {
                    playPosition = playPosition - Math.abs(dy/scrollScale);
                }
            }
            //limit position to start/end values
            if (playPosition > translationAnimator.getDuration()) {
                playPosition = translationAnimator.getDuration();
            }
            if (playPosition < 0) {
                playPosition = 0;
            }

            if (inRange) {
                translationAnimator.setCurrentPlayTime(playPosition);
            }
        }
    }

}
