/*
 * Handles a click on a messaging option at most once per OptionClickState. The first click turns
 * clickEnabled off and, if a listener is set, posts an ItemViewPostAction onto the row's item
 * view.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import zendesk.classic.messaging.MessagingItem;

public final class OptionClickListener implements View.OnClickListener {

    public final OptionClickState state;
    public final RecyclerView.ViewHolder viewHolder;
    public final MessagingItem.Option option;

    public OptionClickListener(OptionClickState optionClickState, RecyclerView.ViewHolder viewHolder, MessagingItem.Option option) {
        this.state = optionClickState;
        this.viewHolder = viewHolder;
        this.option = option;
    }

    public final void onClick(View view) {
        OptionClickState optionClickState = this.state;
        // Once clickEnabled is false, any later click on a listener sharing this state does
        // nothing.
        if (optionClickState.clickEnabled) {
            if (optionClickState.listener != null) {
                // Posting queues ItemViewPostAction on the view's message queue instead of running
                // it inside onClick.
                this.viewHolder.itemView.post(new ItemViewPostAction(this));
            }
            // only the first click is handled
            this.state.clickEnabled = false;
        }
    }
}
