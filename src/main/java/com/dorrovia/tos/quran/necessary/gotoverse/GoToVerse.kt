/*
 * Builds and shows a themed dialog for jumping to a verse number from 1 to size, by typing it or
 * tapping it in a scrolling list, and reports the chosen zero-based position through
 * integerPassListener. goTo creates the dialog, or returns the one already showing, fills the list
 * and wires the text field. Typing scrolls the list, while pressing Done or tapping a cell
 * dismisses the dialog and reports the position. scrollTo serves both the first scroll and typing,
 * and relies on the layout manager that goTo stores.
 */
package com.dorrovia.tos.quran.necessary.gotoverse

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.TextView.OnEditorActionListener

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.dorrovia.tos.quran.necessary.Utils
import com.dorrovia.utils.LinearLayoutManagerWithSmoothScroller
import com.dorrovia.utils.listeners.IntegerPassListener
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.quranproject.R

class GoToVerse(
    val activity: Activity,
    var dialog: Dialog?,
    val colorModel: ColorModel,
    val drawableUtils: DrawableUtils,
    val size: Int,
    val lastReadPosition: Int,
    val integerPassListener: IntegerPassListener,
) {
    /**
     * Assigned only in goTo, so before goTo runs the safe call in scrollTo does nothing.
     */
    private var linearLayoutManager: LinearLayoutManagerWithSmoothScroller? = null

    fun goTo(): Dialog? {
        // A dialog is reused only while it is showing; a null or dismissed one is replaced, so
        // repeated calls never stack two visible dialogs.
        if (dialog != null) {
            if (dialog!!.isShowing) return dialog
        }
        dialog = Dialog(activity)
        // The local copy shadows the property so the setup below reads the new dialog without
        // repeated null checks on the mutable field.
        val dialog = this.dialog
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.quran_dialog_go_to_verse)
        dialog.setCancelable(true)
        if (dialog.window != null) {
            dialog.window!!.setBackgroundDrawable(
                drawableUtils.getColorDrawableFromColor(Color.TRANSPARENT)
            )
        }
        val bgColor = colorModel.backgroundColorInt
        val shapeColor = colorModel.backgroundColorfulTitleColorBoldInt
        val titleColor = colorModel.backgroundColorfulTitleColorBoldInt
        val hintColor = colorModel.backgroundTitleColorLightInt
        val mLinear = dialog.findViewById<LinearLayout>(R.id.dialogGoToVerse)
        mLinear.background = drawableUtils.getDrawable(bgColor, 0f, Color.TRANSPARENT, 0)
        val tvGoToAyat = dialog.findViewById<TextView>(R.id.tvGoToAyat)
        tvGoToAyat.setTextColor(shapeColor)
        tvGoToAyat.text = Constants.localizedString.goToVerse
        val etAyat = dialog.findViewById<EditText>(R.id.etGoToAyat)
        etAyat.setHintTextColor(hintColor)
        etAyat.setTextColor(titleColor)
        etAyat.hint = Constants.localizedString.verse
        val radius = Utils.dpToPx(10)
        val stroke = Utils.dpToPx(2)
        etAyat.background = drawableUtils.getDrawable(
            colorModel.backgroundColorSelectedInt, radius.toFloat(), colorModel.backgroundTitleColorInt, stroke
        )
        val rvVerse = dialog.findViewById<RecyclerView>(R.id.rvVerse)

        linearLayoutManager = LinearLayoutManagerWithSmoothScroller(activity)
        rvVerse.layoutManager = linearLayoutManager

        // Holds the verse numbers themselves, so adapter index i shows i + 1; for example size 7
        // gives [1..7] and index 0 shows "1". With size 0 the list is empty and no typed number
        // can match.
        val verses: ArrayList<Int> = ArrayList((1..size).toList())
        val adapter = MyRecyclerViewAdapter(activity, verses)
        rvVerse.adapter = adapter
        // lastReadPosition is passed straight through as an adapter index, unlike typed numbers,
        // which are shifted down by one first.
        scrollTo(rvVerse, lastReadPosition)

        etAyat.setOnEditorActionListener(OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                com.dorrovia.utils.Utils.hideKeyboard(activity)
                try {
                    // toInt throws for empty text, non-digits or values beyond Int range; the
                    // catch below swallows that and the dialog stays open.
                    val requestedPosition = etAyat.text.toString().toInt()
                    for (verse in verses) {
                        if (verse == requestedPosition) {
                            // Converts the typed verse to the adapter index, so typing 5 reports
                            // 4, the same value a tap on the cell showing "5" reports.
                            val position = verse - 1
                            // Dismissal is guarded by the activity still being active and the
                            // dialog showing; the listener is called either way.
                            if (Utils.isActivityActive(activity) && this@GoToVerse.dialog != null && this@GoToVerse.dialog!!.isShowing) this@GoToVerse.dialog?.dismiss()
                            integerPassListener.getInt(position)
                            break
                        }
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
                // Done is consumed even when nothing matched, so the keyboard's default action
                // does not also run.
                return@OnEditorActionListener true
            }
            false
        })

        etAyat.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val verse = s.toString()
                try {
                    Log.d("VERSE", "verse: $verse")
                    val requestedPosition = verse.toInt()
                    var scrollPos: Int? = null
                    // The loop has no break, but the values are distinct, so at most one entry
                    // sets scrollPos.
                    for (position in verses) {
                        if (position == requestedPosition) {
                            scrollPos = position - 1
                        }
                    }
                    Log.d("VERSE", "scrollPos: $scrollPos")
                    // Numbers outside 1..size leave scrollPos null and the list where it was.
                    if (scrollPos != null) {
                        scrollTo(rvVerse, scrollPos)
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        })

        dialog.show()
        return dialog
    }

    /**
     * The scroll is posted to run after 10 ms rather than immediately. An offset of 0 places the
     * item at the top of the list.
     */
    fun scrollTo(rvVerse: RecyclerView, scrollPos: Int) {
        rvVerse.postDelayed({
            linearLayoutManager?.scrollToPositionWithOffset(scrollPos, 0)
        }, 10)
    }

    /**
     * Being inner, the adapter reads the outer activity, dialog, colorModel and
     * integerPassListener directly.
     */
    inner class MyRecyclerViewAdapter(context: Context?, var verses: ArrayList<Int>) : RecyclerView.Adapter<MyRecyclerViewAdapter.ViewHolder>() {
        private val mInflater: LayoutInflater = LayoutInflater.from(context)

        // inflates the cell layout from xml when needed
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = mInflater.inflate(R.layout.layout_verse, parent, false)
            return ViewHolder(view)
        }

        // binds the data to the TextView in each cell
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val verse = verses[position]
            holder.tvVerse.text = verse.toString()
            val color = colorModel.backgroundTitleColorInt
            holder.tvVerse.setTextColor(color)
            holder.itemView.setOnClickListener { view ->
                if (Utils.isActivityActive(activity) && dialog != null && dialog!!.isShowing) dialog?.dismiss()
                // position is the index captured at bind time; since the list is 1..size it equals
                // the shown verse minus one, matching the Done path.
                integerPassListener.getInt(position)
            }
        }

        // total number of cells
        override fun getItemCount(): Int {
            return verses.size
        }

        // stores and recycles views as they are scrolled off screen
        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            /**
             * Looked up once per holder so rebinding only sets text and color.
             */
            var tvVerse: AppCompatTextView = itemView.findViewById(R.id.tvVerse)
        }
    }

}
