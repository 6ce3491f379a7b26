/*
 * A single click listener shared by several category rows, where clickType picks the action. Type
 * 0 runs the item's button callback, types 1 to 3 pass a fixed category name to the entry
 * callback, and any other value passes "Weather".
 */
package app.mapmenu;

import android.view.View;

import app.sections.ListItem;

public final class LayerCategoryClickListener implements View.OnClickListener {
    public final ListItem clickHandler;
    public final int clickType;

    public LayerCategoryClickListener(ListItem clickHandler, int clickType) {
        this.clickType = clickType;
        this.clickHandler = clickHandler;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The cast depends on the type: 0 needs a ButtonSelectedCategoryItem and every other value
        // an EntrySelectedCategoryItem, otherwise onClick throws ClassCastException. For example,
        // clickType 7 reaches the default branch and invokes onEntrySelected with "Weather".
        switch (this.clickType) {
            case 0:
                ((ButtonSelectedCategoryItem) this.clickHandler).onButtonSelected.invoke();
                return;
            case 1:
                ((EntrySelectedCategoryItem) this.clickHandler).onEntrySelected.invoke("Hiking");
                return;
            case 2:
                ((EntrySelectedCategoryItem) this.clickHandler).onEntrySelected.invoke("Overlanding");
                return;
            case 3:
                ((EntrySelectedCategoryItem) this.clickHandler).onEntrySelected.invoke("Biking");
                return;
            default:
                ((EntrySelectedCategoryItem) this.clickHandler).onEntrySelected.invoke("Weather");
                return;
        }
    }
}
