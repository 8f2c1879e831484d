/*
 * Shows a hajj or umrah guide menu from the title and hajj flag passed in the launching intent.
 * onCreate reads those extras, sets up the toolbar, attaches the four tile layouts to onClick and
 * then calls loadTheme. loadTheme copies colors from the lazily built ColorModel into fields,
 * paints the toolbar and tiles, then calls prepareData and hands the resulting list to a
 * HajjImageItemAdapter. prepareData picks the list and the tile visibility from isHajj. clickItem
 * later reads that same list at the position the adapter reports. Taps start MapImageActivity or
 * MapImageTextActivity with a Bundle of extras.
 */
package com.melvolio.hajj.map

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.melvolio.R
import com.melvolio.core_module.activity_lib.AppCompatActivityLib
import com.melvolio.core_module.fixContentOverlappingIssue
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.core_module.theme.StatusNavigation
import com.melvolio.databinding.ActivityMapsBinding
import com.melvolio.databinding.AppBarBinding
import com.melvolio.databinding.MapLayoutBinding
import com.melvolio.settings_screen.DataModel
import com.utils.Keys
import com.utils.listeners.ItemClickListener

class MapActivity : AppCompatActivityLib(), View.OnClickListener {
    private val colorUtils: ColorUtils by lazy { ColorUtils() }
    /**
     * Built on first use. The !! throws if initColorModel returns null, and the first access comes
     * in onCreate while building the themed toolbar arrow.
     */
    private val colorModel: ColorModel by lazy { colorUtils.initColorModel(this)!! }
    private val drawableUtils: DrawableUtils by lazy { DrawableUtils() }

    /**
     * Defaults to true, so a launch without the Keys.IS_HAJJ extra shows the hajj list and the
     * week and photo tiles.
     */
    private var isHajj = true

    /**
     * Assigned only in prepareData. Reading it before that, in loadTheme or clickItem, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var dataModels: ArrayList<DataModel>

    private lateinit var activity: MapActivity

    /**
     * Theme colors cached by loadTheme. They stay 0 until then, and getLayoutPressedDrawable reads
     * backgroundColor and backgroundColorPressed from these fields.
     */
    private var toolbarColor = 0
    private var toolbarTitleColor = 0
    private var backgroundColor = 0
    private var backgroundColorPressed = 0
    private var textColor = 0
    private var iconColor = 0


    private lateinit var binding: ActivityMapsBinding


    /**
     * Stays empty unless the launching intent carries a title extra; it ends up in tvTitle.
     */
    private var title: String = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMapsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must be set before the click listeners and loadTheme below, which read this lateinit
        // field.
        activity = this


        // With no extras at all, title stays empty and isHajj stays true.
        intent.extras?.let {
            if (it.containsKey("title")) {
                title = it.getString("title")!!
            }

            if (it.containsKey(Keys.IS_HAJJ)) {
                isHajj = it.getBoolean(Keys.IS_HAJJ)
            }


        }

        // Hide Title
        val toolbar = binding.appBar.appBar
        setSupportActionBar(toolbar)
        supportActionBar?.run {
            setDisplayShowTitleEnabled(false)
            setDisplayShowHomeEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_chevron_left)


