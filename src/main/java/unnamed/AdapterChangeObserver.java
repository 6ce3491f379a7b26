/*
 * Data set observer that relays change notices from one adapter to another, with kind choosing the
 * target when the observer is built.
 */
package unnamed;

import android.database.DataSetObserver;
import android.widget.BaseAdapter;

import com.dalsatix.uiUtil.SeparatedListAdapter;

public final class AdapterChangeObserver extends DataSetObserver {
   // 0 relays to the wrapped adapter, any other value to the separated list adapter
   public final int kind;
   public final Object separatedAdapter;
   public final BaseAdapter adapter;

   public AdapterChangeObserver(BaseAdapter adapter, Object separatedAdapter, int kind) {
      super();
      this.kind = kind;
      this.adapter = adapter;
      this.separatedAdapter = separatedAdapter;
   }

   public final void onInvalidated() {
      switch(this.kind) {
      // Relays to the wrapped adapter.
      case 0:
         this.adapter.notifyDataSetInvalidated();
         break;
      // Other kinds do not pass invalidation on; the base DataSetObserver method does nothing.
      default:
         super.onInvalidated();
      }

   }

   public final void onChanged() {
      switch(this.kind) {
      case 0:
         this.adapter.notifyDataSetChanged();
         break;
      // The separated adapter is cast on each change, so an object of another type throws
      // ClassCastException here.
      default:
         ((SeparatedListAdapter)this.separatedAdapter).notifyDataSetChanged();
         super.onChanged();
      }

   }
}
