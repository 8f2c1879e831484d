/*
 * Hosts the bookmark list screen by inflating its layout and handing each lifecycle step to a
 * BookMarkListMethod tied to the activity and that view. The helper is set up in onViewCreated,
 * reloads bookmarks on every resume, pauses with the fragment and runs its back-press handling on
 * destroy.
 */
package com.dorrovia.tos.quran.new_design

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.dorrovia.tos.quran.BookMarkListMethod
import com.melvolio.quranproject.R

class BookMarkListFragment : Fragment() {

    /**
     * Null until onCreateView sets it, and every later callback assumes that has already run.
     */
    private var bookMarkListMethod: BookMarkListMethod? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val view = inflater.inflate(R.layout.fragment_book_mark_list, container, false)
        bookMarkListMethod = BookMarkListMethod(requireActivity(), view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bookMarkListMethod!!.onCreate()
    }

    override fun onResume() {
        super.onResume()
        bookMarkListMethod!!.onBookmarkLoad()
    }

    override fun onPause() {
        super.onPause()
        bookMarkListMethod!!.onPause()
    }

    override fun onDestroy() {
        bookMarkListMethod!!.onBackPressed()
        super.onDestroy()
    }
}
