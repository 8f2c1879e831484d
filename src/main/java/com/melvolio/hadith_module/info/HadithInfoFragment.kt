/*
 * Shows a titled, scrollable info text with an optional explanation link, colored from a theme
 * color model. onCreate fills the text fields from arguments and then from any saved state, so
 * saved values win. onCreateView then builds the action bar, applies the theme, renders the text
 * and adds a banner. onViewCreated clears the arguments, so a later recreation depends on what
 * onSaveInstanceState wrote. Utils.screenDisplayOnOff is called with true on resume and false on
 * pause.
 */
package com.melvolio.hadith_module.info

import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.dorrovia.utils.KotlinUtils
import com.dorrovia.utils.Utils
import com.dorrovia.utils.ads.BannerAdUtils
import com.dorrovia.utils.setupFastScrollScrollView
import com.melvolio.core_module.fixContentOverlappingIssue
import com.melvolio.core_module.format
import com.melvolio.core_module.setJustificationMode
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.core_module.theme.StatusNavigation
import com.melvolio.hadith_module.Constants
import com.melvolio.hadith_module.R
import com.melvolio.hadith_module.databinding.FragmentHadithInfoBinding

class HadithInfoFragment: Fragment() {

    /**
     * Assigned in onCreate; every later step uses it, so none may run before onCreate.
     */
    private lateinit var activity: AppCompatActivity
    private lateinit var binding: FragmentHadithInfoBinding
    private lateinit var colorUtils: ColorUtils
    private lateinit var colorModel: ColorModel
    private lateinit var drawableUtils: DrawableUtils

    private var backgroundColor = 0
    private var navbarColor = 0
    private var toolbarTitleColor = 0
    private var textColor = 0
    private var iconColor = 0

    /**
     * These text fields default to empty or false; setArguments overwrites them first, then saved
     * state does.
     */
    private var headerTitle = ""
    private var infoText = ""
    private var isHtml = false
    private var explanationTitle = ""
    private var explanationDetails = ""

    /**
     * When non-blank, this text takes priority over infoText and isHtml in setupUI.
     */
    private var infoTextCharSequence: SpannableStringBuilder = SpannableStringBuilder()

    override fun onCreate(savedInstanceState: Bundle?) {
        setHasOptionsMenu(true)
        super.onCreate(savedInstanceState)
        activity = requireActivity() as AppCompatActivity

        // Arguments are read before saved state, so a restored value replaces the argument value.
        // A saved key that is missing keeps the current value through the elvis fallback.
        setArguments()
        savedInstanceState?.let { mState ->
            headerTitle = mState.getString("header_title") ?: headerTitle
            infoText = mState.getString("details") ?: infoText
            mState.getCharSequence("is_spn_details")
                ?.let { infoTextCharSequence = SpannableStringBuilder(it) }
            explanationTitle = mState.getString("explanation_title") ?: explanationTitle
            explanationDetails = mState.getString("explanation_details") ?: explanationDetails
            isHtml = mState.getBoolean("IS_HTML", isHtml)
        }
        // Builds colorUtils and colorModel before onCreateView, because setupUI reads the
        // colorModel field directly.
        getColorUtils()
        getColorModel()

    }

    private fun setArguments(){
        arguments?.let {
            if (it.containsKey("header_title")){
                headerTitle = it.getString("header_title","")
            }
            if (it.containsKey("details")){
                infoText = it.getString("details","")
            }

            if (it.containsKey("is_spn_details")){
                // Only the key's presence matters; the text comes from the shared
                // Constants.SPANNABLE_DETAILS, not from the bundle value.
                infoTextCharSequence = Constants.SPANNABLE_DETAILS
            }
            if (it.containsKey("explanation_title")){
                explanationTitle = it.getString("explanation_title","")
            }
            if (it.containsKey("explanation_details")){
                explanationDetails = it.getString("explanation_details","")
            }
            if (it.containsKey("IS_HTML")){
                isHtml = it.getBoolean("IS_HTML")
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // inflate the layout from binding reference
        binding = FragmentHadithInfoBinding.inflate(requireActivity().layoutInflater, container, false)
        // Justification is set on tvInfo before its text is assigned in setupUI.
        activity.setJustificationMode(binding.tvInfo)
        val view = binding.root

        // The action bar needs headerTitle, which onCreate has already settled. setupUI runs after
        // loadTheme, whose getColorModel calls have refreshed the colorModel field.
        initActionBar()
        loadTheme()
        setupUI()
        BannerAdUtils.showBannerAd(activity,view)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments are cleared once the view exists, so a later onCreate takes the texts from the
        // saved state instead.
        arguments?.clear()
    }

    override fun onSaveInstanceState(oldInstanceState: Bundle) {
        super.onSaveInstanceState(oldInstanceState)
        // The saved state is emptied after the superclass writes it, so only the texts survive
        // process or configuration recreation.
        oldInstanceState.clear()
        oldInstanceState.putString("header_title", headerTitle)
        oldInstanceState.putString("details", infoText)
        // Stores the spannable text itself, so a restore rebuilds it from the bundle instead of
        // from Constants.
        oldInstanceState.putCharSequence("is_spn_details", infoTextCharSequence)
        oldInstanceState.putString("explanation_title", explanationTitle)
        oldInstanceState.putString("explanation_details", explanationDetails)
        oldInstanceState.putBoolean("IS_HTML", isHtml)
    }


    /*
    * function for setup actionbar
    * */
    private fun initActionBar() {
        val appBar = binding.appBar
        activity.setSupportActionBar(appBar.appBar)
        val actionBar: ActionBar? = activity.supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false)
            actionBar.setDisplayShowHomeEnabled(true)
            actionBar.setDisplayHomeAsUpEnabled(true)
            // The plain chevron is set first and stays only if the themed arrow below comes back
            // null.
            actionBar.setHomeAsUpIndicator(R.drawable.ic_chevron_left)

            val drawable = getDrawableUtils().getToolbarLeftArrow(activity, getColorModel())
            if (drawable != null) actionBar.setHomeAsUpIndicator(drawable)
        }
        appBar.tvTitle.text = headerTitle
        // Pressing the toolbar's navigation icon is handled as a back press on the host activity.
        appBar.appBar.setNavigationOnClickListener { activity.onBackPressed() }
    }

