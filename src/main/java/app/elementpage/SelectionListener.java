/*
 * Callback reporting the id of a newly selected item.
 */
package app.elementpage;

public interface SelectionListener {
    void onSelectionChanged(int selectedItemId);
}
