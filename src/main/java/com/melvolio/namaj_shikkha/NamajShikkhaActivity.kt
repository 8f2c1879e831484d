/*
 * Shows a two-level expandable list of categories and their entries, read from a local database
 * file that is downloaded and unzipped on first use. onCreate writes the per-key database names
 * into shared Constants fields, applies theme colours and then either loads the list right away or
 * asks the user before starting ZipDataDownloader. The downloader's callbacks drive a progress
 * bar, and a successful unzip leads to prepareListData. prepareListData observes the DAO's
 * LiveData and stores each emitted list, which onChildClick later indexes to open
 * NamajShikkhaViewPagerActivity for the tapped child.
 */
package com.melvolio.namaj_shikkha

import android.widget.Toast
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ExpandableListView
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.dorrovia.tos.quran.necessary.Utils as QuranUtils
import com.melvolio.R
import com.melvolio.core_module.Constants
import com.melvolio.core_module.getNamajShikkhaDbBaseUrl
import com.melvolio.core_module.core.util.downloads.downloadDialog.DownloadingDialog
import com.melvolio.core_module.core.util.downloads.download_progressBar.DownloadProgressBar
import com.melvolio.core_module.core.util.downloads.downloder_zip.ZipDataDownloader
import com.melvolio.core_module.core.util.listener.CoreOnProgressListenerFile
import com.melvolio.core_module.localization.Constants.localizedString
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.core_module.theme.StatusNavigation
import com.melvolio.common.ErrorLogHandler
import com.melvolio.databinding.ActivityNamajCategoryListBinding
import com.melvolio.namaj_shikkha.adapter.NamajExpandableListAdapter
import com.melvolio.namaj_shikkha.database.NamajShikkhaDatabase
import com.melvolio.namaj_shikkha.entity.CategoryWithNamajShikkha
import com.utils.Utils
import com.dorrovia.utils.swipe.SwipeBackActivity
import java.io.File
import java.util.Objects

/**
 * Implements OnChildClickListener so that prepareListData can register the activity itself for
 * taps on the list's children.
 */
class NamajShikkhaActivity: SwipeBackActivity(), ExpandableListView.OnChildClickListener {


    private var drawableUtils: DrawableUtils? = null
    private var colorUtils: ColorUtils? = null
    /**
     * Kept as a field, rather than a local, so the progress bar's close listener can cancel the
     * running download; it stays null until downLoadDatabase runs.
     */
    private var downloader: ZipDataDownloader? = null
    private lateinit var binding: ActivityNamajCategoryListBinding



    /**
     * Built lazily by getColorModel; loadTheme copies its colours into the int fields below.
     */
    private var colorModel: ColorModel? = null
    private var toolbarColor = 0
    private var statusbarColor = 0
    private var toolbarTitleColor = 0
    private var backgroundColor = 0
    private var textColor = 0
    private var iconColor = 0
    /**
     * Assigned only inside the LiveData observer. This is safe for onChildClick because the click
     * listener is registered in that same callback, after the assignment.
     */
    private lateinit var namajShikkhaCategories: List<CategoryWithNamajShikkha>
    private fun getColorUtils(): ColorUtils {
        if (colorUtils == null) {
            colorUtils = ColorUtils()
        }
        return colorUtils!!
    }

    private fun getColorModel(): ColorModel {
        if (colorModel == null) {
            colorModel = getColorUtils().initColorModel(this)
        }
        return colorModel!!
    }

