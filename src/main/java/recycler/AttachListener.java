package recycler;

import androidx.recyclerview.widget.m2_2;

/**
 * Callbacks fired as a holder is attached and detached.
 */
public interface AttachListener {
    void onAttached(m2_2 holder);
    void onDetached(m2_2 holder);
}
