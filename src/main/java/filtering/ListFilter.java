package filtering;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.sections.FilterableListAdapter;

/**
 * Prefix filter of a FilterableListAdapter. The first filtering keeps the full list in the
 * adapter's pendingItems (where addItem then adds), and each result replaces the adapter's items.
 * An item matches when its text, or any space-separated word of it, starts with the prefix,
 * ignoring case; an empty prefix gives the full list back.
 */
public final class ListFilter extends Filter {
  public final FilterableListAdapter adapter;
  /** The case id its caller passes; FilterableListAdapter passes 2. */
  public final int kind;

  public ListFilter(FilterableListAdapter adapter, int kind) {
    this.adapter = adapter;
    this.kind = kind;
  }

  @Override
  protected FilterResults performFiltering(CharSequence prefix) {
    FilterResults results = new FilterResults();
    ArrayList all;
    synchronized (adapter.lock) {
      if (adapter.pendingItems == null) {
        adapter.pendingItems = new ArrayList(adapter.items);
      }
      all = new ArrayList(adapter.pendingItems);
    }
    if (prefix == null || prefix.length() == 0) {
      results.values = all;
      results.count = all.size();
      return results;
    }
    String prefixText = prefix.toString().toLowerCase(Locale.getDefault());
    ArrayList matches = new ArrayList();
    for (Object value : all) {
      if (value == null) {
        continue;
      }
      String valueText = value.toString().toLowerCase(Locale.getDefault());
      if (valueText.startsWith(prefixText)) {
        matches.add(value);
        continue;
      }
      for (String word : valueText.split(" ")) {
        if (word.startsWith(prefixText)) {
          matches.add(value);
          break;
        }
      }
    }
    results.values = matches;
    results.count = matches.size();
    return results;
  }

  @Override
  protected void publishResults(CharSequence constraint, FilterResults results) {
    adapter.items = (List) results.values;
    if (results.count > 0) {
      adapter.notifyDataSetChanged();
    } else {
      adapter.notifyDataSetInvalidated();
    }
  }
}
