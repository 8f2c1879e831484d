/*
 * Builds the important-days screen. onCreateView inflates and themes the layout and shows a tinted
 * progress bar. It then starts a background thread that assembles a ConcatAdapter of
 * header-and-list pairs, one pair per year. The thread hands the finished adapter back through
 * runOnUiThread, which attaches it, reveals the title and hides the progress bar. hostActivity is
 * resolved on the main thread before the thread starts. onDetach interrupts the thread if one was
 * created.
 */
package com.melvolio.importantdays

import android.app.Activity
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView

import com.dorrovia.tos.quran.necessary.Utils
import com.melvolio.R
import com.melvolio.calendar.HeaderAdapter
import com.melvolio.calendar.HeaderAdapterParams
import com.melvolio.calendar.ImportantIslamicDays
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.DrawableUtils

import java.util.Calendar

class ImportantDaysFragment(
    private val colorModel: ColorModel,
    private val drawableUtils: DrawableUtils
) : Fragment() {

    /**
     * Kept so onDetach can reach the loader thread; it stays null until onCreateView runs.
     */
    private var thread: Thread? = null
    /**
     * Resolved on first use, which happens in onCreateView on the main thread while the fragment
     * is attached.
     */
    private val hostActivity: Activity by lazy { requireActivity() }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_importantdays, container, false)
        val color = colorModel.backgroundColorInt
        val colorfulColorInt = colorModel.backgroundTitleColorBoldInt
        val mainLayout = view.findViewById<RelativeLayout>(R.id.parentLayout)
        mainLayout.setBackgroundColor(color)
        // The year is read once on the main thread, and with totalYears 2 the list covers
        // currentYear and currentYear + 1.
        val currentYear = Calendar.getInstance().get(Calendar.YEAR)
        val tvImportantDays = view.findViewById<AppCompatTextView>(R.id.tvImportantDays)
        tvImportantDays.text = Constants.localizedString.importantDaysFull
        tvImportantDays.setTextColor(colorfulColorInt)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.isNestedScrollingEnabled = false
        val progressBar = view.findViewById<ProgressBar>(R.id.progressBar)
        val progress: Drawable = progressBar.getIndeterminateDrawable()
        // The MULTIPLY filter tints the indeterminate spinner with the theme's colorful title
        // color.
        progress.setColorFilter(
            PorterDuffColorFilter(
                colorModel.backgroundColorfulTitleColorInt,
                PorterDuff.Mode.MULTIPLY
            )
        )
        progressBar.visibility = View.VISIBLE
        // Reading hostActivity here forces the lazy requireActivity() on the main thread, so the
        // background thread only ever sees an already-resolved value.
        val activity = hostActivity
        thread = Thread {
            // Adapter building, including the ImportantIslamicDays computation, runs off the main
            // thread.
            val adapter = concatAdapter(currentYear, 2)
            // View changes must run on the UI thread, so they are posted through the captured
            // activity rather than touched from the loader.
            activity.runOnUiThread {
                tvImportantDays.visibility = View.VISIBLE
                recyclerView.adapter = adapter
                progressBar.visibility = View.GONE
            }
        }
        thread?.start()
        return view
    }

    private fun concatAdapter(
        currentYear: Int,
        totalYears: Int
    ): ConcatAdapter {
        val concatAdapter = ConcatAdapter()
        // The range is half-open, so totalYears 2 yields four child adapters in the order header,
        // days, header, days.
        for (year in currentYear until (currentYear + totalYears)) {
            val headerAdapter = headerAdapter(year)
            val importantIslamicDays =
                ImportantIslamicDays(hostActivity, year).getAllImportantDays()
            val importantIslamicDaysAdapter =
                ImportantIslamicDaysRecyclerAdapter(
                    hostActivity,
                    importantIslamicDays,
                    colorModel
                )
            concatAdapter.addAdapter(headerAdapter)
            concatAdapter.addAdapter(importantIslamicDaysAdapter)
        }


        return concatAdapter
    }

    private fun headerAdapter(year: Int): HeaderAdapter {
        // The header label is the year converted by Utils.getLocalizedNumber.
        val param =
            HeaderAdapterParams(
                hostActivity,
                colorModel,
                drawableUtils,
                Utils.getLocalizedNumber(year)
            )
        return HeaderAdapter(param).apply { adapterSize(1) }
    }

    override fun onDetach() {
        super.onDetach()
        try {
            // The log records whether loading was still running when the fragment detached;
            // interrupt only sets the thread's interrupt flag, and any exception here is printed
            // rather than rethrown.
            val isThreadAlive = thread?.isAlive == true
            Log.e("IMPORTANT_DAYS", "isThreadAlive: $isThreadAlive")
            thread?.interrupt()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


}
