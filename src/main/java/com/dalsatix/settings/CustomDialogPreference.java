/*
 * Extends the platform DialogPreference so that a caller-supplied click listener runs when the
 * dialog closes with a positive result. onCreateView keeps the row view it created, and
 * onDialogClosed calls clickListener with a null view.
 */
package com.dalsatix.settings;

import android.content.Context;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.dalsatix.util.LogUtil;

import org.slf4j.Logger;

public class CustomDialogPreference extends DialogPreference {
    public static final Logger logger = LogUtil.getLogger(CustomDialogPreference.class);
    public View view;
    public View.OnClickListener clickListener;

    public CustomDialogPreference(Context context, AttributeSet attr) {
        super(context, attr);
    }

    public CustomDialogPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View onCreateView(ViewGroup parent) {
        // Replaced on every onCreateView call, so it holds the most recently created row view.
        view = super.onCreateView(parent);
        return view;
    }

    @Override
    public void onDialogClosed(boolean positiveResult) {
        super.onDialogClosed(positiveResult);
        if (positiveResult) {
            try {
                // The listener receives null instead of a view. If clickListener was never set,
                // the NullPointerException is caught and logged like any other exception from the
                // listener.
                clickListener.onClick(null);
            } catch (Exception e) {
                logger.error("Error", e);
            }
        }
    }
}
