/*
 * A RecyclerView holder carrying one TextView. The constructor does not set label, so it stays
 * null until something assigns it.
 */
package com.dalsatix.statViews;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TextViewHolder extends RecyclerView.ViewHolder {
    public TextView label;
    public TextViewHolder(View v) {
        super(v);
    }
}
