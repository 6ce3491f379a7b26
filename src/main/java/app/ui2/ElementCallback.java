/*
 * Declares one method that receives the selected ElementModel.
 */
package app.ui2;

import com.dalsatix.elements.models.ElementModel;

public interface ElementCallback {

    void onElementSelected(ElementModel element);


}
