/*
 * Marker view whose offset is minus half its own width and height, so a 40 by 20 view reports
 * (-20, -10).
 */
package app.elevation2;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

public final class CenteredMarkerView extends k6.h_2 {
    @Override
    @NotNull
    public s6.c_2 getOffset () {
        float half = 2.0f;
        var width = -(float)this.getWidth() / half;
        var height = -(float)this.getHeight() / half;
        return new s6.c_2(width, height);
    }

    public CenteredMarkerView (Context context) {
        super(context);
    }
}
