package app.element;

import androidx.lifecycle.LiveData;

/**
 * Save, error and loading state streams, plus action selection.
 */
public interface ViewModelActions {
   LiveData getSaveState();

   LiveData getErrorState();

   LiveData getLoadingState();

   void selectAction(ItemType action);
}
