/*
 * Keeps the owning ElementAdapter and the inflated ElementItemBinding for one row, and hands a
 * view from the binding to RecyclerView as the item view.
 */
package app.search;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ElementItemBinding;

public final class ElementViewHolder extends RecyclerView.ViewHolder {
    public final ElementAdapter adapter;
    public final ElementItemBinding binding;

    public ElementViewHolder(ElementAdapter elementAdapter, ElementItemBinding elementItemBinding) {
        super(elementItemBinding.p);
        this.adapter = elementAdapter;
        this.binding = elementItemBinding;
    }
}
