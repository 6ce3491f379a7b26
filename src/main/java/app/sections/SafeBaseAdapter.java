package app.sections;

import android.database.DataSetObserver;
import android.widget.BaseAdapter;

public abstract class SafeBaseAdapter extends BaseAdapter {
  public final int kind;

  /**
   * kind is fixed at construction; FilterableListAdapter passes 1.
   */
  public SafeBaseAdapter(int kind) {
    super();
    this.kind = kind;
  }

  /**
   * Skips null observers instead of passing them on to BaseAdapter.
   */
  @Override
  public void unregisterDataSetObserver(DataSetObserver observer) {
    if (observer != null) {
      super.unregisterDataSetObserver(observer);
    }
  }
}
