package com.dalsatix.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView whose text is always selectable.
 */
public class SelectableTextView extends AppCompatTextView {

    /**
     * Starts from the enabled state the layout gave and then mirrors the last value passed to
     * setEnabled, so that onAttachedToWindow can leave disabled views alone.
     */
    public boolean enabled = isEnabled();

    public SelectableTextView(Context context) {
        super(context);
        setTextIsSelectable(true);
    }

    public SelectableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextIsSelectable(true);
    }

    public SelectableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTextIsSelectable(true);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Without this check, a view disabled before attach would end up enabled by the toggle
        // below.
        if (!enabled) {
            return;
        }

        // Re-toggle the enabled state once attached.
        try {
            // Calls super directly so the toggle leaves the enabled field unchanged.
            super.setEnabled(false);
            super.setEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        this.enabled = enabled;
    }
}
