/*
 * Drives a themed FAQ screen. onCreate reads the title, asset name and skip flag from the
 * arguments, lets saved state override them, and builds the color model. onCreateView then sets up
 * the action bar, the theme and the list, in that order, because setSkipTv reads the drawableUtils
 * and colorModel fields that earlier getters assign. The list comes from the named asset, parsed
 * by Gson and passed to ExpandedFaqAdapter inside ExpandedFaqParams. The navigation arrow and the
 * skip text both close the screen through the activity's back handling.
 */
package com.melvolio.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.melvolio.R
import com.melvolio.core_module.fixContentOverlappingIssue
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.core_module.theme.StatusNavigation
import com.melvolio.databinding.FragmentExpandedInfoBinding
import com.melvolio.question.helper.setupFastScrollScrollView
import com.utils.Utils
import com.utils.listeners.ItemClickListener

/**
Shows a titled list of expandable FAQ items loaded from an asset JSON file, with an optional skip button.
 */
class ExpandedInfoFragment : Fragment() {

    private lateinit var binding: FragmentExpandedInfoBinding
    /**
     * Both stay empty until filled from the arguments or saved state; assetJson is the asset name
     * passed to Utils.loadFromAsset.
     */
    private var headerTitle: String = ""
    private var assetJson: String = ""

    /**
     * Assigned in onCreate from requireActivity; the cast throws if the host is not an
     * AppCompatActivity.
     */
    private lateinit var activity: AppCompatActivity
    private var textColor: Int = 0
    private var iconColor: Int = 0
    private var toolbarTitleColor: Int = 0
    private var backgroundColor: Int = 0
    private var navbarColor: Int = 0
    private var willVisibleSkipButton: Boolean = false
    /**
     * The getters below assign these fields and build a fresh instance on each call; setSkipTv
     * reads the fields directly, so a getter must run first.
     */
    private lateinit var colorUtils: ColorUtils
    private lateinit var colorModel: ColorModel
    private lateinit var drawableUtils: DrawableUtils

    override fun onCreate(savedInstanceState: Bundle?) {
        setHasOptionsMenu(true)
        super.onCreate(savedInstanceState)
        activity = requireActivity() as AppCompatActivity

        // Arguments are read first so that values in savedInstanceState replace them; a key
        // missing from the saved state keeps the argument value.
        setArguments()
        savedInstanceState?.let { mState ->
            headerTitle = mState.getString("header_title") ?: headerTitle
            assetJson = mState.getString("asset_json") ?: assetJson
            willVisibleSkipButton = mState.getBoolean("can_skip", willVisibleSkipButton)
        }
        // Assigns the colorUtils and colorModel fields before any view is built.
        getColorUtils()
        getColorModel()
    }

