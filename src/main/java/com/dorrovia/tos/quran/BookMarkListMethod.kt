/*
 * Shows the user's bookmarked Quran verses in an indexable list inside a host view, with play,
 * share, unbookmark, tafsir and go-to-sura actions on each row. The host must call onCreate first,
 * which binds the views, points the shared reciter URL and folder at per-verse audio, and
 * registers a preference listener; onBookmarkLoad then starts an AsyncTask that turns stored
 * "sura:verse" bookmarks into database ids and a query, loads the verses and translators off the
 * main thread, and rebuilds VersesListAdapter with them. The adapter and the audio code share
 * playback state through isPause, tempIndex, mp and dp. A row tap records its position and plays
 * either a local file or one fetched by DownloadFileAndPlay, and the completion callback resets
 * that state. onPause and onBackPressed stop playback.
 */
package com.dorrovia.tos.quran

import com.dorrovia.tos.common.bookmark.QuranBookmarkUtil.addRemoveQuranBookmark
import com.dorrovia.tos.common.bookmark.QuranBookmarkUtil.getAllQuranBookmarks
import android.annotation.SuppressLint
import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface
import android.media.MediaPlayer
import android.os.AsyncTask
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.SectionIndexer
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.widget.ImageViewCompat
import androidx.preference.PreferenceManager

import com.dorrovia.tos.common.Constants
import com.dorrovia.tos.common.bookmark.QuranBookmarkUtil
import com.dorrovia.tos.common.recitation.RecitationManager
import com.dorrovia.tos.quran.databases.SuraVerseId
import com.dorrovia.tos.quran.databases.quran.QuranDbAccessor
import com.dorrovia.tos.quran.model.QuranDetails
import com.dorrovia.tos.quran.model.Translator
import com.dorrovia.tos.quran.necessary.Downloader
import com.dorrovia.tos.quran.necessary.MediaPlayerUtils
import com.dorrovia.tos.quran.necessary.Utils
import com.dorrovia.tos.quran.necessary.multiple_translations.MultipleTranslations
import com.dorrovia.tos.quran.woozzu.android.widget.IndexableListView
import com.dorrovia.utils.KotlinUtils
import com.dorrovia.utils.TouchTextView
import com.dorrovia.utils.helpers.tafsirDrawable
import com.dorrovia.utils.helpers.startVersesListActivity
import com.dorrovia.utils.tajweed.TajweedUtils
import com.melvolio.core_module.setJustificationMode
import com.melvolio.core_module.core.util.share.shareText
import com.melvolio.core_module.localization.Constants as LocalizationConstants
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.core_module.theme.StatusNavigation
import com.melvolio.quranproject.R

/**
 * activity supplies the context for dialogs, preferences, the database and the inflater, and view
 * is the root that the progress bar, empty-state text and list are looked up in. onCreate must run
 * before any other method, because it sets the lateinit fields.
 */
class BookMarkListMethod(private val activity: Activity, val view: View) {
    private lateinit var progressBar: ProgressBar
    /**
     * Section labels for the list's fast-scroll index. Each load replaces them with labels sized
     * to the number of loaded verses.
     */
    private var mSections:ArrayList<String>?=null
    /**
     * Loaded verses in list order. Adapter positions, playback, sharing and the details screen all
     * index into this list.
     */
    private var versesItems: ArrayList<QuranDetails>? = null
    /**
     * Translators returned together with the verses. They are used to build each row's translation
     * text and are passed on to DetailsActivity.
     */
    private var choosedTranslators: ArrayList<Translator>? = null
    private lateinit var mTrans: MultipleTranslations
    private lateinit var noItemTextView: TextView
    private var fontArabic: Typeface?=null
    private var listView:IndexableListView?=null
    private var mp: MediaPlayer?=null
    private var dp: DownloadFileAndPlay?=null
    private var downloader: Downloader?=null
    private  lateinit var sp: SharedPreferences
    /**
     * True while nothing is playing. Together with tempIndex it decides which row shows the pause
     * icon.
     */
    private var isPause = true
    /**
     * Position of the row whose verse is playing, or -1 when no row is.
     */
    private var tempIndex = -1
    /**
     * The listener is kept in a field because SharedPreferences holds registered listeners only
     * weakly, so a lambda with no other reference could be collected and stop firing.
     */
    private lateinit var ospcl: SharedPreferences.OnSharedPreferenceChangeListener
    private var quranDbAccessor: QuranDbAccessor?=null
    private var adapter: VersesListAdapter?=null

