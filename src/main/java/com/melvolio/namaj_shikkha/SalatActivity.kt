/*
 * Shows a themed list of up to six menu entries and opens a different screen when an entry is
 * tapped. onCreate inflates the binding, copies theme colours into fields, sets up the toolbar and
 * builds the entry list. Only then does it create the adapter, because the adapter takes the
 * colours and the list as constructor arguments. Each entry carries an action string from the
 * companion object, and clickItem switches on that string to choose the activity and extras to
 * launch. Below Lollipop the last two entries are dropped, so later positions change.
 */
package com.melvolio.namaj_shikkha

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.melvolio.adapter.SingleItemAdapter
import com.melvolio.book_module.KitabActivity
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.core_module.theme.StatusNavigation
import com.melvolio.databinding.ActivityOthersBinding
import com.melvolio.settings_screen.DataModel
import com.melvolio.settings_screen.RecyclerClickListener
import com.utils.Constants

class SalatActivity : AppCompatActivity(), RecyclerClickListener {

    /**
     * The theme colour ints stay 0 until loadTheme copies them from colorModel, and onCreate's
     * order fills them before the toolbar and adapter read them.
     */
    private var backgroundColor = 0

    private val colorUtils: ColorUtils by lazy { ColorUtils() }
    /**
     * Filled by prepareData; being lateinit, any read before prepareData runs throws.
     */
    private lateinit var dataModels: ArrayList<DataModel>

    private var iconColor = 0
    private lateinit var binding: ActivityOthersBinding
    /**
     * Created on first access, which happens inside loadTheme; the !! makes that access throw a
     * NullPointerException if initColorModel returns null.
     */
    private val colorModel: ColorModel by lazy { colorUtils.initColorModel(this)!! }

    private var textColor = 0

    private var toolbarColor = 0

