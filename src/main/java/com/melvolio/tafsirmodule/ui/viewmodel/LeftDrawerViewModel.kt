/*
 * Fetches one surah's info from the tafsir database and posts it both as a whole and split into
 * one LiveData per field, so each part of the drawer can observe only its own part.
 */
package com.melvolio.tafsirmodule.ui.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.melvolio.tafsirmodule.data.db.TafsirDatabaseImpl
import com.melvolio.tafsirmodule.data.model.SuraInfo

import kotlinx.coroutines.launch

class LeftDrawerViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Obtained eagerly at construction, unlike the lazy lookup in FragmentSuraViewModel.
     */
    private val database = TafsirDatabaseImpl.getInstance(application.applicationContext)

    val suraInfo = MutableLiveData<SuraInfo?>(null)
    val suraNamingHistory = MutableLiveData<String?>()
    val suraShaneNujul = MutableLiveData<String?>()
    val verseShaneNujul = MutableLiveData<List<Int>>(emptyList())
    val verseExplanations = MutableLiveData<List<Int>>(emptyList())
    val verseAnnotations = MutableLiveData<List<Int>>(emptyList())
    val verseJogsutro = MutableLiveData<List<Int>>(emptyList())
    val versePrinciples = MutableLiveData<List<Int>>(emptyList())

    /**
     * Returns the launched Job. When no info exists for the surah, every LiveData is posted null,
     * including the list ones that start out empty.
     */
    fun getSuraInfo(suraNo: Int) = viewModelScope.launch {
        val suraInfoNew = database.getSuraInfo(suraNo)
        suraInfo.postValue(suraInfoNew)
        suraNamingHistory.postValue(suraInfoNew?.suraNamingHistory)
        suraShaneNujul.postValue(suraInfoNew?.suraShaneNujul)
        verseShaneNujul.postValue(suraInfoNew?.versesWithShaneNujul)
        verseExplanations.postValue(suraInfoNew?.versesWithExplanation)
        verseAnnotations.postValue(suraInfoNew?.versesWithAnnotation)
        verseJogsutro.postValue(suraInfoNew?.versesWithJogsutro)
        versePrinciples.postValue(suraInfoNew?.versesWithPrinciple)
    }
}
