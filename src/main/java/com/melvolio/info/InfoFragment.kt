/*
 * Builds a screen that shows one title and one block of text. onCreate reads these values from the
 * fragment arguments and then lets any saved state replace them. onCreateView inflates the binding
 * and fills the toolbar, theme colours and text view, in that order, before adding the banner ad.
 * The views only exist after inflation, and setupUI reads the colorModel field that onCreate and
 * loadTheme already filled in. onResume and onPause call Utils.screenDisplayOnOff with true and
 * false.
 */
package com.melvolio.info

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.melvolio.R
import com.melvolio.core_module.setJustificationMode
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.core_module.theme.StatusNavigation
import com.melvolio.databinding.FragmentInfoBinding
import com.melvolio.question.helper.setupFastScrollScrollView
import com.utils.Constants
import com.utils.hasImage
import com.utils.setHtmlText
import com.utils.KotlinUtils
import com.utils.Utils

/**
 * Shows a header title and one block of info text, taken from the fragment arguments (or, once
 * re-created, from its saved state), inside a themed toolbar screen with a banner ad.
 */
class InfoFragment : Fragment() {
    private lateinit var binding: FragmentInfoBinding
    private lateinit var colorUtils: ColorUtils
    private lateinit var colorModel: ColorModel
    private lateinit var drawableUtils: DrawableUtils
    private lateinit var activity: AppCompatActivity
    private var headerTitle: String = ""
    private var infoText: String = ""
    /**
     * Non-blank content here wins over infoText in setupUI, whether or not isHtml is set.
     */
    private var infoTextCharSequence: SpannableStringBuilder = SpannableStringBuilder()
    private var isHtml: Boolean = false

    //colors region
    private var backgroundColor = 0
    private var navbarColor = 0
    private var toolbarTitleColor = 0
    private var textColor = 0
    private var iconColor = 0

