/*
 * Callback that receives a fetched model, possibly null, and the saved state found while fetching
 * it.
 */
package com.dalsatix.elementpages;

import androidx.annotation.Nullable;

import com.dalsatix.elements.ElementSavedState;
import com.dalsatix.elements.models.ElementModel;

public interface FetchElementModelListener {
    void onElementModelFetched(
            @Nullable ElementModel elementModel,
            ElementSavedState elementSavedState
    );
}
