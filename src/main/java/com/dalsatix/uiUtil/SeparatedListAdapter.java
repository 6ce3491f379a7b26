/*
 * Joins several child adapters into one list, putting a header row before each section. Flat
 * positions are mapped to a section by walking the sections in order and subtracting each
 * section's count plus one for its header. The headers, section adapters and per-section observers
 * sit in three parallel lists that are kept in the same order. Header rows use view type 0 and
 * cannot be clicked; each section's view types are shifted by the type counts of the sections
 * before it.
 */
package com.dalsatix.uiUtil;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import app.sections.IndexPath;

import com.dalsatix.R;
import com.dalsatix.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;

import unnamed.AdapterChangeObserver;

public class SeparatedListAdapter extends NonCrashingBaseAdapter {
    public static final Logger logger = LogUtil.getLogger(SeparatedListAdapter.class);
	/**
	 * Holds one observer per section at the same index as its adapter in sections, so
	 * unregistering by index reaches the right adapter.
	 */
	public final ArrayList observers;
	protected final List<Adapter> sections;
    public final Context context;
    public boolean stableIds = false;

    protected NullableArrayAdapter<String> headers;

    public SeparatedListAdapter(Context context) {
    	this(context, R.layout.menu_list_header);
    }

    public SeparatedListAdapter(Context context, int headerResource) {
        this.context = context;
        this.headers = new NullableArrayAdapter<String>(context, headerResource, R.id.list_header_title);
        this.sections = new ArrayList<>();
        this.observers = new ArrayList();
    }
    
    /**
     * Inserts at the same index into the headers, observers and sections lists, which keeps the
     * three lists aligned.
     */
    public void addSection(int index, String section, Adapter adapter) {
    	headers.add(index, section);
    	AdapterChangeObserver observer = new AdapterChangeObserver(this, this, 1);
    	observers.add(index, observer);
        adapter.registerDataSetObserver(observer);
        sections.add(index, adapter);
    }

    public void addSection(String section, Adapter adapter) {
    	headers.add(section);
    	AdapterChangeObserver observer = new AdapterChangeObserver(this, this, 1);
    	observers.add(observer);
        adapter.registerDataSetObserver(observer);
        sections.add(adapter);
    }
    
    /**
     * To change out sections after initialization.
     */
    public void clearSections() {
    	// Passing null unregisters every per-section observer and clears the observer list;
    	// observers registered on this adapter itself are left in place.
    	unregisterDataSetObserver(null);
    	headers.clear();
    	sections.clear();
    }

    /**
     * The pre-decrement counts the header, so a header maps to its own section. With section sizes
     * [2,3], index 3 gives 2, which is not below 2, so index becomes 0. The next pass gives -1,
     * which returns section 1. Past the end, null is returned.
     */
    public Adapter getAdapter(int index) {
        for(Adapter section:this.sections) {
            final int size = section.getCount();

            if (--index < size) {
                return section;
            }
            index -= size;
        }
        return null;
    }

    public Context getContext() {
    	return context;
    }
    public int getCount() {
        int total = 0;
        for(Adapter adapter:this.sections)
            total += adapter.getCount() + 1; // add one for header
        return total;
    }

    /**
     * A header returns row -1. With sizes [2,3], index 4 becomes 1 after the first section, then 0
     * in the second, giving (1,0). Past the end, the result is (-1,-1).
     */
    public IndexPath getIndexPath(int index) {
        int section = 0;
        for(Adapter adapter:this.sections) {
            final int size = adapter.getCount();
            if (index == 0)
                return new IndexPath(section, -1);
            if (--index < size)
                return new IndexPath(section, index);
            index -= size;
            section++;
        }
        return new IndexPath(-1, -1);
    }

    public Object getItem(int position) {
        for(Adapter section:this.sections) {
            final int size = section.getCount() + 1;

            if (position == 0)
                return section;
            else if (position < size)
                return section.getItem(position - 1);
            else
                position -= size;
        }
        return null;
    }
    public long getItemId(int position) {
    	return position;
    }
    
    /**
     * With sections that have 2 and 1 view types, items in the second section get type 1+2+0 = 3.
     * This stays below getViewTypeCount's 4.
     */
    public int getItemViewType(int position) {
        // header type is 0, section types start at 1
        int typeOffset = 1;
        int remaining = position;
        for(Adapter adapter:this.sections) {
            final int size = adapter.getCount() + 1;
            
            if (remaining == 0)
                return 0;
            else if (remaining < size)
                return typeOffset + adapter.getItemViewType(remaining - 1);
                    
            remaining -= size;
            typeOffset += adapter.getViewTypeCount();
        }
        String error = "Error, returning -1 from getItemViewType, positing:"+position;
        logger.error(error);
        return -1;
    }

    public long getRealItemId(int index) {
        for(Adapter section:this.sections) {
            final int size = section.getCount();

            // Headers and positions past the end both return -1.
            if (index == 0)
                return -1;
            else if (--index < size)
                return section.getItemId(index);
            else
                index -= size;
        }
        return -1;
    }

    public View getView(int index, View convertView, ViewGroup parent) {
        int section = 0;
        for(Adapter adapter:this.sections) {
            final int size = adapter.getCount() + 1;
            
            if (index == 0)
                return headers.getView(section, convertView, parent);
            else if (index < size)
                return adapter.getView(index - 1, convertView, parent);

            index -= size;
            section++;
        }
        return null;
    }
    public int getViewTypeCount() {
    	// Starts at 1 to reserve type 0 for headers.
    	int count = 1;
        for(Adapter adapter:this.sections) 
            count += adapter.getViewTypeCount();
        return count;
    }
    @Override
    public boolean hasStableIds() {
        return stableIds;
    }
    
    @Override
    public boolean isEnabled(int position) {
        // Header rows return false. A position past the end gets type -1 and so returns true.
        return (getItemViewType(position) != 0);
    }
    
    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
    	if (observer == null) {
    		// Walks the sections and observers by shared index. Failures from a child adapter are
    		// logged, so one bad section does not stop the rest from being unregistered.
    		for (int i = 0; i < sections.size(); i++) {
    			Adapter adapter = sections.get(i);
    			DataSetObserver sectionObserver = (DataSetObserver) observers.get(i);
    			if (adapter == null || sectionObserver == null)
    				continue;
    			try {
    				adapter.unregisterDataSetObserver(sectionObserver);
    			} catch (Exception e) {
    				logger.error("Exception in unregisterDataSetObserver", e);
    			}
    		}
    		observers.clear();
    	} else {
    		try {
    			super.unregisterDataSetObserver(observer);
    		} catch (Exception e) {
				logger.error("Exception in unregisterDataSetObserver", e);
			}
    	}
    }

    public void setHasStableIds(boolean hasStableIds) {
        this.stableIds = hasStableIds;
    }

}
