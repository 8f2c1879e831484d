/*
 * Sets up the book list's search field and filters books by the typed query. searchInitialize
 * always shows the search layout. When both colorModel and drawableUtils are present, it also
 * styles the field and clear button and attaches listeners that toggle focusability and pass every
 * text change to updateSearch. The caller would typically feed that text to filterBooksWithSearch,
 * which matches a query case-insensitively against title or author. printBooks only writes a
 * numbered list to the log.
 */
package com.melvolio.book_module

import android.app.Activity
import android.util.Log
import android.view.MotionEvent
import android.view.View
import androidx.core.widget.doOnTextChanged
import com.melvolio.book_module.databinding.FragmentKitabListBinding
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.registerKeyboardVisibilityListener
import com.melvolio.core_module.onQuerySubmit
import com.melvolio.core_module.setCursorColor
import com.melvolio.core_module.setImageTintColor
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.DrawableUtils
import com.dorrovia.utils.hideKeyboard
import java.util.Locale

fun FragmentKitabListBinding.searchInitialize(
    activity : Activity,
    colorModel: ColorModel?,
    drawableUtils: DrawableUtils?,
    updateSearch: (String) -> Unit
){
    // Runs before the null check, so the layout becomes visible even when no styling or listeners
    // are attached.
    searchLayout2.visibility = View.VISIBLE
    Log.d("SEARCH_BOOKS","searchInitialize")
    if(drawableUtils != null && colorModel != null){
        Log.d("SEARCH_BOOKS","searchInitialize 2")
        etSearch2.apply {
            background = drawableUtils.getDrawable(
                colorModel.backgroundColorInt,
                drawableUtils.dpToPx(5),
                colorModel.backgroundColorSelectedInt,
                drawableUtils.dpToPx(1)
            )

            setCompoundDrawablesWithIntrinsicBounds(
                drawableUtils.drawable(
                    activity,
                    R.drawable.ic_search,
                    colorModel.backgroundColorfulTitleColorInt
                ), null, null, null
            )
            hint = Constants.localizedString.search
            setHintTextColor(colorModel.backgroundTitleColorLightInt)
            setTextColor(colorModel.backgroundTitleColorInt)
            setCursorColor(activity,colorModel.backgroundColorfulTitleColorInt)

            // Hiding the keyboard makes the field unfocusable so it stops holding focus. The touch
            // listener below turns focusability back on when the field is tapped, so it can still
            // be edited.
            registerKeyboardVisibilityListener { isKeyboardVisible ->
                if (isKeyboardVisible) {
                    isFocusable = true
                    isFocusableInTouchMode = true
                } else {
                    isFocusable = false
                    isFocusableInTouchMode = false
                }
            }
            setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_UP) {
                    // Reset focusable and focusableInTouchMode to allow gaining focus when clicked
                    isFocusable = true
                    isFocusableInTouchMode = true
                }
                false // Return false to allow EditText to handle touch event
            }

            // This also fires for programmatic changes. The clear button's setText("") therefore
            // hides that button and sends "" to updateSearch, which filterBooksWithSearch treats
            // as no filter.
            doOnTextChanged { text, start, before, count ->
                // Code to execute when text changes
                // 'text' is a CharSequence with the new text
                // 'start' is the position where the change occurred (0-based)
                // 'before' is the length of the text before the change
                // 'count' is the number of characters added
                if (text.isNullOrEmpty()){
                    ivSearchClose.visibility = View.GONE
                }else{
                    ivSearchClose.visibility = View.VISIBLE
                }
                val txt = text.toString()
                Log.d("SEARCH_BOOKS","doOnTextChanged: $txt")
                updateSearch.invoke(txt)
            }

            // On submit the field gives up focusability and the keyboard closes, matching what the
            // keyboard-hidden branch does.
            onQuerySubmit {
                this.isFocusable = false
                this.isFocusableInTouchMode = false
                hideKeyboard()
            }
        }

        ivSearchClose.apply {
            background = drawableUtils.getAdaptiveRippleDrawableCircular(
                colorModel.backgroundColorInt,
                colorModel.backgroundColorSelectedInt,
            )
            setImageTintColor(colorModel.backgroundColorfulTitleColorInt)
            // Clearing goes through setText, so the text-change listener above handles the close
            // icon and the callback.
            setOnClickListener {
                etSearch2.apply {
                    setText("")
                    clearFocus()
                    hideKeyboard()
                }
            }
        }
    }
}

fun ArrayList<Book>.filterBooksWithSearch(query: String?): ArrayList<Book> {
    // A null or blank query such as "  " returns the receiver itself, not a copy, so every book is
    // kept.
    if(query.isNullOrBlank()) return this
    // Locale.ROOT keeps case folding independent of the device locale. For example, the query
    // "Fiqh" becomes "fiqh" and matches the title "Intro to FIQH".
    val searchLower = query.lowercase(Locale.ROOT) // Convert search string to lowercase for case-insensitive search

    // A book whose title and author are both null never matches. The result is a new ArrayList.
    return this.filter { book ->
        // Check if either title or author contains the search string
        (book.title?.lowercase(Locale.ROOT)?.contains(searchLower) == true ||
                book.author?.lowercase(Locale.ROOT)?.contains(searchLower) == true)
    }.toCollection(ArrayList())
}

fun List<Book>.printBooks(){
    Log.d("SEARCH_BOOKS","printBooks")
    // Numbering starts at 1, not at the 0-based index.
    forEachIndexed { index, book -> Log.d("SEARCH_BOOKS","${index+1}. ${book.title} - ${book.author}") }
}
