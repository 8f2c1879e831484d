/*
 * Creates AllViewModel instances for a ViewModelProvider. It passes along the network service and
 * the book, chapter, section, hadith and search values given at construction, plus a show-in value
 * read from the context.
 */
package com.melvolio.hadith_module.paging.view_model

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.melvolio.core_module.getShowInParamsValueForHadith
import com.melvolio.hadith_module.paging.network.WebRequest

class ViewModelFactory(
    private val context: Context,
    private val service: WebRequest? = null,
    private val bookId: String = "",
    private val chapterId: String = "",
    private val sectionId: String = "",
    private val hadithId: String = "",
    private val searchQuery: String = "",
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Only when AllViewModel is assignable to the requested class is it built, so the
        // unchecked cast to T always holds.
        if (modelClass.isAssignableFrom(AllViewModel::class.java)) {
            return AllViewModel(
                service, bookId, chapterId, sectionId, hadithId, searchQuery,
                context.getShowInParamsValueForHadith()
            ) as T
        }
        // Any other requested class fails here, so this factory serves AllViewModel alone.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
