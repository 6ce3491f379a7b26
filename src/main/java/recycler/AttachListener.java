/*
 * Receives a RecyclerView ViewHolder on attach and on detach, with one method for each.
 */
package recycler;

import androidx.recyclerview.widget.RecyclerView;

public interface AttachListener {
    void onAttached(RecyclerView.ViewHolder holder);
    void onDetached(RecyclerView.ViewHolder holder);
}
