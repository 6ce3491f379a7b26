/*
 * Three camera locate modes, each paired with the drawable resource id of the icon shown for it.
 */
package com.dalsatix.mapviews.behaviors;

import com.dalsatix.android.gaiagps.pro.R;

public enum LocateMode {

    SHOW(R.drawable.ic_locate_nolock),

    LOCK(R.drawable.ic_locate_lock),

    HEADING(R.drawable.ic_locate_heading);

    public final int iconRes;

    LocateMode(int iconRes) {
        this.iconRes = iconRes;
    }

}
