/*
 * Callback that adds entries to a given menu using the supplied inflater.
 */
package app.hilt.fragment;

import android.view.Menu;
import android.view.MenuInflater;

public interface MenuInflateCallback {
    void inflateMenu(Menu menu, MenuInflater menuInflater);
}
