/*
 * Builds list rows that each wrap one StatView's own view in a container inflated from a layout
 * holding a drag handle. A recycled container is emptied and given back its handle, the item's
 * view is moved in from any former parent, and it is laid out to the left of the handle, which
 * showDragHandle shows or hides. Both public fields are read on every getView call, so changes
 * apply as rows are rebuilt.
 */
package com.dalsatix.statViews;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;

import com.dalsatix.android.gaiagps.pro.R;

public final class StatViewAdapter extends ArrayAdapter<StatView> {
	public int backgroundColor;
	public boolean showDragHandle;
	
	public StatViewAdapter(Context context, int resource) {
		super(context, resource);
    }
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewGroup statViewContainer;
		View dragHandle;
		
		if(convertView == null) {
			LayoutInflater inflater = LayoutInflater.from(getContext());
			convertView = inflater.inflate(R.layout.statview_container,null);
			statViewContainer = (ViewGroup)convertView;
			dragHandle = statViewContainer.findViewById(R.id.drag_handle);
		} else {
			// we are re-using an old statview that may now display something different, so we strip it clean
			// and keep the drag handle
			statViewContainer = (ViewGroup)convertView;
			dragHandle = statViewContainer.findViewById(R.id.drag_handle);
			statViewContainer.removeAllViews();
			// The handle is put back because the item view is positioned relative to its id.
			statViewContainer.addView(dragHandle);
		}
		
		// set specified background color if present
		if(backgroundColor != -1) {
			statViewContainer.setBackgroundColor(backgroundColor);
		}
		
		StatView view = getItem(position);
		
		// Android lets a view have only one parent, so a view still held by another row is removed
		// from it first.
		if(view.getView().getParent() != null) {
			ViewGroup delParent = (ViewGroup) view.getView().getParent();
			delParent.removeView(view.getView());
		}
		
		
		
		if (showDragHandle) {
			dragHandle.setVisibility(View.VISIBLE);
		} else {
			dragHandle.setVisibility(View.GONE);
		}
				
		RelativeLayout.LayoutParams newParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		newParams.addRule(RelativeLayout.LEFT_OF, dragHandle.getId());
		statViewContainer.addView(view.getView(), newParams);

		return convertView;
	}
}
