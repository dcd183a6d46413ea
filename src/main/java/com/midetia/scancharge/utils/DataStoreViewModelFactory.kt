package com.midetia.scancharge.utils

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.midetia.sharedmodule.data.preference.dataStore.DataStoreRepository
import com.midetia.sharedmodule.data.preference.dataStore.DataStoreViewModel

/**
 * Builds the shared DataStoreViewModel over a DataStoreRepository for the given context.
 */
class DataStoreViewModelFactory(private val context: Context) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(DataStoreViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return DataStoreViewModel(DataStoreRepository(context.applicationContext)) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
