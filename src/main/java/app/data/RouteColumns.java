/*
 * Exposes the LocateMode singleton as a constant named columns, alongside the BaseColumns names.
 */
package app.data;

import android.provider.BaseColumns;

public interface RouteColumns extends BaseColumns {
    final static LocateMode columns = LocateMode.instance;
}
