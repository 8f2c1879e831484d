/*
 * Shows one question and its answer, taken from the "question" and "answer" extras of the
 * launching intent. onCreate inflates the binding, justifies both text views, sets up the toolbar,
 * applies the theme, and then sets the fonts, sizes and text. ColorModel, ColorUtils and
 * DrawableUtils are each created on the first getter call and cached in nullable fields.
 * getColorModel also creates ColorUtils, because the model is built from it. The answer goes
 * through KotlinUtils.setTextViewHTML with the colour model, while the question is set as plain
 * text.
 */
package com.melvolio.question

import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import com.lorsano.AppCompatActivityOrientation
import com.dorrovia.tos.quran.necessary.Utils
import com.melvolio.R
import com.melvolio.core_module.fixContentOverlappingIssue
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.setJustificationMode
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.core_module.theme.StatusNavigation
import com.melvolio.databinding.ActivityFrequentlyAskQuestionDetailsBinding
import com.utils.KotlinUtils

class FrequentlyAskQuestionDetailsActivity : AppCompatActivityOrientation() {

    private lateinit var binding: ActivityFrequentlyAskQuestionDetailsBinding
    private var colorUtils: ColorUtils? = null
    private var colorModel: ColorModel? = null
    private var drawableUtils: DrawableUtils? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFrequentlyAskQuestionDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setJustificationMode(binding.tvQuestion, binding.tvAnswer)
        initActionBar()
        loadTheme()

        // The activity must be started with extras; the !! throws otherwise.
        val extras = intent.extras!!

        // custom font
        binding.tvQuestion.typeface = font()
        binding.tvAnswer.typeface = font()

        // custom font size
        binding.tvQuestion.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22 * Utils.increaseDecrease().toFloat())
        binding.tvAnswer.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19 * Utils.increaseDecrease().toFloat())

        // question
        val qst = "প্রশ্নঃ " + extras.getString("question")
        binding.tvQuestion.text = qst

        // answer, rendered as HTML
        val ans = "উত্তরঃ " + extras.getString("answer")
        KotlinUtils.setTextViewHTML(this, binding.tvAnswer, ans, getColorModel(), true)
    }

    private fun initActionBar() {
        binding.appBar.apply {
            // Uses the toolbar inside the included app bar binding as the support action bar.
            setSupportActionBar(appBar)

            supportActionBar?.apply {
                setDisplayShowTitleEnabled(false)
                setDisplayShowHomeEnabled(true)
                setDisplayHomeAsUpEnabled(true)
                // The chevron is the fallback; it is replaced just below when drawableUtils
                // returns a themed arrow.
                setHomeAsUpIndicator(R.drawable.ic_chevron_left)

                val arrow = getDrawableUtils().getToolbarLeftArrow(this@FrequentlyAskQuestionDetailsActivity, getColorModel())
                if (arrow != null) setHomeAsUpIndicator(arrow)
            }

            tvTitle.text = "প্রশ্ন-উত্তর"
            // The toolbar's up arrow acts like the back button.
            appBar.setNavigationOnClickListener {
                onBackPressed()
            }
        }
    }

    private fun loadTheme() {
        // status bar navigation
        StatusNavigation(this).setStatusNavigationColor(null, null)

        fixContentOverlappingIssue(this, getColorModel(), getColorUtils())

        getColorModel().let { colorModel ->
            // appbar
            binding.appBar.apply {
                appBar.setBackgroundColor(colorModel.toolbarColorInt)
                tvTitle.setTextColor(colorModel.toolbarTitleColorInt)
            }

            // background
            colorModel.backgroundColorInt.let {
                binding.rootLayout.setBackgroundColor(it)
                binding.cardView.setCardBackgroundColor(it)
            }

            // textView
            val titleColor = colorModel.backgroundTitleColorInt
            binding.tvQuestion.setTextColor(titleColor)
            binding.tvAnswer.setTextColor(titleColor)
        }
    }

    /**
     * These lazy getters reuse one instance for the activity's lifetime, so repeated calls do not
     * rebuild the theme objects.
     */
    private fun getDrawableUtils(): DrawableUtils {
        if (drawableUtils == null) drawableUtils = DrawableUtils()
        return drawableUtils!!
    }

    private fun getColorUtils(): ColorUtils {
        if (colorUtils == null) colorUtils = ColorUtils()
        return colorUtils!!
    }

    private fun getColorModel(): ColorModel {
        // Built once from the activity context and reused by the toolbar arrow, the theme and the
        // HTML answer.
        if (colorModel == null) colorModel = getColorUtils().initColorModel(this)
        return colorModel!!
    }

    private fun font(): Typeface? {
        // The comparison ignores case, so "BN" also loads the bundled font; any other language
        // returns null.
        return if (Constants.LANGUAGE_CODE.equals("bn", true)) {
            Typeface.createFromAsset(
                this.assets,
                "fonts/bangla/Bangla.ttf"
            )
        } else null
    }
}
