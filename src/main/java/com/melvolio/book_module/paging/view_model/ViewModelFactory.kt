/*
 * Builds AllViewModel for ViewModelProvider, passing its stored service and string arguments
 * through unchanged and taking showInValue from context.getShowInParamsValueForHadith() on each
 * create call.
 */
package com.melvolio.book_module.paging.view_model

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.melvolio.book_module.paging.network.WebRequest
import com.melvolio.core_module.getShowInParamsValueForHadith

class ViewModelFactory(private val context: Context,
                       private val service: WebRequest? = null,
                       private val bookId: String = "",
                       private val chapterId: String = "",
                       private val sectionId: String = "",
                       private val hadithId: String = "",
                       private val searchQuery: String = "",
                       private val searchType: String = "") : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also holds for supertypes, so a request for ViewModel::class.java gets
        // an AllViewModel too.
        if (modelClass.isAssignableFrom(AllViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return AllViewModel(service, bookId = bookId, chapterId = chapterId, sectionId = sectionId,
                hadithId = hadithId, searchQuery = searchQuery, searchType = searchType,
                showInValue = context.getShowInParamsValueForHadith()) as T
        }
        // Any class unrelated to AllViewModel, such as another ViewModel subclass, ends here.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
