/*
 * Adapts a list of StatView objects for a list widget. Each row is a statview_container layout
 * holding a drag handle, and the StatView's own view is placed to the left of that handle. A
 * recycled row is stripped back to its handle first, and the stat's view is detached from any
 * earlier parent, since a view can have only one. The editing flag shows or hides the handle, and
 * backgroundColor tints rows unless it is -1.
 */
package com.dalsatix.statViews;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.dalsatix.MapApplication;
import com.dalsatix.R;

import java.util.List;

import unnamed.ActionRunnable;

public class StatViewListAdapter extends ArrayAdapter<StatView> {
    public boolean editing;

    public int backgroundColor;
    public static final int NO_POSITION = 0;

    public StatViewListAdapter(Context context) {
        super(context, 0);
        // -1 marks "no colour set" for getView. Opaque white is 0xFFFFFFFF, which is also -1 as an
        // int, so white can never be applied.
        backgroundColor = -1;
        editing = false;
    }

    @Override
    @NonNull
    public View getView(int rowIndex, View row, @NonNull ViewGroup parent) {
        ViewGroup statRow;
        View dragHandle;
        if (row == null) {

            LayoutInflater inflater = LayoutInflater.from(getContext());

            // Inflating with a null parent means the root's XML layout params are not applied.
            row = inflater.inflate(R.layout.statview_container, null);
            statRow = (ViewGroup) row;

            dragHandle = statRow.findViewById(R.id.drag_handle);
        } else {

            statRow = (ViewGroup) row;

            dragHandle = statRow.findViewById(R.id.drag_handle);

            // removeAllViews also drops the drag handle, so it is added back to keep the same
            // handle view and its id.
            statRow.removeAllViews();

            statRow.addView(dragHandle);
        }

        if (backgroundColor != -1) {
            statRow.setBackgroundColor(backgroundColor);
        }
        StatView sv = getItem(rowIndex);
        // A StatView's view may still sit in another row, and addView throws IllegalStateException
        // for a child that already has a parent.
        if (sv.getView().getParent() != null)
            ((ViewGroup) sv.getView().getParent()).removeView(sv.getView());
        if (editing) {

            // set drag handle
            dragHandle.setVisibility(View.VISIBLE);
        } else {

            // remove drag handle
            dragHandle.setVisibility(View.GONE);
        }

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The stat fills the width up to the left edge of the drag handle.
        lp.addRule(RelativeLayout.LEFT_OF, dragHandle.getId());

        statRow.addView(sv.getView(), lp);

        return row;
    }

    public boolean isEditing() {
        return editing;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setEditing(boolean editing) {
        this.editing = editing;
    }

    public void setItems(List<StatView> statViews) {
        // The list is not applied in this call. It reaches the adapter only when the
        // ActionRunnable, built with 21, this adapter and the list, runs on the main thread.
        MapApplication.getInstance().runOnMainThread(new ActionRunnable(21, this, statViews));
    }
}
