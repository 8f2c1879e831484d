/*
 * Shows the list of Quran editions and sends a tap to the right reader screen. The view model's
 * list LiveData drives the screen. Each emission starts preview downloads, filters and sorts the
 * list for this package, and hands it to QuranTypeAdapter. On the first non-empty emission, the
 * screen may reopen the last-read edition. A tap can first go through a storage-permission
 * request, whose callback resumes using the token and Quran stored just before it. A long press on
 * a downloaded edition deletes its files after confirmation. onResume reapplies the theme and
 * reloads the list, so download flags and colors refresh whenever the screen comes back to the
 * front.
 */
package com.dorrovia.tos.hafizi_quran.ui.activity

import android.Manifest
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.dorrovia.tos.hafizi_quran.data.model.Quran
import com.dorrovia.tos.hafizi_quran.data.model.QuranType
import com.dorrovia.tos.hafizi_quran.ui.adapter.QuranTypeAdapter
import com.dorrovia.tos.hafizi_quran.ui.viewModel.QuranListViewModel
import com.dorrovia.tos.hafizi_quran.utils.PrefManager
import com.dorrovia.tos.hafizi_quran.utils.QuranSettings
import com.dorrovia.tos.hafizi_quran.utils.SDCardUtils
import com.dorrovia.tos.hafizi_quran.utils.Utils
import com.dorrovia.tos.hafizi_quran.utils.downloadQuranPreviewPages
import com.dorrovia.tos.hafizi_quran.utils.isQuranPreviewExists
import com.dorrovia.tos.quran.new_design.NewQuranHome
import com.dorrovia.utils.KotlinUtils
import com.dorrovia.utils.lorsano.AppCompatActivityOrientation
import com.melvolio.core_module.fixContentOverlappingIssue
import com.melvolio.core_module.isBanglaLanguage
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.notice.noticeActivityOrPermissionResult
import com.melvolio.core_module.notice.noticeFrameLayoutSetup
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.core_module.theme.StatusNavigation
import com.melvolio.core_module.theme.changeTheme
import com.melvolio.quranproject.databinding.QActivityListBinding
import com.melvolio.quranproject.databinding.QAppBarSzBinding

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

const val HAFIZI_PACKAGE = "com.melvolio.hafeziquran"



private const val OFFLINE_QURAN_TYPE = "offline"

private const val TAG = "QuranListActivity"

internal open class QuranListActivity : AppCompatActivityOrientation() {
    lateinit var viewModel: QuranListViewModel

    /**
     * Set on the first non-empty list emission and never reset. The automatic reopen therefore
     * happens at most once per activity instance, even though onResume reloads the list each time.
     * Subclasses can read it, but only this class writes it.
     */
    protected var autoQuranPagesActivityOpened = false
        private set

    private lateinit var binding: QActivityListBinding
    private lateinit var adapter: QuranTypeAdapter

    protected val colorUtils: ColorUtils by lazy { ColorUtils() }
    protected val drawableUtils: DrawableUtils by lazy { DrawableUtils() }
    private val hafiziUtils: Utils by lazy { Utils() }
    private lateinit var prefManager: PrefManager
    /**
     * Holds the running preview download so the next request can cancel it first; only the newest
     * job is tracked.
     */
    private var previewDownloadJob: Job? = null

