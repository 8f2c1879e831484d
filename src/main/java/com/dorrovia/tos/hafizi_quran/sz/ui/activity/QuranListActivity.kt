/*
 * Lists the Quran editions in a RecyclerView themed from a ColorModel, and opens the one the user
 * picks. In onCreate the adapter gets two callbacks. A click opens the edition, first requesting
 * storage permission when needed, and a long-lived choice is carried across the permission result
 * in tempQuran and CURRENT_REQUEST_TOCKEN. The other callback offers to delete an edition's
 * downloaded files. Each list emitted by the view model is filtered and sorted into the adapter.
 * Once per activity instance it can also reopen the last-read edition at its saved page.
 */
package com.dorrovia.tos.hafizi_quran.sz.ui.activity

import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.dorrovia.lorsano.AppCompatActivityOrientation
import com.dorrovia.quran_params.canShowInterstitialAd
import com.dorrovia.tos.hafizi_quran.sz.data.model.Quran
import com.dorrovia.tos.hafizi_quran.sz.ui.adapter.QuranTypeAdapter
import com.dorrovia.tos.hafizi_quran.sz.ui.view.YesNoDialogHorizontal
import com.dorrovia.tos.hafizi_quran.sz.ui.viewModel.QuranListViewModel
import com.dorrovia.tos.hafizi_quran.sz.utils.PrefManager
import com.dorrovia.tos.hafizi_quran.utils.QuranSettings
import com.dorrovia.tos.hafizi_quran.utils.SDCardUtils
import com.dorrovia.tos.hafizi_quran.utils.Theme
import com.dorrovia.tos.quran.new_design.NewQuranHome
import com.dorrovia.utils.KotlinUtils
import com.dorrovia.utils.Utils
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.core_module.theme.StatusNavigation
import com.melvolio.quranproject.R
import com.melvolio.quranproject.databinding.QActivityListBinding
import com.melvolio.quranproject.databinding.QAppBarSzBinding
import kotlinx.coroutines.launch

private val HAFIZI_PACKAGE = "com.melvolio.hafeziquran"
private val OFFLINE_QURAN_TYPE = "offline"
private val TAG = "QuranListActivity"

class QuranListActivity : AppCompatActivityOrientation() {
    private lateinit var viewModel: QuranListViewModel
    /**
     * Becomes true on the first non-empty list, so the automatic reopen happens at most once; a
     * recreated activity starts again with false.
     */
    private var autoQuranPagesActivityOpened = false
    /**
     * Edition chosen while a permission request is pending; requestLauncher reads it back when
     * permission is granted.
     */
    private var tempQuran: Quran? = null
    private lateinit var binding: QActivityListBinding
    private var overflowMenu: MenuItem? = null
    private var changeThemeMenu: MenuItem? = null
    private var removeAdsMenu: MenuItem? = null
    private var rateAppMenu: MenuItem? = null
    private var downloadFullAppMenu: MenuItem? = null

    /**
     * Stays null until onCreate; loadTheme and the menu tinting do nothing while it is null.
     */
    private var colorModel: ColorModel? = null
    private val colorUtils by lazy {
        ColorUtils()
    }
    private val drawableUtils by lazy {
        DrawableUtils()
    }
    private lateinit var prefManager: PrefManager

    private lateinit var toolbar: Toolbar
    private lateinit var toolbarTextView: TextView

    private lateinit var adapter: QuranTypeAdapter

