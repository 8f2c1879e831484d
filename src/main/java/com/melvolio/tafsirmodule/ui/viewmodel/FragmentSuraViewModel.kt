/*
 * Loads one surah's verses from the tafsir database into LiveData, posting them first raw and
 * again after tajweed colouring and translation linking, and keeps bookmark flags current in that
 * list. A shared set of tags drives the progress indicator, with a tag present while its work
 * runs.
 */
package com.melvolio.tafsirmodule.ui.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.melvolio.quranproject.model.Verse
import com.melvolio.tafsirmodule.data.db.TafsirDatabaseImpl

import kotlinx.coroutines.launch

class FragmentSuraViewModel(private val application: Application) : AndroidViewModel(application) {

    private var suraNo: Int = 1
    private val database by lazy { TafsirDatabaseImpl.getInstance(application) }
    private var _verseList: List<Verse> = emptyList()

    var verseListLive = MutableLiveData<List<Verse>>(listOf())

    fun setSuraNo(suraNo: Int) {
        this.suraNo = suraNo
        viewModelScope.launch {
            showProgressBarFor("setSuraNo")
            _verseList = database.getVerseWithoutLinking(suraNo)
            verseListLive.postValue(_verseList)
            database.updateWithTajweedColor(_verseList)
            database.linkTranslationWithTika(_verseList)
            // A fresh ArrayList gives observers a different list object from the earlier post, so
            // the enriched verses arrive as a change.
            verseListLive.postValue(ArrayList(_verseList))
            hideProgressBarFor("setSuraNo")
        }
    }

    /**
     * Only the verse matching both surah and verse number becomes a copy, and all other entries
     * stay the same objects.
     */
    fun bookmarkVerse(verse: Verse, isQuranBookmarked: Boolean) {
        // Create a new list with the updated bookmark status using the `copy` function.
        val updatedList = _verseList.map { v ->
            if (v.suraNo == verse.suraNo && v.verseNo == verse.verseNo) {
                v.copy(bookmarked = isQuranBookmarked)
            } else {
                v
            }
        }
        _verseList = updatedList
        verseListLive.postValue(_verseList)
    }

    //Progress Bar Centilised
    val runningProgress = MutableLiveData<MutableSet<String>>()

    /**
     * The set already held is changed in place and posted again. A missing value starts a new set.
     */
    fun showProgressBarFor(tag: String) {
        val updated = runningProgress.value ?: mutableSetOf()
        updated.add(tag)
        runningProgress.postValue(updated)
    }

    fun hideProgressBarFor(tag: String) {
        val updated = runningProgress.value ?: mutableSetOf()
        updated.remove(tag)
        runningProgress.postValue(updated)
    }
}
