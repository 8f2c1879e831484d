/*
 * Shows the intro page that asks for location: it themes and localizes its views, then sends three
 * buttons to automatic detection, a manual country picker, or skipping. Skip and Next are plain
 * callbacks given at construction. A lazily built LocationNotifier turns location results into
 * those callbacks, setting the preference "after_first_launch_prayer" to true before Next.
 * onViewCreated must run before anything else, since it sets introActivity, which colorModel,
 * loadTheme and the LocationHelper all read. onUpdate detaches and reattaches the fragment,
 * re-reads the language and repaints.
 */
package com.melvolio.app_intro

import android.app.Activity
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.lorsano.LocationActivity
import com.dorrovia.utils.setImageTintColor
import com.melvolio.core_module.isBanglaLanguage
import com.melvolio.core_module.setPrefValue
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.databinding.IntroLocationFragmentBinding
import com.melvolio.muslim_bangla.presentation.util.listener.AppCommonListener
import com.utils.Utils
import com.utils.callbacks.ManualLocationCallbackListener
import com.utils.helpers.LocationHelper
import com.utils.helpers.ManualLocationHelper
import com.utils.listeners.LocationNotifier

/**
 * Both callbacks are also driven by location outcomes, not only by buttons: onLocationFailed calls
 * onSkipClick, so a failed detection moves on just like Skip.
 */
