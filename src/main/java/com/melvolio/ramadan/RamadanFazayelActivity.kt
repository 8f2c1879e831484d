/*
 * Lists the sections of the Ramadan database and opens RamadanDetailsActivity for the tapped one.
 * onCreate applies the theme, builds the toolbar, then calls chooseRamadanFile. That method loads
 * data immediately when the local file is found; otherwise it shows a download dialog whose
 * callback loads data on success and closes the screen on cancel. prepareRamadanData observes the
 * DAO's LiveData, keeps the rows in datas and builds a row list in the same order, so a tapped
 * adapter position indexes straight into datas.
 */
package com.melvolio.ramadan

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.melvolio.R
import com.melvolio.core_module.Constants
import com.melvolio.core_module.activity_lib.AppCompatActivityLib
import com.melvolio.core_module.core.util.downloads.downloader_callbacks.Callback
import com.melvolio.core_module.core.util.downloads.downloader_callbacks.ZipDownloaderCallbacksWithDialog
import com.melvolio.core_module.core.util.downloads.downloader_callbacks.ZipDownloaderParams
import com.melvolio.core_module.fixContentOverlappingIssue
import com.melvolio.core_module.getRamadanDbBaseUrl
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.core_module.theme.StatusNavigation
import com.melvolio.databinding.ActivityRamadanFajailBinding
import com.melvolio.ramadan.database.EntityRamadanSection
import com.melvolio.ramadan.database.RamadanDatabase
import com.melvolio.settings_screen.DataModel
import com.melvolio.settings_screen.RecyclerClickListener
import com.utils.KotlinUtils
import com.utils.helpers.SingleItemAdapter

class RamadanFazayelActivity : AppCompatActivityLib(), RecyclerClickListener {
    private val colorUtils by lazy { ColorUtils() }
    private val colorModel by lazy { colorUtils.initColorModel(context = this)!! }
    private val drawableUtils by lazy { DrawableUtils() }

    /**
     * Assigned only inside the observer, just before the adapter is installed, so clicks cannot
     * reach clickItem before it is set.
     */
    private lateinit var datas: List<EntityRamadanSection>

    private var backgroundColor: Int = 0
    private var textColor: Int = 0
    private var iconColor: Int = 0

    private var toolbarColor: Int = 0
    private var toolbarTitleColor: Int = 0

    /**
     * Inflated lazily on first access, which is the setContentView call in onCreate.
     */
    private val binding: ActivityRamadanFajailBinding by lazy {
        ActivityRamadanFajailBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // loadTheme comes first because initActionBar reads toolbarColor and toolbarTitleColor,
        // which are 0 until loadTheme sets them.
        loadTheme()
        initActionBar()
        chooseRamadanFile()
    }

    private fun prepareRamadanData() {
        val dbInstance = RamadanDatabase.getReferences(this).ramadanDao
        val data: LiveData<List<EntityRamadanSection>> = dbInstance.getRamadanData()
        data.observe(this) {
            datas = it
            // Rebuilt on each emission with one DataModel per section, in the order of datas; for
            // example, sections [A, B, C] give rows at positions 0, 1 and 2 that map back to
            // datas[0..2].
            val sectionRows: MutableList<DataModel> = ArrayList()
            sectionRows.clear()
            for (section in datas) {
                sectionRows.add(
                        DataModel(
                                section.section_name

                        )
                )
            }
            binding.recyclerView.setHasFixedSize(true)
            binding.recyclerView.layoutManager = LinearLayoutManager(this)
            // The click lambda forwards the row position to clickItem, which serves as this
            // activity's RecyclerClickListener entry.
            val adapter = SingleItemAdapter(textColor, backgroundColor, sectionRows) {
                clickItem(it)
            }
            binding.recyclerView.adapter = adapter
        }
    }

    override fun clickItem(position: Int) {
        startActivity(
                Intent(this, RamadanDetailsActivity::class.java).apply {
                    // RamadanDetailsActivity reads this with getIntExtra("id", 0), so it is the
                    // key that selects which details are queried.
                    putExtra("id", datas[position].section_id)
                }
        )
    }

    private fun initActionBar() {
        binding.appBar.apply {
            appBar.setBackgroundColor(toolbarColor)
            setSupportActionBar(appBar)

            supportActionBar?.let {
                it.setDisplayShowTitleEnabled(false)
                it.setDisplayHomeAsUpEnabled(true)
                it.setDisplayShowHomeEnabled(true)
                val arrowDrawable = drawableUtils.getToolbarLeftArrow(
                        this@RamadanFazayelActivity,
                        colorModel
                )
                arrowDrawable?.let { arrow ->
                    it.setHomeAsUpIndicator(arrow)
                }
            }

            ivSync.visibility = View.GONE
            tvTitle.setTextColor(toolbarTitleColor)
            tvTitle.text = "ফাযায়েল"
            // Finishing here closes the list and returns to whatever screen launched it.
            appBar.setNavigationOnClickListener {
                finish()
            }
        }
    }

    private fun loadTheme() {
        val statusNavigation = StatusNavigation(this)
        statusNavigation.setStatusNavigationColor(null, null)

        fixContentOverlappingIssue(this, colorModel, colorUtils)

        toolbarColor = colorModel.toolbarColorInt
        toolbarTitleColor = colorModel.toolbarTitleColorInt

        backgroundColor = colorModel.backgroundColorInt
        textColor = colorModel.backgroundTitleColorBoldInt
        iconColor = colorModel.backgroundColorfulTitleColorInt

        binding.appBar.apply {
            appBar.setBackgroundColor(toolbarColor)
            tvTitle.setTextColor(toolbarTitleColor)
        }

        binding.rootLayout.setBackgroundColor(backgroundColor)
    }

    // Uses the local Ramadan data when present, otherwise offers to download it
    private fun chooseRamadanFile() {

        // Decides between reading the existing local database and offering to fetch it first.
        if (KotlinUtils.isRamadanFoundInFile()) {
            prepareRamadanData()
        } else {
            downloadRamadan()
        }
    }

    private fun downloadRamadan() {

        // Both onExists and onProcessComplete mean the database is usable, so both load the list.
        // Progress updates are ignored. Cancelling finishes the activity, because there would be
        // no data to show.
        val callback = object : Callback {
            override fun onExists() {
                prepareRamadanData()
            }

            override fun onProcessComplete() {
                prepareRamadanData()
            }

            override fun onProgressUpdate(progress: Int) {}
            override fun onProcessCancelled() {
                finish()
            }
        }

        // The folder, name, base URL and tag identify which archive is fetched and where it is
        // stored; the title and message are shown in the confirmation dialog.
        val params = ZipDownloaderParams(
                activity = this,
                dbFolder = Constants.RAMADAN_FOLDER,
                dbName = "ramadan",
                baseUrl = getRamadanDbBaseUrl(),
                dialogTitle = com.melvolio.core_module.localization.Constants.localizedString.ramadan,
                dialogMessage = resources.getString(R.string.do_you_want_to_download_ramadan),
                tag = "Ramadan",
                callback = callback
        )

        // The outcome is not returned here; it arrives later through the callback methods above.
        ZipDownloaderCallbacksWithDialog(params).downloadDialog()
    }

}
