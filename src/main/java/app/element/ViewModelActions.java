/*
 * Exposes save, error and loading state as LiveData and takes the element action a user selects.
 */
package app.element;

import com.dalsatix.elementpages.rowdefinitions.ActionButtonsElementRowDefinition.ElementActionType;
import androidx.lifecycle.LiveData;

public interface ViewModelActions {
   LiveData getSaveState();

   LiveData getErrorState();

   LiveData getLoadingState();

   void selectAction(ElementActionType action);
}