    private var colorUtils: ColorUtils?=null
    private var drawableUtils: DrawableUtils?=null
    private var colorModel: ColorModel?=null

    fun onCreate(){
        mTrans = MultipleTranslations(activity, getDrawableUtils(), getColorModel())
        val res =  RecitationManager().getSelectedReciter(activity)
        // The selected reciter's whole-sura base URL and folder are turned into per-verse ones by
        // replacing every "sura" with "ayat". They are written into the shared Constants, where
        // playingAudio and Downloader read them.
        Constants.RECITER_URL = res.apiAudioBaseUrl.replace("sura","ayat")
        Constants.RECITER_FOLDER = res.audioFolder.replace("sura","ayat")
        downloader = Downloader()

        mSections = ArrayList()
        choosedTranslators = ArrayList()
        versesItems = ArrayList()

        val colorInt = getColorModel().backgroundColorfulTitleColorInt
        progressBar = view.findViewById(R.id.progressBarBookmark)
        // Tints the indeterminate spinner with the theme's title colour using MULTIPLY blending.
        progressBar.indeterminateDrawable.colorFilter = PorterDuffColorFilter(colorInt, PorterDuff.Mode.MULTIPLY)

        noItemTextView= view.findViewById(R.id.no_item_view)
        noItemTextView.text= LocalizationConstants.localizedString.noTranslatorResultFound
        listView = view.findViewById(R.id.list_view)

        fontArabic = Utils.getArabicFont(activity)
        sp = PreferenceManager.getDefaultSharedPreferences(activity)

        // A change to "BOOKMARK_CHANGED_CODE" reloads the list without a dialog, and a change to
        // "key_tab_clicked" stops audio. All other keys are ignored.
        ospcl = SharedPreferences.OnSharedPreferenceChangeListener { _, s ->
            if ("BOOKMARK_CHANGED_CODE" == s) {
                loadData(false)
            } else if ("key_tab_clicked" == s) {
                stopPlaying()
            }
        }
        sp.registerOnSharedPreferenceChangeListener(ospcl)
        // loadTheme colours noItemTextView, so it has to run after that view is bound above.
        loadTheme()
    }

