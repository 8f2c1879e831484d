/*
 * Shows a list of expandable FAQ entries parsed from a JSON asset, with a themed toolbar, a banner
 * ad and an optional skip label. onCreate reads the title, asset name and skip flag from the
 * arguments and then from any saved state, which overrides them, and builds the colour model.
 * onCreateView then sets up the toolbar, the theme and the list in that order. Both the up arrow
 * and the skip label call the activity's onBackPressed. Utils.screenDisplayOnOff is switched on in
 * onResume and off in onPause.
 */
package com.utils.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.melvolio.R
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.core_module.theme.StatusNavigation
import com.melvolio.databinding.FragmentExpandedInfoBinding
import com.melvolio.core_module.setupFastScrollScrollView
import com.utils.Utils

class ExpandedInfoFragment : Fragment() {

    private lateinit var activity: AppCompatActivity
    private lateinit var binding: FragmentExpandedInfoBinding

    /**
     * Only ever switches the skip label to visible; when false, the label keeps whatever
     * visibility the layout gives it.
     */
    private var willVisibleSkipButton = false

    private lateinit var colorModel: ColorModel
    private var textColor: Int = 0
    private var iconColor: Int = 0
    private var toolbarTitleColor: Int = 0
    private var backgroundColor: Int = 0
    private var navbarColor: Int = 0
    private lateinit var colorUtils: ColorUtils
    private lateinit var drawableUtils: DrawableUtils

    private var headerTitle: String = ""
    private var assetJson: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        setHasOptionsMenu(true)
        super.onCreate(savedInstanceState)
        // Throws ClassCastException if the host activity is not an AppCompatActivity.
        activity = requireActivity() as AppCompatActivity