class LocationFragment(private val onSkipClick: () -> Unit, private val onNextClick: () -> Unit) :
    Fragment() {
    companion object {
        /** The intro's location page: Skip and Next are handed to the hosting intro activity. */
        fun newInstance(): LocationFragment {
            // Declared before it is assigned so the two lambdas can refer to the fragment; they
            // read it only when invoked, after the assignment has run. If the host activity is not
            // an AppCommonListener, the safe cast gives null and the call does nothing.
            lateinit var fragment: LocationFragment
            fragment = LocationFragment(
                onSkipClick = { (fragment.activity as? AppCommonListener)?.onLocationSkipClick() },
                onNextClick = { (fragment.activity as? AppCommonListener)?.onLocationNextClick() }
            )
            return fragment
        }
    }

    /**
     * Built on first use, which is the LocationHelper construction in onViewCreated; its callbacks
     * read introActivity only when they fire.
     */
    private val locationNotifier by lazy { createLocationNotifier() }
    private lateinit var locationHelper: LocationHelper
    private val drawableUtils by lazy { DrawableUtils() }
    private val colorUtils by lazy { ColorUtils() }
    /**
     * Derived from introActivity, so the first read must come after onViewCreated assigns it; the
     * !! throws if initColorModel returns null.
     */
    private val colorModel by lazy { colorUtils.initColorModel(introActivity)!! }
    /**
     * Assigned in onViewCreated by casting the host activity, so a host of any other type throws
     * ClassCastException there.
     */
    lateinit var introActivity: AppIntroActivity
    private lateinit var binding: IntroLocationFragmentBinding

    /**
     * Captured when the fragment is constructed; onUpdate reads it again before repainting.
     */
    private var isBangla = isBanglaLanguage()
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment using View Binding
        binding = IntroLocationFragmentBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come before loadTheme, because loadTheme reads colorModel, which is built from
        // introActivity.
        introActivity = requireActivity() as AppIntroActivity
        loadTheme()

        // Set up click listeners
        binding.layoutEnableLocation.setOnClickListener(::onLocationClicked)
        binding.tvManualLocation.setOnClickListener(::onManualLocationClicked)
        binding.layoutSkip.setOnClickListener(::onSkipClicked)
        // The host is cast to LocationActivity here as well, so it must be both an
        // AppIntroActivity and a LocationActivity. This is assigned before any click can be
        // dispatched, and onLocationClicked depends on it.
        locationHelper = LocationHelper(
            introActivity as LocationActivity, colorUtils,
            colorModel, drawableUtils, true, locationNotifier
        )
    }

    /**
     * Handles the click event for the "Skip" button.
     *
     * @param v The view on which the click event occurred.
     */
    private fun onSkipClicked(v: View) {
        onSkipClick()
    }

    /**
     * Handles the click event for the "Enable Location" button.
     *
     * @param v The view on which the click event occurred.
     */
    private fun onLocationClicked(v: View) {
        autoLocationDetection(binding)
    }

    /**
     * Handles the click event for the "Manual Location" button.
     *
     * @param v The view on which the click event occurred.
     */
    private fun onManualLocationClicked(v: View) {
        // Goes through the notifier so the manual picker and its success path live in one place;
        // introActivity hosts the dialog.
        locationNotifier.onManualLocationSelected(introActivity)
    }

    /**
     * Each call overwrites every text, color and background, so it can run again after a language
     * change. When isBangla is true the escaped strings are used, otherwise English.
     */
    private fun loadTheme() {
        binding.parentLayout.setBackgroundColor(colorModel.backgroundColorInt)

        binding.apply {
            tvHeader.text = if (isBangla) {
                "\u09a8\u09be\u09ae\u09be\u09af\u09c7\u09b0 \u09b8\u09a0\u09bf\u0995 \u09b8\u09ae\u09df"
            } else {
                "Accurate Prayer Times"
            }
            tvHeader.setTextColor(colorModel.backgroundColorfulTitleColorInt)

            tvMessage.text = if (isBangla) {
                "\u09b2\u09cb\u0995\u09c7\u09b6\u09a8 \u09aa\u09be\u09b0\u09ae\u09bf\u09b6\u09a8 \u098f\u09a8\u09be\u09ac\u09b2 \u0995\u09b0\u09b2\u09c7, \u0986\u09aa\u09a8\u09be\u09b0 \u0985\u09ac\u09b8\u09cd\u09a5\u09be\u09a8\u09c7\u09b0 \u09aa\u09cd\u09b0\u09c7\u0995\u09cd\u09b7\u09bf\u09a4\u09c7 \u09b8\u09a0\u09bf\u0995 \u09a8\u09be\u09ae\u09be\u09af\u09c7\u09b0 \u09b8\u09ae\u09af\u09bc \u09aa\u09be\u09ac\u09c7\u09a8\u0964"
            } else {
                "By Enabling Location permission, you will get the accurate prayer time based on your location."
            }

            tvMessage.setTextColor(colorModel.backgroundTitleColorInt)

            // Filled with the toolbar color, with ripple in the highlighted title color and 15 dp
            // corners.
            val rippleDrawable = drawableUtils.getAdaptiveRippleDrawable(
                colorModel.toolbarColorInt,
                colorModel.backgroundHighlightedTitleColorInt,
                Utils.dpToPx(15)
            )

            layoutEnableLocation.background = rippleDrawable

            tvEnableLocation.text = if (isBangla) {
                "\u09b2\u09cb\u0995\u09c7\u09b6\u09a8 \u098f\u09a8\u09be\u09ac\u09b2 \u0995\u09b0\u09c1\u09a8"
            } else {
                "Enable Location"
            }

            tvEnableLocation.setTextColor(colorModel.toolbarTitleColorInt)
            // MULTIPLY tints the spinner with toolbarTitleColorInt, the same color as the Enable
            // Location text it sits beside.
            progressBar.indeterminateDrawable.setColorFilter(
                PorterDuffColorFilter(
                    colorModel.toolbarTitleColorInt,
                    PorterDuff.Mode.MULTIPLY
                )
            )
            tvManualLocation.text = if (isBangla) {
                "\u09ae\u09cd\u09af\u09be\u09a8\u09c1\u09df\u09be\u09b2 \u09b2\u09cb\u0995\u09c7\u09b6\u09a8"
            } else {
                "Manual Location"
            }

            tvManualLocation.setTextColor(colorModel.backgroundColorfulTitleColorInt)

            // Differs from the Enable Location background by its background fill and by two extra
            // arguments, backgroundColorfulTitleColorInt and 0.5 dp.
            val borderRippleDrawable = drawableUtils.getAdaptiveRippleDrawable(
                colorModel.backgroundColorInt,
                colorModel.backgroundHighlightedTitleColorInt,
                drawableUtils.dpToPx(15f),
                colorModel.backgroundColorfulTitleColorInt,
                drawableUtils.dpToPx(0.5f)
            )

            tvManualLocation.background = borderRippleDrawable




            layoutSkip.background = layoutSkipDrawable(drawableUtils, colorModel)

            tvSkip.text = if (isBangla) {
                "\u09b8\u09cd\u0995\u09bf\u09aa \u0995\u09b0\u09c1\u09a8"
            } else {
                "Skip"
            }

            tvSkip.setTextColor(colorModel.backgroundTitleColorInt)

            ivArrow.setImageTintColor(colorModel.backgroundTitleColorInt)

        }

    }

    /**
     * Takes the helper and colors as parameters; it is called with the fragment's own fields,
     * giving a background fill, backgroundColorSelectedInt ripple and 15 dp.
     */
    private fun layoutSkipDrawable(
        drawableUtils: DrawableUtils,
        colorModel: ColorModel
    ): Drawable {
        return drawableUtils.getAdaptiveRippleDrawable(
            colorModel.backgroundColorInt,
            colorModel.backgroundColorSelectedInt,
            drawableUtils.dpToPx(15)
        )
    }

    /**
     * Detects and starts the process of auto location detection.
     *
     * @param binding The fragment's view binding.
     */
    private fun autoLocationDetection(
        binding: IntroLocationFragmentBinding
    ) {
        // Starts a "gps" request that shows binding.progressBar. The listener comes from
        // locationHelper, which holds locationNotifier; its onLocationUpdate leads to Next and its
        // onLocationFailed leads to Skip.
        introActivity.getCurrentLocation(
            "gps", binding.progressBar,
            locationHelper.locationListener(introActivity, binding.progressBar, "gps"), true
        )
    }

    /**
     * Creates a [LocationNotifier] instance for handling location-related callbacks.
     *
     * @return A customized [LocationNotifier] with callback implementations for
     * auto and manual location selection.
     */
    private fun createLocationNotifier(): LocationNotifier =
        object : LocationNotifier {
            // Left empty, so choosing automatic location does not move the intro forward by
            // itself; only a later update or failure does.
            override fun onAutoLocationSelected() {
            }

            override fun onLocationUpdate() {
                // The flag is stored before advancing, as on the manual path, so both ways of
                // getting a location record it.
                introActivity.setPrefValue("after_first_launch_prayer", true)
                onNextClick()
            }

            override fun onLocationFailed() {
                // A failed detection ends the page the same way Skip does.
                onSkipClick()
            }

            override fun onManualLocationSelected(dialogActivity: Activity) {
                // Only onLocationSelected is overridden; it sets the same flag and calls Next, so
                // this page advances only when a location is picked.
                ManualLocationHelper(
                    dialogActivity, colorModel, drawableUtils, manualLocationCallbackListener = object :
                        ManualLocationCallbackListener {
                        override fun onLocationSelected() {
                            introActivity.setPrefValue("after_first_launch_prayer", true)
                            onNextClick()
                        }
                    }
                ).showCountryList()
            }
        }

    /**
     * Called when the language changes. It detaches and reattaches this fragment, then re-reads
     * isBanglaLanguage() and repaints the current binding through loadTheme.
     */
    fun onUpdate() {
        introActivity.recreateFragment(this)
        isBangla = isBanglaLanguage()
        loadTheme()
    }

    fun FragmentActivity.recreateFragment(fragment: Fragment) {
        // From API 24 (N), detach and attach each get their own commitNow; below that, one
        // transaction holds both. commitNow runs synchronously, so the view is rebuilt before
        // onUpdate goes on.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            supportFragmentManager.beginTransaction()
                .detach(fragment)
                .commitNow()
            supportFragmentManager.beginTransaction()
                .attach(fragment)
                .commitNow()
        } else {
            supportFragmentManager.beginTransaction()
                .detach(fragment)
                .attach(fragment)
                .commitNow()
        }
    }

}
