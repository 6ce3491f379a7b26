/*
 * Handles clicks on one row's pair of action buttons. A click hides both buttons, shows the
 * progress bar and passes a new FeatureQueryCallback to the decision handler. Kind 0 calls accept
 * with callback kind 1, and any other kind calls reject with callback kind 0. The callback gets
 * the same fragment, handler, item view, buttons and progress bar that this listener holds.
 */
package app.hilt.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import app.util3.MultiTypeHandler;

import com.dalsatix.notifications.NotificationDecisionHandler;

public final class ActionButtonClickListener implements View.OnClickListener {
    /**
     * Fixed when the listener is built. 0 sends the click to accept, and any other value sends it
     * to reject.
     */
    public final int kind;
    public final ImageButton primaryButton;
    public final ImageButton secondaryButton;
    public final ProgressBar progressBar;
    public final NotificationDecisionHandler decisionHandler;
    public final BaseSavedListFragment fragment;
    public final MultiTypeHandler multiTypeHandler;
    public final View itemView;

    public ActionButtonClickListener(ImageButton imageButton, ImageButton imageButton2, ProgressBar progressBar, NotificationDecisionHandler notificationDecisionHandler, BaseSavedListFragment baseSavedListFragment, MultiTypeHandler multiTypeHandler, View view, int i) {
        this.kind = i;
        this.primaryButton = imageButton;
        this.secondaryButton = imageButton2;
        this.progressBar = progressBar;
        this.decisionHandler = notificationDecisionHandler;
        this.fragment = baseSavedListFragment;
        this.multiTypeHandler = multiTypeHandler;
        this.itemView = view;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        ImageButton imageButton = this.primaryButton;
        switch (i) {
            case 0:
                ImageButton imageButton2 = this.secondaryButton;
                // Visibility 8 is View.GONE and 0 is View.VISIBLE. Hiding both buttons means
                // neither can be clicked again until something makes them visible.
                imageButton.setVisibility(8);
                imageButton2.setVisibility(8);
                ProgressBar progressBar = this.progressBar;
                progressBar.setVisibility(0);
                ((NotificationDecisionHandler) this.decisionHandler).accept(new FeatureQueryCallback(this.fragment, this.multiTypeHandler, this.decisionHandler, this.itemView, imageButton, imageButton2, progressBar, 1));
                return;
            default:
                ImageButton imageButton3 = this.secondaryButton;
                imageButton.setVisibility(8);
                imageButton3.setVisibility(8);
                ProgressBar progressBar2 = this.progressBar;
                progressBar2.setVisibility(0);
                ((NotificationDecisionHandler) this.decisionHandler).reject(new FeatureQueryCallback(this.fragment, this.multiTypeHandler, this.decisionHandler, this.itemView, imageButton, imageButton3, progressBar2, 0));
                return;
        }
    }
}
