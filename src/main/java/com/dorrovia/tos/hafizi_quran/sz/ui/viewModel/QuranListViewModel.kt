/*
 * Loads the Quran list from the repository on request and exposes it as LiveData, which holds an
 * empty list until getQuranList_2 has been called and its coroutine has posted a result.
 */
package com.dorrovia.tos.hafizi_quran.sz.ui.viewModel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.dorrovia.tos.hafizi_quran.sz.data.model.Quran
import com.dorrovia.tos.hafizi_quran.sz.data.repository.HafiziQuranRepository

import kotlinx.coroutines.launch

class QuranListViewModel(application: Application) : AndroidViewModel(application) {
    private val repository: HafiziQuranRepository = HafiziQuranRepository(getApplication())
    val quranList = MutableLiveData<List<Quran>>(listOf())

    fun getQuranList_2() {
        viewModelScope.launch {
            // Each call starts a new load and posts the full result, replacing the list held
            // before.
            val mQuranList = repository.getQuranList()
            quranList.postValue(mQuranList)
        }
    }
}
