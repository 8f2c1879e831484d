/*
 * Shows a fixed list of seven question topics on a themed screen and opens the question list for
 * whichever row is tapped. onCreate inflates the layout, then loadTheme copies colors from a
 * lazily built ColorModel into fields, initActionBar applies them to the toolbar, and prepareData
 * fills dataModels before the adapter is built from it. loadTheme must run before the adapter is
 * created, because the adapter takes the text and background colors it sets. clickItem indexes
 * dataModels by adapter position, so the list order decides which topic each row opens.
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
import com.melvolio.question.QuestionListActivity
import com.melvolio.settings_screen.DataModel
import com.melvolio.settings_screen.RecyclerClickListener
import com.utils.helpers.SingleItemAdapter
import com.utils.listeners.ItemClickListener

class SalatMasayelActivity : AppCompatActivityLib(), RecyclerClickListener {
    /**
     * Assigned at the start of onCreate; every other method reaches views through it.
     */
    private lateinit var binding: ActivityOthersBinding
    private var adapter: SingleItemAdapter? = null
    /**
     * Filled only by prepareData and shared with the adapter, so a row's position in the adapter
     * indexes the same entry here.
     */
    private lateinit var dataModels: ArrayList<DataModel>

    /**
     * These stay null until their getter first creates them; use getDrawableUtils, getColorUtils
     * and getColorModel instead of the fields.
     */
    private var drawableUtils: DrawableUtils? = null
    private var colorUtils: ColorUtils? = null
    private var colorModel: ColorModel? = null
    /**
     * These stay 0 until loadTheme copies them from the ColorModel.
     */
    private var toolbarColor = 0
    private var toolbarTitleColor = 0
    private var backgroundColor = 0
    private var textColor = 0
    private var iconColor = 0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOthersBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // loadTheme sets the colors that initActionBar and the adapter read, so it has to come
        // first.
        loadTheme()
        initActionBar()
        // Must run before the adapter is built, since the lateinit list would throw if it were
        // read unset.
        prepareData()

        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        val itemClickListener = ItemClickListener { position -> clickItem(position) }
        adapter = SingleItemAdapter(textColor, backgroundColor, dataModels, itemClickListener)
        binding.recyclerView.adapter = adapter

    }

    /**
     * The topic id is sent as a String under "topicId"; for example, the first row (position 0)
     * sends "24". position must index into dataModels.
     */
    override fun clickItem(position: Int) {
        val intent = Intent(this, QuestionListActivity::class.java)
        intent.putExtra("topicId", dataModels[position].id.toString())
        startActivity(intent)
    }

    /**
     * Seven topics in display order, each pairing a fixed title with its topic id; the ids are not
     * sorted, so the row order here is the only mapping.
     */
    private fun prepareData() {
        dataModels = ArrayList()
        dataModels.add(DataModel("\u0986\u099c\u09be\u09a8 - \u0987\u0995\u09be\u09ae\u09a4", 24))
        dataModels.add(DataModel("\u09a8\u09be\u09ae\u09be\u09af - \u09b8\u09be\u09b2\u09be\u09a4 - \u0987\u09ae\u09be\u09ae\u09a4", 18))
        dataModels.add(DataModel("\u09b8\u09c7\u099c\u09a6\u09be\u09df\u09c7 \u09b8\u09be\u09b9\u09c1 - \u09b8\u09c7\u099c\u09a6\u09be\u09df\u09c7 \u09a4\u09bf\u09b2\u09be\u0993\u09df\u09be\u09a4", 26))
        dataModels.add(DataModel("\u0995\u09be\u09af\u09be \u09a8\u09be\u09ae\u09be\u09af", 30))
        dataModels.add(DataModel("\u0985\u099c\u09c1 \u0997\u09cb\u09b8\u09b2 \u09a4\u09be\u09df\u09be\u09ae\u09cd\u09ae\u09c1\u09ae \u09b9\u09be\u09df\u09c7\u099c \u09a8\u09c7\u09ab\u09be\u09b8", 22))
        dataModels.add(DataModel("\u09a4\u09be\u09b0\u09be\u09ac\u09c0\u09b9", 3))
        dataModels.add(DataModel("\u09ae\u09b8\u099c\u09bf\u09a6", 23))
    }

    /**
     * Installs the toolbar as the action bar with its built-in title hidden, so tvTitle carries
     * the screen title, and tints the up arrow from the ColorModel.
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
        binding.appBar.ivSync.visibility = View.GONE
        binding.appBar.tvTitle.setTextColor(toolbarTitleColor)
        binding.appBar.tvTitle.text = "\u09ae\u09be\u09b8\u09be\u0987\u09b2"
        // The navigation arrow acts like the back key and leaves this screen.
        binding.appBar.appBar.setNavigationOnClickListener { view: View? -> onBackPressed() }

    }

    /**
     * Colors the system bars, applies the overlap fix, then copies the ColorModel's colors into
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
     * Created once on first call; the !! throws NullPointerException right here if initColorModel
     * returns null.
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
