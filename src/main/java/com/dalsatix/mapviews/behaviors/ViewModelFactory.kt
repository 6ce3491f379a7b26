package com.dalsatix.mapviews.behaviors

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * A model class without a public no-argument constructor makes getConstructor throw
 * NoSuchMethodException.
 */
class ViewModelFactory : ViewModelProvider.Factory {

    // Creates the model through its no-argument constructor.
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return modelClass.getConstructor().newInstance() as T
    }
}
