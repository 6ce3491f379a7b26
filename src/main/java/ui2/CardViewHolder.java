/*
 * RecyclerView view holder with public slots for a material card row: container, card, five text
 * views, two dividers and stroke colours. The constructor only passes the view to the superclass
 * and leaves every field null.
 */
package ui2;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

public final class CardViewHolder extends RecyclerView.ViewHolder {

    public View containerView;

    public MaterialCardView cardView;

    public TextView titleView;

    public TextView subtitleView;

    public TextView detailView;

    public TextView timeView;

    public TextView distanceView;

    public View footerDivider;

    public View dividerView;

    public ColorStateList strokeColors;

    public CardViewHolder(View view) {
        super(view);
    }
}
