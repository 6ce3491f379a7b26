package app.ui.menu

import com.mikepenz.fastadapter.IItem as FastItem

/**
 * Returns the given item unchanged.
 */
public object ItemIdentityMapper : Function1<FastItem<*>, FastItem<*>> {
    /**
     * The same instance is returned; it is never copied.
     */
    override fun invoke(item: FastItem<*>): FastItem<*> {
        return item
    }
}
