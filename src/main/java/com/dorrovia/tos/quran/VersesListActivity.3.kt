package com.dorrovia.tos.quran

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Typeface
import android.media.MediaPlayer
import android.os.Bundle
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.addCallback
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.dorrovia.tos.common.recitation.ReciterSelectionDialog
import com.dorrovia.tos.quran.media_player_utils.MediaPlayerUtils
import com.dorrovia.tos.quran.model.QuranDetails
import com.dorrovia.tos.quran.model.Translator
import com.dorrovia.tos.quran.necessary.Downloader
import com.dorrovia.tos.quran.necessary.Utils
import com.dorrovia.tos.quran.necessary.multiple_translations.MultipleTranslations
import com.dorrovia.utils.KotlinUtils
import com.dorrovia.utils.settings.verseOpenCounter
import com.dorrovia.utils.swipe_fragment.SwipeBackAppCompatActivity
import com.melvolio.core_module.fixContentOverlappingIssue
import com.melvolio.core_module.getBooleanPrefValue
import com.melvolio.core_module.isBanglaLanguage
import com.melvolio.core_module.isMuslimBanglaApp
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.setPrefValue
import com.melvolio.core_module.theme.StatusNavigation
import com.melvolio.core_module.theme.setStatusBarHeightWithTransparency
import com.melvolio.quranproject.R
import java.text.BreakIterator
import java.util.Locale

/**
 * Kept only for callers that still launch it; new screens should open ActivitySura, as the
 * ReplaceWith hint says.
 */
@Deprecated(
    message = "deprecated",
    replaceWith = ReplaceWith(
        expression = "ActivitySura",
        imports = arrayOf("com.melvolio.tafsirmodule.ui.view.ActivitySura")
    )
)
/**
 * Shows the verses of one sura, with playback, reciter selection and, for Bangla, a left drawer of
 * commentary whose entries link to verses.
 */
class VersesListActivity : SwipeBackAppCompatActivity() {

    // Set from SuraHelper.suraId during setup, not from the intent extra, so the two sura values
    // can differ.
    private var suraId: Int = 0

   // Created and started near the end of onCreate.
   private var countDownTimer: MalibuCountDownTimer? = null
    var utils: Utils? = null
    private var versesItems: ArrayList<QuranDetails>? = null
    lateinit var context: Activity
    lateinit var activity: AppCompatActivity
    private var downloader: Downloader? = null
    private var versesDialogMore: VersesDialogMore? = null
    var tvPlayVerseByVerse: TextView? = null
    var ivPlayVerseByVerse: ImageView? = null
    var view_play_verses: View? = null
    protected var mTrans: MultipleTranslations? = null
    private var choosedTranslators: ArrayList<Translator>? = null
    private var fontArabic: Typeface? = null
    private var mMediaPlayer: MediaPlayer? = null
    // Reset to 0 on every create, together with the other verse-by-verse playback state.
    var indexStart:Int=0
    var fileNameList: ArrayList<String>? = null
    var isaudiocomplete = false
    private var mediaPlayerUtils: MediaPlayerUtils? = null
    private var reciterSelectionDialog: ReciterSelectionDialog? = null
    var myMediaController: MyMediaController?=null
    var bundle: Bundle? = null

