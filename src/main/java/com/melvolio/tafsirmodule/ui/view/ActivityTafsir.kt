/*
 * Shows a paged tafsir reader in which each ViewPager2 page comes from TafsirFragmentAdapter and a
 * zero-based page index maps to a one-based verse ID. onCreate wires the pager, then reads the
 * starting verse ID and an optional section key from the intent, and asks the adapter to jump
 * there. It also builds a floating menu whose two buttons pass to the adapter. Each page selection
 * runs onPageChanged, which loads that verse on a coroutine, rewrites the two-line toolbar title
 * and stores the verse as the last read position.
 */
package com.melvolio.tafsirmodule.ui.view

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.util.Log
import android.view.Gravity
import androidx.viewpager2.widget.ViewPager2
import androidx.lifecycle.lifecycleScope
import com.dorrovia.tos.quran.necessary.Utils
import com.melvolio.core_module.BaseActivity
import com.melvolio.core_module.fixContentOverlappingIssue
import com.melvolio.core_module.localization.Constants
import com.melvolio.quranproject.databinding.ActivityTafsirBinding
import com.melvolio.tafsirmodule.data.db.TafsirDatabaseImpl
import com.melvolio.tafsirmodule.ui.adapter.TafsirFragmentAdapter
import com.melvolio.tafsirmodule.ui.helper.ReadingPrefHelper
import com.melvolio.tafsirmodule.ui.helper.TafsirFloatingButtonHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ActivityTafsir : BaseActivity() {
    private lateinit var binding: ActivityTafsirBinding
    lateinit var tafsirFragmentAdapter: TafsirFragmentAdapter
    /**
     * Built on first use, which is the first page selection handled by onPageChanged.
     */
    private val db by lazy { TafsirDatabaseImpl.getInstance(this) }

    companion object {
        const val KEY_VERSE_ID = "ActivityTafsir.extraVerseID"
    }

    private val readingHelper by lazy { ReadingPrefHelper(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTafsirBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Runs after setContentView so the inflated root already belongs to the window.
        fixContentOverlappingIssue(
            this,
            colorModel,
            colorUtils
        )

        setupActionBar()
        binding.viewPager.apply {
            // Assigned before any later use: scrollToSection and both floating-button handlers
            // call this field.
            tafsirFragmentAdapter = TafsirFragmentAdapter(this@ActivityTafsir, this)
            adapter = tafsirFragmentAdapter
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    onPageChanged(position)
                }
            })

            // Keeps one page on each side of the current one built, so the next verse is ready
            // when swiped to.
            offscreenPageLimit = 1
            // BaseActivity restores no fragments, so the pager keeps no saved state of its pages.
            isSaveFromParentEnabled = false


        }

        // The verse ID arrives as a string and is parsed with toInt below. A missing or blank
        // extra closes the screen before the pager is positioned.
        val verseID = intent.getStringExtra(KEY_VERSE_ID)
        Log.d("Tafsir", "onCreate: $verseID")
        if (verseID.isNullOrBlank()) {
            finish()
            return
        }

        // Section key for the target page. Without it the adapter gets "SCROLL_TO_TOP", one of the
        // keys FragmentTafsir.showHideSection handles.
        val scrollTo = intent.getStringExtra("SCROLL_TO")
        tafsirFragmentAdapter.scrollToSection(verseID.toInt(),scrollTo?:"SCROLL_TO_TOP")


        val fabHelper = TafsirFloatingButtonHelper(this)

        fabHelper.initFloatingActionMenu(
            fabMenu = binding.fabMenu,
            tafsirButton = binding.fabTafsirs,
            shareButton = binding.fabShare,
            onTafsirButtonClicked = {
                tafsirFragmentAdapter.openTafsirChangeDialog()
            },
            onShareButtonClicked = {
                tafsirFragmentAdapter.shareTafsir()
            }
        )


    }

    private fun setupActionBar() {

        // This local shadows the activity binding and holds the included app-bar binding, so
        // binding.appBar below is the toolbar view inside it.
        val binding = binding.appBar
        setSupportActionBar(binding.appBar)

        supportActionBar?.let {
            it.setDisplayShowTitleEnabled(false)

            it.setDisplayShowHomeEnabled(true)
            it.setDisplayHomeAsUpEnabled(true)
            val icon =
                drawableUtils.getToolbarLeftArrow(activity, colorModel)
            // When no arrow drawable is returned, the default up indicator set by
            // setDisplayHomeAsUpEnabled stays.
            icon?.let { icon -> it.setHomeAsUpIndicator(icon) }
        }

        binding.appBar.setNavigationOnClickListener {
            onBackPressed()
        }

        binding.appBar.setBackgroundColor(colorModel.toolbarColorInt)
        binding.toolbarTitle.setTextColor(colorModel.toolbarTitleColorInt)
    }

    /**
     * Null until the first page selection, then always the verse ID of the page last selected.
     */
    var currentVerseID: Int? = null

    private fun onPageChanged(position: Int) {
        lifecycleScope.launch(Dispatchers.Main) {

            // Pages are zero-based, verse IDs start at 1
            currentVerseID = position + 1
            Log.d("TAFSIR", "currentVerseID: $currentVerseID")
            // Position 0 gives verse ID 1. If the database has no row, the method returns early
            // and leaves both the title and the saved position as they were.
            val verseData = db.getVerse(currentVerseID!!) ?: return@launch

            binding.appBar.toolbarTitle.gravity = Gravity.CENTER_HORIZONTAL

            // Builds a two-line title, e.g. the sura name, then "surah : 2, verse : 255" with
            // localized digits. Only the second line is shrunk to 60%, because the span starts at
            // the length recorded after the first newline.
            binding.appBar.toolbarTitle.text = SpannableStringBuilder().apply {
                append(verseData.suraName).append('\n')

                val start = length
                append(Constants.localizedString.surah)
                append(" : ")
                append(Utils.getLocalizedNumber(verseData.suraNo))
                append(", ")
                append(Constants.localizedString.verse)
                append(" : ")
                append(Utils.getLocalizedNumber(verseData.verseNo))

                setSpan(RelativeSizeSpan(0.6f), start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            // Saving on every page change makes the last-read record follow paging, not just
            // screen exits.
            readingHelper.saveLastReadPos(verseData.suraNo, verseData.verseNo)

        }
    }
}
