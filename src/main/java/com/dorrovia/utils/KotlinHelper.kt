/*
 * Extension helpers shared across views and settings: the word-by-word language preference,
 * compound and tint drawables, fast-scroller styling, showing and hiding the soft keyboard,
 * listening for size changes, HTML tag detection, list upsert and two download triggers. The
 * ImageView tint and alpha helpers return the receiver through apply, so calls can be chained.
 */
package com.dorrovia.utils

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.CheckResult
import androidx.annotation.ColorInt
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import com.dorrovia.tos.common.recitation.RecitationManager
import com.dorrovia.utils.listeners.keyboardDetection
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView
import com.melvolio.core_module.fastscroll.FastScrollScrollView
import com.melvolio.core_module.getQuranHadithBaseUrl
import com.melvolio.core_module.getStringPrefValue
import com.melvolio.core_module.setPrefValue
import com.melvolio.core_module.core.util.downloads.downloader_callbacks.Callback
import com.melvolio.core_module.core.util.downloads.downloader_callbacks.FileDownloaderCallbacksWithDialog
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.quranproject.R
import java.util.Locale
import java.util.regex.Pattern
import kotlin.math.roundToInt

fun Context.setWordByWordLanguage(wordByWordLangCode: String) {
    setPrefValue(this, "word_word_lang_code", wordByWordLangCode)
}

/**
 * With nothing saved, this falls back to the app language, except Malay ("ms"), which maps to
 * "id".
 */
fun Context.getWordByWordLanguage(): String {
    return getStringPrefValue(
        this,
        "word_word_lang_code",
        if(Constants.LANGUAGE_CODE == "ms") "id" else Constants.LANGUAGE_CODE
    )!!
}

/**
 * The drawable is drawn as a square whose side is the given dimension. An id that fails to resolve
 * throws NotFoundException, which is caught here, so the left drawable is cleared instead.
 */
fun TextView.leftDrawable(@DrawableRes id: Int = 0, @DimenRes sizeRes: Int) {
    val drawablePadding = resources.getDimensionPixelSize(sizeRes)
    val drawable = try {
        ContextCompat.getDrawable(context, id)
    } catch (e: Resources.NotFoundException) {
        null
    }
    drawable?.setBounds(0, 0, drawablePadding, drawablePadding)
    setCompoundDrawables(drawable, null, null, null)
}

fun FastScrollScrollView.setupFastScrollScrollView(activity: Activity) {

    this.fastScrollDelegate.setThumbDrawable(
        ContextCompat.getDrawable(
            activity,
            R.drawable.ic_fast_scroller
        )
    )
    this.fastScrollDelegate.setThumbDynamicHeight(false)
    this.fastScrollDelegate.setThumbSize(
        17,
        50
    )
}

/**
 * True only for a non-null Activity that is neither finishing nor destroyed; any other Context,
 * such as an application context, gives false.
 */
fun Context?.isActivityActive(): Boolean {

    if(this != null && this is Activity){
        if(this.isFinishing.not() && this.isDestroyed.not())
        return true
    }
    return false
}

fun Activity?.isActivityActive(): Boolean {

    return !(this == null || this.isFinishing || this.isDestroyed)
}

fun FastScrollRecyclerView.initRecyclerViewFastScroller(
    activity: Activity,
    colorModel: ColorModel
) {
    setFastScrollEnabled(true)
    setThumbColor(colorModel.backgroundColorfulTitleColorInt)
    setThumbInactiveColor(colorModel.backgroundTitleColorLightInt)
    setPopupPosition(1)
    setPopupBgColor(colorModel.toolbarColorInt)
    setPopupTextColor(colorModel.toolbarTitleColorInt)
    setPopUpTypeface(KotlinUtils.getLocalizedTypeface(activity))
    setPopupTextSize(Utils.spToPx(19f).roundToInt())
}

fun EditText.showKeyboard(view: View? = null, afterKeyboardOpened: (() -> Unit)? = null) {
    // Posted so that focus and the input request run on a later pass of the UI queue. The keyboard
    // is requested only if requestFocus succeeds, and afterKeyboardOpened runs only when a view is
    // given to watch for the keyboard opening.
    this.post {
        if (this.requestFocus()) {
            context.getSystemService(Context.INPUT_METHOD_SERVICE)?.let {
                (it as InputMethodManager)
                    .showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
            }
            view?.keyboardDetection { opened ->
                if (opened) afterKeyboardOpened?.invoke()
            }
        }
    }
}

fun EditText.hideKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(windowToken, 0)
}

