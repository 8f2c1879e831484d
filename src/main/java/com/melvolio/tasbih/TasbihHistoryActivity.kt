/*
 * Shows the history of one tasbih, chosen by the intent extra "TasBihId" (0 if absent), as a table
 * in a RecyclerView. The DAO query for that id is observed with the activity's lifecycle; each
 * emission rebuilds the row list with a placeholder first item that the adapter draws as the
 * header. The lazily built color model themes the background and toolbar arrow and is also passed
 * to the adapter.
 */
package com.melvolio.tasbih

import android.os.Bundle
import android.view.View
import com.melvolio.asma_ul_husna.TasbihHistory
import com.melvolio.core_module.activity_lib.AppCompatActivityLib
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.core_module.theme.StatusNavigation
import com.melvolio.databases.tasbih_history.TasbihDatabase
import com.melvolio.databinding.ActivityTasbihHistoryBinding
import com.melvolio.databinding.AppBarBinding

class TasbihHistoryActivity : AppCompatActivityLib() {

    private lateinit var adapter: TasbihHistoryAdapter

    private val dbAccessor by lazy {
        TasbihDatabase.getReferences(this)
    }

    // for theme: start
    private val colorModel by lazy {
        // The color model is asserted non-null, so a null from initColorModel crashes on first
        // access.
        ColorUtils().initColorModel(this)!!
    }
    private val drawableUtils by lazy {
        DrawableUtils()
    }
    // for theme: end

    private val binding by lazy {
        ActivityTasbihHistoryBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // appBar is nullable in the binding and asserted here.
        setUpToolbar(binding.appBar!!)
        loadTheme()

        // Reused across emissions and cleared each time, so rows never pile up from earlier
        // results.
        val tempList = ArrayList<TasbihHistory>()

        val tasbihId = intent.getIntExtra("TasBihId", 0)
        adapter = TasbihHistoryAdapter(colorModel)
        binding.historyRecyclerView.apply {
            setHasFixedSize(true)
            adapter = this@TasbihHistoryActivity.adapter
        }
        val tasbihHistoryList = dbAccessor?.getDao()?.getTasbihHistoryList(tasbihId)
        // Emissions arrive only while the activity is at least started, and stop when it is
        // destroyed.
        tasbihHistoryList?.observe(this) {
            tempList.apply {
                clear()
                // adding history header item
                add(TasbihHistory(0, 0, "", 0))
                addAll(it.orEmpty().filterNotNull())
            }
            // A fresh copy is submitted because ListAdapter ignores a list instance it already
            // holds.
            adapter.submitList(tempList.toList())
        }
    }

    private fun setUpToolbar(binding: AppBarBinding) {
        setSupportActionBar(binding.appBar)
        supportActionBar?.apply {
            setDisplayShowTitleEnabled(false)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)

            val drawable = drawableUtils.getToolbarLeftArrow(this@TasbihHistoryActivity, colorModel)
            drawable?.let {
                setHomeAsUpIndicator(it)
            }
        }

        binding.appBar.setNavigationOnClickListener {
            onBackPressed()
        }
        // The shared app bar layout has a sync icon this screen has no use for.
        binding.ivSync.visibility = View.GONE
    }

    private fun loadTheme() {
        StatusNavigation(this).setStatusNavigationColor(null, null)
        binding.rootLayout.setBackgroundColor(colorModel.backgroundColorInt)
    }
}
