/*
 * Shows a fixed list of four DataModel entries in a RecyclerView, each carrying a PDF URL under
 * the content base URL. onCreate sets the content view, configures the toolbar and theme colours,
 * and then builds a TaharatAdapter. The adapter's click callback turns the tapped entry into a
 * PdfModel and passes its URL to downloadOrOpenPdf. The lazily resolved colorModel is shared by
 * the toolbar arrow, the theme and the adapter, so all three use the same colours. The list is
 * submitted from a coroutine started in lifecycleScope.
 */
package com.melvolio.namaj_shikkha.taharat

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.lorsano.AppCompatActivityOrientation
import com.dorrovia.tos.common.Constants
import com.melvolio.core_module.fixContentOverlappingIssue
import com.melvolio.core_module.getNamajShikkhaContentBaseUrl
import com.melvolio.core_module.pdf.PdfModel
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.core_module.theme.StatusNavigation
import com.melvolio.databinding.ActivityTaharatBinding
import com.melvolio.databinding.AppBarBinding
import com.melvolio.settings_screen.DataModel
import com.utils.pdf.downloadOrOpenPdf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TaharatActivity : AppCompatActivityOrientation() {

    private val activity: AppCompatActivity by lazy { this }
    private val binding: ActivityTaharatBinding by lazy {
        ActivityTaharatBinding.inflate(layoutInflater)
    }

    private val colorUtils: ColorUtils by lazy { ColorUtils() }
    /**
     * The first access happens inside onCreate, and the !! makes a null from initColorModel throw
     * at that point.
     */
    private val colorModel: ColorModel by lazy { colorUtils.initColorModel(this)!! }
    private val drawableUtils: DrawableUtils by lazy { DrawableUtils() }

    internal var adapter: TaharatAdapter? = null

    /**
     * This is a property initializer, so getNamajShikkhaContentBaseUrl runs once per entry while
     * the activity is constructed, before onCreate.
     */
    internal val dataModels = arrayListOf(
        DataModel(
            "ইস্তিঞ্জা",
            "",
            "action_istenja",
            "istenja",
            "${getNamajShikkhaContentBaseUrl()}istenja.pdf"
        ),

        DataModel(
            "উযু",
            "",
            "action_ozu",
            "ozu",
            "${getNamajShikkhaContentBaseUrl()}ozu.pdf"
        ),

        DataModel(
            "গোসল",
            "",
            "action_bath",
            "taharat",
            "${getNamajShikkhaContentBaseUrl()}bath.pdf"
        ),

        DataModel(
            "তায়াম্মুম",
            "",
            "action_tayammum",
            "tayammum",
            "${getNamajShikkhaContentBaseUrl()}tayammum.pdf"
        ),
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        //Init action bar
        initActionBar(binding.appBar)

        //load theme
        loadTheme(binding)

        //initiate adapter
        adapter = TaharatAdapter(colorModel) { dataModel ->
            val url = dataModel.url!!
            // This takes the base name. For a URL ending in "/ozu.pdf", fileName is "ozu", while
            // the PdfModel also receives "ozu.pdf" as the full last path segment.
            val fileName = url.substringAfterLast("/")
                .substringBeforeLast(".")
            // The PdfModel combines the entry's title, details and image with the shared kitab
            // folder constant and both forms of the file name.
            val pdfModel = PdfModel(
                dataModel.title,
                dataModel.details,
                Constants.KITAB_PDF_FOLDER,
                url.substringAfterLast("/"),
                fileName,
                dataModel.image
            )
            url.downloadOrOpenPdf(activity, pdfModel)
        }

        binding.recyclerView.adapter = adapter

        // The IO launch switches straight back to Main, so submitList runs on the main thread.
        // Because it uses lifecycleScope, the work is cancelled if the activity is destroyed
        // first.
        lifecycleScope.launch(Dispatchers.IO) {
            withContext(Dispatchers.Main) {
                adapter?.submitList(dataModels)
            }
        }
    }

    /**
     * This hides the default title and shows an up arrow. The themed arrow replaces the default
     * indicator only when getToolbarLeftArrow returns non-null.
     */
    private fun initActionBar(appBarBinding: AppBarBinding) {
        setSupportActionBar(appBarBinding.appBar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false)
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowHomeEnabled(true)

            val drawable = drawableUtils.getToolbarLeftArrow(activity, colorModel)
            if (drawable != null) actionBar.setHomeAsUpIndicator(drawable)
        }

        // The title falls back to the localized default when the intent, its extras or the "title"
        // key is missing.
        appBarBinding.tvTitle.text =
            intent?.extras?.getString("title")
                ?: com.melvolio.core_module.localization.Constants.localizedString.mNamazShikkha

        // Tapping navigation finishes this activity instead of performing an up-navigation.
        appBarBinding.appBar.setNavigationOnClickListener {
            finish()
        }
    }

    /**
     * This sets the status and navigation colours with null arguments and applies the overlap
     * adjustment, then paints the root and the app bar from colorModel.
     */
    private fun loadTheme(binding: ActivityTaharatBinding) {
        StatusNavigation(activity).setStatusNavigationColor(null, null)

        fixContentOverlappingIssue(this, colorModel, colorUtils)

        colorModel.apply {
            binding.root.setBackgroundColor(backgroundColorInt)
            binding.appBar.apply {
                appBar.setBackgroundColor(toolbarColorInt)
                tvTitle.setTextColor(toolbarTitleColorInt)

            }
        }

    }

}
