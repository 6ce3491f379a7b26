/*
 * Runs one of three view actions chosen by an id: hide the view, focus it and then show the soft
 * keyboard, or show the keyboard directly.
 */
package app.tasks;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 按动作编号隐藏视图、请求焦点或弹出软键盘
 */
public final class ViewActionRunnable implements Runnable {

    public final int actionId;

    public final View view;

    public ViewActionRunnable(View view, int actionId) {
        this.actionId = actionId;
        this.view = view;
    }

    @Override
    public final void run() {
        //noinspection SwitchIntDef
        switch (this.actionId) {
            case 0:{
                this.view.setVisibility(View.GONE);
                return;
            }
            // The keyboard request is posted as a new action 2 rather than run here, so it happens
            // on a later pass of the view's message queue and not in the same call as
            // requestFocus.
            case 1:{
                View view = this.view;
                view.requestFocus();
                view.post(new ViewActionRunnable(view, 2));
                return;
            }
            case 2:{
                View view2 = this.view;
                // Asks for the keyboard with SHOW_IMPLICIT; the service is looked up by class.
                view2.getContext().getSystemService(InputMethodManager.class).showSoftInput(view2, InputMethodManager.SHOW_IMPLICIT);
                return;
            }
        }
        // Reached only for ids other than 0, 1 and 2. It shows the keyboard with flags 0 instead
        // of SHOW_IMPLICIT and looks up the service by its name string.
        View view2 = this.view;
        Context context = view2.getContext();
        InputMethodManager imm3 = (InputMethodManager) context.getSystemService("input_method");
        imm3.showSoftInput(view2, 0);
    }
}
