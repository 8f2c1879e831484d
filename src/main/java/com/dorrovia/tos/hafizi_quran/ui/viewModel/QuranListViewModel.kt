/*
 * Holds the Quran entries for a list in LiveData, starting with an empty list. Each loadQuranList
 * call fetches from the repository in a coroutine and posts the result, replacing the list
 * asynchronously.
 */
package com.dorrovia.tos.hafizi_quran.ui.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dorrovia.tos.hafizi_quran.data.model.Quran
import com.dorrovia.tos.hafizi_quran.data.repository.HafiziQuranRepository
import kotlinx.coroutines.launch

class QuranListViewModel(application: Application) : AndroidViewModel(application) {

    private val repository = HafiziQuranRepository(getApplication())

    val quranList = MutableLiveData(listOf<Quran>())

    fun loadQuranList() {
        viewModelScope.launch {
            quranList.postValue(repository.getQuranList())
        }
    }

}