        // Arguments are read first so that saved values can replace them; a key missing from the
        // saved state keeps the argument value through the elvis defaults.
        setArguments()
        savedInstanceState?.let { mState ->
            headerTitle = mState.getString("header_title") ?: headerTitle
            assetJson = mState.getString("asset_json") ?: assetJson
            willVisibleSkipButton = mState.getBoolean("can_skip", willVisibleSkipButton)
        }
        // The getters assign the lateinit colorUtils and colorModel fields as a side effect, so
        // setSkipTv can later read colorModel directly.
        getColorUtils()
        getColorModel()
    }

    private fun setArguments() {
        arguments?.let { argMap ->
            argMap.apply {
                if (containsKey("header_title")) {
                    // The non-null assertion throws if the key is present but was stored with a
                    // null value.
                    headerTitle = getString("header_title")!!
                }
                if (containsKey("asset_json")) {
                    assetJson = getString("asset_json")!!
                }
                if (containsKey("can_skip")) {
                    willVisibleSkipButton = getBoolean("can_skip")
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with attachToRoot false, because the fragment manager attaches the returned
        // root itself.
        binding = FragmentExpandedInfoBinding.inflate(requireActivity().layoutInflater, container, false)
        val rootView: LinearLayout = binding.root

        // Must run before setupUI: getDrawableUtils here assigns the drawableUtils field that
        // setSkipTv reads.
        initActionBar()

        loadTheme()

        setupUI()

        Utils.showBannerAd(activity, rootView)

        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Arguments are dropped once the view exists, so a later onCreate takes these values from
        // the saved state instead.
        val argMap = arguments
        argMap?.clear()
    }

    /**
     * Clears the saved state after the superclass has written it, so a recreated fragment gets
     * back only the screen's title, asset name and skip flag from this bundle.
     */
    override fun onSaveInstanceState(oldInstanceState: Bundle) {
        super.onSaveInstanceState(oldInstanceState)
        oldInstanceState.clear()
        oldInstanceState.putString("header_title", headerTitle)
        oldInstanceState.putString("asset_json", assetJson)
        oldInstanceState.putBoolean("can_skip", willVisibleSkipButton)
    }

    private fun initActionBar() {
        val appBarBinding = binding.appBar

        activity.apply {
            setSupportActionBar(appBarBinding.appBar)
            supportActionBar?.let {
                it.setDisplayShowTitleEnabled(false)
                it.setDisplayShowHomeEnabled(true)
                it.setDisplayHomeAsUpEnabled(true)
                // The plain chevron stays as the fallback and is replaced only when
                // getToolbarLeftArrow returns a drawable.
                it.setHomeAsUpIndicator(R.drawable.ic_chevron_left)

                val drwUtils = getDrawableUtils()
                // Inside activity.apply, this refers to the activity, not the fragment.
                drwUtils.getToolbarLeftArrow(this, getColorModel())?.let { drw ->
                    it.setHomeAsUpIndicator(drw)
                }
            }
        }

        appBarBinding.apply {
            tvTitle.text = headerTitle
            appBar.setNavigationOnClickListener {
                activity.onBackPressed()
            }
        }
    }


    private fun loadTheme() {
        val statusNavigation = StatusNavigation(activity)
        statusNavigation.setStatusNavigationColor(null, null)

        // Each getColorModel call builds a fresh model through initColorModel and reassigns the
        // colorModel field, so this method builds the model six times.
        backgroundColor = getColorModel().backgroundColorInt
        navbarColor = getColorModel().backgroundColorInt

        val toolbarBackgroundColor = getColorModel().toolbarColorInt
        toolbarTitleColor = getColorModel().toolbarTitleColorInt
        val layoutCanvasColor = getColorModel().backgroundColorInt
        textColor = getColorModel().backgroundTitleColorBoldInt
        iconColor = getColorModel().backgroundColorfulTitleColorInt

        // Only the toolbar, its title and the root layout are coloured here; the other colour
        // fields are just stored.
        binding.appBar.appBar.setBackgroundColor(toolbarBackgroundColor)
        binding.appBar.tvTitle.setTextColor(toolbarTitleColor)

        binding.rootLayout.setBackgroundColor(layoutCanvasColor)
    }

    private fun setupUI() {
        val binding = binding

        setupFastScrollScrollView(binding.scrollView, activity)

        setFaqRecyclerView(binding)

        setSkipTv(binding.tvSkip)
    }

    private fun setFaqRecyclerView(binding: FragmentExpandedInfoBinding) {
        binding.apply {
            val assetStr = Utils.loadFromAsset(activity, assetJson)
            // The TypeToken keeps the generic element type so Gson builds ExpandedFaq objects
            // rather than maps; for a List target Gson creates an ArrayList, which makes the
            // declared type work. Malformed JSON makes fromJson throw.
            val faqs: ArrayList<ExpandedFaq> = Gson().fromJson(assetStr, object : TypeToken<List<ExpandedFaq>>() {}.type)
            // The trailing lambda ignores its argument, so clicking an entry triggers nothing
            // extra here.
            val faqAdapterParam =
                ExpandedFaqParams(activity, faqs, getColorModel(), getDrawableUtils()) { _ ->

                }
            rvFaqs.adapter = ExpandedFaqAdapter(faqAdapterParam)
        }
    }

    private fun setSkipTv(tv: TextView) {
        if (willVisibleSkipButton) {
            tv.visibility = View.VISIBLE
        }

        // The ripple background is built from the toolbar and background colours, and the text
        // uses the toolbar title colour, so the label matches the toolbar.
        tv.background = drawableUtils.getAdaptiveRippleDrawable(
            colorModel.toolbarColorInt,
            colorModel.backgroundColorInt)


        tv.setTextColor(colorModel.toolbarTitleColorInt)
        tv.setOnClickListener {
            activity.onBackPressed()
        }

    }

    /**
     * Every call creates a new instance and overwrites the field rather than reusing an existing
     * one.
     */
    private fun getColorUtils(): ColorUtils {
        colorUtils = ColorUtils()
        return colorUtils
    }

    private fun getColorModel(): ColorModel {
        colorModel = getColorUtils().initColorModel(activity)!!
        return colorModel
    }

    private fun getDrawableUtils(): DrawableUtils {
        drawableUtils = DrawableUtils()
        return drawableUtils
    }


    override fun onResume() {
        super.onResume()
        // Set to true while resumed and back to false in onPause, so the two calls always pair up
        // across the visible lifetime.
        Utils.screenDisplayOnOff(requireActivity(), true)
    }

    override fun onPause() {
        super.onPause()
        Utils.screenDisplayOnOff(requireActivity(), false)
    }

}
