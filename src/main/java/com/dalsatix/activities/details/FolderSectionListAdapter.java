/*
 * Builds a sectioned list in which each section has a caption header and, optionally, an add icon
 * bound to an ItemClickListener. Headers, add listeners and section adapters are kept as parallel
 * lists indexed by section, so every addSection variant appends or inserts into all three at the
 * same index. Each section adapter is observed, and its change or invalidation is passed on as a
 * change to the whole list. getRealItem maps a flat list position back to the MapItem in the
 * section that holds it, counting one header row per section.
 */
package com.dalsatix.activities.details;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.ImageView;

import com.dalsatix.R;
import com.dalsatix.activities.savedLists.BaseSavedListAdapter;
import com.dalsatix.activities.savedLists.ParentFolderAdapter;
import com.dalsatix.locations.MapItem;
import com.dalsatix.uiUtil.NullableArrayAdapter;
import com.dalsatix.uiUtil.SeparatedListAdapter;
import com.dalsatix.util.LogUtil;

import java.util.ArrayList;

import org.slf4j.Logger;

public class FolderSectionListAdapter extends SeparatedListAdapter {

    private static final Logger log = LogUtil.getLogger(FolderSectionListAdapter.class);

    private boolean showAddButtons = true;
    /**
     * Passes each section's changes on to this adapter's own observers, so the list refreshes when
     * any section changes.
     */
    private DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
            public void onInvalidated() {
                FolderSectionListAdapter.this.notifyDataSetInvalidated();
                super.onInvalidated();
            };
            
            @Override
            public void onChanged() {
                FolderSectionListAdapter.this.notifyDataSetChanged();
                super.onChanged();
            };
        };
    /**
     * Index i holds the add listener of section i, or null when that section has no add button.
     */
    private ArrayList<ItemClickListener> addItemListeners = new ArrayList<ItemClickListener>();

    FolderSectionListAdapter(Context context) {
        super(context);

        headers = new NullableArrayAdapter<String>(context, R.layout.folder_list_title, R.id.folder_list_title) {

            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                ImageView addIcon = (ImageView)view.findViewById(R.id.folder_list_add);
                // A header's position equals its section index, so this list must keep the same
                // length and order as headers.
                final ItemClickListener listener = addItemListeners.get(position);
                // The icon appears only when the section has a listener and add buttons are
                // enabled; INVISIBLE still keeps its space in the layout.
                if (listener != null && showAddButtons) {
                    addIcon.setVisibility(View.VISIBLE);
                    addIcon.setOnClickListener(new View.OnClickListener() {
                                
                                @Override
                                public void onClick(View v) {
                                    listener.onAddClick();
                                }
                            });
                } else {
                    addIcon.setVisibility(View.INVISIBLE);
                }
                return view;
            }
        };
    }

    public void addSection(String caption, Adapter adapter, ItemClickListener itemClickListener) {
        adapter.registerDataSetObserver(dataSetObserver);
        headers.add(caption);
        addItemListeners.add(itemClickListener);
        sections.add(adapter);
    }

    public void addSection(int captionId, Adapter adapter, ItemClickListener itemClickListener) {
        addSection(getContext().getString(captionId), adapter, itemClickListener);
    }

    @Override
    public void addSection(int section, String caption, Adapter adapter) {
        adapter.registerDataSetObserver(dataSetObserver);
        headers.add(section, caption);
        // Inserted sections get no add listener, and inserting at the same index keeps the three
        // lists aligned.
        addItemListeners.add(section, null);
        sections.add(section, adapter);
    }

    @Override
    public void addSection(String caption, Adapter adapter) {
        adapter.registerDataSetObserver(dataSetObserver);
        headers.add(caption);
        addItemListeners.add(null);
        sections.add(adapter);
    }

    /**
     * Walks the sections, each taking one header row followed by its items. Example with sections
     * of sizes 2 and 3 and position 4: in the first section it drops to 3, which is not below 2,
     * then subtracts 2 to leave 1. In the second it drops to 0, which is below 3, so item 0 of the
     * second section is returned.
     */
    public MapItem getRealItem(int position) {
        MapItem item = null;
        for (Adapter adapter : sections) {
            int size = adapter.getCount();
            // A position that lands on a header, or one past the last section, returns null.
            if(position == 0) break;
            if (--position < size) {
                // Saved-list and parent-folder adapters resolve the item through their own
                // getRealItem, while any other adapter's getItem must return a MapItem or the cast
                // fails.
                if(adapter instanceof BaseSavedListAdapter) {
                    item = ((BaseSavedListAdapter) adapter).getRealItem(position);
                } else if (adapter instanceof ParentFolderAdapter) {
                    item = ((ParentFolderAdapter) adapter).getRealItem(position);
                } else {
                    log.debug("Getting item " + position);
                    item = (MapItem) adapter.getItem(position);
                }
                break;
            }

            position -= size;
        }
        return item;
    }

    public interface ItemClickListener {
        void onAddClick();
    }

    /**
     * No change notification is sent, so headers pick up the setting the next time they are bound.
     */
    public void setShowAddButtons(boolean show) {
        this.showAddButtons = show;
    }
}