fun View.onSizeChanged(runnable: Runnable?) {
    addOnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
        val newRect = Rect(left, top, right, bottom)
        val oldRect = Rect(oldLeft, oldTop, oldRight, oldBottom)

        // Fires only when the width or height changes; a move from (0,0,100,50) to (10,0,110,50)
        // keeps 100×50 and is ignored.
        if ((newRect.width() != oldRect.width() || newRect.height() != oldRect.height())
            && runnable != null
        ) {
            runnable.run()
        }
    }
}

/**
 * Uppercases only the first character, with Locale.ROOT, so "quran" becomes "Quran" whatever the
 * device locale; an empty string comes back unchanged.
 */
fun String.firstCap(): String {
    return if (this.isNotEmpty()) {
        this[0].toString().uppercase(Locale.ROOT) + this.substring(1)
    } else this
}

/**
 * Wraps the color in a single-state ColorStateList, so every state gets the same tint.
 */
@CheckResult
fun ImageView.setImageTintColor(@ColorInt color: Int) = apply {
    ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(color))
}

fun ImageView.removeImageTintColor() {
    // null can only bind to the ColorStateList? overload, which clears the tint.
    setImageTintColor(null)
}

fun ImageView.setImageTintColor(color: ColorStateList? = null) = apply {
    ImageViewCompat.setImageTintList(this, color)
}

/**
 * The Int extension already compiles to a static (ImageView, int) method, so this plain function
 * needs a different JVM name to avoid a clash.
 */
@JvmName("setImageTintColorOf")
fun setImageTintColor(imageView: ImageView, @ColorInt color: Int) = imageView.setImageTintColor(color)

/**
 * Sets the whole view's alpha (0f to 1f), not the Int image alpha handled by ImageView's own
 * member of this name.
 */
fun ImageView.setImageAlpha(imgAlpha: Float) = apply {
    this.alpha = imgAlpha
}

/**
 * Matches "<", then any run of quoted strings or of characters other than quotes and ">", then
 * ">"; the quoting lets <a title="x>y"> count as a single tag.
 */
private const val HTML_PATTERN = "<(\"[^\"]*\"|'[^']*'|[^'\">])*>"
private val pattern = Pattern.compile(HTML_PATTERN)

/**
 * Null or blank gives false; otherwise a tag found anywhere in the text gives true.
 */
fun String?.hasHtmlTags(): Boolean {
    return if (!isNullOrBlank()) {
        pattern.matcher(this).find()
    } else {
        false
    }
}

fun ArrayList<Any>.addOrSet(position: Int, value: Any) {
    // A position past the end appends at the end instead: with size 2, position 5 adds at index 2.
    if (position < this.size) {
        this[position] = value
    } else {
        this.add(value)
    }
}

/**
 * Starts a download of "quran-search" with extension ".zip" from the Quran and Hadith base URL
 * into the root directory; the callback ignores progress and only shows fixed-text toasts.
 */
fun downloadFile(activity: Activity) {
    val callback = object : Callback {
        override fun onProgressUpdate(progress: Int) {}

        override fun onExists() {
            Utils.showToast(activity, "onExists", Toast.LENGTH_LONG)
        }

        override fun onProcessComplete() {
            Utils.showToast(activity, "onProcessComplete", Toast.LENGTH_LONG)
        }

        override fun onProcessCancelled() {
            Utils.showToast(activity, "onProcessCancelled", Toast.LENGTH_LONG)
        }
    }
    FileDownloaderCallbacksWithDialog(
        activity,
        getQuranHadithBaseUrl(),
        com.melvolio.core_module.Utils.getRootDir(),
        "quran-search",
        ".zip",
        Constants.localizedString.download,
        Constants.localizedString.download_message,
        "Search",
        callback
    ).downloadDialog()
}

/**
 * Same flow as downloadFile, but for "002" with ".mp3" from the recitation manager's default base
 * URL.
 */
fun downloadFile2(activity: Activity) {
    val callback = object : Callback {
        override fun onProgressUpdate(progress: Int) {}

        override fun onExists() {
            Utils.showToast(activity, "onExists", Toast.LENGTH_LONG)
        }

        override fun onProcessComplete() {
            Utils.showToast(activity, "onProcessComplete", Toast.LENGTH_LONG)
        }

        override fun onProcessCancelled() {
            Utils.showToast(activity, "onProcessCancelled", Toast.LENGTH_LONG)
        }
    }
    FileDownloaderCallbacksWithDialog(
        activity,
        RecitationManager.defaultBaseUrl,
        com.melvolio.core_module.Utils.getRootDir(),
        "002",
        ".mp3",
        Constants.localizedString.download,
        Constants.localizedString.download_message,
        "Search",
        callback
    ).downloadDialog()
}
