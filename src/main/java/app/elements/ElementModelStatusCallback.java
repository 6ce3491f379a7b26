package app.elements;

import com.dalsatix.elements.models.ElementModel;

import status.DeleteResult;

/**
 * Receives an element model together with its DeleteResult outcome.
 */
public interface ElementModelStatusCallback {
   public void onElementStatus(ElementModel model, DeleteResult result);
}