    // Order matters: the database accessors and color model are read before setContentView, and
    // the drawer and media views are only touched after it.
    @SuppressLint("MissingInflatedId", "CutPasteId", "UseCompatLoadingForDrawables")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity = this@VersesListActivity
        context = this@VersesListActivity
        // Counts this screen opening; it runs before any view exists.
        verseOpenCounter(activity)
        mTrans = MultipleTranslations(
            activity,
            drawableUtils!!,
            colorModel!!
        )
        // Marks the details screen as shown before any setup that might throw. The flag is set
        // even if the rest of onCreate fails.
        KotlinUtils.saveWillShowQuranDetailsScreen(applicationContext, true)
        utils = Utils()
        downloader = Downloader()
        versesDialogMore = VersesDialogMore()
        // isAnimationFinish lives in the companion object, so every instance shares it. Each new
        // screen resets it.
        isAnimationFinish = false
        reciterSelectionDialog = ReciterSelectionDialog(context)
        fontArabic = Utils.getArabicFont(activity)
        // sura is the "key_sura_id" string extra. It is "" when the extras are missing or lack the
        // key, or when reading them throws. The database checks below are then run with "".
        val sura = try {
            val extras = intent.extras
            bundle = extras
            if (extras != null && extras.containsKey("key_sura_id")) bundle!!.getString(
                "key_sura_id"
            ) else ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
        // These accessors are force-unwrapped, so onCreate crashes here if they were not prepared
        // earlier. This happens outside the try block below.
        db = quranDbAccessor!!
        tafsirMarifulDb = marifulQuranDbAccessor!!
        tafsirTawzihulDb = tawzihulQuranDbAccessor!!
        // Everything after this point may touch binding views, so this call must stay ahead of
        // them.
        setContentView(binding.root)
        setStatusBarHeightWithTransparency(activity, null)
        StatusNavigation(activity).setStatusNavigationColor(null, null)

        fixContentOverlappingIssue(activity, colorModel, colorUtils)
        val appBar = binding.appBar
        val leftDrawer = binding.quranLeftDrawer
        // Any exception in this block is logged and swallowed. The screen still goes on to the
        // timer, player and theme setup below, possibly half initialised.
        try {
            loadColor()
            setRecyclerViewManager()
            binding.rvSura.initRecyclerViewFastScroller()
            myMediaController = MyMediaController()
            myMediaController!!.onCreate(activity, findViewById(R.id.popup), binding.quranBottomBar.bottomLayout)
            mediaPlayerUtils = MediaPlayerUtils(context, this, Utils.getThreeDigits(SuraHelper.suraId), findViewById(R.id.player_layout_without_translation), binding.quranBottomBar.bottomLayout)
            mediaPlayerUtils?.create()
            choosedTranslators = ArrayList()
            versesItems = ArrayList()
            initActionBar(appBar)
            Log.d("DDDDDD Sura no", sura!!)
            binding.leftDrawer.setBackgroundColor(colorModel!!.backgroundColorInt)
            // The commentary drawer exists only for Bangla. For every other language it stays
            // locked closed.
            if (Constants.LANGUAGE_CODE == "bn") {
                // The drawer is only usable when the sura has some commentary to show
                if (!db.isNamkoronExists(sura) && !db.isSuraShaneNujulExists(sura) && !db.isAllAyatExists(
                        sura,
                        "S"
                    ) && !db.isAllAyatExists(sura, "B") && !db.isAllAyatExists(
                        sura,
                        "T"
                    ) && !db.isAllAyatExists(sura, "J") && !db.isAllAyatExists(sura, "M")
                ) {
                    binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
                } else {
                    binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
                }
                // When the Bangla font is missing, extra line spacing of half the text size is
                // added. For example, 40px text gets 20px more per line.
                if(!com.dorrovia.tos.common.Constants.isBanglaFontSupported){
                    leftDrawer.tvNamkoron.setLineSpacing(leftDrawer.tvNamkoron.paint.textSize * 0.5f,1f)
                    leftDrawer.tvSuraShaneNujul.setLineSpacing(leftDrawer.tvSuraShaneNujul.paint.textSize * 0.5f,1f)
                    leftDrawer.tvAyatShaneNujulName.setLineSpacing(leftDrawer.tvAyatShaneNujulName.paint.textSize * 0.5f,1f)
                    leftDrawer.tvBaykkhaName.setLineSpacing(leftDrawer.tvBaykkhaName.paint.textSize * 0.5f,1f)
                    leftDrawer.tvTikaName.setLineSpacing(leftDrawer.tvTikaName.paint.textSize * 0.5f,1f)
                    leftDrawer.tvJogoshutroName.setLineSpacing(leftDrawer.tvJogoshutroName.paint.textSize * 0.5f,1f)
                    leftDrawer.tvMulnitiName.setLineSpacing(leftDrawer.tvMulnitiName.paint.textSize * 0.5f,1f)

                }

                // This reads the same accessor as before, so db keeps its value.
                db = quranDbAccessor!!
                // This repeats the drawer condition. The hamburger toggle is attached only when
                // the drawer actually has content.
                if (!db.isNamkoronExists(sura) && !db.isSuraShaneNujulExists(sura) && !db.isAllAyatExists(
                        sura,
                        "S"
                    ) && !db.isAllAyatExists(sura, "B") && !db.isAllAyatExists(
                        sura,
                        "T"
                    ) && !db.isAllAyatExists(sura, "J") && !db.isAllAyatExists(sura, "M")
                ) {
                    Log.d("KIUKIU", "KOK")
                } else {
                    Log.d("KIUKIU", "LOL")
                    supportActionBar!!.setDisplayShowHomeEnabled(true)
                    val mDrawerToggle: ActionBarDrawerToggle = object : ActionBarDrawerToggle(
                        activity,
                        binding.drawerLayout, appBar.appBar, R.string.drawer_open,
                        R.string.drawer_close
                    ) {

                    }
                    // syncState is posted so it runs after the drawer has been laid out; calling
                    // it directly in onCreate can show the wrong icon state.
                    binding.drawerLayout.post { mDrawerToggle.syncState() }
                    binding.drawerLayout.addDrawerListener(mDrawerToggle)
                    val arrowDrawable = mDrawerToggle.drawerArrowDrawable
                    // Tints the toggle arrow to match the toolbar title color.
                    arrowDrawable.color = colorModel!!.toolbarTitleColorInt
                }
                // Each section below follows the same pattern: show the header and body when its
                // data exists, otherwise hide both with GONE so no empty space remains.
                if (db.isNamkoronExists(sura)) {
                    leftDrawer.tvNamkoron.setVisibility(View.VISIBLE)
                    leftDrawer.tvNamkoron.setTextColor(colorModel!!.backgroundTitleColorBoldInt)
                    if (com.dorrovia.tos.common.Constants.isBanglaFontSupported) {
                        // Both branches build the same HTML. The bold header is colored with the
                        // theme's bold title color, and the sura's text follows it.
                        leftDrawer.tvNamkoron.setText(Utils.fromHtml(
                            """
   <b><font color='${colorModel!!.backgroundTitleColorBold}'>সূরার নামকরনঃ </font></b>
   ${db.getNamkoron(sura)!!.anything}
   """.trimIndent()
                        ), TextView.BufferType.NORMAL
                        )
                    } else {
                        leftDrawer.tvNamkoron.setText(Utils.fromHtml(
                            """
   <b><font color='${colorModel!!.backgroundTitleColorBold}'>সূরার নামকরনঃ </font></b>
   ${db.getNamkoron(sura)!!.anything}
   """.trimIndent()
                        ), TextView.BufferType.NORMAL
                        )
                    }
                } else {
                    leftDrawer.tvNamkoron.visibility = View.GONE
                }
                if (db.isSuraShaneNujulExists(sura)) {
                    leftDrawer.tvSuraShaneNujul.setVisibility(View.VISIBLE)
                    leftDrawer.tvSuraShaneNujul.setTextColor(colorModel!!.backgroundTitleColorBoldInt)
                    if (com.dorrovia.tos.common.Constants.isBanglaFontSupported) {
                        leftDrawer.tvSuraShaneNujul.setText(Utils.fromHtml(
                            """
   <b><font color='${colorModel!!.backgroundTitleColorBold}'>সূরার শানে নুজুলঃ </font></b>
   ${db.getSurahShaneNujul(sura)!!.anything}
   """.trimIndent()
                        ), TextView.BufferType.NORMAL
                        )
                    } else {
                        leftDrawer.tvSuraShaneNujul.setText(Utils.fromHtml(
                            """
   <b><font color='${colorModel!!.backgroundTitleColorBold}'>সূরার শানে নুজুলঃ </font></b>
   ${db.getSurahShaneNujul(sura)!!.anything}
   """.trimIndent()
                        ), TextView.BufferType.NORMAL
                        )
                    }
                } else {
                    leftDrawer.tvSuraShaneNujul.visibility = View.GONE
                }
                // Builds a list of verse references, each followed by ", ". For example, entries
                // "3" and "7" give "3, 7, ".
                var ayatDataAll= StringBuilder()
                if (db.isAllAyatExists(sura, "S")) {
                    leftDrawer.tvAyatShaneNujulName.setVisibility(View.VISIBLE)
                    leftDrawer.tvAyatShaneNujulName.setTextColor(colorModel!!.backgroundTitleColorBoldInt)
                    if (com.dorrovia.tos.common.Constants.isBanglaFontSupported) {
                        leftDrawer.tvAyatShaneNujulName.setText("\u0986\u09df\u09be\u09a4\u09c7\u09b0 \u09b6\u09be\u09a8\u09c7-\u09a8\u09c1\u099c\u09c1\u09b2\u0983 ");
                    } else {
                        leftDrawer.tvAyatShaneNujulName.setText("\u0986\u09df\u09be\u09a4\u09c7\u09b0 \u09b6\u09be\u09a8\u09c7-\u09a8\u09c1\u099c\u09c1\u09b2\u0983 ");
                    }
                    leftDrawer.tvAyatShaneNujul.setVisibility(View.VISIBLE)
                    val list = db.getAllAyatPiece(sura, "S")
                    Log.d("OWAO: ", "${list!!.size}")
                    for (i in list.indices) {
                        ayatDataAll.append(list[i].anything + ", ");
                    }
                } else {
                    leftDrawer.tvAyatShaneNujulName.setVisibility(View.GONE)
                    leftDrawer.tvAyatShaneNujul.setVisibility(View.GONE)
                    Log.d("DDDDDDDDDDDShneNjl", "false")
                }
                // The movement method must be set before setText. With it in place the TextView
                // stores its text as a Spannable, which the cast below depends on and which lets
                // ClickableSpans receive taps.
                leftDrawer.tvAyatShaneNujul.movementMethod = LinkMovementMethod.getInstance()
                leftDrawer.tvAyatShaneNujul.setText(ayatDataAll, TextView.BufferType.NORMAL)
                val spans1 = leftDrawer.tvAyatShaneNujul.text as Spannable
                // Splits the text into word-boundary segments. Only segments that start with a
                // letter or digit become links, so the ", " separators stay plain. "3, 7, " yields
                // the links "3" and "7".
                val iterator1 = BreakIterator.getWordInstance(Locale.US)
                iterator1.setText(ayatDataAll.toString())
                var start1 = iterator1.first()
                var end1 = iterator1.next()
                // For an empty builder, next() after first() returns DONE at once. The loop then
                // never runs, and word1[0] is never read on empty text.
                while (end1 != BreakIterator.DONE) {
                    val word1 = ayatDataAll.substring(start1, end1)

                    if (Character.isLetterOrDigit(word1[0])) {
                        val clickableSpan1 = getClickableSpan(word1, "SCROLL_TO_SHANE_NUJUL")
                        // The click span and the color span cover the same range.
                        // EXCLUSIVE_EXCLUSIVE keeps them from growing if text is inserted at
                        // either edge.
                        spans1.setSpan(clickableSpan1, start1, end1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        spans1.setSpan(
                            ForegroundColorSpan(colorModel!!.backgroundColorfulTitleColorBoldInt),
                            start1,
                            end1,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    // Each segment starts where the previous one ended, so every character is
                    // visited exactly once.
                    start1 = end1
                    end1 = iterator1.next()
                }
                // Same link-building as above for the "B" list. Taps are tagged
                // "SCROLL_TO_BAKKHA".
                var ayatDataAll2= StringBuilder()
                if (db.isAllAyatExists(sura, "B")) {
                    leftDrawer.tvBaykkhaName.setVisibility(View.VISIBLE)
                    leftDrawer.tvBaykkhaName.setTextColor(colorModel!!.backgroundTitleColorBoldInt)
                    if (com.dorrovia.tos.common.Constants.isBanglaFontSupported) {
                        leftDrawer.tvBaykkhaName.setText("\u0986\u09df\u09be\u09a4\u09c7\u09b0 \u09ac\u09cd\u09af\u09be\u0996\u09cd\u09af\u09be\u0983");
                    } else {
                        leftDrawer.tvBaykkhaName.setText("\u0986\u09df\u09be\u09a4\u09c7\u09b0 \u09ac\u09cd\u09af\u09be\u0996\u09cd\u09af\u09be\u0983");
                    }


                    leftDrawer.tvBaykkha.setVisibility(View.VISIBLE)
                    val list = db.getAllAyatPiece(sura, "B")
                    Log.d("OWAO: ", "${list!!.size}")
                    for (i in list.indices) {
                        ayatDataAll2.append(list[i].anything + ", ");
                    }
                } else {
                    leftDrawer.tvBaykkhaName.setVisibility(View.GONE)
                    leftDrawer.tvBaykkha.setVisibility(View.GONE)
                    Log.d("DDDDDDDDDDDShneNjl", "false")
                }
                leftDrawer.tvBaykkha.movementMethod = LinkMovementMethod.getInstance()
                leftDrawer.tvBaykkha.setText(ayatDataAll2, TextView.BufferType.NORMAL)
                val spans2 = leftDrawer.tvBaykkha.text as Spannable
                val iterator2 = BreakIterator.getWordInstance(Locale.US)
                iterator2.setText(ayatDataAll2.toString())
                var start2 = iterator2.first()
                var end2 = iterator2.next()
                while (end2 != BreakIterator.DONE) {
                    val word2 = ayatDataAll2.substring(start2, end2)

                    if (Character.isLetterOrDigit(word2[0])) {
                        val clickableSpan2 = getClickableSpan(word2, "SCROLL_TO_BAKKHA")
                        spans2.setSpan(clickableSpan2, start2, end2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        spans2.setSpan(
                            ForegroundColorSpan(colorModel!!.backgroundColorfulTitleColorBoldInt),
                            start2,
                            end2,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    start2 = end2
                    end2 = iterator2.next()
                }

                // Same link-building for the "T" list, tagged "SCROLL_TO_TIKA".
                var ayatDataAll3= StringBuilder()
                if (db.isAllAyatExists(sura, "T")) {
                    leftDrawer.tvTikaName.setVisibility(View.VISIBLE)
                    leftDrawer.tvTikaName.setTextColor(colorModel!!.backgroundTitleColorBoldInt)
                    if (com.dorrovia.tos.common.Constants.isBanglaFontSupported) {
                        leftDrawer.tvTikaName.setText("\u0986\u09df\u09be\u09a4\u09c7\u09b0 \u099f\u09c0\u0995\u09be\u0983 ");
                    } else {
                        leftDrawer.tvTikaName.setText("\u0986\u09df\u09be\u09a4\u09c7\u09b0 \u099f\u09c0\u0995\u09be\u0983 ");
                    }

                    leftDrawer.tvTika.setVisibility(View.VISIBLE)
                    val list = db.getAllAyatPiece(sura, "T")
                    Log.d("OWAO: ", "${list!!.size}")
                    for (i in list.indices) {
                        ayatDataAll3.append(list[i].anything + ", ");
                    }
                } else {
                    leftDrawer.tvTikaName.setVisibility(View.GONE)
                    leftDrawer.tvTika.setVisibility(View.GONE)
                    Log.d("DDDDDDDDDDDShneNjl", "false")
                }
                leftDrawer.tvTika.movementMethod = LinkMovementMethod.getInstance()
                leftDrawer.tvTika.setText(ayatDataAll3, TextView.BufferType.NORMAL)
                val spans3 = leftDrawer.tvTika.text as Spannable
                val iterator3 = BreakIterator.getWordInstance(Locale.US)
                iterator3.setText(ayatDataAll3.toString())
                var start3 = iterator3.first()
                var end3 = iterator3.next()
                while (end3 != BreakIterator.DONE) {
                    val word3 = ayatDataAll3.substring(start3, end3)

                    if (Character.isLetterOrDigit(word3[0])) {
                        val clickableSpan3 = getClickableSpan(word3, "SCROLL_TO_TIKA")
                        spans3.setSpan(clickableSpan3, start3, end3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        spans3.setSpan(
                            ForegroundColorSpan(colorModel!!.backgroundColorfulTitleColorBoldInt),
                            start3,
                            end3,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    start3 = end3
                    end3 = iterator3.next()
                }

                // Same link-building for the "J" list, tagged "SCROLL_TO_JOGOSHUTRO".
                var ayatDataAll4= StringBuilder()
                if (db.isAllAyatExists(sura, "J")) {
                    leftDrawer.tvJogoshutroName.setVisibility(View.VISIBLE)
                    leftDrawer.tvJogoshutroName.setTextColor(colorModel!!.backgroundTitleColorBoldInt)
                    if (com.dorrovia.tos.common.Constants.isBanglaFontSupported) {
                        leftDrawer.tvJogoshutroName.setText("যোগসূত্রঃ ");
                    } else {
                        leftDrawer.tvJogoshutroName.setText("যোগসূত্রঃ ");
                    }
                    leftDrawer.tvJogoshutro.setVisibility(View.VISIBLE)
                    val list = db.getAllAyatPiece(sura, "J")
                    Log.d("OWAO: ", "${list!!.size}")
                    for (i in list.indices) {
                        ayatDataAll4.append(list[i].anything + ", ");
                    }
                } else {
                    leftDrawer.tvJogoshutroName.setVisibility(View.GONE)
                    leftDrawer.tvJogoshutro.setVisibility(View.GONE)
                    Log.d("DDDDDDDDDDDShneNjl", "false")
                }
                leftDrawer.tvJogoshutro.movementMethod = LinkMovementMethod.getInstance()
                leftDrawer.tvJogoshutro.setText(ayatDataAll4, TextView.BufferType.NORMAL)
                val spans4 = leftDrawer.tvJogoshutro.text as Spannable
                val iterator4 = BreakIterator.getWordInstance(Locale.US)
                iterator4.setText(ayatDataAll4.toString())
                var start4 = iterator4.first()
                var end4 = iterator4.next()
                while (end4 != BreakIterator.DONE) {
                    val word4 = ayatDataAll4.substring(start4, end4)

                    if (Character.isLetterOrDigit(word4[0])) {
                        val clickableSpan4 = getClickableSpan(word4, "SCROLL_TO_JOGOSHUTRO")
                        spans4.setSpan(clickableSpan4, start4, end4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        spans4.setSpan(
                            ForegroundColorSpan(colorModel!!.backgroundColorfulTitleColorBoldInt),
                            start4,
                            end4,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    start4 = end4
                    end4 = iterator4.next()
                }

                // Same link-building for the "M" list, tagged "SCROLL_TO_MULNITI".
                var ayatDataAll5= StringBuilder()
                if (db.isAllAyatExists(sura, "M")) {
                    leftDrawer.tvMulnitiName.setVisibility(View.VISIBLE)
                    leftDrawer.tvMulnitiName.setTextColor(colorModel!!.backgroundTitleColorBoldInt)
                    if (com.dorrovia.tos.common.Constants.isBanglaFontSupported) {
                        leftDrawer.tvMulnitiName.setText("মূলনীতিঃ ");
                    } else {
                        leftDrawer.tvMulnitiName.setText("মূলনীতিঃ ");
                    }
                    leftDrawer.tvMulniti.setVisibility(View.VISIBLE)
                    val list = db.getAllAyatPiece(sura, "M")
                    Log.d("OWAO: ", "${list!!.size}")
                    for (i in list.indices) {
                        ayatDataAll5.append(list[i].anything + ", ");
                    }
                } else {
                    leftDrawer.tvMulnitiName.setVisibility(View.GONE)
                    leftDrawer.tvMulniti.setVisibility(View.GONE)
                    Log.d("DDDDDDDDDDDShneNjl", "false")
                }
                leftDrawer.tvMulniti.movementMethod = LinkMovementMethod.getInstance()
                leftDrawer.tvMulniti.setText(ayatDataAll5, TextView.BufferType.NORMAL)
                val spans5 = leftDrawer.tvMulniti.text as Spannable
                val iterator5 = BreakIterator.getWordInstance(Locale.US)
                iterator5.setText(ayatDataAll5.toString())
                var start5 = iterator5.first()
                var end5 = iterator5.next()
                while (end5 != BreakIterator.DONE) {
                    val word5 = ayatDataAll5.substring(start5, end5)

                    if (Character.isLetterOrDigit(word5[0])) {
                        val clickableSpan5 = getClickableSpan(word5, "SCROLL_TO_MULNITI")
                        spans5.setSpan(clickableSpan5, start5, end5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        spans5.setSpan(
                            ForegroundColorSpan(colorModel!!.backgroundColorfulTitleColorBoldInt),
                            start5,
                            end5,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    start5 = end5
                    end5 = iterator5.next()
                }

            } else {
                binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            }
            // These are process-wide flags in a shared Constants object. Resetting them here
            // clears playback state left behind by an earlier screen.
            com.dorrovia.tos.common.Constants.mediaPlayerstarted = false
            // The menu label is localized only when the Bangla font is supported; otherwise the
            // English text is used.
            com.dorrovia.tos.common.Constants.menuNameOne = if(com.dorrovia.tos.common.Constants.isBanglaFontSupported) Constants.localizedString.playVerseByVerse
                    else "Play verse by verse"
            isaudiocomplete = false
            indexStart = 0;
            mMediaPlayer = null
            com.dorrovia.tos.common.Constants.isEnableAllplay = false
            fileNameList = arrayListOf<String>()
            suraId = SuraHelper.suraId

            // Stores the current sura under "Last_Index_Sura" so the last opened sura can be
            // restored elsewhere.
            setPrefValue(
                this@VersesListActivity,
                "Last_Index_Sura",
                suraId
            )
            initRecitationTimes()
            isExistsReciterAudio()
            showTitle(appBar)
        } catch (e: Exception) {
            Log.v("today8", "1st exception: " + e.message)
            e.printStackTrace()
        }
        // 35,998,000 ms is 9 h 59 min 58 s, ticking once every 1,000 ms.
        countDownTimer = MalibuCountDownTimer(35998000, 1000)
        countDownTimer?.start()
        // This runs outside the try block, so it runs even if the setup above failed.
        initializeVerseByVersePlayer()

        com.dorrovia.utils.Utils.initArabicBanglaFontSize(activity)
        loadDataWithCondition(binding)
        showEdge(true)
        // Lets the downloader reset the verse-by-verse label and icon. The image view may be null,
        // so it is checked first.
        downloader?.setPlayIconChangeInterface { text ->
            tvPlayVerseByVerse?.text = text
            if (ivPlayVerseByVerse != null) {
                ivPlayVerseByVerse!!.setBackgroundResource(R.drawable.quran_ic_play)
            }
        }
        downloader?.setPlayViewInterface {
            // view_play_verses is force-unwrapped, so this callback must not fire before that view
            // is assigned.
            view_play_verses!!.visibility = View.GONE
        }

        loadThemeColor(binding)
        wordWordQuranAutoPrompt()
        initAndLoadBottomNav(binding)
        binding.run {
            setCoordinatorLayoutBehavior()
        }
        if (isBanglaLanguage())
            isMuslimBanglaApp(this@VersesListActivity)


        // will show dialog for selecting start up translation (if first time running the app)
        if (getBooleanPrefValue(
                this@VersesListActivity,
                "key_will_show_translation_dialog_at_launch",
                true)
        ) {
            // The flag is cleared before the dialog opens, so the startup translation dialog
            // appears at most once, even if it is dismissed or the screen is recreated.
            setPrefValue(
                this@VersesListActivity,
                "key_will_show_translation_dialog_at_launch",
                false)
            translatorChangeDialog(true)
        }

        // Back first closes an open drawer and finishes the screen only when the drawer is already
        // closed.
        onBackPressedDispatcher.addCallback(this) {
            if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                binding.drawerLayout.closeDrawer(GravityCompat.START)
            }else{
                finish()
            }
        }

    }

    companion object{
        /**
         * This is static, so its value survives the activity and is shared by all instances. It is
         * reset in onCreate.
         */
        private var isAnimationFinish = false
    }

}
