/*
 * Click listener that opens the map menu on a MainActivity; the stored action code and the clicked
 * view do not change what a click does.
 */
package com.dalsatix.mapviews.behaviors;

import android.view.View;

import com.dalsatix.activities.MainActivity;

public final class ActivityClickListener implements View.OnClickListener {

    public final int action;

    public final MainActivity activity;

    public ActivityClickListener(MainActivity mainActivityParam, int actionId) {
        this.action = actionId;
        this.activity = mainActivityParam;
    }

    @Override
    public final void onClick(View it) {
        // Case 0, case 1 and every other code all call showMapMenu, so the value of action makes
        // no difference here.
        switch (action) {
            case 0: {
                activity.showMapMenu();
                break;
            }
            case 1: {
                activity.showMapMenu();
                break;
            }
            default: {
                activity.showMapMenu();
                break;
            }
        }
    }
}
