/*
 * Dismisses a dialog when a touch lands outside every listed view, and forwards a touch inside one
 * of them to the activity instead. The listener always consumes the event.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import java.util.Iterator;
import java.util.List;

public final class OutsideTouchDismisser implements View.OnTouchListener {
    public final Activity activity;
    public final zendesk.belvedere.h dialog;
    public final List viewIds;

    public OutsideTouchDismisser(zendesk.belvedere.h dialog, List list, Activity activity) {
        this.dialog = dialog;
        this.viewIds = list;
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        boolean z;
        boolean z2;
        // Raw coordinates are screen positions, which matches the global visible rects used below.
        int rawX = (int) motionEvent.getRawX();
        int rawY = (int) motionEvent.getRawY();
        Iterator iterator = this.viewIds.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            Integer num = (Integer) iterator.next();
            Activity activity = this.activity;
            // Ids that have no view in the activity are skipped.
            View findViewById = activity.findViewById(num.intValue());
            if (findViewById != null) {
                Rect rect = new Rect();
                findViewById.getGlobalVisibleRect(rect);
                // Edges count as inside: for the rect (10, 20, 110, 220), a touch at x 110, y 20
                // matches.
                if (rawX < rect.left || rawX > rect.right) {
                    z = false;
                } else {
                    z = true;
                }
                if (rawY < rect.top || rawY > rect.bottom) {
                    z2 = false;
                } else {
                    z2 = true;
                }
                // Touches inside a listed view are passed on to the activity
                if (z && z2) {
                    // The first matching view ends the search, and a copy made with obtain is what
                    // gets dispatched.
                    activity.dispatchTouchEvent(MotionEvent.obtain(motionEvent));
                    return true;
                }
            }
        }
        // Reached only when no view matched, including when the id list is empty.
        this.dialog.dismiss();
        return true;
    }
}
