/*
 * Forwards a click to the handler it was built with, passing the list position captured at
 * construction; the handler must also be an ItemListBindingBase.
 */
package app.click;

import android.view.View;

import app.databinding.ItemListBindingBase;

public final class ItemClickListener implements View.OnClickListener {
    public final ItemListBindingBase owner;
    public final int position;

    public ItemClickListener(ClickHandler details, int position) {
        // A handler that is not an ItemListBindingBase makes this cast throw ClassCastException.
        owner = (ItemListBindingBase) details;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        ((ClickHandler) owner).handleClick(position);
    }
}
