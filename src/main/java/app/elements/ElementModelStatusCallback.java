package app.elements;

import com.dalsatix.elements.models.ElementModel;

import com.dalsatix.elements.ElementSavedState;

/**
 * Receives an element model together with its ElementSavedState outcome.
 */
public interface ElementModelStatusCallback {
   public void onElementStatus(ElementModel model, ElementSavedState result);
}
