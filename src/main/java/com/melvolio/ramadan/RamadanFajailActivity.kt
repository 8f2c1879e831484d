/*
 * Shows a themed list of section names loaded from the Ramadan database, and opening an item
 * starts RamadanDetailsActivity with that section's id. onCreate runs loadTheme, then
 * initActionBar, then prepareData. loadTheme fills the colour fields that the toolbar and the list
 * adapter read afterwards. The database query is observed with this activity as lifecycle owner.
 * Each emission stores the raw entities in datas for click lookup and builds the list shown on
 * screen from the same rows.
 */
package com.melvolio.ramadan

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.melvolio.adapter.SingleItemAdapter
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.core_module.theme.StatusNavigation
import com.melvolio.databinding.ActivityRamadanFajailBinding
import com.melvolio.ramadan.database.EntityRamadanSection
import com.melvolio.ramadan.database.RamadanDatabase
import com.melvolio.settings_screen.DataModel
import com.melvolio.settings_screen.RecyclerClickListener
import com.utils.listeners.ItemClickListener

class RamadanFajailActivity : AppCompatActivity(), RecyclerClickListener {

    private val colorUtils by lazy { ColorUtils() }
    /**
     * Lazy, so the colour model is first built when loadTheme reads it; the !! throws if
     * initColorModel returns null.
     */
    private val colorModel: ColorModel by lazy { colorUtils.initColorModel(this)!! }
    private val drawableUtils by lazy { DrawableUtils() }
    /**
     * Assigned only inside the database observer; clickItem indexes into it by adapter position.
     */
    private lateinit var datas: List<EntityRamadanSection>
    private lateinit var dataModels: ArrayList<DataModel>
    private val binding by lazy { ActivityRamadanFajailBinding.inflate(layoutInflater) }
    private var adapter: SingleItemAdapter? = null
    private var toolbarColor = 0
    private var backgroundColor = 0
    private var textColor = 0
    private var iconColor = 0


    private var toolbarTitleColor = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Must run before initActionBar and prepareData, because the colour fields stay 0 until it
        // has copied them from colorModel.
        loadTheme()
        initActionBar()
        prepareData()
    }

    private fun prepareData() {
        val db: RamadanDatabase = RamadanDatabase.getReferences(this)
        val ramadanData = db.ramadanDao.getRamadanData()
        // Runs on every emission while the activity is at least started, so each change to the
        // data rebuilds both lists and the adapter.
        ramadanData.observe(this) { dataList: List<EntityRamadanSection> ->
            datas = dataList
            // A fresh list per emission, so the previous adapter's list is not changed.
            dataModels = ArrayList()
            dataModels.clear()
            for (sectionText in dataList) {
                dataModels.add(DataModel(sectionText.section_name))

            }

            binding.recyclerView.setHasFixedSize(true)
            binding.recyclerView.layoutManager = LinearLayoutManager(this)
            // The adapter receives the colour values read at this moment, so it needs loadTheme to
            // have run first.
            adapter = SingleItemAdapter(
                textColor, backgroundColor, dataModels,
                ItemClickListener { position -> clickItem(position) })
            binding.recyclerView.adapter = adapter
        }
    }

    /**
     * Positions map one-to-one onto datas because dataModels is built from the same list in the
     * same order, so position 2 opens the third entity's section_id.
     */
    override fun clickItem(position: Int) {
        val intent = Intent(this, RamadanDetailsActivity::class.java)
            .putExtra("id", datas[position].section_id)
        startActivity(intent)
    }

    private fun initActionBar() {

        val toolbarLayout = binding.appBar
        // Uses the colour set by loadTheme, which has already painted this toolbar once.
        toolbarLayout.appBar.setBackgroundColor(toolbarColor);

        setSupportActionBar(toolbarLayout.appBar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false)
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowHomeEnabled(true)
            val backIcon = drawableUtils.getToolbarLeftArrow(this, colorModel)
            // With no themed arrow, the toolbar keeps its default up indicator.
            if (backIcon != null) actionBar.setHomeAsUpIndicator(backIcon)
        }
        toolbarLayout.ivSync.visibility = View.GONE

        toolbarLayout.tvTitle.setTextColor(toolbarTitleColor)
        toolbarLayout.tvTitle.text = "\u09ab\u09be\u09af\u09be\u09df\u09c7\u09b2"

        // Closes this screen instead of navigating to a parent activity.
        toolbarLayout.appBar.setNavigationOnClickListener { finish() }
    }

    private fun loadTheme() {
        val statusNavigation = StatusNavigation(this)
        statusNavigation.setStatusNavigationColor(null,null,)

        // These copies are read by initActionBar and by the adapter built in prepareData.
        toolbarColor = colorModel.toolbarColorInt
        toolbarTitleColor = colorModel.toolbarTitleColorInt
        backgroundColor = colorModel.backgroundColorInt
        textColor = colorModel.backgroundTitleColorBoldInt
        iconColor = colorModel.backgroundColorfulTitleColorInt

        val binding = binding
        val toolbarLayout = binding.appBar
        toolbarLayout.appBar.setBackgroundColor(toolbarColor);
        toolbarLayout.tvTitle.setTextColor(toolbarTitleColor)
        binding.rootLayout.setBackgroundColor(backgroundColor)


    }
}
