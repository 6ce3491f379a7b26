/*
 * Makes a LinearLayout checkable by forwarding each Checkable call to a delegate held in one
 * field, which setCheckable can replace at any time.
 */
package com.dalsatix.subviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.LinearLayout;

/**
 * Root of the saved-list rows: the list's checked state goes to the row set with setCheckable.
 */
public class CheckableLinearLayout extends LinearLayout implements CheckableLayout {
    private Checkable checkable;

    public CheckableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public Checkable getCheckable() {
        return checkable;
    }

    @Override
    public void setCheckable(Checkable checkable) {
        this.checkable = checkable;
    }

    @Override
    public boolean isChecked() {
        // Without a delegate, the row reads as unchecked.
        return checkable != null && checkable.isChecked();
    }

    @Override
    public void setChecked(boolean checked) {
        // Without a delegate, setChecked and toggle do nothing, and the layout does not store the
        // state, so a state set before setCheckable is lost.
        if (checkable != null) {
            checkable.setChecked(checked);
        }
    }

    @Override
    public void toggle() {
        if (checkable != null) {
            checkable.toggle();
        }
    }
}
