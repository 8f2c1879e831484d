/*
 * Builds AllViewModel instances for ViewModelProvider, handing over the constructor arguments that
 * the provider cannot supply itself. Only the one-argument create builds anything, and the
 * overloads that take CreationExtras defer to the interface defaults.
 */
package com.melvolio.paging.view_model

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.melvolio.boyan.LectureAPIParams
import com.melvolio.paging.network.WebRequest
import kotlin.reflect.KClass

//A factory to create AllViewModel instance, it helps pass in any argument that we want to ViewModel constructor
class ViewModelFactory(
    private val activity: Activity? = null,
    private val fragment: Fragment? = null,
    private val service: WebRequest? = null,
    private val token: String = "",
    private val topicId: String = "",
    private val rabiId: String = "",
    private val bookId: String = "",
    private val chapterId: String = "",
    private val sectionId: String = "",
    private val hadithId: String = "",
    private val searchQuery: String = "",
    private val searchType: String = "",
    private val lectureAPIParams: LectureAPIParams? = null
) : ViewModelProvider.Factory {

    /**
     * The interface default for the Class overload ends in create(modelClass), so the extras are
     * not read here.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        return super.create(modelClass, extras)
    }

    /**
     * The interface default converts the KClass to its Java class and follows the Class path.
     */
    override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T =
        super.create(modelClass, extras)

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom is true for AllViewModel and its supertypes such as ViewModel, so the
        // unchecked cast to T holds in those cases.
        if (modelClass.isAssignableFrom(AllViewModel::class.java)) {
            // String arguments left unset reach AllViewModel as empty strings, and nullable ones
            // as null.
            return AllViewModel(
                fragment,
                service,
                token,
                topicId,
                rabiId,
                bookId,
                chapterId,
                sectionId,
                hadithId,
                searchQuery,
                searchType,
                lectureAPIParams
            ) as T
        }
        // Any requested class other than AllViewModel or one of its supertypes ends here.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
