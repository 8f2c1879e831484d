package com.melvolio.core_module

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Rect
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.SeekBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.melvolio.core_module.important_classes.RecyclerPosition
import java.util.Locale

// Helpers that the hadith and kitab screens share: the kitab language, the search field, the
// audio seek bar and the list positions.

/** Whether the hadith and kitab screens show their Bangla books (see willShowBanglaHadithKitab). */
fun getWillShowBanglaHadithKitab(context: Context): Boolean = context.willShowBanglaHadithKitab

val fontBigToastMsg: String
    get() = if (isBanglaLanguage()) "সর্বোচ্চ ফন্ট সাইজ" else "Maximum font size reached"

val fontSmallToastMsg: String
    get() = if (isBanglaLanguage()) "সর্বনিম্ন ফন্ট সাইজ" else "Minimum font size reached"

val deviceNotSupportToastMsg: String
    get() = if (isBanglaLanguage()) "আপনার ডিভাইসটি এটি সমর্থন করে না" else "Your device does not support this"

/** Runs [block] when the device is online; otherwise tells the user that there is no connection. */
fun View.whenNetworkConnected(block: () -> Unit) {
    if (isNetworkAvailable(context)) block()
    else (context as? Activity)?.let {
        com.melvolio.core_module.toast.CustomToast.showCustomToast(it, com.melvolio.core_module.localization.Constants.localizedString.checkInternet)
    }
}

/** Whether [position] of this list lies before the first visible row, and whether it is in view. */
fun RecyclerView.isPositionVisible(position: Int): RecyclerPosition {
    val manager = layoutManager as? LinearLayoutManager ?: return RecyclerPosition()
    val first = manager.findFirstVisibleItemPosition()
    val last = manager.findLastVisibleItemPosition()
    return RecyclerPosition(position < first, position in first..last)
}

/** A horizontal list may be snapped horizontally; a vertical one (or none) may not. */
fun RecyclerView.isHorizontalSafe(): Boolean =
    (layoutManager as? LinearLayoutManager)?.orientation == RecyclerView.HORIZONTAL

/** Calls [listener] with true when the soft keyboard opens over this view's window, false when it closes. */
fun View.registerKeyboardVisibilityListener(listener: (Boolean) -> Unit) {
    var last: Boolean? = null
    viewTreeObserver.addOnGlobalLayoutListener {
        val visible = isKeyboardVisible()
        if (visible != last) {
            last = visible
            listener(visible)
        }
    }
}

/** The keyboard counts as open when it hides more than 15% of the root view. */
fun View.isKeyboardVisible(): Boolean {
    val r = Rect()
    rootView.getWindowVisibleDisplayFrame(r)
    val height = rootView.height
    return height > 0 && height - r.bottom > height * 0.15
}

/** Calls [onSubmit] with the trimmed text when the keyboard's search/done key or Enter is pressed on a non-blank query. */
fun EditText.onQuerySubmit(onSubmit: (String) -> Unit) {
    setOnEditorActionListener { _, actionId, event ->
        val isSubmit = actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE ||
                (event?.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN)
        val query = text?.toString()?.trim().orEmpty()
        if (isSubmit && query.isNotEmpty()) {
            onSubmit(query)
            true
        } else false
    }
}

/** Cycles the field's hint through [texts], typing each one out letter by letter. */
fun Activity.setTypingHintAnimation(texts: List<String>, editText: EditText, inputLayout: TextInputLayout) {
    if (texts.isEmpty()) return
    var index = 0
    val animator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = 2500
        repeatCount = ValueAnimator.INFINITE
        addUpdateListener {
            val text = texts[index % texts.size]
            val hint = text.take((text.length * it.animatedFraction).toInt())
            if (editText.text.isNullOrEmpty()) inputLayout.hint = hint
        }
        addListener(object : android.animation.AnimatorListenerAdapter() {
            override fun onAnimationRepeat(animation: android.animation.Animator) {
                index++
            }
        })
    }
    editText.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) = animator.start()
        override fun onViewDetachedFromWindow(v: View) = animator.cancel()
    })
    if (editText.isAttachedToWindow) animator.start()
}

/** Tints the seek bar's progress, its track and its thumb. */
fun setCustomColors(seekBar: SeekBar, progressColor: Int, backgroundColor: Int, thumbColor: Int) {
    seekBar.progressTintList = ColorStateList.valueOf(progressColor)
    seekBar.progressBackgroundTintList = ColorStateList.valueOf(backgroundColor)
    seekBar.thumbTintList = ColorStateList.valueOf(thumbColor)
}

/** Percent (0-100) of the way from [startMs] to [endMs] that [currentMs] stands. */
fun getProgress(startMs: Long, endMs: Long, currentMs: Long): Int {
    val length = endMs - startMs
    if (length <= 0) return 0
    return ((currentMs - startMs) * 100 / length).toInt()
}

/** Milliseconds as m:ss, or h:mm:ss from an hour on. */
fun formatTimeMs(ms: Long = 0L): String {
    val totalSeconds = ms / 1000
    val hours = totalSeconds / 3600
    val minutes = totalSeconds % 3600 / 60
    val seconds = totalSeconds % 60
    return if (hours > 0) String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
    else String.format(Locale.US, "%d:%02d", minutes, seconds)
}