    private var toolbarTitleColor = 0
    private val drawableUtils: DrawableUtils by lazy { DrawableUtils() }
    private lateinit var adapter: SingleItemAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOthersBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must run before initActionBar and the adapter, which read the colour fields set here.
        loadTheme()
        initActionBar()
        prepareData()

        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // The adapter's callback forwards to clickItem, which looks the tap up in this same
        // dataModels list.
        adapter = SingleItemAdapter(textColor, backgroundColor, dataModels) { clickItem(it) }
        binding.recyclerView.adapter = adapter
    }

    /**
     * Indexes dataModels directly, so the position must lie within the list after filtering. For
     * example, with four entries on an older device, position 4 would throw
     * IndexOutOfBoundsException. An action that matches no branch starts nothing.
     */
    override fun clickItem(position: Int) {
        when (dataModels[position].action) {
            // Both lesson entries open the same activity and differ only in the "key" extra,
            // "munsurul" or "nazib".
            ACTION_NAMAZ_SHIKKHA_MUNSURUL -> {
                val namajShikkhaIntent = Intent(this, NamajShikkhaActivity::class.java)
                namajShikkhaIntent.putExtra("key", "munsurul")
                startActivity(namajShikkhaIntent)
            }

            ACTION_NAMAZ_SHIKKHA_NAZIB -> {
                val namajShikkhaIntent = Intent(this, NamajShikkhaActivity::class.java)
                namajShikkhaIntent.putExtra("key", "nazib")
                startActivity(namajShikkhaIntent)
            }

            ACTION_DUA -> startActivity(Intent(this, SalatDuaActivity::class.java))
            ACTION_HADITH -> startActivity(Intent(this, SalatHadithActivity::class.java))
            ACTION_MASAYEL -> startActivity(Intent(this, SalatMasayelActivity::class.java))
            ACTION_KITAB -> {
                val namajShikkhaIntent = Intent(this, KitabActivity::class.java)
                // Passes a fixed category id and title, and sets the ISDIRECTSEARCH flag to true.
                namajShikkhaIntent.putExtra(Constants.BOOKCATID, "7")
                namajShikkhaIntent.putExtra(
                    Constants.BOOKCATNAME,
                    "\u0987\u09ac\u09be\u09a6\u09be\u09b9\u09cd | \u09a8\u09be\u09ae\u09be\u09af, \u09af\u09be\u0995\u09be\u09a4"
                )
                namajShikkhaIntent.putExtra(Constants.ISDIRECTSEARCH, true)
                startActivity(namajShikkhaIntent)
            }
        }
    }

    private fun prepareData() {
        dataModels = arrayListOf()
        dataModels.add(DataModel("\u09a8\u09be\u09ae\u09be\u099c \u09b6\u09bf\u0995\u09cd\u09b7\u09be (\u09aa\u09b0\u09cd\u09ac \u09e7)", ACTION_NAMAZ_SHIKKHA_MUNSURUL))
        dataModels.add(DataModel("\u09a8\u09be\u09ae\u09be\u099c \u09b6\u09bf\u0995\u09cd\u09b7\u09be (\u09aa\u09b0\u09cd\u09ac \u09e8)", ACTION_NAMAZ_SHIKKHA_NAZIB))
        dataModels.add(DataModel("\u09a6\u09c1\u2018\u0986", ACTION_DUA))
        dataModels.add(DataModel("\u09b9\u09be\u09a6\u09c0\u09b8", ACTION_HADITH))
        dataModels.add(masayelDataModel())
        dataModels.add(kitabDataModel())

        // Removal matches on action strings and not on the objects, because the helpers build new
        // DataModel instances on every call. The six entries become four, at positions 0 to 3.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            dataModels.removeAll { it.action == masayelDataModel().action || it.action == kitabDataModel().action }
        }
    }

    /**
     * Used by both the add calls and the removal filter, so a row is added and removed with the
     * same action string.
     */
    private fun masayelDataModel(): DataModel = DataModel("\u09ae\u09be\u09b8\u09be\u0987\u09b2", ACTION_MASAYEL)
    private fun kitabDataModel(): DataModel =
        DataModel("\u0995\u09bf\u09a4\u09be\u09ac", ACTION_KITAB)

    /**
     * Reads toolbarColor and colorModel, so loadTheme must have run first. The built-in title is
     * hidden and the tvTitle view shows the title instead.
     */
    private fun initActionBar() {
        binding.appBar.appBar.setBackgroundColor(this@SalatActivity.toolbarColor)
        setSupportActionBar(binding.appBar.appBar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false)
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowHomeEnabled(true)
            // The up arrow is replaced only when a non-null value comes back; otherwise the
            // default indicator stays.
            val resId = drawableUtils.getToolbarLeftArrow(this, colorModel)
            if (resId != null) {
                actionBar.setHomeAsUpIndicator(resId)
            }
        }
        binding.appBar.ivSync.visibility = View.GONE
        binding.appBar.tvTitle.setTextColor(this.toolbarTitleColor)
        binding.appBar.tvTitle.text = "\u09a8\u09be\u09ae\u09be\u099c \u09b6\u09bf\u0995\u09cd\u09b7\u09be"
        // Tapping the navigation icon behaves like the back button.
        binding.appBar.appBar.setNavigationOnClickListener { onBackPressed() }
    }

    /**
     * Passes null to both arguments of setStatusNavigationColor. It then copies colorModel's
     * colours into the fields and paints the toolbar, the title and the root background.
     */
    private fun loadTheme() {
        val statusNavigation = StatusNavigation(this)
        statusNavigation.setStatusNavigationColor(null, null)
        this.toolbarColor = colorModel.toolbarColorInt
        this.toolbarTitleColor = colorModel.toolbarTitleColorInt
        this.backgroundColor = colorModel.backgroundColorInt
        this.textColor = colorModel.backgroundTitleColorBoldInt
        this.iconColor = colorModel.backgroundColorfulTitleColorInt
        binding.appBar.appBar.setBackgroundColor(toolbarColor)
        binding.appBar.tvTitle.setTextColor(toolbarTitleColor)
        binding.rootLayout.setBackgroundColor(backgroundColor)
    }

    /**
     * Each action string links a row to its branch in clickItem. A new row needs a constant here,
     * a DataModel in prepareData and a matching when branch.
     */
    companion object {
        private const val ACTION_NAMAZ_SHIKKHA_NAZIB: String =
            "action_namaz_shikkha_nazib"

        private const val ACTION_NAMAZ_SHIKKHA_MUNSURUL: String =
            "action_namaz_shikkha_munsurul"
        private const val ACTION_DUA: String = "action_dua"
        private const val ACTION_HADITH: String = "action_hadith"
        private const val ACTION_MASAYEL: String = "action_masayel"
        private const val ACTION_KITAB: String = "action_kitab"
    }
}
