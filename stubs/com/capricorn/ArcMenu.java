// Stand-in for ArcMenu (not served here): a radial menu whose items sit on an ArcLayout; tapping an item collapses the menu and runs its listener.
package com.capricorn;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class ArcMenu extends FrameLayout {
    private final ArcLayout arcLayout;

    public ArcMenu(Context context) {
        super(context);
        arcLayout = new ArcLayout(context);
        addView(arcLayout);
    }

    public ArcLayout getArcLayout() { return arcLayout; }

    public void addItem(View item, OnClickListener listener) {
        arcLayout.addView(item);
        item.setOnClickListener(v -> {
            arcLayout.switchState(true);
            if (listener != null) listener.onClick(v);
        });
    }
}
