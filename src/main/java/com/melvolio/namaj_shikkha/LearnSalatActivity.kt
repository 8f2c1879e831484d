/*
 * Shows a three-column grid of salat-learning topics under a header with today's date and optional
 * prayer times, and opens the matching screen when an item is tapped. onCreate inflates the
 * binding, sets up the toolbar and theme colours, and builds dataModels before handing that list
 * to the adapter. It then sizes and fills the header and loads its background image. clickItem
 * reads the tapped position from the same list and dispatches on its action string, so the actions
 * in prepareData and the branches in clickItem must stay in step. Activity and permission results
 * are passed on to the notice helper.
 */
package com.melvolio.namaj_shikkha

import android.widget.Toast
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.window.layout.WindowMetricsCalculator
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.melvolio.book_module.KitabActivity
import com.melvolio.core_module.getThemeName
import com.melvolio.core_module.notice.noticeActivityOrPermissionResult
import com.melvolio.core_module.notice.noticeViewSetup
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.core_module.theme.StatusNavigation
import com.melvolio.databinding.ActivityLearnSalatBinding
import com.melvolio.databinding.AppBarBinding
import com.melvolio.databinding.LearnSalatHeaderBinding
import com.melvolio.namaj_shikkha.taharat.TaharatActivity
import com.melvolio.salattime.PrayerTimesActivity
import com.melvolio.settings_screen.DataModel
import com.melvolio.settings_screen.RecyclerClickListener
import com.utils.Constants
import com.utils.KotlinUtils
import com.utils.Utils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class LearnSalatActivity: AppCompatActivity(), RecyclerClickListener {

    /**
     * Set to this in onCreate before initActionBar reads it; any earlier access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var activity: AppCompatActivity
    private lateinit var binding: ActivityLearnSalatBinding
    /**
     * Filled by prepareData; list order is the grid order and the index space clickItem uses.
     */
    private lateinit var dataModels: ArrayList<DataModel>
    /**
     * The !! makes the first access throw NullPointerException if initColorModel returns null;
     * that first access happens in initActionBar.
     */
    private val colorModel: ColorModel by lazy { ColorUtils().initColorModel(this)!! }
    private val drawableUtils: DrawableUtils by lazy { DrawableUtils() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLearnSalatBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must come before initActionBar, setHeader and loadSalatHeaderImage, which all use this
        // field.
        activity = this
        initActionBar(binding.appBar)
        loadTheme(binding.appBar)

        // Has to run before the adapter is built, because LearnSalatItemModel receives dataModels
        // directly.
        prepareData()

        binding.recyclerView.run {
            setHasFixedSize(true)
            // With the eight entries from prepareData, the rows hold 3, 3 and 2 items.
            layoutManager = GridLayoutManager(activity, 3)
            adapter = LearnSalatItemAdapter(
                LearnSalatItemModel(
                    colorModel,
                    drawableUtils,
                    dataModels
                ) { clickItem(it) }
            )
        }

        setHeader(binding.learnSalatHeader)
        loadSalatHeaderImage(binding.learnSalatHeader)
        noticeViewSetup(binding.layoutHomeInfo.layoutHomeInfo, 11, "NAMAZ_SHIKKHA")
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Lets the notice helper react to results of screens or requests it started.
        noticeActivityOrPermissionResult(requestCode, resultCode)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the request code is forwarded; the permission names and grant results are not
        // passed on.
        noticeActivityOrPermissionResult(requestCode)
    }

    private fun setHeader(header: LearnSalatHeaderBinding) {
        val windowMetrics = WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(activity)

        // Width of the current window bounds in pixels, used so the header spans the full window.
        val currentWidth = windowMetrics.bounds.width()

        val layoutParams = header.layoutLearnSalatHeader.layoutParams
        layoutParams.width = currentWidth
        // Height is 67% of the width, truncated; for example, a width of 1080 gives 723.6, which
        // becomes 723.
        layoutParams.height = (currentWidth * 0.67).toInt()
        header.layoutLearnSalatHeader.layoutParams = layoutParams



        val calendar = Calendar.getInstance()
        // Locale.ENGLISH fixes English day and month names, so Utils.getLocalizedDate always gets
        // the same input format.
        val simpleDateFormat = SimpleDateFormat("EEEE, dd MMM yyyy", Locale.ENGLISH)
        val englishDate = simpleDateFormat.format(calendar.time)
        header.tvEnglishDate.text = Utils.getLocalizedDate(englishDate)

        // The prayer-time block stays hidden unless the launching intent carries extras.
        header.layoutPrayerTimes.visibility = View.GONE

        // Extras that are present but missing a key make getString return null, which leaves that
        // TextView empty.
        intent.extras?.let { extras ->

            header.layoutPrayerTimes.visibility = View.VISIBLE

            // This local shadows the activity field. A live, non-blank hijri string from
            // PrayerTimesActivity wins over the one passed in the extras.
            val activity = PrayerTimesActivity.getInstance()
            if (activity != null && !activity.hijriDateFullSpn.isNullOrBlank()) header.tvArabicDate.text = activity.hijriDateFullSpn
            else header.tvArabicDate.text = extras.getString("key_hijri_date")

            header.tvFirstPrayer.text = extras.getString("key_first_prayer")
            header.tvLastPrayer.text = extras.getString("key_last_prayer")
        }
    }

    private fun loadSalatHeaderImage(header: LearnSalatHeaderBinding) {
        val url = "https://cdn.appvendor.example/dua-category-thumbnails/salat-bg.png"

        // The background is replaced only after the bitmap has loaded; if the load fails, the
        // layout keeps its existing background.
        Glide.with(activity)
            .asBitmap()
            .load(url)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    val drawable: Drawable = BitmapDrawable(resources, resource)
                    header.layoutLearnSalatHeader.background = drawable
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                    // Optional: Handle when resource is cleared
                }
            })
    }

    override fun clickItem(position: Int) {
        // position must be a valid index into dataModels; otherwise this throws
        // IndexOutOfBoundsException.
        val dataModel = dataModels[position]

        // An action with no matching branch does nothing. Masayel and kitab come from the helper
        // functions, so their strings match these branches.
        when(dataModel.action) {
            "action_masayel" -> startActivity(Intent(this, SalatMasayelActivity::class.java))
            "action_namaz_shikkha_nazib" -> startActivity(Intent(this, NamajShikkhaActivity::class.java).apply {
                // Both namaz shikkha entries open the same activity; only this "key" extra tells
                // them apart.
                putExtra("key", "nazib")
            })
            "action_namaz_shikkha_munsurul" -> startActivity(Intent(this, NamajShikkhaActivity::class.java).apply {
                putExtra("key", "munsurul")
            })
            "action_azan_iqamat" -> openAzanIqamatActivity()
            "action_taharat" -> startActivity(
                Intent(activity, TaharatActivity::class.java).putExtras(
                    Bundle().apply {
                        // The tapped entry's title is passed on so the taharat screen gets the
                        // same label.
                        putString("title", dataModel.title)
                    }))
            "action_hadith" -> startActivity(Intent(this, SalatHadithActivity::class.java))
            "action_kitab" -> startActivity(Intent(this, KitabActivity::class.java).apply {
                // The kitab entry opens a fixed book category, given by id and name, with direct
                // search turned on.
                putExtra(Constants.BOOKCATID, "7")
                putExtra(Constants.BOOKCATNAME, "ইবাদাহ্ | নামায, যাকাত")
                putExtra(Constants.ISDIRECTSEARCH, true)
            })
            "action_dua" -> startActivity(Intent(this, SalatDuaActivity::class.java))
        }
    }

    private fun prepareData(){
        // Order matters: it sets both the grid layout and the positions that clickItem indexes.
        dataModels = arrayListOf(
            DataModel("পাক পবিত্রতা", "action_taharat", "taharat"),
            DataModel("নামায শিক্ষা ১", "action_namaz_shikkha_munsurul", "learn_salat_1"),
            DataModel("নামায শিক্ষা ২", "action_namaz_shikkha_nazib", "learn_salat_2"),
            DataModel("আযান-ইকামত", "action_azan_iqamat", "azan"),
            DataModel("দু‘আ", "action_dua", "dua"),
            DataModel("হাদীস", "action_hadith", "hadith"),
            masayelDataModel(),
            kitabDataModel()
        )
    }

    /**
     * Public so that LearnSalatActionFilter can compare against its action. Each call builds a new
     * instance, but the filter compares only action strings.
     */
    fun masayelDataModel() = DataModel("মাসাইল", "action_masayel", "masayala")

    fun kitabDataModel() = DataModel("কিতাব", "action_kitab", "kitab")

    private fun initActionBar(appBar: AppBarBinding) {
        setSupportActionBar(appBar.appBar)
        supportActionBar?.let { supportActionBar ->
            supportActionBar.setDisplayShowTitleEnabled(false)
            supportActionBar.setDisplayHomeAsUpEnabled(true)
            supportActionBar.setDisplayShowHomeEnabled(true)
            // The tinted arrow is set only when getToolbarLeftArrow returns non-null; otherwise
            // the default indicator stays.
            drawableUtils.getToolbarLeftArrow(activity, colorModel)?.let { supportActionBar.setHomeAsUpIndicator(it) }
        }

        appBar.ivSync.visibility = View.GONE
        appBar.tvTitle.text = com.melvolio.core_module.localization.Constants.localizedString.mNamazShikkha
        // Tapping the navigation arrow closes this screen.
        appBar.appBar.setNavigationOnClickListener { finish() }
    }

    private fun loadTheme(appBar: AppBarBinding) {
        StatusNavigation(this).setStatusNavigationColor(null, null)

        appBar.appBar.setBackgroundColor(colorModel.toolbarColorInt)
        appBar.tvTitle.setTextColor(colorModel.toolbarTitleColorInt)
        // Needs binding to be initialized, so loadTheme must run after inflation in onCreate.
        binding.rootLayout.setBackgroundColor(colorModel.backgroundColorInt)

    }

    private fun openAzanIqamatActivity() {
        // The web view opens only with a network connection; otherwise a short toast asks the user
        // to check the internet.
        if (Utils.isNetworkAvailable(this)) {
            // The current theme name is appended as the theme query parameter.
            val azanLink = "https://others.prayerportal.example/azan?theme=" + getThemeName()
            with(KotlinUtils) { this@LearnSalatActivity.goToWebView(
                com.melvolio.core_module.localization.Constants.localizedString.mArticle,
                azanLink
            ) }

        } else Utils.showToast(
            this@LearnSalatActivity,
            com.melvolio.core_module.localization.Constants.localizedString.checkInternet,
            Toast.LENGTH_SHORT
        )
    }

}