    private fun loadTheme(){
        StatusNavigation(activity).setStatusNavigationColor(null, null)
        fixContentOverlappingIssue(activity,getColorModel(),getColorUtils())
        // Each getColorModel call creates a new ColorUtils and ColorModel and reassigns both
        // fields.
        backgroundColor = getColorModel().backgroundColorInt
        navbarColor = getColorModel().backgroundColorInt
        val toolbarColor = getColorModel().toolbarColorInt
        toolbarTitleColor = getColorModel().toolbarTitleColorInt
        val rootBgColor = getColorModel().backgroundColorInt
        textColor = getColorModel().backgroundTitleColorBoldInt
        iconColor = getColorModel().backgroundColorfulTitleColorInt

        binding.appBar.appBar.setBackgroundColor(toolbarColor)
        binding.appBar.tvTitle.setTextColor(toolbarTitleColor)
        binding.rootLayout.setBackgroundColor(rootBgColor)

    }

    private fun setupUI(){
        binding.scrollView.setupFastScrollScrollView(activity)
        val tvInfo = binding.tvInfo
        // Text choice order: spannable text, then HTML, then plain. For example, a whitespace-only
        // spannable with isHtml true renders infoText as HTML.
        if (infoTextCharSequence.isNotBlank()){
            tvInfo.text = Utils.getArabicBanglaText(
                activity,
                infoTextCharSequence,
                1.2f,
                1.0f
            )
        }else if (isHtml){
            KotlinUtils.setTextViewHTML(tvInfo,activity,infoText,colorModel)
        } else{
            tvInfo.text = Utils.getArabicBanglaText(
                activity,
                infoText,
                1.2f,
                1.0f
            )
        }
        // Applied after all three branches, so the text color is the same whichever branch set the
        // text.
        tvInfo.setTextColor(colorModel.backgroundTitleColorInt)


        // The explanation link is set up only when explanationTitle has non-whitespace text;
        // otherwise tvMore keeps its layout defaults.
        if (explanationTitle.isNotBlank()){
            val tvMore = binding.tvMore
            val detailsText = SpannableStringBuilder(explanationTitle).format(isBold = true)
            tvMore.text = detailsText
            tvMore.setTextColor(colorModel.backgroundTitleColorInt)
            tvMore.setOnClickListener {
                val bundle = Bundle()
                // The new screen reuses this header and receives explanationDetails as its
                // details. It is given no IS_HTML, is_spn_details or explanation keys.
                bundle.putString("header_title",headerTitle)
                bundle.putString("details",explanationDetails)
                val intent = Intent(activity, HadithInfoActivity::class.java)
                intent.putExtras(bundle)
                startActivity(intent)
            }
        }

    }

    /*
    * FUNCTION FOR INIT COLOR UTILS OBJECT
    * */
    private fun getColorUtils(): ColorUtils {
        // No caching: every call replaces colorUtils with a new instance.
        colorUtils = ColorUtils()
        return colorUtils
    }

    /*
    * FUNCTION FOR INIT COLOR MODEL OBJECT
    * */
    private fun getColorModel(): ColorModel {
        // A null color model from initColorModel throws a NullPointerException here.
        colorModel = getColorUtils().initColorModel(activity)!!
        return colorModel
    }

    /*
    * FUNCTION FOR INIT DRAWABLE UTILS OBJECT
    * */
    private fun getDrawableUtils(): DrawableUtils {
        drawableUtils = DrawableUtils()
        return drawableUtils
    }

    override fun onResume() {
        super.onResume()

        // Paired with the false call in onPause, so the setting applies only while this fragment
        // is resumed.
        Utils.screenDisplayOnOff(requireActivity(),true)
    }

    override fun onPause() {
        super.onPause()
        Utils.screenDisplayOnOff(requireActivity(),false)
    }
}
