/*
 * Switches the book list screen between its loading, empty and populated states, and shows a toast
 * about downloaded books. setProgressbarVisible is meant to run before loading and
 * afterProgressComplete after it; the latter hides both progress indicators and ends the
 * pull-to-refresh in every case.
 */
package com.melvolio.book_module

import android.app.Activity
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import com.dorrovia.tos.hafizi_quran.utils.Utils
import com.melvolio.book_module.databinding.FragmentKitabListBinding

/**
 * Show loading bar
 */
internal fun FragmentKitabListBinding.setProgressbarVisible(books : ArrayList<Book>?) {
    notFound.layoutEmpty.visibility = View.GONE
    // With nothing listed yet, the full-screen spinner shows. Otherwise the current list stays
    // visible, with the refresh indicator and horizontal bar showing.
    if (books.isNullOrEmpty()){
        progressBar.visibility = View.VISIBLE
    }else{
        bookPullRefreshRecyclerview.isRefreshing = true
        progressBarHorizontal.visibility = View.VISIBLE
    }
}

internal fun FragmentKitabListBinding.afterProgressComplete(
    context: Context,
    size :Int,
    message : String? = null
){
    val msg = if(context.showKitabEnglishLanguage) "No Kitab found" else "\u0995\u09cb\u09a8 \u0995\u09bf\u09a4\u09be\u09ac \u09aa\u09be\u0993\u09df\u09be \u09af\u09be\u09df\u09a8\u09bf"

    // A caller-supplied message overrides the language-dependent default.
    val notFoundMessage = message ?: msg

    val tag = notFound
    // A size of 0, or any negative value, shows the empty layout and hides the list.
    if(size<1){
        tag.layoutEmpty.visibility = View.VISIBLE
        bookPullRefreshRecyclerview.visibility = View.GONE
        tag.tvNoBookmarkText.text = notFoundMessage
    }else{
        tag.layoutEmpty.visibility = View.GONE
        bookPullRefreshRecyclerview.visibility = View.VISIBLE
    }
    progressBar.visibility = View.GONE
    progressBarHorizontal.visibility = View.GONE
    bookPullRefreshRecyclerview.setOnRefreshComplete()
}

internal fun Activity.showDownloadedKitabToast(hafiziUtils : Utils?){
    // Without a Utils instance no toast is shown.
    if (hafiziUtils == null) return

    // Any exception while building or showing the toast is caught and printed, so no toast appears
    // in that case.
    try {
        // Create a SpannableString with the text
        val text = this.offlineKitabToastMsg
        val spannableString = SpannableString(text)

        // Get the drawable and adjust its size
        AppCompatResources.getDrawable(this, R.drawable.ic_offline)?.let {
            // The icon is scaled to a quarter of its intrinsic size, so a 96×96 drawable becomes
            // 24×24.
            val width = it.intrinsicWidth / 4
            val height = it.intrinsicHeight / 4
            it.setBounds(0, 0, width, height)

            // Create and set ImageSpan
            val imageSpan = ImageSpan(it, ImageSpan.ALIGN_BASELINE)
            // Find the position of the Imagespan in the text
            val start = text.indexOf("\"offline\"")
            // The span covers the quoted word including both quote marks, so the icon replaces all
            // nine characters of "offline".
            val end = start + "\"offline\"".length
            spannableString.setSpan(imageSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }

        // Use the spannableString with the ImageSpan
        hafiziUtils.showToast(this, spannableString)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
