/*
 * RecyclerView view holder with public slots for an action row: container, icon, three text views,
 * three buttons and a divider. The constructor only passes the view to the superclass, so every
 * field starts null.
 */
package ui2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ActionViewHolder extends RecyclerView.ViewHolder {

    public View containerView;

    public ImageView iconView;

    public TextView titleView;

    public TextView subtitleView;

    public TextView timeView;

    public Button primaryButton;

    public Button secondaryButton;

    public Button tertiaryButton;

    public View dividerView;

    public ActionViewHolder(View view) {
        super(view);
    }
}
