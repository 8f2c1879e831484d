/*
 * Shows a themed, scrollable page with a title in the toolbar and a body text taken from fragment
 * arguments or saved state. onCreate reads the arguments first and then lets saved state overwrite
 * them, and it builds the color model before any view exists. onCreateView then sets up the action
 * bar, applies the toolbar and background colors, and fills the body with spannable, HTML or plain
 * text. The title, text, spannable and HTML flag are the only state written in onSaveInstanceState
 * and read back on re-creation.
 */
package com.utils.info

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.melvolio.R
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.core_module.theme.StatusNavigation
import com.melvolio.databinding.FragmentInfoBinding
import com.melvolio.core_module.setupFastScrollScrollView
import com.utils.Constants
import com.utils.KotlinUtils
import com.utils.Utils

/**
 * Full-screen text page whose content comes from fragment arguments; the header title and body are
 * read once in onCreate and the arguments are cleared after the view is created, so a re-created
 * page takes them from its saved state.
 */
class InfoFragment : Fragment() {
    private lateinit var binding: FragmentInfoBinding
    private var headerTitle: String = ""
    private var infoText: String = ""
    /**
     * Non-blank content here takes priority over infoText in setupUI; the empty default lets the
     * HTML or plain-text branch run instead.
     */
    private var infoTextCharSequence: SpannableStringBuilder = SpannableStringBuilder()
    /**
     * Selects the HTML renderer for infoText, but setupUI only reaches it when
     * infoTextCharSequence is blank.
     */
    private var isHtml = false
    private lateinit var colorModel: ColorModel
    private lateinit var colorUtils: ColorUtils
    private lateinit var drawableUtils: DrawableUtils
    private var backgroundColor = 0
    private var navbarColor = 0
    private var toolbarTitleColor = 0
    private var textColor = 0
    private var iconColor = 0
    private lateinit var activity: AppCompatActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        setHasOptionsMenu(true)
        super.onCreate(savedInstanceState)
        activity = requireActivity() as AppCompatActivity
        // Arguments are read before saved state, so any key present in saved state overrides the
        // argument value, while a missing string key keeps what the arguments set.
        setArguments()
        savedInstanceState?.let { mState ->
            headerTitle = mState.getString("header_title") ?: headerTitle
            infoText = mState.getString("details") ?: infoText
            mState.getCharSequence("is_spn_details")
                ?.let { infoTextCharSequence = SpannableStringBuilder(it) }
            isHtml = mState.getBoolean(Constants.IS_HTML, isHtml)
        }
        // Builds colorModel up front; every later getColorModel call rebuilds it from the
        // activity.
        getColorUtils()
        getColorModel()
    }

    private fun setArguments() {
        arguments?.let {
            if (it.containsKey("header_title")) {
                // The !! throws if the key exists but maps to a null string.
                headerTitle = it.getString("header_title")!!
            }
            if (it.containsKey("details")) {
                infoText = it.getString("details")!!
            }
            // The key acts only as a flag: the content comes from the shared
            // Constants.SPANNABLE_DETAILS, not from the bundle, and the same builder instance is
            // assigned, so changes to one show in the other; the !! throws if that constant is
            // null.
            if (it.containsKey("is_spn_details")) {
                infoTextCharSequence = Constants.SPANNABLE_DETAILS!!
            }
            if (it.containsKey(Constants.IS_HTML)) {
                isHtml = it.getBoolean(Constants.IS_HTML)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the activity's inflater rather than the one passed in, without attaching
        // to the container.
        binding =
            FragmentInfoBinding.inflate(requireActivity().layoutInflater, container, false)
        val rootView: View = binding.root
        initActionBar()
        loadTheme();
        setupUI()
        Utils.showBannerAd(activity, rootView)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments are cleared once the view exists, so a later onCreate takes the title and
        // text from the saved state instead.
        arguments?.clear()
    }

    override fun onSaveInstanceState(oldInstanceState: Bundle) {
        super.onSaveInstanceState(oldInstanceState)
        // The saved state is emptied after the superclass writes it, so only the title and text
        // survive process death.
        oldInstanceState.clear()
        oldInstanceState.putString("header_title", headerTitle)
        oldInstanceState.putString("details", infoText)
        oldInstanceState.putCharSequence("is_spn_details", infoTextCharSequence)
        oldInstanceState.putBoolean(Constants.IS_HTML, isHtml)
    }

    private fun initActionBar() {
        val appbarLayout = binding.appBar
        activity.setSupportActionBar(appbarLayout.appBar)
        val actionBar = activity.supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false)
            actionBar.setDisplayShowHomeEnabled(true)
            actionBar.setDisplayHomeAsUpEnabled(true)
            // The plain chevron is set first and replaced by the themed arrow only when
            // DrawableUtils returns one.
            actionBar.setHomeAsUpIndicator(R.drawable.ic_chevron_left)
            val leftArrowDrawable = getDrawableUtils().getToolbarLeftArrow(activity, getColorModel())
            if (leftArrowDrawable != null) {
                actionBar.setHomeAsUpIndicator(leftArrowDrawable)
            }
        }
        appbarLayout.tvTitle.text = headerTitle
        // The toolbar's navigation icon forwards to the activity's back handling.
        appbarLayout.appBar.setNavigationOnClickListener { activity.onBackPressed() }
    }

    private fun loadTheme() {
        StatusNavigation(activity).setStatusNavigationColor(null, null)
        backgroundColor = getColorModel().backgroundColorInt
        navbarColor = getColorModel().backgroundColorInt
        val toolbarColor = getColorModel().toolbarColorInt
        toolbarTitleColor = getColorModel().toolbarTitleColorInt
        backgroundColor = getColorModel().backgroundColorInt
        textColor =
            getColorModel().backgroundTitleColorBoldInt
        iconColor = getColorModel().backgroundColorfulTitleColorInt
        binding.appBar.appBar.setBackgroundColor(toolbarColor)
        binding.appBar.tvTitle.setTextColor(toolbarTitleColor)
        binding.rootLayout.setBackgroundColor(backgroundColor)
    }

    private fun setupUI() {
        val colorModel = colorModel
        val binding = binding
        val activity = activity
        val scrollView = binding.scrollView
        scrollView.setupFastScrollScrollView(activity)
        val tvInfo = binding.tvInfo
        // Precedence is spannable, then HTML, then plain text; for example, isHtml true with a
        // non-blank spannable still shows the spannable. isBlank also treats whitespace-only
        // content as empty.
        if (!infoTextCharSequence.isBlank()) {
            tvInfo.text =
                Utils.getArabicBanglaText(activity, infoTextCharSequence, 1.2f, 1f)
        } else if (isHtml) {
            KotlinUtils.setTextViewHTML(activity, tvInfo, infoText, this.colorModel)
        } else {
            tvInfo.text =
                Utils.getArabicBanglaText(activity, infoText, 1.2f, 1f)
        }
        // The text color is applied after the content in all three branches.
        tvInfo.setTextColor(colorModel.backgroundTitleColorInt)
    }

    /**
     * Creates a fresh ColorUtils on each call and stores it in the field.
     */
    private fun getColorUtils(): ColorUtils {
        colorUtils = ColorUtils()
        return colorUtils
    }

    /**
     * Rebuilds the color model from the activity on every call, so each of loadTheme's repeated
     * calls produces a new instance; the !! throws if initColorModel returns null.
     */
    private fun getColorModel(): ColorModel {
        colorModel = getColorUtils().initColorModel(activity)!!
        return colorModel
    }

    private fun getDrawableUtils(): DrawableUtils {
        drawableUtils = DrawableUtils()
        return drawableUtils
    }

    /**
     * Paired with onPause: true is passed each time the page resumes, and false each time it
     * pauses.
     */
    override fun onResume() {
        super.onResume()
        Utils.screenDisplayOnOff(requireActivity(), true)
    }

    override fun onPause() {
        super.onPause()
        Utils.screenDisplayOnOff(requireActivity(), false)
    }
}