    /**
     * Registered as a property initializer, so registration happens during construction, before
     * the activity starts, as registerForActivityResult requires. On RESULT_OK it redraws every
     * row and the toolbar title so they pick up the current localized strings. Any other result
     * code changes nothing.
     */
    protected val languageActivityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                Log.d("QuranListActivity", "language: result_ok")
                binding.recyclerView.adapter?.notifyDataSetChanged()
                toolbarTextView.text = Constants.localizedString.localizedQuranSharif
            }
        }

    private var colorModel: ColorModel? = null
    private lateinit var toolbar: Toolbar
    private lateinit var toolbarTextView: TextView

    //Asking for permission to open quran list
    private var CURRENT_REQUEST_TOCKEN: RequestToken = RequestToken.NONE
    /**
     * Set together with CURRENT_REQUEST_TOCKEN just before the permission request. The permission
     * callback receives only the grant flag, so it recovers the tapped edition from these two
     * fields.
     */
    private var tempQuran: Quran? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = QActivityListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Read here so the up arrow below can be tinted before loadTheme runs in onResume.
        colorModel = colorUtils.initColorModel(this)

        prefManager = PrefManager(this)
        val qAppBarSzBinding = QAppBarSzBinding.bind(binding.root)
        toolbar = qAppBarSzBinding.toolbar
        toolbarTextView = qAppBarSzBinding.mTitleToolbar
        toolbarTextView.text = Constants.localizedString.localizedQuranSharif

        setSupportActionBar(qAppBarSzBinding.toolbar)
        supportActionBar?.let {
            it.setDisplayShowTitleEnabled(false)
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)

            colorModel?.let {
                val drawable = drawableUtils.getToolbarLeftArrow(this, it)
                drawable?.let {
                    supportActionBar?.setHomeAsUpIndicator(drawable)
                }
            }
        }

        // Obtained through ViewModelProvider, so the same view model and its list survive
        // configuration changes of this activity.
        viewModel = ViewModelProvider(this).get(QuranListViewModel::class.java)

        adapter = QuranTypeAdapter(
            onClick = { quran ->
                if (com.melvolio.core_module.Utils.willNeedStoragePermission()) {
                    // requestLauncher's callback reads this token and tempQuran to finish opening
                    // the edition once access is granted.
                    CURRENT_REQUEST_TOCKEN = RequestToken.REQUEST_OPEN_QURAN_ACTIVITY
                    tempQuran = quran
                    requestLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                } else {
                    openQuranActivity(quran)
                }
            },
            onLongClick = { quran ->
                if (quran.hasData) {

                    // The dialog title reuses the adapter's title lookup so it matches the text
                    // shown in the row.
                    val title = adapter.getQuranTitle(quran)
                    val message = if (Constants.LANGUAGE_CODE == "bn")
                        "আপনি কি ডিলিট করতে চান?"
                    else
                        "Do you want to delete?"
                    val cancelButtonTitle = Constants.localizedString.cancel
                    val deleteButtonTitle = Constants.localizedString.delete

                    KotlinUtils.openDialog(
                        this,
                        title,
                        message,
                        cancelButtonTitle,
                        deleteButtonTitle
                    ) {
                        // Runs in lifecycleScope, so the deletion is cancelled if the activity is
                        // destroyed first.
                        lifecycleScope.launch {
                            // Strips "/pages" so the whole edition folder is deleted, not only its
                            // page images. For example, a path ending "/tajweed/pages" becomes one
                            // ending "/tajweed". Every occurrence of the substring is removed, not
                            // just a trailing one.
                            val destinationImageFolder =
                                quran.destinationImageFolder.replace("/pages", "")
                            SDCardUtils.Companion.deleteDirectoryFiles(
                                destinationImageFolder
                            ) {
                                // runOnUiThread runs the block at once when already on the main
                                // thread and otherwise posts it there, so the views are touched
                                // only from the main thread.
                                runOnUiThread {

                                    // Changing the shared Quran object is enough for the row:
                                    // filter and sort build new lists but keep the same element
                                    // objects, so the redraw sees hasData false.
                                    quran.hasData = false
                                    binding.recyclerView.adapter?.notifyDataSetChanged()
                                    // Restarts preview downloads with the view model's latest
                                    // list. If no list has loaded yet, that value is null and
                                    // nothing starts.
                                    downloadQuranPreview(viewModel.quranList.value)
                                }
                            }
                        }
                    }
                }
            }
        )
        binding.recyclerView.adapter = adapter

        // Every emission, including the reload from each onResume, re-sorts the rows and restarts
        // preview downloads. The auto-open step acts only on the first non-empty emission.
        viewModel.quranList.observe(this) { quranList ->
            Log.d("QURAN_LIST", "Reloaded: true")
            for (quran in quranList) {
                Log.d("QuranListActivity", "onCreate: " + quran)
            }
            submitSortedQuran(quranList)
            openQuranPagesActivity(quranList)
        }

        noticeFrameLayoutSetup(binding.noticeViewContainer, 16, "HAFIZI_QURAN")
    }

    private fun openQuranPagesActivity(quranList: List<Quran>) {
        // Open quran activity automatically when first time only if needed one.

        if (!autoQuranPagesActivityOpened && quranList.isNotEmpty()) {
            autoQuranPagesActivityOpened = true
            // openQuran is true only when the paired Quran is non-null, so the !! below cannot
            // fail.
            val (openQuran, quran) = getQuranParams(quranList)

            if (openQuran) {
                openQuranActivity(quran!!)
            }
        }

    }

    /**
     * Returns (true, edition) only when a last-read type is stored, an edition of that type is in
     * the list, and that edition has downloaded data. Every other case gives (false, null).
     * Example: the stored type "tajweed" is found but has hasData false, so the result is (false,
     * null) and nothing opens automatically.
     */
    private fun getQuranParams(quranList: List<Quran>): Pair<Boolean, Quran?> {
        val lastQuranType: String = prefManager.lastReadQuranType
        if (lastQuranType.isNotBlank()) {
            var isGiveQuranData = false
            //Find the quran type
            val quran: Quran? = quranList.find { quran ->
                quran.type == lastQuranType
            }
            //Check if given quran type DOWNLOADED
            if (quran != null) {
                isGiveQuranData = quran.hasData
            }
            return if (isGiveQuranData) {
                Pair(true, quran)
            } else {
                Pair(false, null)
            }
        }
        return Pair(false, null)
    }

    /**
     * Outside the package com.melvolio.hafeziquran the offline entry is removed and the rest are
     * ordered with downloaded items first. Inside it, downloaded items still come first and,
     * within each group, the offline entry goes last because false sorts before true.
     */
    private fun submitSortedQuran(quranList: List<Quran>) {
        // Preview downloads receive the unsorted, unfiltered list, so the offline entry is passed
        // to them in every package.
        downloadQuranPreview(quranList)
        val sortedQuranList = if (packageName != "com.melvolio.hafeziquran") {
            quranList.filter { it.type != QuranType.OFFLINE.type }
                .sortedByDescending { it.hasData }
        } else {
            quranList.sortedWith(compareByDescending<Quran> { it.hasData }.thenBy { it.type == QuranType.OFFLINE.type })
        }
        adapter.setQuranList(sortedQuranList)
    }

    /**
     * Called from onResume and changeTheme. It reads colorModel, so changeTheme must refresh that
     * field before calling it.
     */
    open fun loadTheme() {
        val statusNavigation = StatusNavigation(this)
        try {
            // A failure while coloring the status and navigation bars is printed and ignored, so
            // the rest of the theme still applies.
            statusNavigation.setStatusNavigationColor(null, null)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

        fixContentOverlappingIssue(this, colorModel!!, colorUtils)

        colorModel?.run {
            binding.root.setBackgroundColor(backgroundColorInt)

            toolbar.setBackgroundColor(toolbarColorInt)
            toolbarTextView.setTextColor(toolbarTitleColorInt)

            supportActionBar?.let {
                // The arrow is rebuilt from the current color model, so a theme change also
                // recolors the indicator set in onCreate.
                drawableUtils.getToolbarLeftArrow(this@QuranListActivity, colorModel!!)
                    ?.let { drawable ->
                        supportActionBar?.setHomeAsUpIndicator(drawable)
                    }
            }

            // SRC_ATOP paints the title color only over the icon's opaque pixels, keeping its
            // shape.
            toolbar.overflowIcon?.colorFilter =
                PorterDuffColorFilter(toolbarTitleColorInt, PorterDuff.Mode.SRC_ATOP)

            // The adapter keeps its own color model, so it has to be told to reload it and redraw.
            adapter.updateTheme()
        }
    }

    private enum class RequestToken {
        REQUEST_OPEN_QURAN_ACTIVITY,
        NONE,
    }

    /**
     * Registered at construction time, like the language launcher. A denial shows a toast and
     * leaves tempQuran and the token unchanged. A grant while the token is NONE does nothing.
     */
    private val requestLauncher =
        registerForActivityResult<String, Boolean>(
            ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean ->
            if (isGranted) {
                when (CURRENT_REQUEST_TOCKEN) {
                    RequestToken.REQUEST_OPEN_QURAN_ACTIVITY -> {
                        tempQuran?.let { openQuranActivity(it) }
                    }

                    else -> {}
                }
            } else {
                Toast.makeText(this, "Permission denied", Toast.LENGTH_SHORT).show()
            }
        }

    /**
     * Forwards results to the notice module. This path is separate from the two launchers above,
     * which receive their own results.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        noticeActivityOrPermissionResult(requestCode, resultCode)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        noticeActivityOrPermissionResult(requestCode)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        return true
    }

    /**
     * The home arrow triggers back navigation, and the item is still passed to the superclass
     * afterwards.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    protected val rootView: RelativeLayout
        get() = binding.root

    /**
     * Offline editions open NewQuranHome with no network or preview check. Any other edition needs
     * either a network connection or an already stored preview. Without both, a localized toast is
     * shown and nothing opens.
     */
    open fun openQuranActivity(quran: Quran) {
        if (quran.type == QuranType.OFFLINE.type) {
            val i = Intent(this, NewQuranHome::class.java)
            startActivity(i)
            return
        }
        if (!Utils.isNetworkAvailable(this) && !isQuranPreviewExists(quran)) {
            hafiziUtils.showToast(
                this, if (isBanglaLanguage()) {
                    "প্রথমবার জন্য কুরআনের preview দেখতে আপনাকে অবশ্যই ইন্টারনেটের সাথে সংযুক্ত থাকতে হবে।"
                } else {
                    "To see Quran Preview, you must keep the active internet connection for the first time."
                }
            )
            return
        }
        // The global Quran settings are set to this edition's type and page count before
        // QuranPageActivity is started.
        QuranSettings.setQuranSettings(quran.type, quran.totalPages)
        val intent = Intent(this, QuranPageActivity::class.java)
        intent.putExtra("extra_quran", quran)
        startActivity(intent)
    }

    /**
     * Order matters: the theme is applied, then the color model is forcibly re-initialized, and
     * only then does loadTheme recolor the views from it.
     */
    protected fun changeTheme(themeName: String) {
        changeTheme(this, themeName)
        colorModel = colorUtils.forceInitColorModel(this)
        loadTheme()
    }

    override fun onResume() {
        super.onResume()
        loadTheme()
        // Reloading on every resume makes the list observer fire again, so changed download flags
        // are re-sorted and redrawn.
        viewModel.loadQuranList()
    }

    /**
     * A null list returns without touching the running job. Otherwise the previous job is
     * cancelled before the new one is stored.
     */
    fun downloadQuranPreview(quranList: List<Quran>?) {
        if (quranList == null) {
            return
        }
        previewDownloadJob?.cancel()
        val job = downloadQuranPreviewPages(lifecycleScope, quranList)
        previewDownloadJob = job

    }
}