    private fun getDrawableUtils(): DrawableUtils {
        if (drawableUtils == null) {
            drawableUtils = DrawableUtils()
        }
        return drawableUtils!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = intent
        // The "key" extra is required: if it is missing, the !! throws and the activity crashes in
        // onCreate.
        val nameKey = intent.getStringExtra("key")!!
        // These are shared static fields, and both the file check and the downloader read them.
        // For example, key "abc" gives "namaj_shikkha_abc" and "namaj_shikkha_abc.db".
        Constants.NAMAZ_SHIKKHA= "namaj_shikkha_$nameKey"
        Constants.NAMAZ_SHIKKHA_DB = Constants.NAMAZ_SHIKKHA+".db"
        binding = ActivityNamajCategoryListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // loadTheme must run before setUpActionBar, because setUpActionBar passes statusbarColor,
        // which is still 0 until loadTheme sets it.
        loadTheme()
        setUpActionBar()
        // The path is a plain string concatenation, so any separator must already be at the end of
        // DB_FOLDER.
        val file = File(com.utils.Constants.DB_FOLDER + Constants.NAMAZ_SHIKKHA_DB)
        if (file.exists()) {
            prepareListData()
        }else {
            val downloadingDialog = DownloadingDialog(this, "নামায শিক্ষা", resources.getString(R.string.do_you_want_to_download_namaj_shikkha), localizedString.cancel, localizedString.ok)
            val dialog = downloadingDialog.dialog
            downloadingDialog.showDialog(dialog)
            // Without the database there is nothing to show, so declining the download closes the
            // activity.
            downloadingDialog.cancelButton().setOnClickListener {
                dialog.cancel()
                finish()
            }
            downloadingDialog.okButton().setOnClickListener {
                dialog.dismiss()
                // The network is checked only after the user agrees; if it is unavailable, the
                // activity shows a toast and closes.
                if (Utils.isNetworkAvailable(this)) {
                    downLoadDatabase()
                } else {
                    Utils.showToast(this, localizedString.checkInternet, Toast.LENGTH_SHORT)
                    finish()
                }
            }
        }

        // Runs in both branches, whether the database is present or still being fetched.
        Utils.showBannerAd(this)
    }

    private fun downLoadDatabase() {
        // Closing the bar cancels the download and closes the activity. The downloader may still
        // report this through downloadError.
        val downloadProgressBar = DownloadProgressBar.Builder(this)
            .setCloseListener {
                downloader?.cancelDownload()
                Utils.showToast(this, "Download Canceled", Toast.LENGTH_SHORT)
                finish()
            }
            .build()
        // The downloader receives the folder and the base name without ".db"; the callbacks below
        // are its only link back to the UI.
        downloader = ZipDataDownloader(com.utils.Constants.DB_FOLDER, Constants.NAMAZ_SHIKKHA, getNamajShikkhaDbBaseUrl(), object : CoreOnProgressListenerFile {
            override fun startDownload() {
                downloadProgressBar.show()
                downloadProgressBar.setLayoutConnectingVisibility(View.GONE)
                downloadProgressBar.setLayoutDownloadingVisibility(View.VISIBLE)
            }

            override fun unZipStart() {}

            @SuppressLint("DefaultLocale")

            override fun downloadProgress(progress: Int, fileSize: Double) {
                downloadProgressBar.updateProgress(progress)
                // The size is converted to MB, then scaled by the percentage. For example,
                // 5,242,880 bytes at 40 gives 5.0 MB and "2.00", so the label reads "( 2.00 / 5.00
                // ) MB" once digits are localized.
                val downloadedInMb = String.format("%.02f", size(fileSize) * progress / 100.0)
                val totalSize = String.format("%.02f", size(fileSize))
                val text = QuranUtils.getLocalizedNumber("( $downloadedInMb / $totalSize ) MB", localizedString)
                downloadProgressBar.setOutOfMbText(text)
                val progressText = QuranUtils.getLocalizedNumber("$progress/100", localizedString)
                downloadProgressBar.setOutOfText(progressText)
            }

            override fun downloadError(message: String) {
                // A cancellation arrives with this exact message and is not logged, but the toast,
                // the closing of the bar and finish still run.
                if (message != "User Cancel Download") {
                    ErrorLogHandler(this@NamajShikkhaActivity, "Namaj", "error when downloading Namaj ", message)
                }
                Utils.showToast(this@NamajShikkhaActivity, "Download Error", Toast.LENGTH_SHORT)
                downloadProgressBar.cancel()
                finish()
            }

            // Nothing happens here, because the list can only be read after the archive is
            // extracted, so loading waits for unZipSuccess.
            override fun downloadSuccess() {}

            override fun unZipError(message: String) {
                ErrorLogHandler(this@NamajShikkhaActivity, "Namaj", "error when unzipping Namaj", message)
                Utils.showToast(this@NamajShikkhaActivity, "UnZip Error: $message",
                    Toast.LENGTH_SHORT)
                downloadProgressBar.cancel()
                finish()
            }

            override fun unZipSuccess() {
                // Reads the freshly extracted file. The activity stays open, unlike in the error
                // paths.
                prepareListData()
                Utils.showToast(this@NamajShikkhaActivity, "Downloaded", Toast.LENGTH_SHORT)
                downloadProgressBar.cancel()
            }
        })
        downloader!!.startDownload()
    }