    /**
     * setHasOptionsMenu is called before super. Saved values fall back to the argument values when
     * a key is absent, so a missing "details" key keeps the text from the arguments. getColorModel
     * must run here because setupUI reads colorModel directly, and the lateinit field would throw
     * if it had not been set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setHasOptionsMenu(true)
        super.onCreate(savedInstanceState)
        activity = requireActivity() as AppCompatActivity
        setArguments()
        savedInstanceState?.let { mState ->
            headerTitle = mState.getString("header_title") ?: headerTitle
            infoText = mState.getString("details") ?: infoText
            mState.getCharSequence("is_spn_details")
                ?.let { infoTextCharSequence = SpannableStringBuilder(it) }
            isHtml = mState.getBoolean(Constants.IS_HTML, isHtml)
        }
        getColorUtils()
        getColorModel()
    }

    /**
     * Each getString!! throws if its key is present but maps to null. For "is_spn_details" only
     * the key's presence is checked, and the text itself comes from Constants.SPANNABLE_DETAILS,
     * not from the bundle.
     */
    private fun setArguments() {
        val bundle = arguments
        if (bundle != null) {
            if (bundle.containsKey("header_title")) {
                headerTitle = bundle.getString("header_title")!!
            }
            if (bundle.containsKey("details")) {
                infoText = bundle.getString("details")!!
            }
            if (bundle.containsKey("is_spn_details")) {
                infoTextCharSequence = Constants.SPANNABLE_DETAILS
            }
            if (bundle.containsKey(Constants.IS_HTML)) {
                isHtml = bundle.getBoolean(Constants.IS_HTML)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflates with the activity's layoutInflater rather than the inflater parameter.
        binding = FragmentInfoBinding.inflate(
            requireActivity().layoutInflater, container, false
        )

        val views = arrayOf(
            binding.tvInfo
        )
        activity.setJustificationMode(*views)
        val fragmentLayout: LinearLayout = binding.root

        // These three steps must come after inflation because each one writes to binding views.
        initActionBar()
        loadTheme()
        setupUI()
        // Finally, set up the banner ad.
        Utils.showBannerAd(activity, fragmentLayout)
        return fragmentLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments are cleared once the view exists, so a later onCreate takes the title and
        // text from the saved state instead.
        arguments?.clear()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only the title and text are kept across recreation, in place of the cleared arguments.
        outState.clear()
        outState.putString("header_title", headerTitle)
        outState.putString("details", infoText)
        // The spannable is written even when it is empty. On restore, getCharSequence then returns
        // it, so an empty builder stays empty and setupUI falls through to infoText.
        outState.putCharSequence("is_spn_details", infoTextCharSequence)
        outState.putBoolean(Constants.IS_HTML, isHtml)
    }


    private fun initActionBar() {
        activity.setSupportActionBar(binding.appBar.appBar)
        activity.supportActionBar?.apply {
            setDisplayShowTitleEnabled(false)
            setDisplayShowHomeEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            // The resource arrow is the fallback. It is replaced only when getToolbarLeftArrow
            // returns a non-null drawable built from the current colour model.
            setHomeAsUpIndicator(R.drawable.ic_chevron_left)
            val homeIndicator = getDrawableUtils().getToolbarLeftArrow(activity, getColorModel())
            if (homeIndicator != null) {
                setHomeAsUpIndicator(homeIndicator)
            }

        }
        binding.appBar.tvTitle.text = headerTitle
        // Toolbar navigation is routed to the activity's back handling.
        binding.appBar.appBar.setNavigationOnClickListener { activity.onBackPressed() }
    }


    //loadTheme region
    private fun loadTheme() {
        // Only the toolbar background, the title colour and the root background are applied here,
        // although several other colours are read into fields.
        StatusNavigation(activity).setStatusNavigationColor(null, null)
        backgroundColor = getColorModel().backgroundColorInt
        navbarColor = getColorModel().backgroundColorInt
        val toolBarColor: Int = getColorModel().toolbarColorInt
        toolbarTitleColor = getColorModel().toolbarTitleColorInt
        val parentFrameLayoutColor: Int = getColorModel().backgroundColorInt
        textColor = getColorModel().backgroundTitleColorBoldInt
        iconColor = getColorModel().backgroundColorfulTitleColorInt
        binding.appBar.appBar.setBackgroundColor(toolBarColor)
        binding.appBar.tvTitle.setTextColor(toolbarTitleColor)
        binding.rootLayout.setBackgroundColor(parentFrameLayoutColor)
    }
    //loadTheme region ends

    //setupUI region
    private fun setupUI() {
        binding.scrollView.setupFastScrollScrollView(activity)

        binding.tvInfo.apply {
            // Branch order: non-blank spannable first, then HTML, then plain text. For example, an
            // empty spannable with isHtml true and an infoText without an image goes to
            // KotlinUtils.setTextViewHTML. Plain and spannable text both pass 1.2f and 1.0f to
            // getArabicBanglaText.
            if (infoTextCharSequence.isNotBlank()) {
                setText(Utils.getArabicBanglaText(activity, infoTextCharSequence, 1.2f, 1.0f))
            } else if (isHtml) {
                if (infoText.hasImage) {
                    setHtmlText(infoText)
                } else {
                    KotlinUtils.setTextViewHTML(activity, this, infoText, colorModel)
                    //isHtml true
                }
            } else {
                setText(
                    Utils.getArabicBanglaText(
                        activity, infoText, 1.2f, 1.0f
                    )
                )
            }
            // Runs after whichever branch filled the text, so all three paths get the same base
            // colour.
            setTextColor(colorModel.backgroundTitleColorInt)
        }
    }

    //setupUI region ends
    //getColorUtils region
    private fun getColorUtils(): ColorUtils {
        // Each call builds a new ColorUtils and replaces the field.
        colorUtils = ColorUtils()
        return colorUtils
    }
    //getColorUtils region ends

    //getColorModel region
    private fun getColorModel(): ColorModel {
        getColorUtils()
        // Every call rebuilds ColorUtils and recomputes the model, and loadTheme alone calls this
        // seven times. The !! throws if initColorModel returns null.
        colorModel = colorUtils.initColorModel(activity)!!
        return colorModel
    }
    //getColorModel region ends

    private fun getDrawableUtils(): DrawableUtils {
        // Returns a new DrawableUtils on each call.
        drawableUtils = DrawableUtils()
        return drawableUtils
    }

    //The App is in foreground
    override fun onResume() {
        super.onResume()

        // Paired with the false call in onPause, so the setting only holds while this fragment is
        // resumed.
        Utils.screenDisplayOnOff(requireActivity(), true)

    }

    override fun onPause() {
        super.onPause()
        //The App is in Background
        Utils.screenDisplayOnOff(requireActivity(), false)


    }
}
