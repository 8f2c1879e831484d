/*
 * Shows a themed, language-aware list of four zakat entries and opens a different screen for the
 * one tapped. onCreate reads theme colours first, because both the toolbar setup and the list
 * adapter take them. It sets isBangla before prepareData, because every entry label is chosen from
 * it. The adapter shares the dataModels list and calls clickItem with a row position, which maps
 * back to an action string that picks the target activity and its extras.
 */
package com.melvolio.zakat_calculator

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.melvolio.book_module.KitabActivity
import com.melvolio.zakat.ZakatCalculatorActivity
import com.melvolio.boyan.LectureActivity
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.core_module.theme.StatusNavigation
import com.melvolio.databinding.ActivityOthersBinding
import com.melvolio.question.TopicSubListActivity
import com.melvolio.settings_screen.DataModel
import com.melvolio.settings_screen.RecyclerClickListener
import com.utils.helpers.SingleItemAdapter

class ZakatActivity : AppCompatActivity(), RecyclerClickListener {
    private lateinit var binding: ActivityOthersBinding
    private val colorUtils by lazy { ColorUtils() }
    /**
     * Built on first use from ColorUtils; the !! makes that first access throw if initColorModel
     * returns null.
     */
    private val colorModel by lazy { colorUtils.initColorModel(this)!! }
    private val drawableUtils by lazy { DrawableUtils() }
    private var toolbarColor = 0
    private var toolbarTitleColor = 0
    private var backgroundColor = 0
    private var textColor = 0
    private var iconColor = 0

    private lateinit var dataModels: ArrayList<DataModel>
    private var adapter: SingleItemAdapter? = null

    /**
     * Stays true until onCreate compares Constants.LANGUAGE_CODE with "bn"; any other code gives
     * the English labels.
     */
    private var isBangla = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOthersBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Runs before initActionBar and the adapter, which read toolbarColor, textColor and
        // backgroundColor; if called later, those would still be 0.
        loadTheme()
        initActionBar()
        isBangla = (Constants.LANGUAGE_CODE == "bn")
        prepareData()
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // The click lambda forwards a row position to clickItem, so the list order must match
        // dataModels.
        adapter = SingleItemAdapter(textColor, backgroundColor, dataModels) { clickItem(it) }
        binding.recyclerView.adapter = adapter
    }

    override fun clickItem(position: Int) {
        // Position must be a valid index into dataModels; an action with no branch below does
        // nothing.
        val model: DataModel = dataModels[position]
        when (model.action) {
            "action_zakat_calculator" -> {
                val mainIntent = Intent(this, ZakatCalculatorActivity::class.java)
                startActivity(mainIntent)
            }

            "action_masayel" -> {
                val masayel = Intent(this, TopicSubListActivity::class.java)
                // TopicSubListActivity receives this fixed topic id along with the entry's
                // localized title.
                masayel.putExtra("topicId", 157)
                masayel.putExtra("topicTitle", model.title)
                startActivity(masayel)
            }

            "action_kitab" -> {
                val intent = Intent(this, KitabActivity::class.java)
                // Opens the book list for a fixed category id and name, with direct search
                // switched on.
                intent.putExtra(com.utils.Constants.BOOKCATID, "7")
                intent.putExtra(com.utils.Constants.BOOKCATNAME, "যাকাত")
                intent.putExtra(com.utils.Constants.ISDIRECTSEARCH, true)
                startActivity(intent)
            }
            "action_video" -> {
                val intent = Intent(this, LectureActivity::class.java)
                val bundle = Bundle()
                bundle.putString("title", "যাকাতের ভিডিও")
                bundle.putString("search_query", "যাকাত")
                intent.putExtras(bundle)
                startActivity(intent)
            }
        }
    }


    /**
     * The order sets the row positions: calculator at 0, masayel at 1, books at 2 and video at 3.
     * Only the calculator entry is built inline, so PrepareDataFilter cannot match it.
     */
    private fun prepareData() {
        dataModels = arrayListOf(
            DataModel(
                if (isBangla) "যাকাত ক্যালকুলেটর" else "Zakat Calculator",
                "action_zakat_calculator"
            ),
            joruriMasayelDataModel(),
            kitabDataModel(),
            videoDataModel()
        )

    }

    /**
     * Each call makes a new DataModel, so callers compare entries by action rather than by
     * identity.
     */
    fun joruriMasayelDataModel() = DataModel(
        if (isBangla) "জরুরী মাসাইল" else "Important Masayel",
        "action_masayel"
    )

    fun kitabDataModel() = DataModel(
        if (isBangla) "কিতাব" else "Books",
        "action_kitab"
    )

    fun videoDataModel() = DataModel(
        if (isBangla) "যাকাতের ভিডিও" else "Zakat Video",
        "action_video"
    )

    private fun initActionBar() {
        binding.appBar.appBar.setBackgroundColor(toolbarColor)
        setSupportActionBar(binding.appBar.appBar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        // When getToolbarLeftArrow returns null, the toolbar keeps its default up indicator.
        var leftUpArrow = drawableUtils.getToolbarLeftArrow(this, colorModel)
        if (leftUpArrow != null) {
            supportActionBar?.setHomeAsUpIndicator(leftUpArrow)
        }
        binding.appBar.ivSync.visibility = View.GONE
        binding.appBar.tvTitle.setTextColor(toolbarTitleColor)
        binding.appBar.tvTitle.text = Constants.localizedString.mZakat
        // Toolbar navigation clicks go through onBackPressed, the same path as the system back
        // key.
        binding.appBar.appBar.setNavigationOnClickListener { onBackPressed() }
    }


    private fun loadTheme() {
        StatusNavigation(this).setStatusNavigationColor(null, null)
        toolbarColor = colorModel.toolbarColorInt
        toolbarTitleColor = colorModel.toolbarTitleColorInt
        backgroundColor = colorModel.backgroundColorInt
        textColor = colorModel.backgroundTitleColorBoldInt
        iconColor = colorModel.backgroundColorfulTitleColorInt
        binding.appBar.appBar.setBackgroundColor(toolbarColor)
        binding.appBar.tvTitle.setTextColor(toolbarTitleColor)
        binding.rootLayout.setBackgroundColor(backgroundColor)
    }

}
