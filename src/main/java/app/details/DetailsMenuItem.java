/*
 * Base for detail-screen menu entries, which supply a title resource and click handling.
 */
package app.details;

import com.dalsatix.MapApplication;

public abstract class DetailsMenuItem {
    public abstract boolean handleClick(Object obj);

    public String getLabel() {
        int titleRes = getTitleRes();
        // A title resource of 0 means there is none, so the subtitle, null by default, becomes the
        // label.
        return getTitleRes() == 0 ? getSubtitle() : MapApplication.instance.getString(titleRes);
    }

    public String getSubtitle() {
        return null;
    }

    public abstract int getTitleRes();
}
