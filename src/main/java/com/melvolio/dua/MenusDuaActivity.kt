/*
 * Shows a themed list of dua categories that arrives as a JSON string extra, and opens
 * DuaViewPagerLoaderActivity with the chosen category's id as the "catId" string extra. onCreate
 * inflates the binding first, then loadTheme copies colors from the lazily built colorModel into
 * the color fields, and initActionBar styles the toolbar with them. After that the adapter is
 * attached and fed the parsed list. A category opens either through the adapter's click lambda or
 * through clickItem, and both build the same intent.
 */
package com.melvolio.dua

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.common.reflect.TypeToken
import com.google.gson.Gson
import com.melvolio.core_module.activity_lib.AppCompatActivityLib
import com.melvolio.core_module.fixContentOverlappingIssue
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.core_module.theme.StatusNavigation
import com.melvolio.databinding.ActivityOthersBinding
import com.melvolio.dua.adapter.DuaCategoryAdapter
import com.melvolio.model.DuaCategoryItem
import com.melvolio.settings_screen.RecyclerClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MenusDuaActivity : AppCompatActivityLib(), RecyclerClickListener {
    private val colorUtils: ColorUtils by lazy { ColorUtils() }
    /**
     * Built on first access. If initColorModel returns null, the !! throws a NullPointerException
     * at that point.
     */
    private val colorModel: ColorModel by lazy { colorUtils.initColorModel(this)!! }
    private val drawableUtils: DrawableUtils by lazy { DrawableUtils() }
    private lateinit var binding: ActivityOthersBinding

    private var toolbarColor = 0
    private var toolbarTitleColor = 0
    private var backgroundColor = 0
    private var textColor = 0
    private var iconColor = 0

    /**
     * Parsed once, on first access. A missing extras bundle, a missing key, malformed JSON, or
     * JSON that decodes to null each yield an empty list rather than an exception.
     */
    private val duaCategoryItems: List<DuaCategoryItem> by lazy {
        val extras = intent.extras
        if(extras != null){
            val ketabItemsString = extras.getString(KEY_DUA_CATEGORY_ITEMS)
            if(ketabItemsString != null){
                try {
                    // The anonymous subclass captures the full generic type, so Gson builds
                    // DuaCategoryItem objects instead of an erased list of maps.
                    val ketabItemsType = object : TypeToken<List<DuaCategoryItem>>() {}.type
                    return@lazy Gson().fromJson<List<DuaCategoryItem>>(ketabItemsString, ketabItemsType) ?: listOf()
                }catch (ignored: Exception){
                }
            }
        }
        return@lazy listOf()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOthersBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        // Must run before initActionBar, because toolbarColor and toolbarTitleColor stay 0 until
        // loadTheme assigns them.
        loadTheme()
        initActionBar()

        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // The lambda gets the tapped item and sends its id as a string, so an id of 25 becomes
        // "25".
        val adapter =
            DuaCategoryAdapter(colorModel) {
                val intent = Intent(this@MenusDuaActivity, DuaViewPagerLoaderActivity::class.java)
                intent.putExtra("catId", it.id.toString())
                startActivity(intent)
            }
        binding.recyclerView.adapter = adapter

        // duaCategoryItems is first touched inside the Main block, so the JSON parsing itself runs
        // on the main thread before the list is submitted.
        lifecycleScope.launch(Dispatchers.IO) {
            withContext(Dispatchers.Main){
                adapter.submitList(duaCategoryItems)
            }
        }

    }

    private fun initActionBar() {
        binding.appBar.appBar.setBackgroundColor(toolbarColor)
        setSupportActionBar(binding.appBar.appBar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false)
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowHomeEnabled(true)
            val arrow = drawableUtils.getToolbarLeftArrow(this, colorModel)
            arrow?.let {
                actionBar.setHomeAsUpIndicator(it)
            }
        }
        binding.appBar.ivSync.visibility = View.GONE

        binding.appBar.tvTitle.setTextColor(toolbarTitleColor)
        binding.appBar.tvTitle.text = "দু‘আ"
        binding.appBar.appBar.setNavigationOnClickListener { onBackPressed() }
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


        binding.appBar.appBar.setBackgroundColor(toolbarColor)
        binding.appBar.tvTitle.setTextColor(toolbarTitleColor)
        binding.rootLayout.setBackgroundColor(backgroundColor)

    }

    companion object {
        const val KEY_DUA_CATEGORY_ITEMS = "key_dua_category_items"
    }

    /**
     * Callback from RecyclerClickListener that mirrors the adapter lambda. The position must be a
     * valid index into duaCategoryItems, or the lookup throws.
     */
    override fun clickItem(position: Int) {
        val intent = Intent(this@MenusDuaActivity, DuaViewPagerLoaderActivity::class.java)
        intent.putExtra("catId", duaCategoryItems[position]?.id.toString())
        startActivity(intent)
    }

}
