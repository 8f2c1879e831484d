/*
 * Hosts the dua browsing screen: it picks a source for dua categories and their duas, builds
 * expandable lists from them, and hands a chosen dua to DuaViewPagerLoaderActivity. Loading starts
 * in onCreate only when storage permission is already granted; otherwise setPermissionsRequest
 * repeats the same setup when a permission or activity result with DUA_REQUEST_CODE arrives.
 * loadDatabase prefers an extracted database file, then a zip to unpack, then the offline
 * accessor. A remote version check compares the server version with a stored preference and may
 * download and unzip a new database. listDataHeader and listDataChild are shared state: each
 * loader and each search rebuilds them, and getChild reads both, so the lists are rebuilt after
 * either changes.
 */
package com.melvolio.dua

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.AsyncTask
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ExpandableListView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.activity.addCallback
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

import com.android.volley.VolleyError
import com.google.gson.Gson
import com.dorrovia.tos.common.Constants.KEY_SEARCH
import com.melvolio.R
import com.melvolio.adapter.CommonExpandableListAdapter
import com.melvolio.adapter.ExpandableListAdapterLeft
import com.melvolio.common.ErrorLogHandler
import com.melvolio.core_module.Constants.DUA
import com.melvolio.core_module.Constants.DUA_DATABASE_VERSION
import com.melvolio.core_module.Constants.DUA_DB
import com.melvolio.core_module.activity_lib.AppCompatActivityLib
import com.melvolio.core_module.core.util.downloads.download_progressBar.DownloadProgressBar
import com.melvolio.core_module.core.util.downloads.downloder_zip.ZipDataDownloader
import com.melvolio.core_module.core.util.listener.CoreOnProgressListenerFile
import com.melvolio.core_module.core.util.unZipRar.UnZipper
import com.melvolio.core_module.duaDbBaseUrl
import com.melvolio.core_module.fixContentOverlappingIssue
import com.melvolio.core_module.getStringPrefValue
import com.melvolio.core_module.localization.Constants.localizedString
import com.melvolio.core_module.notice.noticeActivityOrPermissionResult
import com.melvolio.core_module.notice.noticeViewSetup
import com.melvolio.core_module.setPrefValue
import com.melvolio.core_module.showDebugShortToast
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.core_module.theme.StatusNavigation
import com.melvolio.databinding.DuaActivityMainBinding
import com.melvolio.dua.db.DatabaseHelper
import com.melvolio.dua.room_db.DuaDbAccessor
import com.melvolio.model.DatabaseModel
import com.melvolio.model.DuaCategoryItem
import com.melvolio.model.DuaDetailsItem
import com.utils.Constants
import com.utils.KotlinUtils
import com.utils.NetworkUtilsKotlin
import com.utils.Utils
import com.utils.volley.VolleyCallback
import com.utils.volley.VolleyClass

import java.io.File

/**
 * Registered as the child-click listener of the left drawer list by setLeftAdapter and
 * setLeftAdapterWithQuery. The main list in loadDuaFragment uses its own lambda instead.
 */
