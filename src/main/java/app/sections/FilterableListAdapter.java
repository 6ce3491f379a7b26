package app.sections;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import app.util3.LogSetup;

import filtering.ListFilter;

/**
 * A concrete BaseAdapter that is backed by a list of arbitrary objects.
 * <p>If the page resource consists of more than one widget, you can specify which one should be updated.</p>
 * <p>Allows changes to the list after the adapter is created.</p>
 */
public class FilterableListAdapter extends SafeBaseAdapter implements Filterable {
  /**
   * Guards items and pendingItems only in addItem; getCount, getItem and bindView read items
   * without it.
   */
  public final Object lock = new Object();
  public List items;
  /**
   * The dropDownResource controls the layout of a dropdown menu that appears when the user touches the spinner to make a choice among
   * options.
   */
  public final int dropDownResourceId;

  public final LayoutInflater inflater;
  /**
   * The layout page used to inflate the TextView container for each cell of this ListAdapter.
   */
  public final int resourceId;
  /**
   * The ID of the TextView within resourceId to populate.
   */
  public int textViewId = 0;
  /**
   * While non-null, addItem collects strings here instead of in items.
   */
  public ArrayList pendingItems;
  public ListFilter filter;

  public boolean autoNotify = true;

  public static final Logger log;

  static {
    // Loads LogSetup before the logger is created.
    boolean logConfigured = LogSetup.initialized;
    log = LoggerFactory.getLogger(FilterableListAdapter.class);
  }

  public FilterableListAdapter(int resourceId, Context context, int textViewId) {
    super(1);
    this.items = new ArrayList();
    this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    // The dropdown and row views use the same layout.
    this.dropDownResourceId = resourceId;
    this.resourceId = resourceId;
    this.textViewId = textViewId;
  }

  @Override
  public final void notifyDataSetChanged() {
    // Each explicit notify turns autoNotify back on, so a pause in auto notifying ends here.
    super.notifyDataSetChanged();
    autoNotify = true;
  }

  public final void addItem(String strItem) {
    synchronized (lock) {
      if (pendingItems != null) {
        pendingItems.add(strItem);
      } else {
        items.add(strItem);
      }
    }
    // Notification happens outside the lock.
    if (autoNotify) {
      notifyDataSetChanged();
    }
  }

  /**
   * With textViewId 0, the inflated view itself must be a TextView; otherwise
   * IllegalStateException is thrown. If the id is not found, the view is returned unbound.
   */
  public final View bindView(int position, View view, ViewGroup parent, int resourceId) {
    if (view == null) {
      view = inflater.inflate(resourceId, parent, false);
    }

    TextView text;
    try {
      if (this.textViewId == 0) {
        text = (TextView) view;
      } else {
        text = (TextView) view.findViewById(this.textViewId);
      }
    } catch (ClassCastException e) {
      log.error("You must supply a resource ID for a TextView");
      throw new IllegalStateException("ArrayAdapter requires the resource ID to be a TextView", e);
    }

    Object item = items.get(position);
    if ((view != null) && (text != null)) {
      // A null item hides the row instead of showing text.
      if (item == null) {
        view.setVisibility(View.GONE);
        text.setVisibility(View.GONE);
        return view;
      }
      view.setVisibility(View.VISIBLE);
      text.setVisibility(View.VISIBLE);

      if (item instanceof CharSequence) {
        text.setText((CharSequence) item);
      } else {
        text.setText(item.toString());
      }
    }
    return view;
  }

  @Override
  public final int getCount() {
    return items.size();
  }

  @Override
  public final View getDropDownView(int position, View view, ViewGroup container) {
    return bindView(position, view, container, dropDownResourceId);
  }

  @Override
  public View getView(int position, View view, ViewGroup container) {
    return bindView(position, view, container, resourceId);
  }

  @Override
  public final Filter getFilter() {
    if (filter == null) {
      // Built on the first request and reused afterwards.
      filter = new ListFilter(this, 2);
    }
    return filter;
  }

  @Override
  public final Object getItem(int position) {
    // Positions outside 0 to getCount() minus one throw IndexOutOfBoundsException.
    return items.get(position);
  }

  @Override
  public final long getItemId(int position) {
    // IDs are positions, so they shift when items are added or removed.
    return position;
  }
}
