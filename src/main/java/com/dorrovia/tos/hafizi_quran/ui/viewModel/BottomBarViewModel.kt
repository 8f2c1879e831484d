/*
 * Turns the ayah currently being recited into a label for the bottom bar and exposes it as
 * LiveData. A null ayah clears the label to an empty string. Otherwise a coroutine looks up the
 * sura row and builds the label from the sura number, its local name, the localized word for verse
 * and the ayah number, then localizes the digits.
 */
package com.dorrovia.tos.hafizi_quran.ui.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dorrovia.tos.hafizi_quran.data.model.SuraRow
import com.dorrovia.tos.hafizi_quran.data.repository.HafiziQuranRepository
import com.dorrovia.tos.hafizi_quran.library.pageView.model.AyahInfo
import com.dorrovia.utils.Utils
import com.melvolio.core_module.localization.Constants
import kotlinx.coroutines.launch

class BottomBarViewModel(application: Application) : AndroidViewModel(application) {

    private val repository = HafiziQuranRepository(application)

    private val currentPlayingAyahText = MutableLiveData("")
    fun getCurrentPlayingAyahText() = currentPlayingAyahText


    fun onCurrentPlayingAyahChanged(ayahInfo: AyahInfo?) {
        if (ayahInfo == null) {
            currentPlayingAyahText.postValue("")
        } else {
            viewModelScope.launch {
                // If the sura lookup returns null, nothing is posted and the previous label stays.
                repository.getSura(ayahInfo.surah)?.let {
                    currentPlayingAyahText.postValue(
                        Utils.getLocalizedNumber(
                            it.suraNo.toString() + ". " + it.nameLocal + ", " + Constants.localizedString.verse + " " + ayahInfo.ayah
                        )
                    )
                }
            }
        }
    }


    fun getSura(sura: Int): SuraRow? = repository.getSura(sura)

}
