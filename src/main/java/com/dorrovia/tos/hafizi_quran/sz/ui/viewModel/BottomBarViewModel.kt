/*
 * Turns the ayah that is playing now into a one-line caption, published as LiveData. A null ayah
 * clears the caption at once. Otherwise the sura row is looked up in a coroutine and formatted.
 */
package com.dorrovia.tos.hafizi_quran.sz.ui.viewModel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.dorrovia.tos.hafizi_quran.sz.data.model.SuraRow
import com.dorrovia.tos.hafizi_quran.sz.data.repository.HafiziQuranRepository
import com.dorrovia.tos.hafizi_quran.sz.library.pageView.model.AyahInfo
import com.dorrovia.utils.Utils
import com.melvolio.core_module.localization.Constants

import kotlinx.coroutines.launch

class BottomBarViewModel(application: Application) : AndroidViewModel(application) {
    private val repository: HafiziQuranRepository = HafiziQuranRepository(application)

    fun getSura(sura: Int): SuraRow? = repository.getSura(sura)

    /**
     * Starts empty and is only written with postValue, so observers get updates on the main thread
     * even when a coroutine sets them.
     */
    val currentPlayingAyahText = MutableLiveData("")

    fun onCurrentPlayingAyahChanged(ayahInfo: AyahInfo?) {
        // A null ayah posts an empty caption straight away, with no repository lookup.
        if (ayahInfo == null) {
            currentPlayingAyahText.postValue("")
            return
        }
        viewModelScope.launch {
            val chapter = repository.getSura(ayahInfo.surah)

            // If the repository has no row for the sura, nothing is posted and the old caption
            // stays. For sura 2, ayah 5 the text is "2. <local name>, <verse word> 5", and the
            // whole string is passed to Utils.getLocalizedNumber.
            chapter?.let {
                currentPlayingAyahText.postValue(
                    Utils.getLocalizedNumber("${chapter.suraNo}. ${chapter.nameLocal}, ${Constants.localizedString.verse} ${ayahInfo.ayah}")
                )
            }
        }
    }
}
