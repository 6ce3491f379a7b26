// Stand-in for Zendesk common UI (not served here): a progress bar that creeps towards a goal while work runs and fills up when it stops.
package zendesk.commonui;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class AlmostRealProgressBar extends ProgressBar {
    private ObjectAnimator animator;
    public AlmostRealProgressBar(Context context, AttributeSet attrs) { super(context, attrs, android.R.attr.progressBarStyleHorizontal); setMax(100); }
    public void start(int goal, long durationMs) { animateTo(goal, durationMs); setVisibility(VISIBLE); }
    public void stop(long durationMs) { animateTo(getMax(), durationMs); }
    private void animateTo(int progress, long durationMs) {
        if (animator != null) animator.cancel();
        animator = ObjectAnimator.ofInt(this, "progress", getProgress(), progress).setDuration(durationMs);
        animator.start();
    }
}
