/*
 * Shows the intro step with the privacy policy text and a Next button. onViewCreated fills the
 * policy text through the privacyPolicyIntro extension and applies colors from the color model. On
 * Next it tells the host activity, if it is an AppCommonListener, to continue.
 */
package com.melvolio.app_intro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.databinding.IntroPrivacyPolicyFragmentBinding
import com.melvolio.muslim_bangla.presentation.util.listener.AppCommonListener

class PrivacyPolicyFragment : Fragment() {
    companion object {
        fun newInstance(): PrivacyPolicyFragment {
            return PrivacyPolicyFragment()
        }
    }

    private lateinit var binding: IntroPrivacyPolicyFragmentBinding
    private val hostActivity by lazy { requireActivity() }

    private val drawableUtils by lazy { DrawableUtils() }
    private val colorUtils by lazy { ColorUtils() }
    /**
     * Resolved lazily from the host activity on first access, which happens in initPrivacyPolicy
     * before loadTheme runs.
     */
    private val colorModel by lazy { colorUtils.initColorModel(hostActivity)!! }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = IntroPrivacyPolicyFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initHeader(binding)
        initPrivacyPolicy(binding)
        loadTheme()

        // If the host activity does not implement AppCommonListener, the click does nothing.
        binding.layoutNext.setOnClickListener {
            (hostActivity as? AppCommonListener)?.onPrivacyPolicyNextClick()
        }
    }

    private fun initPrivacyPolicy(binding: IntroPrivacyPolicyFragmentBinding) {
        // The policy text is styled with the same colorModel that loadTheme uses for the rest of
        // the screen.
        binding.tvPrivacyPolicy.privacyPolicyIntro(hostActivity, colorModel)
    }

    /**
     * The background and header colors follow colorModel. The Next button gets a ripple drawable
     * in the toolbar colors, sized with a 15 dp value converted by dpToPx.
     */
    private fun loadTheme() {
        binding.apply {
            tvHeader.setTextColor(colorModel.backgroundColorfulTitleColorInt)
            parentLayout.setBackgroundColor(colorModel.backgroundColorInt)
            layoutNext.apply {
                background = drawableUtils.getAdaptiveRippleDrawable(
                    colorModel.toolbarColorInt,
                    colorModel.backgroundHighlightedTitleColorInt,
                    drawableUtils.dpToPx(15)
                )
            }
            tvNext.setTextColor(colorModel.toolbarTitleColorInt)
        }
    }

    private fun initHeader(binding: IntroPrivacyPolicyFragmentBinding) {
    }
}