class DuaActivity : AppCompatActivityLib(),
    ExpandableListView.OnChildClickListener {

    /**
     * Created again by each call to setUpDrawer. Its onDrawerStateChanged override closes the
     * drawer when it starts settling.
     */
    private var mDrawerToggle: ActionBarDrawerToggle? = null

    private val colorUtils by lazy { ColorUtils() }
    /**
     * Built lazily on first use. The !! makes that first access throw if initColorModel returns
     * null.
     */
    private val colorModel: ColorModel by lazy { colorUtils.initColorModel(this)!! }
    private var listAdapter: ExpandableListAdapterLeft? = null
    private var bundle: Bundle? = null
    private var downloader: ZipDataDownloader? = null
    /**
     * Category headers in display order. Group positions in both lists index into this list, and
     * each trimmed title is the key for that category's duas in listDataChild.
     */
    var listDataHeader: ArrayList<DuaCategoryItem>? = null
    /**
     * Duas for each category, keyed by trimmed category title. Each loader and each search
     * rebuilds it as a new map.
     */
    var listDataChild: HashMap<String, ArrayList<DuaDetailsItem>>? = null
    /**
     * These three colors are filled in by loadTheme and hold 0 until it runs. Adapters and dialogs
     * read them when they are built.
     */
    private var navbarColor: Int = 0
    private var textColor: Int = 0
    private var iconColor: Int = 0

    /**
     * Kept so removeAdCallback can cancel a pending ad post, either before a new one is scheduled
     * or when the screen exits.
     */
    private var adHandler: Handler? = null
    private var adRunnable: Runnable? = null

    /**
     * Set by setDuaIntent from the NavHostFragment. While it is null, exitApp does nothing.
     */
    private var duaNavController: NavController? = null

    private val drawableUtils by lazy { DrawableUtils() }
    private val activity by lazy { this }

    /**
     * Inflated on first access. onCreate sets its root as the content view, and every view below
     * is reached through it.
     */
    private val binding by lazy{DuaActivityMainBinding.inflate(layoutInflater)}

    /**
     * The getter creates an accessor on first read, so reads after that do not return null.
     * Assigning null makes the next read create a fresh one.
     */
    var duaDbAccessor: DuaDbAccessor? = null
        get() {
            if (field == null) field = DuaDbAccessor(this)
            return field
        }
        set(dbAccessor) {
            field = dbAccessor
        }

    /**
     * Request code for DuaViewPagerLoaderActivity. onActivityResult reloads data when that
     * activity reports a bookmark change under this code.
     */
    private val START_DUA_DETAILS = 2020

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        copyDuaDbOperation()
        setContentView(binding.root)
        // Besides the toolbar, this may start the periodic remote version check through
        // dbDownloadAfterInterval.
        setUpActionBar()
        // Sets the shared color fields that the adapters and dialogs built later read.
        loadTheme()
        binding.search.setHint(localizedString.search)
        // The request code ties this check to setPermissionsRequest; when permission is not yet
        // granted, loading is deferred until the result arrives there.
        if (Utils.checkPermissions(
                this,
                Constants.STORAGE_PERMISSIONS,
                Constants.DUA_REQUEST_CODE
            )
        ) {
            try {
                loadDatabase()
                binding.search.addTextChangedListener(searchListener)
                Utils.setMyBanglaHint(binding.search, localizedString.search)
                binding.searchClose.setOnClickListener{
                    binding.search.setText("")
                }
                openDuaFromNotification()
            }catch (e: Exception){
                // Falls back to the exception text when there is no message.
                ErrorLogHandler(this,"Dua","error in data loading",e.message ?: e.toString())
            }
        }
        Utils.showBannerAd(this)
        // Routes system back through afterBackPressed instead of the default finish.
        onBackPressedDispatcher.addCallback(this) { afterBackPressed() }
        noticeViewSetup(binding.layoutHomeInfo.layoutHomeInfo, 7, "DUA")
    }

    /**
     * Chooses a data source in a fixed order. An extracted database file loads through
     * DatabaseHelper. Failing that, a downloaded zip is unpacked and then loaded the same way, or
     * the offline data is used if unpacking fails. With neither file present, the offline accessor
     * is used. Only unZipError and unZipSuccess act in the unzip listener.
     */
    private fun loadDatabase() {
        if (File(Constants.DB_FOLDER, DUA_DB).exists()) {
            loadFromOnlineDatabase()
        }else if (File(Constants.DB_FOLDER + DUA + ".zip").exists()){
            // executeOnExecutor puts the unzip task on the shared thread pool, so it does not wait
            // behind other AsyncTasks on the serial executor. Its callbacks then rebuild the
            // lists.
            UnZipper(Constants.DB_FOLDER + DUA + ".zip",DUA, Constants.DB_FOLDER, object: CoreOnProgressListenerFile{
                override fun startDownload() {}
                override fun downloadProgress(progressPercentage: Int, fileSize: Double) {}
                override fun downloadError(errorMessage: String) {}
                override fun unZipError(errorMessage: String) {
                    loadOfflineData()
                    ErrorLogHandler(this@DuaActivity,"Dua","error when zip database found and want to unzip it",errorMessage)
                    Utils.showToast(this@DuaActivity, "UnZip Error: $errorMessage", Toast.LENGTH_SHORT)
                }
                override fun unZipSuccess() {
                    loadFromOnlineDatabase()
                }
                override fun downloadSuccess() {}
                override fun unZipStart() {}
            }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
        } else {
            loadOfflineData()
        }
    }

    /**
     * Opens the database through DatabaseHelper, then builds the drawer and main lists from it.
     * The two try blocks are independent: if opening fails, the error is logged and offline data
     * is loaded, and list building is still attempted afterwards. Errors in either block are
     * logged, not rethrown.
     */
    internal fun loadFromOnlineDatabase(){
        try {
            DatabaseHelper.initDB(this)
        }catch (e: Exception){
            ErrorLogHandler(this,"Dua","error when initialize database from online",
                e.message ?: e.toString())
            loadOfflineData()
        }
        try {
            prepareDrawerExpandableListData()
            setUpDrawer()
            loadDuaFragment()
        }catch (e: Exception){
            ErrorLogHandler(this,"Dua","error when load data from online database",
                e.message ?: e.toString())
        }
    }

    /**
     * Asks the user with a yes/no dialog before fetching the zipped database; without network it
     * only shows a toast. Cancel keeps the current database loaded if its file exists. OK starts
     * ZipDataDownloader, whose callbacks drive a progress dialog. After a successful unzip they
     * reload the lists and store dbVersion, so dbOperation then sees the versions as equal.
     */
    private fun downloadDataBase(dbVersion: String) {
        if (NetworkUtilsKotlin.isNetworkAvailable(this)) {
            val builder =
                AlertDialog.Builder(this)
            // Not cancelable, so the dialog closes only through its own buttons.
            builder.setCancelable(false)
            val alert = builder.create()
            var inflater: LayoutInflater? = null
            inflater = LayoutInflater.from(this)
            //Inflate dialog layout
            val vw = inflater.inflate(R.layout.dialog_yes_no, null)

            vw.findViewById<View>(com.melvolio.dua.R.id.layoutDialogHeader).setBackgroundColor(navbarColor)
            val tvTitle = vw.findViewById<AppCompatTextView>(com.melvolio.dua.R.id.tvTitle)
            val tvMessage = vw.findViewById<AppCompatTextView>(com.melvolio.dua.R.id.tvMessage)


            tvTitle.setTextColor(textColor)
            tvMessage.setTextColor(textColor)

            tvTitle.text = "দু'আ"
            tvMessage.setText(R.string.do_you_want_to_download_dua)
            val tvCancel = vw.findViewById<AppCompatTextView>(com.melvolio.dua.R.id.tvCancel)
            val tvOk = vw.findViewById<AppCompatTextView>(com.melvolio.dua.R.id.tvOk)
            tvCancel.text = localizedString.cancel
            tvOk.text = localizedString.download

            alert.setView(vw)
            alert.show()
            tvCancel.setOnClickListener {
                if (File(Constants.DB_FOLDER + DUA_DB).exists()){
                    loadFromOnlineDatabase()
                }
                alert.dismiss()
            }
            tvOk.setOnClickListener {
                alert.dismiss()

                // The close button cancels through the downloader field. That field is assigned
                // just below, before the download starts.
                val pb = DownloadProgressBar.Builder(this)
                    .setCloseListener{
                        downloader?.cancelDownload()
                        Utils.showToast(this,"Download Canceled", Toast.LENGTH_SHORT)
                    }
                    .build()

                // Stored in the field before startDownload is called in also, so the progress
                // dialog's close listener can reach the running downloader.
                downloader = ZipDataDownloader(
                    Constants.DB_FOLDER, DUA, duaDbBaseUrl,
                    object : CoreOnProgressListenerFile {
                        override fun startDownload() {
                            pb.show()
                            pb.setLayoutConnectingVisibility(View.GONE)
                            pb.setLayoutDownloadingVisibility(View.VISIBLE)
                        }

                        // Int times Double gives a Double, so nothing is truncated. For example,
                        // fileSize 10,485,760 and progress 40 give size 10.00, downloadedMb 4.00
                        // and totalMb 10.00, shown as "( 4.00 / 10.00 ) MB" once
                        // getLocalizedNumber has localized the digits.
                        override fun downloadProgress(progressPercentage: Int, fileSize: Double) {
                            pb.updateProgress(progressPercentage)

                            val downloadedMb = String.format(
                                "%.02f", (((progressPercentage * size(fileSize)) / 100))
                            )
                            val totalMb = String.format("%.02f",size(fileSize))
                            val totalDownloaded = com.dorrovia.tos.quran.necessary.Utils.getLocalizedNumber(
                                "( $downloadedMb / $totalMb ) MB",
                                localizedString
                            )
                            pb.setOutOfMbText(totalDownloaded)

                            // Progress as a fraction of 100, so 40 becomes "40/100" before its
                            // digits are localized.
                            val outOf = "${progressPercentage.toString()}/100"
                            pb.setOutOfText(
                                com.dorrovia.tos.quran.necessary.Utils.getLocalizedNumber(
                                    outOf,
                                    localizedString
                                )
                            )
                        }

                        // Falls back to offline data so the screen still has lists. A user cancel
                        // still gets the error toast but is not logged.
                        override fun downloadError(errorMessage: String) {
                            loadOfflineData()
                            if (errorMessage != "User Cancel Download"){
                                ErrorLogHandler(this@DuaActivity,"Dua","error when downloading dua ",errorMessage)
                            }
                            Utils.showToast(this@DuaActivity, "Download Error",Toast.LENGTH_SHORT)
                            pb.cancel()
                        }

                        override fun unZipStart() {}

                        override fun unZipError(errorMessage: String) {
                            loadOfflineData()
                            ErrorLogHandler(this@DuaActivity,"Dua","error when unzipping dua",errorMessage)
                            Utils.showToast(this@DuaActivity, "UnZip Error: $errorMessage",
                                Toast.LENGTH_SHORT)
                            pb.cancel()
                        }

                        // The version is stored only after a successful unzip. A failed download
                        // or unzip keeps the old version, so a later check finds them different
                        // again.
                        override fun unZipSuccess() {
                            loadFromOnlineDatabase()
                            setPrefValue(this@DuaActivity,DUA_DATABASE_VERSION,dbVersion)
                            Utils.showToast(this@DuaActivity, "Downloaded",Toast.LENGTH_SHORT)
                            pb.cancel()
                        }

                        override fun downloadSuccess() {}
                    }).also { it.startDownload()
                }

            }
        } else {
            Utils.showToast(this, localizedString.checkInternet, Toast.LENGTH_LONG)
        }
    }

    /**
     * Builds the lists from duaDbAccessor and sets up the drawer. Errors are logged, and whatever
     * lists were built up to that point stay in place.
     */
    internal fun loadOfflineData() {
        try {
            prepareDataFromSalat()
            setUpDrawer()
        }catch (e: Exception){
            ErrorLogHandler(this,"Dua","error when load data from offline database",
                e.message ?: e.toString())
        }
    }

    /**
     * Fills the shared header and child structures from the offline accessor, with one query per
     * trimmed category id. It then builds the main list and takes the navigation controller.
     */
    private fun prepareDataFromSalat() {
        listDataHeader = ArrayList()
        listDataChild = HashMap()
        // Adding child data
        listDataHeader!!.addAll(duaDbAccessor!!.getAllDuaCategoryItemsDuaAsDua())
        for (item in listDataHeader!!) {
            val duas = duaDbAccessor!!.getDuaByCategoryIdAsDua(this, item.id.trim())
            // getChild looks up by the trimmed title as well, so it matches these keys.
            listDataChild!![item.title.trim()] = duas
        }
        addBookmarkData()
        loadDuaFragment()
        setDuaIntent()
    }

    /**
     * The title is hidden because the layout's own tvTitle shows the screen name.
     */
    private fun setUpActionBar() {
        Utils.setMyBanglaText(this, binding.appBar.tvTitle, localizedString.duaDurood)
        setSupportActionBar(binding.appBar.appBar)
        val ab = supportActionBar
        if (ab != null) {
            ab.setDisplayShowTitleEnabled(false)
            ab.setDisplayShowHomeEnabled(true)
        }
        dbDownloadAfterInterval()
    }

    /**
     * Throttles the automatic version check with a time stored as text in preferences, in seconds
     * since the epoch. On the first run it only stores the next time. Later, once the current time
     * passes that value, it checks for an update and stores a new next time. The offset 15 * 60000
     * adds 900,000 to a seconds value, about ten and a half days; for example, now = 1,000,000
     * stores 1,900,000.
     */
    private fun dbDownloadAfterInterval(){
        val nextTime = Utils.getString(this, "DUA_DB_DOWNLOAD_PREFERENCE_TIME")
        if (nextTime.isEmpty()){
            Utils.putString(this, "DUA_DB_DOWNLOAD_PREFERENCE_TIME", ((System.currentTimeMillis() / 1000) + (15 * 60000)).toString())
        }else{
            val nt = nextTime.toLong()
            val now = (System.currentTimeMillis() / 1000)
            val nextDownloadTime = (System.currentTimeMillis() / 1000) + (15 * 60000)
            if (now > nt){
                checkUpdateAvailable()
                Utils.putString(this,"DUA_DB_DOWNLOAD_PREFERENCE_TIME",nextDownloadTime.toString())
            }
        }
    }

    /**
     * Same steps as prepareDataFromSalat, but reads from DatabaseHelper. It is called from
     * loadFromOnlineDatabase after DatabaseHelper.initDB.
     */
    private fun prepareDrawerExpandableListData() {
        listDataHeader = ArrayList()
        listDataChild = HashMap()
        listDataHeader!!.addAll(DatabaseHelper.getAllDuaCategoryItems())
        for (item in listDataHeader!!) {
            val duas = DatabaseHelper.getAllDuaByCategoryId(item.id.trim())
            listDataChild!![item.title.trim()] = duas
        }
        addBookmarkData()
        loadDuaFragment()
        setDuaIntent()
    }

    private fun addBookmarkData() {
    }

    /**
     * The cast throws if the container holds anything other than a NavHostFragment. The controller
     * taken here is what exitApp pops on the final back press.
     */
    private fun setDuaIntent() {
        val fragment = supportFragmentManager.findFragmentById(R.id.fragmentContainerDua) as NavHostFragment
        duaNavController = fragment.navController
    }

    /**
     * Rebuilds the lists on every edit. Single quotes are stripped from the query before either
     * search path sees it. The source is chosen by the same database-file check used elsewhere,
     * and the drawer adapter is then recreated with the query.
     */
    private val searchListener =
        object: TextWatcher {
            override fun afterTextChanged(text: Editable) {
                val searchKey = text.toString().replace("'","")
                if (File(Constants.DB_FOLDER + DUA_DB).exists()){
                    prepareListData(searchKey)
                }else{
                    prepareListDataFromLocal(searchKey)
                }
                setLeftAdapterWithQuery(searchKey)
            }
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        }

    /**
     * Rebuilds the shared structures from DatabaseHelper with one search per category, so every
     * category is added as a key. It then switches between the drawer list and the empty message.
     */
    private fun prepareListData(searchKey: String) {
        try {
            listDataHeader = ArrayList()
            listDataChild = HashMap()

            // Adding child data
            listDataHeader = DatabaseHelper.getAllDuaCategoryItems()
            // Holds the category count, which is the loop's exclusive bound.
            val duaCatLastItemId = listDataHeader!!.size
            for (i in 0 until duaCatLastItemId) {
                listDataChild!![listDataHeader!![i].title.trim()] =
                    DatabaseHelper.getAllDuaBySearchKey(listDataHeader!![i].id, searchKey)
            }
            if (listDataChild!!.size == 0) {
                Utils.setMyBanglaText(this, binding.tvEmpty, localizedString.searchResultNotFound)
                binding.leftDrawerExpandList.visibility = View.GONE
                binding.tvEmpty.visibility = View.VISIBLE
            } else {
                binding.leftDrawerExpandList.visibility = View.VISIBLE
                binding.tvEmpty.visibility = View.GONE
            }
        }catch (e: Exception){
            ErrorLogHandler(this,"Dua","error when search dua from online database",
                e.message ?: e.toString())
        }
    }

    /**
     * Offline version of prepareListData: same structure and visibility switch, but the
     * per-category search goes through duaDbAccessor.
     */
    private fun prepareListDataFromLocal(searchKey: String) {
        try {
            listDataHeader = ArrayList()
            listDataChild = HashMap()

            listDataHeader = duaDbAccessor!!.getAllDuaCategoryItemsDuaAsDua()
            val duaCatLastItemId = listDataHeader!!.size
            for (i in 0 until duaCatLastItemId) {
                listDataChild!![listDataHeader!![i].title.trim()] =
                    duaDbAccessor!!.getDuaByCategoryIdAsDua(listDataHeader!![i].id, searchKey)
            }
            if (listDataChild!!.size == 0) {
                Utils.setMyBanglaText(this, binding.tvEmpty, localizedString.searchResultNotFound)
                binding.leftDrawerExpandList.visibility = View.GONE
                binding.tvEmpty.visibility = View.VISIBLE
            } else {
                binding.leftDrawerExpandList.visibility = View.VISIBLE
                binding.tvEmpty.visibility = View.GONE
            }
        }catch (e: Exception){
            ErrorLogHandler(this,"Dua","error when search dua from offline database",
                e.message ?: e.toString())
        }
    }

    /**
     * Opens a single dua straight away when the launching intent asks for it. With
     * key_will_show_dua, it looks up the dua's category through DatabaseHelper if the database
     * file exists, or through the offline accessor otherwise. With KEY_OPEN_FROM_HOME set true and
     * KotlinUtils.willShowDua allowing it, it uses stored category and dua ids instead.
     */
    private fun openDuaFromNotification() {
        bundle = intent.extras
        if (bundle != null) {
            if (bundle!!.containsKey("key_will_show_dua")) {
                // Proceeds only when KEY_OPEN_TIME is present and differs from
                // Constants.OPEN_TIME; a missing key also skips opening.
                if (bundle!!.containsKey(Constants.KEY_OPEN_TIME) && bundle!!.getLong(Constants.KEY_OPEN_TIME) != Constants.OPEN_TIME) {
                    val downloader = File(Constants.DB_FOLDER + DUA_DB)
                    if (downloader.exists()){
                        try {
                            // Opens the database here too, so the category lookup does not depend
                            // on loadDatabase, whose unzip path finishes asynchronously.
                            DatabaseHelper.initDB(this)
                            val catId =
                                DatabaseHelper.getCatIdByDuaId(this, bundle!!.getInt("key_dua_id"))
                            // getInt returns 0 for a missing key_dua_id, which gives the text "0".
                            val duaId = Integer.toString(bundle!!.getInt("key_dua_id"))
                            if (catId != null && catId != "") {
                                loadViewPager(catId, duaId)
                            }
                        }catch (e: Exception){
                            ErrorLogHandler(this,"Dua","error when open dua from notification in Online",
                                e.message ?: e.toString())
                        }
                    }else{
                        try {
                            val catId = duaDbAccessor!!.getCatIdByDuaId(bundle!!.getInt("key_dua_id"))
                            val duaId = Integer.toString(bundle!!.getInt("key_dua_id"))
                            if (catId != "" && duaId != "") {
                                loadViewPager(catId, duaId)
                            }
                        }catch (e: Exception){
                            ErrorLogHandler(this,"Dua","error when open dua from notification in Offline",
                                e.message ?: e.toString())
                        }
                    }
                }
            } else if (bundle!!.containsKey("KEY_OPEN_FROM_HOME")) {
                if (bundle!!.getBoolean("KEY_OPEN_FROM_HOME", false) &&
                    KotlinUtils.willShowDua(this)
                ) {
                    showDebugShortToast(this, "willShowDua")
                    val catId = KotlinUtils.getDuaCatId(applicationContext)
                    val duaId = KotlinUtils.getDuaId(applicationContext)
                    // Zero counts as "no stored id", so either id being 0 skips opening. The dua
                    // must also exist in the accessor.
                    if (catId != 0 && duaId != 0) {
                        // Concatenating with an empty string turns the ids into text; 12 becomes
                        // "12".
                        val sCatId = "" + catId
                        val sDuaId = "" + duaId
                        if (duaDbAccessor?.isDuaExists(sCatId, sDuaId) == true) {
                            loadViewPager(sCatId, sDuaId)
                        }
                    }
                }
            }
        }
    }

    /**
     * Handles a tap in the drawer list. It marks the row checked at its flat position, closes the
     * drawer, pops the top fragment and opens the pager for that dua. Returning false leaves the
     * click unconsumed.
     */
    override fun onChildClick(
        parent: ExpandableListView,
        v: View,
        groupPosition: Int,
        childPosition: Int,
        id: Long
    ): Boolean {
        // Converts group and child indices to the flat row index that setItemChecked expects,
        // counting the rows of expanded children. For example, with group 0 expanded to 3
        // children, group 1 child 0 is flat index 5.
        val index = parent.getFlatListPosition(
            ExpandableListView.getPackedPositionForChild(
                groupPosition, childPosition
            )
        )
        parent.setItemChecked(index, true)
        binding.drawerLayout.closeDrawer(binding.leftDrawer)
        supportFragmentManager.popBackStack()
        // getChild looks up the row by trimmed header title, so it sees whatever lists the last
        // load or search built.
        val duaDetails = getChild(groupPosition, childPosition)
        loadViewPager(
            listDataHeader!![groupPosition].id,
            duaDetails.id
        )
        binding.drawerLayout.closeDrawer(binding.leftDrawer)
        return false
    }

    /**
     * Any item other than home first closes an open drawer. After that, refresh forces the version
     * check, search opens the drawer with the keyboard on the search field, and home toggles the
     * drawer.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId != android.R.id.home &&
            binding.drawerLayout.isDrawerOpen(binding.leftDrawer)
        ) {
            binding.drawerLayout.closeDrawer(binding.leftDrawer)
        }
        when (item.itemId) {
            R.id.dua_refresh -> {
                checkUpdateAvailable()
            }

            com.melvolio.dua.R.id.search -> {
                binding.drawerLayout.openDrawer(binding.leftDrawer)
                binding.search.requestFocus()
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(binding.search, InputMethodManager.SHOW_IMPLICIT)
            }

            android.R.id.home -> if (binding.drawerLayout.isDrawerOpen(binding.leftDrawer)) {
                binding.drawerLayout.closeDrawer(binding.leftDrawer)
            } else {
                binding.drawerLayout.openDrawer(binding.leftDrawer)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Divides by 1024 twice, so 5,242,880 gives 5.0. The download progress text uses this to show
     * sizes in MB.
     */
    fun size(size: Double): Double {
        return size / (1024.0 * 1024.0)
    }

    /**
     * Fetches the remote database version behind a non-cancelable loading dialog, which closes on
     * either outcome. A response goes to parseCheckingDatabase; an error is only logged. Without
     * network it shows a toast instead.
     */
    private fun checkUpdateAvailable() {
        Log.d("DUA","checkUpdateAvailable")
        if (Utils.isNetworkAvailable(this)){
            val progressDialog =  showLoadingDialog(this)
            progressDialog.show()
            VolleyClass().getVolleyResponse(this,"https://api.vendor.example/quran-hadith/api/version/dua-version",
                "Dua",object : VolleyCallback{
                    override fun onSuccess(response: String) {
                        progressDialog.dismiss()
                        Log.d("DUA","onSuccess")
                        parseCheckingDatabase(response)
                    }
                    override fun onError(err: VolleyError) {
                        Log.d("DUA","onError: $err")
                        progressDialog.dismiss()
                    }
                })
        }else{
            Utils.showToast(this, resources.getString(R.string.no_internet_bn), Toast.LENGTH_SHORT)
        }
    }

    /**
     * Builds the dialog but does not show it; it is tinted with the theme fields. The spinner's
     * color filter multiplies its drawable by iconColor.
     */
    private fun showLoadingDialog(context: Context): AlertDialog {
        val builder = AlertDialog.Builder(context)
        builder.setCancelable(false)
        val alert = builder.create()
        var inflater: LayoutInflater? = null
        inflater = LayoutInflater.from(context)
        //Inflate dialog layout
        val vw = inflater.inflate(R.layout.loading_layout, null)
        vw.findViewById<View>(com.melvolio.dua.R.id.root_layout).setBackgroundColor(navbarColor)
        val progressBar = vw.findViewById<View>(R.id.progress_id) as ProgressBar
        progressBar.indeterminateDrawable.setColorFilter(
            PorterDuffColorFilter(
                iconColor,
                PorterDuff.Mode.MULTIPLY
            )
        )
        val loadingMessage = vw.findViewById<View>(R.id.loading_message) as TextView
        loadingMessage.setTextColor(textColor)

        alert.setView(vw)
        return alert
    }

    /**
     * Reads the version from the JSON data field. Any exception, whether from parsing, a null data
     * field via !!, or dbOperation, ends in the same connection toast, as does a null response.
     */
    internal fun parseCheckingDatabase(response: String?) {
        if (response != null) {
            try {
                val databaseModel = Gson().fromJson(response, DatabaseModel::class.java)

                dbOperation(databaseModel.data!!)

            } catch (e: Exception) {
                Utils.showToast(
                    this,
                    "Please Check Your Internet Connection",
                    Toast.LENGTH_SHORT
                )
            }

        } else {
            Utils.showToast(this, "Please Check Your Internet Connection", Toast.LENGTH_SHORT)
        }
    }

    /**
     * Compares versions ignoring case, so "V2" and "v2" count as equal. The download dialog
     * appears only when they differ and storage permission is already granted. The check passes
     * DUA_REQUEST_CODE, so any later result for that code goes through setPermissionsRequest.
     */
    private fun dbOperation(newDbVersion: String) {
        val oldDbVersion = getStringPrefValue(this, DUA_DATABASE_VERSION)

        Log.e("DUA", "oldDuaDbVersion: $oldDbVersion")
        Log.e("DUA", "newDuaDbVersion: $newDbVersion")

        val isDbDifferent = !newDbVersion.equals(oldDbVersion, ignoreCase = true)
        if (isDbDifferent) {
            if (Utils.checkPermissions(
                    this,
                    Constants.STORAGE_PERMISSIONS,
                    Constants.DUA_REQUEST_CODE
                )
            ) {
                downloadDataBase(newDbVersion)
            }
        } else {
            Utils.showToast(this, localizedString.updatedDatabaseMsg, Toast.LENGTH_SHORT)
        }
    }

    /**
     * Returns true without calling super, so the menu is shown as inflated.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        return true
    }

    /**
     * Only the refresh icon is tinted, using the toolbar title color.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.dua, menu)
        Utils.menuIconColor(
            menu.findItem(R.id.dua_refresh),
            colorModel.toolbarTitleColorInt
        )
        return true
    }

    /**
     * Back presses go in this order. An open drawer is closed. With two or more fragment entries,
     * one is popped. With exactly one, it is popped, the title is restored and an ad may be shown.
     * With none, exitApp cancels any pending ad and hands back to the navigation graph.
     */
    fun afterBackPressed() {
        if (binding.drawerLayout.isDrawerOpen(binding.leftDrawer)) {
            binding.drawerLayout.closeDrawer(binding.leftDrawer)
        } else if (supportFragmentManager.backStackEntryCount > 1) {
            supportFragmentManager.popBackStack()
        } else if (supportFragmentManager.backStackEntryCount == 1) {
            supportFragmentManager.popBackStack()
            Utils.setMyBanglaText(this, binding.appBar.tvTitle, localizedString.duaDurood)
            showAd()
        } else {
            exitApp()
        }
    }

    /**
     * Lets callers run their own back action, unless the drawer is open; then only the drawer
     * closes.
     */
    fun accessBackPress(accessBackPressed: ()-> Unit){
        if (binding.drawerLayout.isDrawerOpen(binding.leftDrawer)) {
            binding.drawerLayout.closeDrawer(binding.leftDrawer)
        } else {
            accessBackPressed()
        }
    }

    /**
     * Finishes only when the navigation graph has nothing left to pop. With no controller set,
     * back does nothing here.
     */
    private fun exitApp() {
        removeAdCallback()
        if (duaNavController != null) {
            if (!duaNavController!!.popBackStack()) finish()
        }
    }

    private fun removeAdCallback() {
        if (adHandler != null && adRunnable != null) {
            adHandler!!.removeCallbacks(adRunnable!!)
        }
    }

    /**
     * Shows the notice toast, then posts the ad 800 ms later on the main looper. An earlier
     * pending post is cancelled first, so only one is queued. The runnable clears both flags, so
     * this method shows nothing more until they are set true again.
     */
    fun showAd() {
        if (Utils.iAd != null && Constants.WILL_SHOW_AD && Constants.WILL_SHOW_AD_NEW_LOGIC) {
            Utils.showAdToast(this@DuaActivity)
            removeAdCallback()
            adHandler = Handler(Looper.getMainLooper())
            adRunnable = Runnable {
                Utils.showAd(this@DuaActivity, Utils.iAd)
                Constants.WILL_SHOW_AD = false
                Constants.WILL_SHOW_AD_NEW_LOGIC = false
            }
            adHandler!!.postDelayed(adRunnable!!, 800L)
        }
    }

    /**
     * Runs for both permission results and activity results; codes other than DUA_REQUEST_CODE are
     * ignored. When all storage permissions are granted it repeats onCreate's loading and search
     * setup. Otherwise it asks for a snackbar and finishes the activity.
     */
    private fun setPermissionsRequest(requestCode: Int){
        if (requestCode == Constants.DUA_REQUEST_CODE) {
            if (Utils.isAllPermissionsGranted(
                    activity,
                    Constants.STORAGE_PERMISSIONS
                )
            ) {
                loadDatabase()
                binding.search.addTextChangedListener(searchListener)
                Utils.setMyBanglaHint(binding.search, localizedString.search)
                binding.searchClose.setOnClickListener{
                    binding.search.setText("")
                }
                openDuaFromNotification()
            } else {
                Utils.setSnackbarPermission(
                    activity,
                    binding.appBar.tvTitle,
                    "Storage Permission Needed",
                    requestCode
                )
                finish()
            }
        }
    }

    /**
     * Every result first goes to setPermissionsRequest and, at the end, to the notice handler. A
     * pager result with IS_BOOKMARK_CHANGED true also reloads the data.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        setPermissionsRequest(requestCode)
        if (requestCode == START_DUA_DETAILS) {
            if (resultCode == RESULT_OK) {
                if (data != null && data.getBooleanExtra("IS_BOOKMARK_CHANGED", false)) {
                    loadDatabase()
                }
            }
        }
        noticeActivityOrPermissionResult(requestCode,resultCode)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        setPermissionsRequest(requestCode)
        noticeActivityOrPermissionResult(requestCode)
    }

    /**
     * Builds the main expandable list from the current shared structures. Unlike the drawer, its
     * click lambda opens the dua without changing the checked row or the fragment back stack.
     * Failures are logged.
     */
    private fun loadDuaFragment() {
        try {
            val listView = findViewById<ExpandableListView>(R.id.expListView)
            val adapter = CommonExpandableListAdapter(
                this,
                listView,
                listDataHeader,
                listDataChild,
                this.navbarColor, this.textColor, this.textColor, this.iconColor
            )
            listView.setAdapter(adapter)
            listView.setOnChildClickListener { parent, v, groupPosition, childPosition, id ->
                val duaDetails = getChild(groupPosition, childPosition)
                loadViewPager(listDataHeader!![groupPosition].id, duaDetails.id)
                false
            }
            // A transparent drawable hides the default expand arrow.
            listView.setGroupIndicator(getResources().getDrawable(android.R.color.transparent))
            expandBookmark(listView)
        }catch (e: Exception){
            ErrorLogHandler(this,"Dua","error when load dua layout",e.message ?: e.toString())
        }
    }

    private fun expandBookmark(expListView: ExpandableListView) {
    }

    /**
     * Resolves a row through the header's trimmed title. The !! operators throw if the structures
     * are not loaded or the title has no entry, and the index throws if it is out of range.
     */
    private fun getChild(groupPosititon: Int, childPosititon: Int) =
        listDataChild!![listDataHeader!![groupPosititon].title.trim()]!![childPosititon]

    /**
     * Starts the pager with category and dua ids as strings. When no search text is passed, the
     * current search box text is sent instead, so an empty box sends an empty string.
     * startActivityForResult lets onActivityResult react to bookmark changes.
     */
    fun loadViewPager(catId: String?, duaId: String?, searchText: String? = "") {
        val intent = Intent(this, DuaViewPagerLoaderActivity::class.java)
        intent.putExtra("catId", catId)
        intent.putExtra("duaId", duaId)
        if (!searchText.isNullOrBlank()) {
            intent.putExtra(KEY_SEARCH, searchText)
        } else {
            intent.putExtra(KEY_SEARCH, binding.search.text.toString())
        }
        startActivityForResult(intent, START_DUA_DETAILS)
    }

    /**
     * Same as loadViewPager, with a tagName extra added.
     */
    fun loadViewPagerBookmark(tagName: String, catId: String?, duaId: String?, searchText: String? = "") {
        val intent = Intent(this, DuaViewPagerLoaderActivity::class.java)
        intent.putExtra("tagName", tagName)
        intent.putExtra("catId", catId)
        intent.putExtra("duaId", duaId)
        if (!searchText.isNullOrBlank()) {
            intent.putExtra(KEY_SEARCH, searchText)
        } else {
            intent.putExtra(KEY_SEARCH, binding.search.text.toString())
        }
        startActivityForResult(intent, START_DUA_DETAILS)
    }

    /**
     * Recreates the drawer adapter and toggle each time it is called. The toggle closes the drawer
     * whenever it begins settling, and a tap on the toolbar toggles the drawer.
     */
    private fun setUpDrawer() {
        setLeftAdapter()
        mDrawerToggle = object : ActionBarDrawerToggle(
            this@DuaActivity, binding.drawerLayout,
            binding.appBar.appBar, R.string.drawer_open, R.string.drawer_close
        ) {
            override fun onDrawerStateChanged(newState: Int) {
                // closeDrawer acts, and hides the keyboard, only if the drawer counts as open at
                // that moment.
                if (newState == DrawerLayout.STATE_SETTLING) {
                    closeDrawer()
                }
            }
        }

        binding.drawerLayout.addDrawerListener(mDrawerToggle!!)
        mDrawerToggle!!.syncState()

        // Tints the hamburger arrow with the same color as the toolbar title.
        val toolbarIconColor = colorModel.toolbarTitleColorInt
        mDrawerToggle!!.drawerArrowDrawable.color = toolbarIconColor

        binding.appBar.appBar.setOnClickListener {
            if (binding.drawerLayout.isDrawerOpen(binding.leftDrawer)) binding.drawerLayout.closeDrawer(
                binding.leftDrawer
            ) else {
                binding.drawerLayout.openDrawer(binding.leftDrawer)
            }
        }
    }

    /**
     * Rebinds the drawer list to the current shared structures and makes this activity its
     * child-click handler.
     */
    private fun setLeftAdapter() {
        listAdapter = ExpandableListAdapterLeft(
            this, listDataHeader, listDataChild,
            binding.leftDrawerExpandList,
            this.navbarColor, this.textColor, this.textColor, this.iconColor
        )
        binding.leftDrawerExpandList.setAdapter(listAdapter)
        binding.leftDrawerExpandList.setOnChildClickListener(this)
    }

    /**
     * Same as setLeftAdapter, but passes the query text to the adapter's other constructor.
     */
    private fun setLeftAdapterWithQuery(newText: String) {
        listAdapter = ExpandableListAdapterLeft(
            this, listDataHeader, listDataChild, newText,
            binding.leftDrawerExpandList,
            this.navbarColor, this.textColor, this.textColor, this.iconColor
        )

        binding.leftDrawerExpandList.setAdapter(listAdapter)
        binding.leftDrawerExpandList.setOnChildClickListener(this)
    }

    /**
     * Closes the left drawer and hides the keyboard
     */
    internal fun closeDrawer() {
        if (binding.drawerLayout.isDrawerOpen(binding.leftDrawer)) {
            hideKeyboard()
            binding.drawerLayout.closeDrawer(binding.leftDrawer)
        }
    }

    /**
     * Needs a focused view for its window token; with nothing focused it does nothing.
     */
    private fun hideKeyboard() {
        val view = this.currentFocus
        if (view != null) {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    /**
     * Copies theme colors into the fields the adapters and dialogs read. navbarColor takes the
     * background color, text uses the bold title color and icons use the colorful title color. The
     * search box gets a fixed ash tint whatever the theme.
     */
    private fun loadTheme() {

        val statusNavigation = StatusNavigation(this)
        statusNavigation.setStatusNavigationColor(null, null)

        fixContentOverlappingIssue(this, colorModel, colorUtils)

        this.navbarColor = colorModel.backgroundColorInt

        val toolbarColor = colorModel.toolbarColorInt
        val toolbarTitleColor = colorModel.toolbarTitleColorInt
        val backgroundColor = colorModel.backgroundColorInt
        this.textColor = colorModel.backgroundTitleColorBoldInt
        this.iconColor = colorModel.backgroundColorfulTitleColorInt


        //set theme and color to views
        binding.appBar.appBar.setBackgroundColor(toolbarColor)
        binding.appBar.tvTitle.setTextColor(toolbarTitleColor)


        binding.rootLayout.setBackgroundColor(backgroundColor)
        binding.searchLayout.setBackgroundColor(navbarColor)
        binding.search.setTextColor(textColor)
        binding.search.setHintTextColor(textColor)
        binding.leftDrawerExpandList.setBackgroundColor(navbarColor)
        binding.tvEmpty.setTextColor(textColor)

        val searchTint: ColorStateList = ColorStateList.valueOf(
            ContextCompat.getColor(
                this,
                R.color.ash_color
            )
        )
        binding.search.backgroundTintList = searchTint
    }
}
