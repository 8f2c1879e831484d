/*
 * Builds the mosque-mode settings screen for one alarm and keeps its permission prompts current.
 * onCreateView inflates the binding, styles the auto-start and do-not-disturb prompts, the title,
 * the change-time button and the on/off switch from a lazily cached color model and drawable
 * helper. It then passes the binding and alarm params to ImplementDnd when params exist. onResume
 * rechecks both permissions in a coroutine and shows or hides each prompt. onPause and onDestroy
 * stop ringtone playback through the adapter when one is held.
 */
package com.zennorex.alarm.presenter

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.localization.model.LocalizedString
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.databinding.LayoutMosqueSilentModeBinding
import com.utils.getAppName
import com.utils.Utils
import com.utils.do_not_disturb.DndManager
import com.utils.do_not_disturb.utils.AutoStartFinder
import com.utils.do_not_disturb.utils.AutoStartUtil

import kotlinx.coroutines.launch

/**
 * The default null gives a no-argument constructor, so the fragment can be created without params;
 * the ImplementDnd step is then skipped.
 */
class MosqueModeFragment(
    alarmParams: AlarmParams? = null
) : Fragment() {
    private lateinit var binding: LayoutMosqueSilentModeBinding
    private var _colorModel: ColorModel? = null
    private var _colorUtils: ColorUtils? = null
    private lateinit var dndManager: DndManager
    private var _drawableUtils: DrawableUtils? = null

    private var adapter: RingToneAdapter? = null
    private val alarmParams: AlarmParams? = alarmParams


    override fun onPause() {
        super.onPause()
        stopMediaPlayer()
    }

    override fun onDestroy() {
        super.onDestroy()
        stopMediaPlayer()
    }

    private fun stopMediaPlayer() {
        // Acts only when an adapter is held; it refreshes the rows, then stops playback, and runs
        // on both pause and destroy.
        adapter?.let { adpt ->
            adpt.notifyDataSetChanged()
            adpt.stopMediaPlayer()
        }
    }


    @SuppressLint("BatteryLife", "UseCompatLoadingForDrawables")
    override
    fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Stores this instance in mosqueModeFragment before any view work, on every view creation.
        mosqueModeFragment = this

        binding = LayoutMosqueSilentModeBinding.inflate(inflater, container, false)
        val view = binding.root

        dndManager = DndManager.getInstance(requireContext())


        // Reading the getters here creates and caches the color model and drawable helper on first
        // use, so later calls reuse them.
        val colorModel: ColorModel = this@MosqueModeFragment.colorModel
        val drawableUtils: DrawableUtils = drawableUtils

        val localizedString: LocalizedString = Constants.localizedString

        setPermissionLayoutDesign(
            binding.autoStartPermissionLayout,
            binding.tvAutoStartMsg,
            binding.goToPermissionSettingButton,
            String.format(localizedString.allowAutoStart, requireContext().getAppName()),
            localizedString.setPermission
        )

        setPermissionLayoutDesign(
            binding.permissionLayout,
            binding.grantPermissionMsg,
            binding.grantPermissionButton,
            String.format(localizedString.allowDoNotDisturb, requireContext().getAppName()),
            localizedString.setPermission
        )

        // The listener sits on the whole container and opens the do-not-disturb permission
        // request; onResume hides the container once permission is granted.
        binding.permissionLayout.setOnClickListener {
            dndManager.getDndPermission(requireContext())
        }

        // Opens the device's auto-start settings page; onResume decides whether this container is
        // shown at all.
        binding.autoStartPermissionLayout.setOnClickListener {
            AutoStartFinder.goToAutoStartSettingPage(requireContext())
        }

        binding.tvTitle.apply {
            setTextColor(colorModel.backgroundTitleColorInt)

            // With a title of "Fajr" and a mosqueMode text of "Mosque Mode", this shows "Fajr -
            // Mosque Mode".
            text = String.format("${alarmParams?.namazItem?.title} - ${localizedString.mosqueMode}")

        }
        binding.tvAutoSilent.apply {
            setTextColor(colorModel.backgroundTitleColorInt)

            text =localizedString.autoSilentMode

        }
        binding.tvChangeTime.apply {
            // The two dp values are passed by position between named arguments; this button gets a
            // 1dp value where the permission buttons get 2dp.
            background = drawableUtils.getAdaptiveRippleDrawable(
                pressedColor = colorModel.backgroundColorSelectedInt,
                textColor = colorModel.backgroundColorfulTitleColorInt,
                Utils.dpToPx(5),
                strokeColor = colorModel.backgroundColorfulTitleColorInt,
                Utils.dpToPx(1)
            )
            setTextColor(colorModel.backgroundColorfulTitleColorInt)
            text = localizedString.change_time
        }





        // Configure the on/off switch
        binding.swOnOff.setLabelOff(localizedString.off)
        binding.swOnOff.setLabelOn(localizedString.on)

        binding.swOnOff.setTypeface(
            Typeface.createFromAsset(
                requireContext().assets,
                com.melvolio.book_module.utility.Constants.FONT_LOCALIZED
            )
        )
        // Bengali labels use size 17, every other language 14.
        binding.swOnOff.setTextSize(if (Constants.LANGUAGE_CODE == "bn") 17 else 14)
        val switchOnBackgroundColor = colorModel.switchBackgroundOnColorInt
        val switchOffBackgroundColor = colorModel.switchBackgroundOffColorInt

        binding.swOnOff.setColorOff(switchOffBackgroundColor)
        binding.swOnOff.setColorOn(switchOnBackgroundColor)
        // The border uses the off color, so in the off state the border matches the track.
        binding.swOnOff.setColorBorder(switchOffBackgroundColor)
        binding.tvAutoSilentModeEnaled.setTextColor(colorModel.backgroundTitleColorLightInt)

        // Inside let, this is still the fragment, so the fragment's own lifecycle, not its view
        // lifecycle, is passed as viewLifecycleOwner.
        with(this@MosqueModeFragment) {
            alarmParams?.let {
                ImplementDnd(
                    binding =binding,
                    colorModel = colorModel,
                    drawableUtils =drawableUtils,
                    dndManager = dndManager,
                    alarmParams =it,
                    viewLifecycleOwner = this
                    )


                    .setDnds()
            }
        }
        return view
    }

    /**
     * Sets the message in the light title color and gives the button colorful text over a ripple
     * background built with 5dp and 2dp values.
     */
    private fun setPermissionLayoutDesign(
        layout: LinearLayout,
        tvPermissionMessage: TextView,
        btnPermission: TextView,
        messageTxt: String,
        buttonTxt: String,
    ) {

        val colorModel: ColorModel = colorModel
        val drawableUtils: DrawableUtils = drawableUtils

        tvPermissionMessage.apply {
            text =
                messageTxt
            setTextColor(colorModel.backgroundTitleColorLightInt)
        }
        btnPermission.apply {
            text = buttonTxt
            setTextColor(colorModel.backgroundColorfulTitleColorInt)
            setBackground(
                drawableUtils.getAdaptiveRippleDrawable(
                    pressedColor = colorModel.backgroundColorSelectedInt,
                    textColor = colorModel.backgroundColorfulTitleColorInt,
                    drawableUtils.dpToPx(5),
                    strokeColor =colorModel.backgroundColorfulTitleColorInt,
                    drawableUtils.dpToPx(2))

            )
        }
    }


    /**
     * Created on first access and kept for the fragment's lifetime.
     */
    val colorUtils: ColorUtils
        /**
         * Getter of color utils
         * @return ColorUtils
         */
        get() {
            if (_colorUtils == null) {
                _colorUtils = ColorUtils()
            }
            return _colorUtils!!
        }
    /**
     * Depends on colorUtils and is built from the hosting activity on first access, so it needs
     * the fragment to be attached the first time it is read.
     */
    private val colorModel: ColorModel
        /**
         * Getter of color model
         * @return ColorModel
         */
        get() {
            if (_colorModel == null) {
                _colorModel = colorUtils.initColorModel(activity)
            }
            return _colorModel!!
        }

    val drawableUtils: DrawableUtils
        /**
         * Getter of drawable utils
         * @return DrawableUtils
         */
        get() {
            if (_drawableUtils == null) {
                _drawableUtils = DrawableUtils()
            }
            return _drawableUtils!!
        }


    override fun onResume() {
        super.onResume()

        // Runs on the fragment's lifecycle scope, so the check is cancelled when the fragment is
        // destroyed.
        lifecycleScope.launch {
            var checkAutoStartPermission = false

            // Any exception from the auto-start check is swallowed and leaves the flag false,
            // which counts as not enabled.
            try {
                val autoStartUtil = AutoStartUtil(this@MosqueModeFragment.requireContext())
                checkAutoStartPermission = autoStartUtil.isAutoStartEnabled

            } catch (_: Exception) {
            }

            binding.apply {
                val colorModel: ColorModel = this@MosqueModeFragment.colorModel
                val drawableUtils: DrawableUtils = this@MosqueModeFragment.drawableUtils

                // The prompt is visible only on a supported model whose auto-start is off: a
                // supported model with it off shows the prompt, while an unsupported model hides
                // it whatever the flag says.
                autoStartPermissionLayout.visibility =
                    if (AutoStartFinder.isModelSupported() && !checkAutoStartPermission) View.VISIBLE else View.GONE
                // Checked on every resume, so coming back from the settings opened by the tap
                // handlers hides the prompt once access is granted.
                permissionLayout.visibility =
                    if (this@MosqueModeFragment.dndManager.isPermissionGranted()) View.GONE else View.VISIBLE

            }
        }
    }

}