    private fun setArguments() {
        arguments?.let { mArguments ->
            if (mArguments.containsKey("header_title")) {
                // The !! throws if the key is present but maps to null.
                headerTitle = mArguments.getString("header_title")!!
            }
            if (mArguments.containsKey("asset_json")) {
                assetJson = mArguments.getString("asset_json")!!
            }
            if (mArguments.containsKey("can_skip")) {
                willVisibleSkipButton = mArguments.getBoolean("can_skip")
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentExpandedInfoBinding.inflate(requireActivity().layoutInflater, container, false)

        val view: View = binding.root
        // Action bar setup runs first and assigns drawableUtils through getDrawableUtils, which
        // setSkipTv reads later.
        initActionBar()

        loadTheme()

        setupUI()

        Utils.showBannerAd(activity, view)

        return view
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments are cleared once the view exists, so a later onCreate takes these values from
        // the saved state instead.
        arguments?.clear()
    }


    override fun onSaveInstanceState(oldInstanceState: Bundle) {
        super.onSaveInstanceState(oldInstanceState)
        // The saved state is emptied after super stores it, so only the screen's title, asset name
        // and skip flag are restored on recreation.
        oldInstanceState.clear()
        oldInstanceState.putString("header_title", headerTitle)
        oldInstanceState.putString("asset_json", assetJson)
        oldInstanceState.putBoolean("can_skip", willVisibleSkipButton)
    }


    private fun initActionBar() {
        val appBar = binding.appBar
        activity.setSupportActionBar(appBar.appBar)

        activity.supportActionBar?.let { supportActionBar ->
            supportActionBar.setDisplayShowTitleEnabled(false)
            supportActionBar.setDisplayShowHomeEnabled(true)
            supportActionBar.setDisplayHomeAsUpEnabled(true)
            // The resource chevron is a fallback; it is replaced below only when
            // getToolbarLeftArrow returns a drawable.
            supportActionBar.setHomeAsUpIndicator(R.drawable.ic_chevron_left)
            val drawable =
                getDrawableUtils().getToolbarLeftArrow(
                    activity,
                    getColorModel()
                )
            drawable?.let {
                supportActionBar.setHomeAsUpIndicator(drawable)
            }


        }


        appBar.tvTitle.text = headerTitle



        appBar.appBar.setNavigationOnClickListener {
            activity.onBackPressed()
        }


    }


    private fun loadTheme() {
        StatusNavigation(activity).setStatusNavigationColor(null, null)

        fixContentOverlappingIssue(
            activity,
            getColorModel(),
            getColorUtils()
        )

        // Every color comes from a newly built color model: the toolbar gets toolbarColorInt, its
        // title gets toolbarTitleColorInt and the root layout gets the background color.
        backgroundColor = getColorModel().backgroundColorInt
        navbarColor = getColorModel().backgroundColorInt

        val toolbarColor = getColorModel().toolbarColorInt
        toolbarTitleColor = getColorModel().toolbarTitleColorInt

        backgroundColor = getColorModel().backgroundColorInt
        textColor = getColorModel().backgroundTitleColorBoldInt
        iconColor = getColorModel().backgroundColorfulTitleColorInt


        binding.appBar.appBar.setBackgroundColor(toolbarColor)

        binding.appBar.tvTitle.setTextColor(toolbarTitleColor)


        binding.rootLayout.setBackgroundColor(backgroundColor)
    }

    private fun setupUI() {

        binding.scrollView.setupFastScrollScrollView(activity)


        setFaqRecyclerView(binding)

        setSkipTv(binding.tvSkip)

    }

    private fun setFaqRecyclerView(binding: FragmentExpandedInfoBinding) {
        // TypeToken keeps the List<ExpandedFaq> element type that erasure would drop, so Gson
        // builds ExpandedFaq objects, and for a List type Gson creates an ArrayList, which matches
        // the params field. The click listener does nothing, and willExpandZakat keeps its false
        // default.
        binding.rvFaqs.adapter = ExpandedFaqAdapter(
            ExpandedFaqParams(
                activity,
                Gson().fromJson(
                    Utils.loadFromAsset(activity, assetJson),
                    object : TypeToken<List<ExpandedFaq>>() {}.type
                ),
                getColorModel(),
                getDrawableUtils(),
                itemClickListener = ItemClickListener { })
        )
    }

    private fun setSkipTv(skipTvFaq: TextView) {
        // There is no else branch, so when the flag is false the view keeps the visibility set in
        // the layout.
        if (willVisibleSkipButton)
            skipTvFaq.visibility = View.VISIBLE

        // The ripple is built from the toolbar and background colors, using fields assigned by
        // earlier getter calls.
        skipTvFaq.background = drawableUtils.getAdaptiveRippleDrawable(
            colorModel.toolbarColorInt,
            colorModel.backgroundColorInt
        )
        skipTvFaq.setTextColor(colorModel.toolbarTitleColorInt)

        // Skipping just leaves the screen, through the same back handling as the navigation arrow.
        skipTvFaq.setOnClickListener {
            activity.onBackPressed()
        }
    }


    private fun getColorUtils(): ColorUtils {
        colorUtils = ColorUtils()
        return colorUtils
    }

    private fun getColorModel(): ColorModel {
        // Builds a new color model from the activity on every call; the !! throws if
        // initColorModel returns null.
        colorModel = getColorUtils().initColorModel(activity)!!
        return colorModel
    }

    private fun getDrawableUtils(): DrawableUtils {
        drawableUtils = DrawableUtils()
        return drawableUtils
    }

    override fun onResume() {
        super.onResume()
        // Switched on while the fragment is resumed and off again in onPause, so the two calls
        // stay paired.
        Utils.screenDisplayOnOff(requireActivity(), true)
    }

    override fun onPause() {
        super.onPause()
        Utils.screenDisplayOnOff(requireActivity(), false)
    }


}