    /**
     * On RESULT_OK, rebinds every row and resets the title, so texts pick up the current localized
     * strings.
     */
    val languageActivityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                Log.d("QuranListActivity", "language: result_ok")
                binding.recyclerView.adapter?.notifyDataSetChanged()
                toolbarTextView.text = Constants.localizedString.getLocalizedQuranSharif()
            }
        }

    private enum class RequestToken {
        REQUEST_OPEN_QURAN_ACTIVITY, NONE
    }

    /**
     * Records why permission was asked, so the grant callback knows what to resume; with NONE a
     * grant does nothing.
     */
    private var CURRENT_REQUEST_TOCKEN = RequestToken.NONE
    private val requestLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                when (CURRENT_REQUEST_TOCKEN) {
                    RequestToken.REQUEST_OPEN_QURAN_ACTIVITY -> {
                        tempQuran?.let {
                            openQuranActivity(it)
                        }
                    }
                    else -> {}
                }
            } else Toast.makeText(this, "Permission denied", Toast.LENGTH_SHORT).show()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = QActivityListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must be set before loadTheme runs below, or no colors are applied.
        colorModel = colorUtils.initColorModel(this)
        prefManager = PrefManager(this)
        // The app bar views are bound from the same root, so the toolbar lives inside the activity
        // layout.
        val aBinding = QAppBarSzBinding.bind(binding.root)
        toolbar = aBinding.toolbar
        toolbarTextView = aBinding.mTitleToolbar
        toolbarTextView.text = Constants.localizedString.getLocalizedQuranSharif()
        setSupportActionBar(aBinding.toolbar)
        supportActionBar?.let {
            it.setDisplayShowTitleEnabled(false)
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
            colorModel?.let { cm -> drawableUtils.getToolbarLeftArrow(this, cm)?.let { drawable -> it.setHomeAsUpIndicator(drawable) } }
        }

        viewModel = ViewModelProvider(this)[QuranListViewModel::class.java]
        adapter = QuranTypeAdapter({
            // The edition is stashed before launching, because the grant arrives later in a
            // separate callback.
            if (com.melvolio.core_module.Utils.willNeedStoragePermission()) {
                CURRENT_REQUEST_TOCKEN = RequestToken.REQUEST_OPEN_QURAN_ACTIVITY
                tempQuran = it
                requestLauncher.launch(WRITE_EXTERNAL_STORAGE)
            } else openQuranActivity(it)
        }, {
            // The delete prompt appears only for editions with downloaded data.
            if (it.hasData) {
                KotlinUtils.openDialog(this,adapter.getQuranTitle(it), if(Constants.LANGUAGE_CODE == "bn") "আপনি কি ডিলেট করতে চান?" else "Do you want to delete?", Constants.localizedString.getCancel(),Constants.localizedString.getDelete()) {
                    lifecycleScope.launch {
                        // Every "/pages" segment is removed from the image folder path, so a
                        // folder ending in /pages is cleared at its parent.
                        SDCardUtils.deleteDirectoryFiles(
                            it.destinationImageFolder.replace("/pages", "")
                        ) {
                            // The flag change and refresh are posted to the main thread. The list
                            // order is not recomputed here.
                            runOnUiThread {
                                it.hasData = false
                                binding.recyclerView.adapter?.notifyDataSetChanged()
                            }
                        }
                    }
                }
            }
        })
        binding.recyclerView.adapter = adapter
        // Runs after the adapter is created, because loadTheme calls adapter.updateTheme.
        loadTheme()
        // The list is shown first; only then may the last-read edition be opened on top of it.
        viewModel.getQuranList().observe(this) {
            Log.d("DREG_QURAN_LIST", "Reloaded: " + true)
            it.forEach {
                Log.d("QuranListActivity", "onCreate: $it")
            }

            submitSortedQuran(it)
            openQuranPagesActivity(it)
        }

    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one right after onCreate.
        viewModel.getQuranList_2()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Other package names get an empty menu; returning true still lets it show.
        if(packageName == "com.melvolio.hafeziquran"){
            menuInflater.inflate(R.menu.hq_settings_menu, menu)
            overflowMenu = menu.findItem(R.id.action_settings)
            changeThemeMenu = menu.findItem(R.id.change_theme)
            removeAdsMenu = menu.findItem(R.id.purchase)
            rateAppMenu = menu.findItem(R.id.rate_new)
            downloadFullAppMenu = menu.findItem(R.id.download_full_app)


            // All five icons take the toolbar title color, so they match the current theme.
            colorModel?.let { cm ->
                val menuIconColor = cm.toolbarTitleColorInt
                overflowMenu?.let { mi ->
                    Utils.menuIconColor(mi, menuIconColor)
                }
                changeThemeMenu?.let { mi ->
                    Utils.menuIconColor(mi, menuIconColor)
                }
                removeAdsMenu?.let { mi ->
                    Utils.menuIconColor(mi, menuIconColor)
                }
                rateAppMenu?.let { mi ->
                    Utils.menuIconColor(mi, menuIconColor)
                }
                downloadFullAppMenu?.let { mi ->
                    Utils.menuIconColor(mi, menuIconColor)
                }
            }
        }
        return true
    }

    /**
     * Each item is handled here and then passed on to super, whose result is returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
            R.id.action_settings -> openLanguageSelectorActivity()
            R.id.change_theme -> openThemeSelectorDialog()
            R.id.purchase -> openAppPurchaseActivity()
            R.id.rate_new -> showRatingDialog(false)
            R.id.download_full_app -> openMuslimPlus()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The flag is set as soon as a non-empty list arrives, even when getQuranParams decides
     * nothing should open.
     */
    private fun openQuranPagesActivity(quranList: MutableList<Quran>) {
        if (!autoQuranPagesActivityOpened) {
            if (quranList.isNotEmpty()) {
                autoQuranPagesActivityOpened = true
                val (toOpen, quran) = getQuranParams(quranList)
                if (toOpen) quran?.let { openQuranActivity(it) }
            }
        }
    }

    /**
     * Returns (true, edition) only when a last-read type is stored, an edition of that type is in
     * the list, and it has data. For example, a stored type that is not in the list gives (false,
     * null). A stored page of -1 is treated as none saved and leaves lastReadPage alone.
     */
    private fun getQuranParams(quranList: MutableList<Quran>): Pair<Boolean, Quran?> {
        var toOpen = true
        var quran: Quran? = null
        val lastReadType = prefManager.getString(PrefManager.KEY.STRING_QURAN_LAST_READ_TYPE)
        if (!lastReadType.isNullOrBlank()) {
            val qr = quranList.firstOrNull {
                it.type == lastReadType
            }
            if (qr != null) {
                val lastReadPage =
                    prefManager.getInt(PrefManager.KEY.INT_QURAN_LAST_READ_PAGE, lastReadType)
                if (qr.hasData) {
                    if (lastReadPage != -1) {
                        qr.lastReadPage = lastReadPage
                    }
                    quran = qr
                } else toOpen = false
            } else toOpen = false
        } else toOpen = false

        return Pair(toOpen, quran)
    }


    /**
     * Sorts editions with data first, and within each group puts the offline entry last. For
     * example, [offline with data, A without, B with] becomes B, offline, A.
     */
    private fun submitSortedQuran(quranList: MutableList<Quran>) {
        val quranList__ = mutableListOf<Quran>()
        quranList.forEach {
            // An "offline" entry is kept only under the package name checked here. Every other
            // entry is kept.
            if (packageName == "com.melvolio.hafeziquran" || it.type != "offline")quranList__ .add(it)

        }
        adapter.quranList = quranList__
            .sortedWith(compareByDescending<Quran> { it.hasData }.thenBy { it.type == "offline" })
    }


    /**
     * Errors from setting the status and navigation bar colors are printed and do not stop the
     * rest of the theming.
     */
    private fun loadTheme() {
        val statusNavigation = StatusNavigation(this)
        try {
            statusNavigation.setStatusNavigationColor(null,null)
        }catch (e: Exception){
            e.printStackTrace()
        }
        colorModel?.let {
            binding.root.setBackgroundColor(it.backgroundColorInt)

            toolbar.setBackgroundColor(it.toolbarColorInt)
            toolbarTextView.setTextColor(it.toolbarTitleColorInt)

            supportActionBar?.let { ab ->
                drawableUtils.getToolbarLeftArrow(this, it)
                    ?.let { drawable -> ab.setHomeAsUpIndicator(drawable) }
            }
            // These menu items are null until the menu is created, so on a first call from
            // onCreate they are skipped.
            overflowMenu?.let { mi ->
                Utils.menuIconColor(mi, it.toolbarTitleColorInt)
            }
            changeThemeMenu?.let { mi ->
                Utils.menuIconColor(mi, it.toolbarTitleColorInt)
            }

            // SRC_ATOP recolors the overflow icon's visible pixels while keeping its shape.
            toolbar.overflowIcon?.colorFilter =
                PorterDuffColorFilter(it.toolbarTitleColorInt, PorterDuff.Mode.SRC_ATOP)

            adapter.updateTheme()
        }
    }


    // implementations
    private fun changeTheme(theme: String) {
        Theme.changeTheme(this, theme)
        colorModel = colorUtils.forceInitColorModel(this)
        loadTheme()
    }

    private fun showPurchaseDialog(appOpenCount: Int) {
        val message = if (appOpenCount in 3..5)
            "You're about to end trial version. Consider buying ad free version."
        else
            "Your trial period has ended. Consider buying ad free version."

        if (appOpenCount % 3 == 0 && canShowInterstitialAd()) {
            YesNoDialogHorizontal(
                this,
                "Get ad free",
                message,
                "Not now",
                "Buy now"
            ) {
                openAppPurchaseActivity()
            }.dialog.show()
        }
    }

    /**
     * The offline edition opens NewQuranHome without applying settings. Every other edition
     * applies its type and page count to QuranSettings, picks up its saved page, and is passed on
     * as the "extra_quran" extra.
     */
    private fun openQuranActivity(quran: Quran) {
        if (quran.type == "offline") startActivity(
            Intent(
                this,
                NewQuranHome::class.java
            )
        )
        else {
            QuranSettings.setQuranSettings(quran.type, quran.totalPages)
            val lastReadType = quran.type

            val lastReadPage =
                prefManager.getInt(PrefManager.KEY.INT_QURAN_LAST_READ_PAGE, lastReadType)
            if (lastReadPage != -1) {
                quran.lastReadPage = lastReadPage
            }

            startActivity(Intent(this, QuranPageActivity::class.java).apply {
                putExtra("extra_quran", quran)
            })
        }
    }

    private fun openAppPurchaseActivity() {
    }

    private fun openLanguageSelectorActivity() {
    }

    private fun openThemeSelectorDialog() {
    }
    private fun openMuslimPlus(){

        // The store listing opened depends on the current language code.
        val packageName = if (Constants.LANGUAGE_CODE == "bn") "com.melvolio.namajtime" else "com.melvolio.quran"
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${packageName}"))
        startActivity(intent)
    }
    private fun showRatingDialog(autoDismiss: Boolean) {
    }
}
