package com.dalsatix.view.generic;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Frame layout that pads its content by the system window insets (status and navigation bars),
 * so screens shown in it are not drawn under them.
 */
public class FitsSystemWindowsFrameLayout extends FrameLayout {
    public FitsSystemWindowsFrameLayout(Context context) {
        super(context);
        setFitsSystemWindows(true);
    }
}
