/*
 * Callback through which ComposerAdapter mode 0 pushes an item's data into its bound view.
 */
package app.chat.ui;

public interface Updatable {
    void update(Object information);
}
