/*
 * Restyles Android widgets and launches an info screen. setSearchImage walks the SearchView's view
 * tree one or two levels deep through getAllChildren: it swaps the first ImageView's icon, colours
 * the first four children of the first child, and tints whichever of them are ImageViews.
 * setCursorColor builds a 2dp-wide solid rectangle and installs it as the EditText cursor, either
 * directly or through private TextView fields, depending on the API level.
 * openZakatMasayelActivity assembles styled text from string resources, stores it in
 * Constants.SPANNABLE_DETAILS and starts InfoActivity with a title bundle.
 */
package com.utils.helpers

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.TextAppearanceSpan
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import com.melvolio.R
import com.melvolio.info.InfoActivity
import com.utils.Constants
import com.utils.Utils
import com.utils.setImageTintColor

fun setSearchImage(searchView: SearchView) {
    // Keeps the widget expanded rather than collapsed to an icon.
    searchView.setIconifiedByDefault(false)
    // Getting the search icon of the widget
    val searchViewChild = (searchView.getAllChildren().firstOrNull() as? LinearLayout)
        ?.getAllChildren()
        ?.filterIsInstance<ImageView>()
        ?.firstOrNull()
    // Null-safe chain: if the first child is not a LinearLayout or holds no ImageView, the icon is
    // left unchanged.
    searchViewChild?.setImageResource(R.drawable.ic_chevron_left)

    Log.d("SIZE", "searchViewChildrenSize: ${searchView.getAllChildren().size}")
    val searchViewChildrenSize =
        (searchView.getAllChildren().firstOrNull() as? ViewGroup)?.getAllChildren()?.size
    Log.d("SIZE", "searchViewChildrenSize: $searchViewChildrenSize")

    val outLayChildren =
        (searchView.getAllChildren().firstOrNull() as? ViewGroup)?.getAllChildren()
    val innerChildren = (outLayChildren?.firstOrNull() as? ViewGroup)?.getAllChildren()

    // Only indices 0 to 3 get a background colour; any further children keep theirs, but every
    // child still goes through the tint attempt.
    outLayChildren?.forEachIndexed { i, view ->
        when (i) {
            0 -> view.setBackgroundColor(Color.BLUE)
            1 -> view.setBackgroundColor(Color.BLACK)
            2 -> view.setBackgroundColor(Color.TRANSPARENT)
            3 -> view.setBackgroundColor(Color.RED)
        }

        // Children that are not ImageViews are skipped
        try {
            // The cast throws for a view that is not an ImageView, and the empty catch moves on to
            // the next child.
            setImageTintColor(view as ImageView, Color.BLACK)
        } catch (e: Exception) {}
    }

    // These views sit one level deeper, under the first child of the first child, so they are
    // tinted separately.
    innerChildren?.forEachIndexed { _, view ->
        try {
            setImageTintColor(view as ImageView, Color.BLACK)
        } catch (e: Exception) {}
    }
}

/**
 * Returns direct children only, not their descendants, in a new list on each call; a group with no
 * children yields an empty list.
 */
fun ViewGroup.getAllChildren(): ArrayList<View> {
    // create an empty ArrayList as result
    val result = ArrayList<View>()
    // add all direct children of current viewgroup to back of result list
    for (i in 0 until childCount) {
        result.add(getChildAt(i))
    }
    return result
}

fun EditText.setCursorColor(context: Context, color: Int){
    val sampleDrawable = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        // Width is 2dp in pixels, e.g. 2 at density 3.0 gives 6px; height is passed as 0.
        setSize(2.dpToPixels(context), 0)
        setColor(color)
    }
    val drawable: Drawable = sampleDrawable
    when {
        // The public textCursorDrawable setter exists only from API 29 (Q).
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
            textCursorDrawable = drawable
        }
        else -> {
            // Older platforms: tint the cursor drawable through reflection
            try {
                // Reads the resource id of the current cursor, loads that drawable, and filters it
                // with SRC_IN so the colour replaces its pixels while keeping its alpha shape.
                val field = TextView::class.java.getDeclaredField("mCursorDrawableRes")
                field.isAccessible = true
                val drawableResId: Int = field.getInt(this)

                val editorField = TextView::class.java.getDeclaredField("mEditor")
                editorField.isAccessible = true
                val editor: Any = editorField.get(this)

                val drawableForCursor = ContextCompat.getDrawable(this.context, drawableResId)
                drawableForCursor?.colorFilter = PorterDuffColorFilter(
                    color,
                    PorterDuff.Mode.SRC_IN
                )

                val cursorField = editor::class.java.getDeclaredField("mCursorDrawable")
                cursorField.isAccessible = true
                // The editor's cursor field holds two drawables, and both slots get the same
                // tinted one. If any reflective step throws, the catch leaves the default cursor
                // in place.
                cursorField.set(editor, arrayOf<Drawable?>(drawableForCursor, drawableForCursor))
            } catch (e: Exception) {
            }
        }
    }
}

/**
 * toInt truncates, so 3dp at density 1.5 gives 4.5, which becomes 4.
 */
fun Int.dpToPixels(context: Context): Int =
    TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        toFloat(),
        context.resources.displayMetrics
    ).toInt()

fun openZakatMasayelActivity(activity: Activity) {
    val title = activity.resources.getString(R.string.zakat_info_title)
    val detailsAsString = activity.resources.getString(R.string.zakat_info_details)
    val source1AsString = activity.resources.getString(R.string.zakat_info_source1)
    val source2AsString = activity.resources.getString(R.string.zakat_info_source2)

    // Bold italic over the whole string; -1 keeps the default text size, and the nulls leave
    // family and colours unset.
    val source1: Spannable = Utils.spannable(source1AsString, 1.1f)
    source1.setSpan(
        TextAppearanceSpan(
            null,
            Typeface.BOLD_ITALIC,
            -1,
            null,
            null
        ),
        0,
        source1.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    val source2: Spannable = Utils.spannable(source2AsString, 1.1f)

    source2.setSpan(
        TextAppearanceSpan(
            null,
            Typeface.BOLD,
            -1,
            null,
            null
        ),
        0,
        source2.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    val areFoodsPermissibleBuilder =
        SpannableStringBuilder(detailsAsString).apply {
            // A blank line separates the details from the sources; source2 follows source1 with no
            // separator.
            append("\n\n")
            append(source1)
            append(source2)
        }

    val intent = Intent(activity, InfoActivity::class.java)
    val bundle = Bundle()
    bundle.putString("header_title", title)
    bundle.putBoolean("is_spn_details", true)
    // The styled text travels through the static Constants field rather than the bundle, and it is
    // assigned before startActivity is called.
    Constants.SPANNABLE_DETAILS = areFoodsPermissibleBuilder
    intent.putExtras(bundle)

    activity.startActivity(intent)
}