            // The resource arrow set just above is replaced only when getToolbarLeftArrow returns
            // a non-null drawable.
            drawableUtils.getToolbarLeftArrow(activity, colorModel)?.let {
                setHomeAsUpIndicator(it)
            }
        }
        // The up arrow behaves like the system back action.
        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }


        findViewById<TextView>(R.id.tvTitle).text = title

        binding.mapLayout.layoutMinaMap.setOnClickListener(activity)
        binding.mapLayout.layoutArafaMap.setOnClickListener(activity)
        binding.mapLayout.layoutHajjWeek.setOnClickListener(activity)
        binding.mapLayout.layoutHajjPhoto.setOnClickListener(activity)


        // Besides coloring views, this builds the list through prepareData and attaches the
        // adapter.
        loadTheme(binding.appBar)
    }

    /**
     * The Mina and Arafa tiles open MapImageActivity with a title and an image name under
     * Keys.IMAGE_NAME. The week and photo tiles open MapImageTextActivity, and the two differ only
     * in week_image, 1 or 2.
     */
    override fun onClick(v: View) {
        when (v.id) {

            R.id.layoutMinaMap -> {
                val intent = Intent(this, MapImageActivity::class.java)
                val bundle = Bundle()
                bundle.putString("title", "মিনার ম্যাপ")
                bundle.putString(Keys.IMAGE_NAME, "ic_mina")
                intent.putExtras(bundle)
                startActivity(intent)
            }

            R.id.layoutArafaMap -> {
                intent = Intent(this, MapImageActivity::class.java)
                val bundle = Bundle()
                bundle.putString("title", "আরাফার ম্যাপ")
                bundle.putString(Keys.IMAGE_NAME, "ic_arafa")
                intent.putExtras(bundle)
                startActivity(intent)
            }

            R.id.layoutHajjWeek -> {
                intent = Intent(this, MapImageTextActivity::class.java)
                val bundle = Bundle()
                bundle.putInt("week_image", 1)
                intent.putExtras(bundle)
                startActivity(intent)
            }

            R.id.layoutHajjPhoto -> {
                intent = Intent(this, MapImageTextActivity::class.java)
                val bundle = Bundle()
                bundle.putInt("week_image", 2)
                intent.putExtras(bundle)
                startActivity(intent)
            }
        }
    }


    private fun loadTheme(appBar: AppBarBinding) {

        StatusNavigation(activity).setStatusNavigationColor(null, null)


        fixContentOverlappingIssue(this, colorModel, colorUtils)

        // These fields must be filled before getLayoutPressedDrawable runs below, since it reads
        // backgroundColor and backgroundColorPressed from them.
        toolbarColor = colorModel.toolbarColorInt
        toolbarTitleColor = colorModel.toolbarTitleColorInt
        backgroundColor = colorModel.backgroundColorInt
        backgroundColorPressed = colorModel.backgroundColorSelectedInt
        textColor = colorModel.backgroundTitleColorInt
        iconColor = colorModel.backgroundColorfulTitleColorInt



        appBar.appBar.setBackgroundColor(toolbarColor)
        appBar.tvTitle.setTextColor(toolbarTitleColor)



        binding.rootLayout.setBackgroundColor(backgroundColor)

        // Each tile calls getLayoutPressedDrawable separately instead of sharing one returned
        // value.
        binding.mapLayout.layoutMinaMap.background = getLayoutPressedDrawable()
        binding.mapLayout.layoutArafaMap.background = getLayoutPressedDrawable()
        binding.mapLayout.layoutHajjWeek.background = getLayoutPressedDrawable()
        binding.mapLayout.layoutHajjPhoto.background = getLayoutPressedDrawable()



        binding.mapLayout.tvMinaMap.setTextColor(textColor)
        binding.mapLayout.tvArafaMap.setTextColor(textColor)
        binding.mapLayout.tvHajjWeek.setTextColor(textColor)
        binding.mapLayout.tvHajjPhoto.setTextColor(textColor)



        // The view strips reuse the pressed color as a plain background.
        binding.mapLayout.viewMinaMap.setBackgroundColor(backgroundColorPressed)
        binding.mapLayout.viewArafaMap.setBackgroundColor(backgroundColorPressed)
        binding.mapLayout.viewHajjWeek.setBackgroundColor(backgroundColorPressed)
        binding.mapLayout.viewHajjPhoto.setBackgroundColor(backgroundColorPressed)

        // Must come before the adapter is built, because dataModels is lateinit and is passed into
        // HajjImageModel.
        prepareData()


        binding.mapLayout.recyclerView.setHasFixedSize(true)
        binding.mapLayout.recyclerView.layoutManager = LinearLayoutManager(activity)

        val hajjImageItemAdapter =
            HajjImageItemAdapter(HajjImageModel(colorModel, drawableUtils, dataModels,ItemClickListener {
                clickItem(it)
            }))
        binding.mapLayout.recyclerView.adapter = hajjImageItemAdapter

    }

    private fun prepareData() {
        // Hajj mode lists five entries and shows the week and photo tiles. Umrah mode lists two
        // entries and hides all four tiles. Both modes hide the Mina and Arafa tiles.
        if (isHajj) {
            dataModels = arrayListOf<DataModel>(
                DataModel(
                    "ইহরাম অবস্থায় নিষিদ্ধ কাজ",
                    "action_haz_ihram_forbidden","haz_omra_ihram"
                ),
                DataModel("এক নজরে হজ্জের আহকাম", "action_haz","haz"),
                DataModel("হজ্জের ১ম, ২য় ও ৩য় দিনের আমল\n৭, ৮, ৯ যিলহজ্জ", "action_haz_7_8_9","haz_7_8_9"),
                DataModel("হজ্জের ৪র্থ, ৫ম দিনের আমল\n১০, ১১ যিলহজ্জ", "action_haz_10_11","haz_10_11"),
                DataModel("হজ্জের ৬ষ্ঠ, ৭ম দিনের আমল\n১২, ১৩ যিলহজ্জ", "action_haz_12_13","haz_12_13"),
            )
            binding.mapLayout.layoutMinaMap.visibility = View.GONE
            binding.mapLayout.layoutArafaMap.visibility = View.GONE
            binding.mapLayout.layoutHajjWeek.visibility = View.VISIBLE
            binding.mapLayout.layoutHajjPhoto.visibility = View.VISIBLE
        } else {
            dataModels = arrayListOf<DataModel>(
                DataModel(
                    "ইহরাম অবস্থায় নিষিদ্ধ কাজ",
                    "action_omra_ihram_forbidden","haz_omra_ihram"
                ),
                DataModel("এক নজরে উমরার আহকাম", "action_omra","omra"),
            )
            binding.mapLayout.layoutMinaMap.visibility = View.GONE
            binding.mapLayout.layoutArafaMap.visibility = View.GONE
            binding.mapLayout.layoutHajjWeek.visibility = View.GONE
            binding.mapLayout.layoutHajjPhoto.visibility = View.GONE
        }
    }

    /**
     * pos must be a valid index into the list built by prepareData, or the lookup throws
     * IndexOutOfBoundsException. The image name gets a haz_omra/ prefix, so an image value such as
     * haz_10_11 is sent as haz_omra/haz_10_11.
     */
    private fun clickItem(pos: Int) {
        val intent = Intent(this, MapImageActivity::class.java)
        val bundle = Bundle()
        val dataModel = dataModels[pos]
        bundle.putString("title", dataModel.title)
        bundle.putString(Keys.IMAGE_NAME, "haz_omra/${dataModel.image}")
        intent.putExtras(bundle)
        startActivity(intent)
    }



    /**
     * Builds the drawable from the cached normal and pressed colors. If called before loadTheme
     * assigns them, both colors would be 0.
     */
    private fun getLayoutPressedDrawable(): Drawable? {
        return drawableUtils.getAdaptiveRippleDrawable(backgroundColor,backgroundColorPressed)
    }
}
