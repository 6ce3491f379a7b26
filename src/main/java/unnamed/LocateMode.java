/*
 * Locate-button modes, each tied to the drawable resource shown as its icon.
 */
package unnamed;

import com.dalsatix.R;

public enum LocateMode {
    SHOW(R.drawable.ic_locate_nolock),
    LOCK(R.drawable.ic_locate_lock),
    HEADING(R.drawable.ic_locate_heading);
    
    public final int iconResId;

    LocateMode(int iconResId) {
        this.iconResId = iconResId;
    }
}
