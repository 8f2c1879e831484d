/*
 * Shows a fixed list of prayer-related dua categories and opens a pager screen for the category
 * tapped. onCreate runs setup in a fixed order: loadTheme reads the color model into the color
 * fields, initActionBar uses those fields to style the toolbar, prepareData fills dataModels, and
 * then the adapter is built from the colors and that list. The adapter routes each tap to
 * clickItem, which turns the row position into a category id and passes it on to the next screen.
 */
package com.melvolio.namaj_shikkha

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.core_module.theme.StatusNavigation
import com.melvolio.databinding.ActivityOthersBinding
import com.melvolio.dua.DuaViewPagerLoaderActivity
import com.melvolio.settings_screen.DataModel
import com.melvolio.settings_screen.RecyclerClickListener
import com.utils.helpers.SingleItemAdapter

class SalatDuaActivity : AppCompatActivity(), RecyclerClickListener {

    private lateinit var binding: ActivityOthersBinding
    private val colorUtils by lazy { ColorUtils() }
    /**
     * The double-bang makes the first access throw if initColorModel returns null, so loadTheme
     * fails fast when no color model is available.
     */
    private val colorModel by lazy { colorUtils.initColorModel(this)!! }
    private val drawableUtils by lazy { DrawableUtils() }

    private lateinit var adapter: SingleItemAdapter

    /**
     * The list order decides which id each row position maps to in clickItem, and the ids are not
     * in ascending order.
     */
    private lateinit var dataModels: ArrayList<DataModel>

    private var toolbarColor = 0
    private var toolbarTitleColor = 0
    private var backgroundColor = 0
    private var textColor = 0
    private var iconColor = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOthersBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // This must run before initActionBar and before the adapter is built, because both read
        // the color fields, which stay 0 until this call sets them.
        loadTheme()

        initActionBar()

        // This must come before the adapter is created, because reading the lateinit dataModels
        // earlier would throw.
        prepareData()

        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = SingleItemAdapter(
            textColor,
            backgroundColor,
            dataModels
        ) { clickItem(it) }
        binding.recyclerView.adapter = adapter
    }

    /**
     * Position is an index into dataModels, so a tap on row 4 reads id 27 and sends it on as "27".
     */
    override fun clickItem(position: Int) {
        startActivity(
            Intent(this, DuaViewPagerLoaderActivity::class.java).apply {
                // The id is stored as a String, not an Int, so the receiving screen has to read
                // the extra as a string.
                putExtra("catId", dataModels[position].id.toString())
            }
        )
    }

    private fun prepareData() {
        dataModels = arrayListOf(
            DataModel("আজান", 18),
            DataModel("ওজু", 19),
            DataModel("মসজিদ", 20),
            DataModel("নামাযের মধ্যে", 21),
            DataModel("নামাযের শেষে", 27),
            DataModel("বিশেষ নামায", 25),
            DataModel("সূরা", 24)
        )
    }

    private fun initActionBar() {
        // action bar
        binding.appBar.appBar.setBackgroundColor(toolbarColor)
        setSupportActionBar(binding.appBar.appBar)
        supportActionBar?.apply {
            setDisplayShowTitleEnabled(false)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            // If the helper returns null, the toolbar keeps its default up arrow.
            drawableUtils.getToolbarLeftArrow(
                this@SalatDuaActivity,
                colorModel
            )?.let {
                setHomeAsUpIndicator(it)
            }
        }
        binding.appBar.ivSync.visibility = View.GONE
        binding.appBar.tvTitle.setTextColor(toolbarTitleColor)
        binding.appBar.tvTitle.text = "দু‘আ"
        // Tapping the toolbar arrow behaves like the system back action.
        binding.appBar.appBar.setNavigationOnClickListener {
            onBackPressed()
        }
        //support toolbar end
    }

    private fun loadTheme() {
        StatusNavigation(this).setStatusNavigationColor(null, null)
        toolbarColor = colorModel.toolbarColorInt
        toolbarTitleColor = colorModel.toolbarTitleColorInt
        backgroundColor = colorModel.backgroundColorInt
        textColor = colorModel.backgroundTitleColorBoldInt
        iconColor = colorModel.backgroundColorfulTitleColorInt

        // apply theme colors
        binding.appBar.appBar.setBackgroundColor(toolbarColor)
        binding.appBar.tvTitle.setTextColor(toolbarTitleColor)
        binding.rootLayout.setBackgroundColor(backgroundColor)
    }
}