    // Bytes to megabytes
    fun size(size:Double):Double{
        return size/(1024*1024)
    }

    fun prepareListData() {
        // The !! on the next line throws if either getReferences or its DAO returns null.
        var dao = NamajShikkhaDatabase.getReferences(this, true)
            ?.namajShikkhaDao
        val dataListNamajShikkha: LiveData<List<CategoryWithNamajShikkha>> = dao!!.namajShikkhaData
        // The observer is bound to this activity's lifecycle. Each emission replaces the stored
        // list and builds a new adapter, so the list and adapter positions always come from the
        // same data.
        dataListNamajShikkha.observe(this, Observer<List<CategoryWithNamajShikkha>> { listNamajShikkha ->
            namajShikkhaCategories = listNamajShikkha
            val namajExpandableListAdapter = NamajExpandableListAdapter(this, listNamajShikkha)

            binding.expListView.setAdapter(namajExpandableListAdapter)
            binding.expListView.setOnChildClickListener(this)
            binding.expListView.setGroupIndicator(AppCompatResources.getDrawable(applicationContext, android.R.color.transparent))
        })
    }

    override fun onChildClick(parent: ExpandableListView, v: View, groupPosition: Int, childPosition: Int, id: Long): Boolean {
        // groupPosition indexes the stored list directly, which matches the adapter's groups
        // because both come from the same emission.
        val shikkha = namajShikkhaCategories[groupPosition]
        Log.d("NAMAZ_SHIKKHA", "childPosition: ${shikkha.namajData[childPosition].id}")
        val categories = shikkha.category
        val catId = categories?.cat_id
        val intent = Intent(this, NamajShikkhaViewPagerActivity::class.java)
        val bundle = Bundle()
        // Throws if the category or its cat_id is null.
        bundle.putInt("cat_id", catId!!)
        bundle.putString("cat_title", shikkha.category?.title)
        // The key is "childPosition", but the value is the child entry's id, not its position in
        // the group.
        bundle.putInt("childPosition", shikkha.namajData[childPosition].id)
        intent.putExtras(bundle)
        startActivity(intent)
        // Returning false reports the click as not handled, even though the next screen has
        // already been started.
        return false
    }


    private fun loadTheme() {
        val statusNavigation = StatusNavigation(this)
        statusNavigation.setStatusNavigationColor(null, null)
        // getColorModel returns the same cached model on every call, so these reads do not rebuild
        // it.
        toolbarColor = getColorModel().toolbarColorInt
        statusbarColor = getColorModel().statusBarColorInt
        toolbarTitleColor = getColorModel().toolbarTitleColorInt
        backgroundColor = getColorModel().backgroundColorInt
        textColor = getColorModel().backgroundTitleColorBoldInt
        iconColor = getColorModel().backgroundColorfulTitleColorInt
        binding.rootLayout.setBackgroundColor(backgroundColor)
        binding.appBar.appBar.setBackgroundColor(toolbarColor)
        binding.appBar.tvTitle.setTextColor(toolbarTitleColor)
        binding.statusBarBackground.setBackgroundColor(statusbarColor)
    }

    private fun setUpActionBar() {
        // A fixed title, because the default action-bar title is turned off below.
        binding.appBar.tvTitle.text = "নামায শিক্ষা"
        Utils.setStatusBarHeightWithTransparency(this, binding.statusBarBackground, statusbarColor)
        setSupportActionBar(binding.appBar.appBar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false)
            actionBar.setDisplayShowHomeEnabled(true)
            actionBar.setDisplayHomeAsUpEnabled(true)
            // The up arrow is tinted from the same colour model; if it is null, the default
            // indicator stays.
            val upArrow = getDrawableUtils().getToolbarLeftArrow(this, getColorModel())
            if (upArrow != null) {
                Objects.requireNonNull(actionBar).setHomeAsUpIndicator(upArrow)
            }
        }
        // Toolbar navigation goes through onBackPressed, the same way as the system back action.
        binding.appBar.appBar.setNavigationOnClickListener { onBackPressed() }
    }
}
