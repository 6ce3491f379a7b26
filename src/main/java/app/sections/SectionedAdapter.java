/*
 * Joins several adapters into one sectioned list, where each section is one header row drawn by
 * the shared header adapter followed by that section's own rows. Every position method walks the
 * sections in order, subtracting each section's rows plus one header until the position falls
 * inside a section. Header rows use view type 0 and each section's types are shifted past those of
 * earlier sections. Any change in a section's adapter refreshes the whole list.
 */
package app.sections;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;


import com.dalsatix.android.gaiagps.pro.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import app.util3.LogSetup;

public class SectionedAdapter extends SafeBaseAdapter {
    public FilterableListAdapter header;
    public final ArrayList adapters;
    public final ArrayList observers;

    public SectionedAdapter(Context context) {
        super(1);
        // Adapter for the section headers.
        header = new FilterableListAdapter(R.layout.menu_list_header, context, R.id.list_header_title);
        // adapters, observers and the header's titles are parallel: index i in each belongs to the
        // same section, because addSection appends to all three together.
        adapters = new ArrayList();
        observers = new ArrayList();
    }

    public void addSection(String title, Adapter adapter) {
        header.addItem(title);
        // A change in any section's adapter redraws the whole list.
        DataSetObserver observer = new DataSetObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }
        };
        observers.add(observer);
        adapter.registerDataSetObserver(observer);
        adapters.add(adapter);
    }

    /**
     * A header row maps to its own section's adapter, since the pre-decrement turns a leading 0
     * into -1. With sections of 2 and 3 rows, position 3 reduces to 0 in the second section and
     * returns it. Positions past the end return null.
     */
    public final Adapter getAdapterForPosition(int position) {
        Iterator iterator = adapters.iterator();

        int count;
        while(iterator.hasNext()) {
            Adapter adapter = (Adapter)iterator.next();
            count = adapter.getCount();
            if (--position < count) {
                return adapter;
            }

            position -= count;
        }

        return null;
    }

    /**
     * Gives row -1 for a header and (-1, -1) past the end; with sections of 2 and 3 rows, position
     * 4 passes the first section's 3 rows and yields (1, 0).
     */
    public final IndexPath resolvePosition(int position) {
        int section = 0;
        Iterator iterator = adapters.iterator();

        int count;
        while(iterator.hasNext()) {
            Adapter adapter = (Adapter)iterator.next();
            count = adapter.getCount();
            if (position == 0) {
                return new IndexPath(section, -1);
            }
            if (--position < count) {
                return new IndexPath(section, position);
            }
            position -= count;
            ++section;
        }

        return new IndexPath(-1, -1);
    }

    /**
     * Returns the section adapter's own id for an item row, and -1 for a header or a position past
     * the end.
     */
    public final long getSectionItemId(int position) {
        Iterator iterator = adapters.iterator();

        int count;
        while(iterator.hasNext()) {
            Adapter adapter = (Adapter)iterator.next();
            count = adapter.getCount();
            if (position == 0) {
                break;
            }
            if (--position < count) {
                return adapter.getItemId(position);
            }
            position -= count;
        }

        return -1L;
    }

    @Override
    public final int getCount() {
        int count = 0;
        Iterator iterator = adapters.iterator();

        Adapter adapter;
        while(iterator.hasNext()) {
            adapter = (Adapter)iterator.next();
            // Each section adds its rows plus its header, so sections of 2 and 3 rows give 7, and
            // an empty section still shows its header.
            count += adapter.getCount() + 1;
        }

        return count;
    }

    @Override
    public final Object getItem(int position) {
        Iterator iterator = adapters.iterator();

        Adapter adapter;
        do {
            if (!iterator.hasNext()) {
                return null;
            }
            adapter = (Adapter)iterator.next();
            int count = adapter.getCount() + 1;
            if (position == 0) {
                // A header row yields the section's adapter itself, not its title.
                return adapter;
            }
            if (position < count) {
                return adapter.getItem(--position);
            }

            position -= count;
        } while (true);
    }

    @Override
    public final long getItemId(int position) {
        // Ids are flat positions, so they shift whenever an earlier section changes size.
        return position;
    }

    @Override
    public final int getItemViewType(int position) {
        // t starts at 1 because headers own type 0. It then grows by each section's type count, so
        // a 2-type section's items get types 1 and 2 and a following 1-type section's items get
        // type 3.
        int t = 1;
        int index = position;
        Iterator iterator = adapters.iterator();

        Adapter adapter;
        int count;
        while(iterator.hasNext()) {
            adapter = (Adapter)iterator.next();
            count = adapter.getCount() + 1;
            if (index == 0) {
                // This is the header.
                return 0;
            }
            if (index < count) {
                // This will be one of the items in the actual adapter's list.
                return adapter.getItemViewType(index - 1) + t;
            }
            index -= count;
            t += adapter.getViewTypeCount();
        }

        // Positions past the last row are logged and get -1, outside the range getViewTypeCount
        // reports.
        String msg = "Error, returning -1 from getItemViewType, positing:" + position;
        logger.error(msg);
        return -1;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        int type = 0;
        Iterator iterator = adapters.iterator();

        int count;
        while(iterator.hasNext()) {
            Adapter adapter = (Adapter)iterator.next();
            count = adapter.getCount() + 1;
            if (position == 0) {
                // type counts sections here, so the header adapter draws the title stored at this
                // section's index.
                return header.getView(type, convertView, parent);
            }
            if (position < count) {
                return adapter.getView(--position, convertView, parent);
            }
            position -= count;
            ++type;
        }

        return null;
    }

    @Override
    public final int getViewTypeCount() {
        // One type shared by all headers plus every section's types, matching the offsets in
        // getItemViewType.
        int count = 1;
        Iterator iterator = adapters.iterator();

        while(iterator.hasNext()) {
            Adapter adapter = (Adapter)iterator.next();
            count += adapter.getViewTypeCount();
        }

        return count;
    }

    @Override
    public final boolean hasStableIds() {
        return false;
    }

    @Override
    public final boolean isEnabled(int position) {
        // Headers are not enabled.
        return getItemViewType(position) != 0;
    }

    @Override
    public final void unregisterDataSetObserver(DataSetObserver observer) {
        if (observer != null) {
            try {
                super.unregisterDataSetObserver(observer);
            } catch (Exception e) {
                logger.error("Exception in unregisterDataSetObserver", e);
            }
        } else {
            // A null observer detaches this adapter's own watchers from every section adapter,
            // logging failures instead of throwing.
            int index = 0;

            for(int n = adapters.size(); index < n; ++index) {
                Adapter adapter = (Adapter)adapters.get(index);
                DataSetObserver obs = (DataSetObserver)observers.get(index);
                if (adapter != null && obs != null) {
                    try {
                        adapter.unregisterDataSetObserver(obs);
                    } catch (Exception e) {
                        logger.error("Exception in unregisterDataSetObserver", e);
                    }
                }
            }

            // Slots are nulled rather than removed, so indexes stay aligned with adapters and a
            // repeated call skips them through the null check.
            Collections.fill(observers, null);
        }

    }

    public static final Logger logger;

    static {
        // Reading the flag makes sure LogSetup is initialized first.
        boolean initialized = LogSetup.initialized;

        logger = LoggerFactory.getLogger(SectionedAdapter.class);
    }
}