    /**
     * Hides the empty-state text, shows the spinner and sets the shared active flag before
     * loading. The list is made visible again in onPostExecute.
     */
    fun onBookmarkLoad(){
        noItemTextView.visibility=View.GONE
        progressBar.visibility=View.VISIBLE
        isActivityActive = true
        loadData(false)
    }
    /**
     * isProgressShowing adds a ProgressDialog on top of the inline spinner. Every call in this
     * class passes false.
     */
    private fun loadData(isProgressShowing: Boolean){
        try {
            @SuppressLint("StaticFieldLeak")
            val myQuranloadData:AsyncTask<String,String,String> = object : AsyncTask<String, String,String>() {
                private var progressDialog: ProgressDialog? = null
                private var loadedTranslators: ArrayList<Translator>? = ArrayList()
                private var loadedItems: ArrayList<QuranDetails>? = ArrayList()
                override fun onPreExecute() {
                    // The section labels are reset here on the main thread before the background
                    // load starts.
                    mSections = ArrayList()
                    if (isProgressShowing){
                        progressDialog = ProgressDialog(activity)
                        progressDialog!!.setMessage("Loading …")
                        progressDialog!!.show()
                    }
                }
                override fun doInBackground(vararg p0: String?): String? {
                    // These lists are built off the main thread and only handed to the adapter's
                    // fields in onPostExecute, where the adapter is rebuilt.
                    loadedTranslators!!.clear()
                    loadedItems!!.clear()
                    var query = ""
                    try {
                        // Each bookmark is split on ":" into sura and verse, so "2:255" becomes
                        // SuraVerseId(2, 255). A malformed entry throws, and the catch below
                        // abandons the whole load with the query still empty.
                        val allBookmarks = activity.getAllQuranBookmarks()

                        val verses: MutableList<SuraVerseId> = ArrayList()
                        for (bookmark in allBookmarks) {
                            val parts = bookmark.split(":")
                            val suraNo = parts[0].toInt()
                            val verseNo = parts[1].toInt()
                            verses.add(SuraVerseId(suraNo, verseNo))
                        }
                        // The database maps the sura/verse pairs to verse row ids. An empty list
                        // is used when getDbAccessor returns null.
                        val ids: List<Int> = getQuranDbAccessor().getDbAccessor()?.getIdsByQuery(getQuranDbAccessor().buildSuraVerseQuery(verses)) ?: emptyList()
                        for ((count, id) in ids.withIndex()){
                            query = if (count == 0) {
                                " verses.id = $id "
                            } else {
                                "$query or verses.id = $id "
                            }
                        }
                        if(query.isNotEmpty()){
                            query = "($query) and "
                        }

                        // When no id was found, the query stays empty, the loaded lists stay
                        // empty, and the empty string returned tells onPostExecute to show the
                        // empty-state text.
                        if (query.isNotEmpty()) {
                            val multipleTranslations = MultipleTranslations(activity)
                            val verseAndItem = multipleTranslations.loadListViewComponents(
                                getQuranDbAccessor(), query, ids
                            )
                            // Both loaded lists are replaced by the lists returned from
                            // loadListViewComponents, so the cleared lists above are no longer the
                            // ones read.
                            loadedTranslators = verseAndItem.first
                            loadedItems = verseAndItem.second
                        }
                        Log.i("DREG", "versesInfos SIZE=" + loadedItems!!.size)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    return query
                }
                // Runs on the main thread and installs a new adapter instead of notifying the old
                // one, so rows are built only from the freshly loaded lists.
                override fun onPostExecute(query: String?) {
                    progressBar.visibility=View.GONE
                    listView!!.visibility=View.VISIBLE

                    try {
                        choosedTranslators = loadedTranslators
                        versesItems = loadedItems
                        // The fast-scroll labels are regenerated for the new item count before the
                        // adapter is created, because the adapter reads them as soon as it is
                        // attached.
                        mSections = Utils.getSelections(versesItems!!.size)
                        adapter = VersesListAdapter()
                        listView!!.adapter = adapter
                        // With an empty query the list is hidden and the empty-state text shown.
                        // An adapter with zero items is still attached.
                        if (query.isNullOrEmpty()){
                            listView!!.visibility=View.GONE
                            noItemTextView.visibility=View.VISIBLE
                        }

                        // The dialog is dismissed only if it was created and is still showing.
                        if (isProgressShowing && progressDialog != null){
                            if (progressDialog!!.isShowing){
                                progressDialog!!.dismiss()
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            myQuranloadData.execute()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds the verse's file name from getThreeDigits of the verse number plus ".mp3". The URL is
     * RECITER_URL followed directly by the sura string and the file name, with no separator added.
     * A file already on disk plays at once, otherwise it is downloaded first.
     */
    private fun playingAudio(position: Int, isProgressShowing: Boolean, playView: ImageView?) {
        val sura_id = versesItems!![position].sura_id
        val suraId = Utils.getThreeDigits(sura_id.toInt())

        val verse_id = versesItems!![position].verse_id
        val verseId = verse_id.toInt()

        Log.i("DREG", "Sura ID=$suraId Verse ID =$verseId")
        val threeDigits = Utils.getThreeDigits(verseId)
        val fileName = "$threeDigits.mp3"
        val url = Constants.RECITER_URL + suraId + fileName
        val file = Downloader.getFile(suraId, fileName, false)
        if (file.exists() && file.isFile) {
            // A download still running is cancelled, so its verse does not cut in on this one.
            dp?.cancel(true)
            // On completion, the row icon goes back to play, isPause flips back to true, tempIndex
            // is cleared and the player is released.
            mp = MediaPlayerUtils.playFile(activity, file) {
                setPlayColor(playView!!)
                isPause = !isPause
                tempIndex = -1
                stopPlaying()
            }
        } else {
            // Cancelling the running task with cancel(true) means its onPostExecute is not called,
            // so the older verse never starts playing. The current player is also stopped.
            if (dp != null) {
                dp!!.cancel(true)
                dp = null
                stopPlaying()
            }
            // A download starts only when there is a row icon to reset afterwards. With a null
            // playView and no local file, nothing plays.
            if (playView != null) {
                dp = DownloadFileAndPlay(suraId, fileName, url, isProgressShowing, false, playView)
                dp!!.execute()
            }
        }
    }

    /**
     * Downloads one verse file in the background, then plays it if the file exists afterwards.
     * Playback started here uses the same completion reset as a local file.
     */
    inner class DownloadFileAndPlay(var suraID: String, var fileName: String, var url: String, var isProgressShowing: Boolean, var isAll: Boolean, var playView: ImageView): AsyncTask<String, String, String?>() {
        var pd: ProgressDialog? = null
        override fun onPreExecute() {
            stopPlaying()

            // The dialog is always created but shown only when isProgressShowing is true, and the
            // dismiss in onPostExecute is guarded by the same flag.
            pd = ProgressDialog(activity)
            pd!!.setMessage(LocalizationConstants.localizedString.downloading)
            if (isProgressShowing) {
                pd!!.show()
            }
        }

        override fun doInBackground(vararg params: String): String? {
            try {
                // A failed download is only logged. onPostExecute then finds no file and starts
                // nothing.
                downloader!!.downloadFile(suraID, fileName, url, activity, false)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }

        override fun onPostExecute(message: String?) {
            if (isProgressShowing) {
                pd!!.dismiss()
            }
            val file = Downloader.getFile(suraID, fileName, false)
            if (file.exists() && file.isFile) {
                mp = MediaPlayerUtils.playFile(activity, file) {
                    setPlayColor(playView)
                    isPause = !isPause
                    tempIndex = -1
                    stopPlaying()
                }
            }
        }

    }

    /**
     * Reads versesItems, choosedTranslators and mSections from the outer class on every call, so
     * it always sees the lists installed by the latest load. SectionIndexer feeds the fast-scroll
     * index of IndexableListView.
     */
    inner class VersesListAdapter : BaseAdapter(), SectionIndexer {
        private val mInflater: LayoutInflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        /**
         * The section label is parsed as a number. A positive label n maps to position n-1 and
         * zero stays 0, so "5" gives position 4. A non-numeric label throws NumberFormatException.
         */
        override fun getPositionForSection(section: Int): Int {
            var frequencyChar = mSections!![section] ?: ""
            return if (frequencyChar.toInt() > 0) {
                frequencyChar.toInt() - 1
            } else {
                frequencyChar.toInt()
            }
        }

        /**
         * Indexes mSections by the list position and parses that label as the section number.
         */
        override fun getSectionForPosition(position: Int): Int {
            Log.i("DREG", "Selection = $position")
            return mSections!![position]!!.toInt()
        }

        override fun getSections(): Array<String> {
            return mSections!!.toTypedArray()
        }

        override fun getCount(): Int {
            return versesItems!!.size
        }

        /**
         * Returns the verse at pos. Before a load, or when pos is out of range, item!! throws
         * instead of returning null.
         */
        override fun getItem(pos: Int): Any {
            val item: Any? = if (versesItems==null){
                 null
            }else if (versesItems!!.size > pos){
                     versesItems!![pos]
            }else{
                 null
            }
            return item!!
        }

        override fun getItemId(position: Int): Long {
            return 0
        }

        /**
         * Rows are recycled through a ViewHolder kept in the view's tag. Every listener is set
         * again on each call, so the click handlers capture the current position rather than a
         * recycled one.
         */
        override fun getView(position: Int, convertView1: View?, parent: ViewGroup): View {
            var convertView = convertView1

            try {

                val holder: ViewHolder
                if (convertView != null) {
                    holder = convertView.tag as ViewHolder
                } else {
                    convertView = mInflater.inflate(R.layout.quran_verses_list_content_bookmark, null)
                    holder = ViewHolder()
                    holder.mainContainer = convertView.findViewById(R.id.main_container)
                    holder.verseCardView = convertView.findViewById(R.id.verseCardView)
                    holder.versesAra = convertView.findViewById(R.id.view_verses_ara)
                    holder.tvTransliteration = convertView.findViewById(R.id.tvTransliteration)
                    holder.versesOthers = convertView.findViewById(R.id.view_verses_others)
                    holder.playView = convertView.findViewById(R.id.playView)
                    holder.shareView = convertView.findViewById(R.id.shareView)
                    holder.bookmarkView = convertView.findViewById(R.id.bookmarkView)
                    holder.suraView = convertView.findViewById(R.id.suraView)
                    holder.layoutSuraTafsir = convertView.findViewById(R.id.layoutSuraTafsir)
                    holder.versesTafsirTitle = convertView.findViewById(R.id.tvTafsirTitle)
                    holder.tvGoToSura= convertView.findViewById(R.id.tvGoToSura)
                    convertView.tag = holder
                }

                activity.setJustificationMode(holder.versesAra , holder.suraView , holder.tvTransliteration , holder.versesOthers )

                val quranDetails = versesItems!![position]

                if (holder.tvGoToSura!=null){
                    val tvGoToSura = holder.tvGoToSura!!
                    tvGoToSura.background = tafsirDrawable(getColorModel(),getDrawableUtils())
                    tvGoToSura.setTextColor(getColorModel().backgroundColorfulTitleColorBoldInt)
                    tvGoToSura.text = LocalizationConstants.localizedString.surah
                    // Opens the verse list screen at this row's sura and verse.
                    tvGoToSura.setOnClickListener {
                        activity.startVersesListActivity(
                            quranDetails.sura_id, quranDetails.verse_id
                        )
                    }
                }

                if (holder.versesTafsirTitle!=null){
                    val versesTafsirTitle = holder.versesTafsirTitle!!
                    versesTafsirTitle.background = tafsirDrawable(getColorModel(),getDrawableUtils())
                    versesTafsirTitle.setTextColor(getColorModel().backgroundColorfulTitleColorBoldInt)
                    versesTafsirTitle.text = LocalizationConstants.localizedString.tafsir
                    versesTafsirTitle.setOnClickListener {
                        ayahDetails(position, "SCROLL_TO_TAFSIR")
                    }
                }

                // Sijdah markers in the Arabic text are replaced with an image first, and tajweed
                // colouring is then applied to the result.
                val sijdah = versesItems!![position].arabic_content
                var arabicWithSijdah = mTrans.replaceSijdahWithImage(sijdah)
                TajweedUtils.setTajweedText(activity, holder.versesAra!!, arabicWithSijdah)


                holder.versesAra!!.typeface = fontArabic
                // Size is the saved "arabic_font_size" preference times the app's Quran text
                // multiplier.
                holder.versesAra!!.textSize = (Utils.getMyInt(activity,"arabic_font_size") * Utils.increaseQuranAraTxtSize()).toFloat()
                holder.suraView!!.visibility = View.VISIBLE
                // Zero-based verse index, so verse 7 gives 6. It is used below to check whether
                // the verse's audio is already stored.
                val verseIndex = versesItems!![position].verse_id.toInt() - 1
                val sura_name = versesItems!![position].sura_name
                val suraAndAyatNo = "(" + sura_name + "-" + Utils.getLocalizedNumber(versesItems!![position].verse_id) + ")"
                holder.suraView!!.text = suraAndAyatNo.trim { it <= ' ' }


                val translationHashMapList = versesItems!![position].translationList

                // For each localized digit 0 to 9 that occurs in the translation text, a clickable
                // span is added that opens the details screen. For example, text containing the
                // localized "3" gets a link on it.
                val trans = mTrans.getTranslationText(translationHashMapList!!, choosedTranslators!!, getColorModel().backgroundTitleColorLightInt )
                //get all possible int number from 0 to 9
                for (i in 0..9) {
                    val no = Utils.getLocalizedNumber(i)
                    //check if translations contains specific any no used in verse
                    if (trans.contains(no)) {
                        ayahDetailsClickableHyperlink(no,trans,position)
                    }
                }

                holder.versesOthers!!.setOnTouchListener(TouchTextView(trans))
                holder.versesOthers!!.setText(trans, TextView.BufferType.NORMAL)
                holder.versesOthers!!.textSize = (Utils.getMyInt(activity,"bangla_font_size") * Utils.increaseNoFont()).toFloat()


                val tvTransliteration: TextView = holder.tvTransliteration!!
                // Transliteration is shown only when the language code is "bn", the trimmed text
                // is non-empty and willShowTransliteration allows it. In every other case the view
                // is hidden. Its size is 0.8 of the translation size.
                if (LocalizationConstants.LANGUAGE_CODE == "bn"){
                    var text: String = versesItems!![position].transliteration.trim { it <= ' ' }
                    if (!TextUtils.isEmpty(text)){
                        if (KotlinUtils.willShowTransliteration(activity)){
                            tvTransliteration.visibility = View.VISIBLE
                            tvTransliteration.text =  text
                        }else{
                            tvTransliteration.visibility = View.GONE
                        }
                    }else{
                        tvTransliteration.visibility = View.GONE
                    }
                }else{
                    tvTransliteration.visibility = View.GONE
                }
                tvTransliteration.textSize = (Utils.getMyInt(activity,"bangla_font_size") * 0.8 * Utils.increaseBn()).toFloat()

                val homeMenuColor = getColorModel().homeMenuColorInt
                val homeMenuColorBold = getColorModel().homeMenuColorBoldInt


                // Only the playing row shows the pause icon. Every other row shows
                // download-and-play, tinted homeMenuColor if the verse audio exists locally and
                // the bold colour if it does not.
                if (!isPause && tempIndex == position) {
                    holder.playView!!.setImageResource(R.drawable.quran_pause)
                    ImageViewCompat.setImageTintList(holder.playView!!, ColorStateList.valueOf(homeMenuColor))
                } else {
                    val sura_id = versesItems!![position].sura_id.toInt()
                    val isExists = Utils.does_ayat_exists(verseIndex, false, sura_id)
                    Log.d("DREGDREG",isExists.toString())
                    holder.playView!!.setImageBitmap(Utils.getBitmapFromResource(activity, R.drawable.quran_download_and_play))

                    if (isExists) {
                        ImageViewCompat.setImageTintList(holder.playView!!, ColorStateList.valueOf(homeMenuColor))
                    } else {
                        ImageViewCompat.setImageTintList(holder.playView!!, ColorStateList.valueOf(homeMenuColorBold))
                    }

                }

                // When nothing is playing, a tap records this row, stops any player and starts
                // playback. When something is playing, a tap on any row, including a different
                // one, just stops it. notifyDataSetChanged then redraws every row so the icons
                // match the new state.
                holder.playView!!.setOnClickListener {
                    if (isPause) {
                        isPause = !isPause
                        tempIndex = position
                        stopPlaying()
                        playingAudio(position, true, holder.playView)
                    } else {
                        isPause = !isPause
                        tempIndex = -1
                        stopPlaying()
                    }
                    adapter!!.notifyDataSetChanged()
                }

                holder.shareView!!.setOnClickListener {
                    val sura_name = versesItems!![position].sura_name
                    val suraAndAyatNo = "(" + sura_name + "-" + Utils.getLocalizedNumber(versesItems!![position].verse_id) + ")"
                    val arabic_content = versesItems!![position].arabic_content
                    // Arabic text, sura-verse label and translation are separated by blank lines,
                    // and trimIndent removes the common indentation.
                    val content = """
                      $arabic_content
                      
                      $suraAndAyatNo
                      
                      $trans
                      """.trimIndent()
                    activity.shareText(content)
                }
                // Every row here is a bookmark, so the icon always shows the bookmarked state.
                holder.bookmarkView!!.setImageBitmap(Utils.getBitmapFromResource(activity, R.drawable.quran_bookmarked))
                // Stops audio, then toggles the bookmark. The callback hides the list and the
                // empty-state text, shows the spinner and reloads, so an unbookmarked verse drops
                // out of the list.
                holder.bookmarkView!!.setOnClickListener {
                    stopPlaying()
                    val quranDetails = versesItems!![position]
                    val sura = quranDetails.sura_id.toInt()
                    val verse = quranDetails.verse_id.toInt()
                    activity.addRemoveQuranBookmark(
                        getColorModel(),sura,verse
                    ) {
                        listView!!.visibility=View.GONE
                        noItemTextView.visibility=View.GONE
                        progressBar.visibility= View.VISIBLE
                        loadData(false)
                    }
                }
                val titleColor = getColorModel().backgroundTitleColorBoldInt
                val transliterationColor = getColorModel().backgroundTitleColorLightInt
                val suraColor = getColorModel().backgroundTitleColorLightInt
                holder.verseCardView!!.setCardBackgroundColor(getColorModel().backgroundColorInt)
                holder.versesAra!!.setTextColor(titleColor)
                holder.suraView!!.setTextColor(suraColor)
                holder.versesOthers!!.setTextColor(titleColor)
                holder.tvTransliteration!!.setTextColor(transliterationColor)
                holder.tvTransliteration!!.setTextColor(transliterationColor)

                ImageViewCompat.setImageTintList(holder.shareView!!, ColorStateList.valueOf(homeMenuColor))
                ImageViewCompat.setImageTintList(holder.bookmarkView!!, ColorStateList.valueOf(homeMenuColor))
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return convertView!!
        }
        /**
         * Views are looked up once per inflated row. tvGoToSura and versesTafsirTitle are
         * null-checked before use, while the others are dereferenced with !!, so a missing one
         * ends in getView's catch.
         */
        inner class ViewHolder {
            var mainContainer: View? = null
            var suraView: TextView? = null
            var versesAra: TextView? = null
            var tvTransliteration: TextView? = null
            var versesOthers: TextView? = null
            var verseCardView: CardView? = null
            var layoutSuraTafsir: LinearLayout?=null
            var versesTafsirTitle: TextView?=null
            var tvGoToSura: TextView?=null

            var playView: ImageView? = null
            var shareView: ImageView? = null
            var bookmarkView: ImageView? = null
        }
    }
    /**
     * Delegates to MultipleTranslations with a span that opens the details screen at the
     * "SCROLL_TO_TAFSIR_TAWZIHUL_QURAN" section.
     */
    private fun ayahDetailsClickableHyperlink(findString:String, content: SpannableStringBuilder, position:Int) {
        mTrans.ayahDetailsClickableHyperlink(findString,content,null, clickableSpan(position))
    }
    private fun clickableSpan(position: Int): ClickableSpan {
        return object : ClickableSpan() {
            override fun onClick(tv: View) {
                ayahDetails(position,"SCROLL_TO_TAFSIR_TAWZIHUL_QURAN")
            }
        }
    }

    /**
     * Passes the verse as a Parcelable, the translators as a Serializable and the scroll key to
     * DetailsActivity. Callers pass "SCROLL_TO_TAFSIR" or "SCROLL_TO_TAFSIR_TAWZIHUL_QURAN".
     */
    fun ayahDetails(position: Int,scrollsTo:String) {
        val intent = Intent(activity, DetailsActivity::class.java)
        val verseItem = versesItems!![position]
        val bundle = Bundle()
        bundle.putParcelable("verseItem", verseItem)
        bundle.putSerializable("translator_list", choosedTranslators)
        bundle.putString("SCROLL_TO", scrollsTo)
        intent.putExtras(bundle)
        activity.startActivity(intent)
    }

    companion object{
        /**
         * Process-wide flag shared by all instances. It is set true in onBookmarkLoad and false in
         * onPause.
         */
        var isActivityActive = false
    }

    /**
     * Stops the player and cancels any pending download, so a download cannot start playback after
     * the user leaves.
     */
    fun onBackPressed() {
        Log.i("DREG", "Back Pressed")
        stopPlaying()
        if (dp != null) {
            dp!!.cancel(true)
        }
    }

    /**
     * Audio keeps playing across a pause only when the "key_continuous_play" preference is true.
     */
    fun onPause() {
        isActivityActive = false
        System.out.println("home quran_pause abstractact called")
        if (!Utils.getBoolValue(activity, "key_continuous_play")) {
            stopPlaying()
        }

    }

    /**
     * Puts the row icon back to play with the theme's menu tint. It is called from the playback
     * completion callbacks.
     */
    private fun setPlayColor(playView: ImageView){
        playView.setImageResource(R.drawable.quran_play)
        val homeMenuColor = getColorModel().homeMenuColorInt
        ImageViewCompat.setImageTintList(playView, ColorStateList.valueOf(homeMenuColor))
    }
    /**
     * stop() has its own try so that release() still runs when stop throws. mp is set to null so
     * that later calls do nothing.
     */
    private fun stopPlaying() {
        try {
            if (mp != null) {
                try {
                    mp!!.stop()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                mp!!.release()
                mp = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Applies the status and navigation bar colours and colours the empty-state text with the
     * theme's bold title colour.
     */
    private fun loadTheme() {
        StatusNavigation(activity).setStatusNavigationColor(null,null)
        val toolbarColor = getColorModel().toolbarColorInt
        val toolbarTitleColor = getColorModel().toolbarTitleColorInt
        val backgroundColor = getColorModel().backgroundColorInt
        val backgroundTitleColor = getColorModel().backgroundTitleColorBoldInt

        noItemTextView.setTextColor(backgroundTitleColor)
    }

    /**
     * Created on first use and cached, so later calls return the same instance.
     */
    private fun getColorUtils(): ColorUtils {
        if (colorUtils==null){
            colorUtils = ColorUtils()
        }
        return colorUtils!!
    }
    /**
     * Built once from the activity on first use and then reused, so every row and dialog shares
     * one colour model.
     */
    private fun getColorModel(): ColorModel {
        if (colorModel==null){
            colorModel = getColorUtils().initColorModel(activity)
        }
        return colorModel!!
    }
    private fun getDrawableUtils(): DrawableUtils {
        if (drawableUtils==null){
            drawableUtils = DrawableUtils()
        }
        return drawableUtils!!
    }
    /**
     * One database accessor is created lazily and reused for every load.
     */
    private fun getQuranDbAccessor(): QuranDbAccessor {
        if (quranDbAccessor==null){
            quranDbAccessor = QuranDbAccessor(activity)
        }
        return quranDbAccessor!!
    }

}
