package com.dalsatix.mapviews.behaviors

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ReflectiveViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Assumes the view model class has a no-argument constructor
        return modelClass.getConstructor().newInstance() as T
    }
}
