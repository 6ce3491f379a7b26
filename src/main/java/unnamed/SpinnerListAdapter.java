/*
 * Spinner adapter that shows each list item as text in the platform simple spinner layouts.
 * getView and getDropDownView both go through bindView, each with its own layout. setItems swaps
 * the backing list, moves one ListChangeCallback from an old ObservableList to a new one, then
 * notifies.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.databinding.ObservableList;

import java.util.List;

public final class SpinnerListAdapter extends BaseAdapter {

    public final LayoutInflater inflater;
    public final int itemLayoutRes;
    public final int dropDownLayoutRes;
    public final int textViewId;
    public List items;
    public ListChangeCallback listChangedCallback;
    public final Context context;

    public SpinnerListAdapter(Context ctx, List objects) {
        context = ctx;
        itemLayoutRes = android.R.layout.simple_spinner_item;
        dropDownLayoutRes = android.R.layout.simple_spinner_dropdown_item;
        // Zero means the row view itself is the TextView; a nonzero id would be looked up inside
        // the row.
        textViewId = 0;
        inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        setItems(objects);
    }

    /**
     * Reuses convertView when given; otherwise creates a bare TextView for layout 0 or inflates
     * without attaching to parent. CharSequence items keep their spans, and other items go through
     * String.valueOf, so null shows as "null".
     */
    public final View bindView(int layoutRes, int pos, View convertView, ViewGroup parent) {
        View view = convertView;

        if (view == null) {
            if (layoutRes == 0) {
                view = new TextView(context);
            } else {
                view = inflater.inflate(layoutRes, parent, false);
            }
        }
        TextView tv = textViewId == 0 ? (TextView) view : view.findViewById(textViewId);

        final Object item = getItem(pos);
        if (item instanceof CharSequence) {
            tv.setText((CharSequence) item);
        } else {
            tv.setText(String.valueOf(item));
        }

        return view;
    }

    public final void setItems(List items) {
        // Passing the same list instance again changes no callbacks and sends no notification.
        if (this.items == items) {
            return;
        }
        // Detaching first keeps the replaced list from calling back into this adapter.
        if (this.items instanceof ObservableList<?>) {
            ((ObservableList<?>) this.items).removeOnListChangedCallback(listChangedCallback);
        }
        this.items = items;
        if (this.items instanceof ObservableList<?>) {
            // One callback is created lazily and reused for each later observable list.
            if (listChangedCallback == null) {
                listChangedCallback = new ListChangeCallback(this);
            }
            ((ObservableList<?>) this.items).addOnListChangedCallback(listChangedCallback);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return bindView(dropDownLayoutRes, position, convertView, parent);
    }

    @Override
    public Object getItem(int pos) {
        return items.get(pos);
    }

    @Override
    public long getItemId(int pos) {
        // Ids equal positions, so they do not follow an item when it moves.
        return pos;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return bindView(itemLayoutRes, position, convertView, parent);
    }
}
