/*
 * Shows a fixed list of four hadith categories on a themed screen and opens the hadith topic list
 * for whichever row is tapped. onCreate inflates the layout, then loadTheme copies colors from a
 * lazily built ColorModel into fields, initActionBar applies them to the toolbar, and prepareData
 * fills dataModels before the adapter is built from it. The text and background colors passed to
 * SingleItemAdapter come from loadTheme, so it must run first. clickItem indexes dataModels by
 * adapter position, so the list order here decides what each row opens.
 */
package com.melvolio.namaj_shikkha

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.melvolio.core_module.activity_lib.AppCompatActivityLib
import com.melvolio.core_module.fixContentOverlappingIssue
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.core_module.theme.StatusNavigation
import com.melvolio.databinding.ActivityOthersBinding
import com.google.gson.JsonObject
import com.melvolio.hadith_module.topicwise.hadiths.HadithTopicListActivity
import com.melvolio.settings_screen.DataModel
import com.melvolio.settings_screen.RecyclerClickListener
import com.utils.helpers.SingleItemAdapter
import com.utils.listeners.ItemClickListener

/**
 * Lists fixed hadith categories; tapping one opens HadithTopicListActivity for that
 * category's id and title.
 */
class SalatHadithActivity : AppCompatActivityLib(),RecyclerClickListener {
    /**
     * Assigned at the start of onCreate; every other method touches views through it, so none may
     * run before that.
     */
    private lateinit var binding: ActivityOthersBinding
    /**
     * Filled only by prepareData; the adapter receives this same list and clickItem reads it by
     * position, so both share one order.
     */
    private lateinit var dataModels: ArrayList<DataModel>
    private var adapter: SingleItemAdapter?=null

    /**
     * The theme helpers stay null until their getter first creates them; read them through
     * getDrawableUtils, getColorUtils and getColorModel rather than directly.
     */
    private var drawableUtils: DrawableUtils? = null
    private var colorUtils: ColorUtils? = null
    private var colorModel: ColorModel? = null
    /**
     * These color ints stay 0 until loadTheme copies them from the ColorModel, so anything colored
     * from them earlier would get 0.
     */
    private var toolbarColor=0
    private var toolbarTitleColor=0
    private var backgroundColor = 0
    private var textColor = 0
    private var iconColor = 0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOthersBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // loadTheme fills the color fields that initActionBar and the adapter below read, so this
        // call order matters.
        loadTheme()
        initActionBar()
        // dataModels must be filled before the adapter takes it; reading the lateinit list earlier
        // would throw.
        prepareData()

        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        val itemClickListener = ItemClickListener { position -> clickItem(position) }
        adapter = SingleItemAdapter(textColor, backgroundColor, dataModels, itemClickListener)
        binding.recyclerView.adapter = adapter

    }

    /**
     * position must be a valid index into dataModels; for example, tapping the third row (position
     * 2) sends id 10 with its title.
     */
    override fun clickItem(position: Int) {
        val intent = Intent(this, HadithTopicListActivity::class.java)
        // The category goes as the JSON of a topic category row, which the hadith list reads.
        intent.putExtra("topic_category_row", JsonObject().apply {
            addProperty("id", dataModels[position].id)
            addProperty("title", dataModels[position].title)
        }.toString())
        startActivity(intent)
    }

    /**
     * Builds the categories in display order, each pairing a fixed title with the id that
     * clickItem sends; reordering here changes which row opens which id.
     */
    private fun prepareData() {
        dataModels = ArrayList()
        dataModels.add(DataModel("\u09b8\u09b2\u09be\u09a4 | \u09a8\u09be\u09ae\u09be\u09af",5))
        dataModels.add(DataModel("\u099c\u09be\u09ae\u09be\u09a4\u09c7 \u09a8\u09be\u09ae\u09be\u09af | \u0987\u09ae\u09be\u09ae\u09a4",6))
        dataModels.add(DataModel("\u09ae\u09b8\u099c\u09bf\u09a6\u09c7\u09b0 \u09ab\u09be\u09af\u09be\u09df\u09c7\u09b2",10))
        dataModels.add(DataModel("\u09a4\u09be\u09b0\u09be\u09ac\u09c0\u09b9 | \u09b6\u09ac\u09c7 \u0995\u09a6\u09b0",28))
    }

    /**
     * Installs the toolbar as the action bar with its built-in title hidden, so the custom tvTitle
     * view shows the screen title, plus an up arrow drawn from the ColorModel.
     */
    private fun initActionBar() {
        binding.appBar.appBar.setBackgroundColor(toolbarColor)
        setSupportActionBar(binding.appBar.appBar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false)
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowHomeEnabled(true)

            val icon = getDrawableUtils().getToolbarLeftArrow(this, getColorModel())
            // If no drawable comes back, the default up indicator stays.
            if (icon != null) {
                actionBar.setHomeAsUpIndicator(icon)
            }
        }
        binding.appBar.ivSync.visibility=View.GONE
        binding.appBar.tvTitle.setTextColor(toolbarTitleColor)
        binding.appBar.tvTitle.text="\u09b9\u09be\u09a6\u09c0\u09b8"
        // The toolbar's navigation arrow behaves like the back key.
        binding.appBar.appBar.setNavigationOnClickListener { view: View? -> onBackPressed() }

    }

    /**
     * Colors the system bars and applies the overlap fix, then copies the ColorModel's colors into
     * the fields and paints the app bar and root layout with them.
     */
    private fun loadTheme() {
        val statusNavigation = StatusNavigation(this)
        statusNavigation.setStatusNavigationColor(null, null)

        //fix title overlapping
        fixContentOverlappingIssue(this, getColorModel(), getColorUtils())
        toolbarColor = getColorModel().toolbarColorInt
        toolbarTitleColor = getColorModel().toolbarTitleColorInt
        backgroundColor = getColorModel().backgroundColorInt
        textColor = getColorModel().backgroundTitleColorBoldInt
        iconColor = getColorModel().backgroundColorfulTitleColorInt
        binding.appBar.appBar.setBackgroundColor(toolbarColor)
        binding.appBar.tvTitle.setTextColor(toolbarTitleColor)
        binding.rootLayout.setBackgroundColor(backgroundColor)
    }




    private fun getColorUtils(): ColorUtils {
        if (colorUtils == null) {
            colorUtils = ColorUtils()
        }
        return colorUtils as ColorUtils
    }

    /**
     * Built once on first call; the !! makes a null from initColorModel throw NullPointerException
     * here instead of later.
     */
    private fun getColorModel(): ColorModel {
        if (colorModel == null) {
            colorModel = getColorUtils().initColorModel(this)!!
        }
        return colorModel as ColorModel
    }
    private fun getDrawableUtils(): DrawableUtils {
        if (drawableUtils == null) {
            drawableUtils = DrawableUtils()
        }
        return drawableUtils as DrawableUtils
    }

}
