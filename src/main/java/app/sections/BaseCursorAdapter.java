/*
 * Abstract CursorAdapter base whose constructors pass a cursor, with either flags or an
 * auto-requery boolean, to CursorAdapter unchanged.
 */
package app.sections;

import android.content.Context;
import android.database.Cursor;
import android.widget.CursorAdapter;

public abstract class BaseCursorAdapter extends CursorAdapter {
  public BaseCursorAdapter(Context context, Cursor c, int flags) {
    super(context, c, flags);
  }

  public BaseCursorAdapter(Context context, Cursor c, boolean autoRequery) {
    super(context, c, autoRequery);
  }
}
