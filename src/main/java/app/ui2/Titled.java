/*
 * Interface for child fragments that supply a toolbar title; NavigationDialogFragment reads it on
 * each toolbar update.
 */
package app.ui2;

public interface Titled {
    String getTitle();
}
