/*
 * Immutable grouping of an item list with a transform and a callback; it only keeps the references
 * passed in.
 */
package unnamed;

import java.util.List;

public final class ItemSet {

    public final List items;
    public final ItemTransform transform;
    public final ItemCallback listener;

    public ItemSet(List items, ItemTransformer transformer, ItemCallback listener) {
        this.items = items;
        this.transform = transformer;
        this.listener = listener;
    }
}
