package com.melvolio.alarm.alarm.presenter

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.melvolio.alarm.databinding.LayoutMosqueSilentModeBinding
import com.melvolio.alarm.do_not_disturb.DndManager
import com.melvolio.alarm.do_not_disturb.utils.AutoStartFinder
import com.melvolio.alarm.do_not_disturb.utils.AutoStartUtil
import com.melvolio.alarm.utils.isJummaForAlarm
import com.melvolio.core_module.Utils
import com.melvolio.core_module.getAppName
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import java.util.Calendar
import kotlinx.coroutines.launch

/**
 * A null alarmParams still builds the screen, but the DND and auto-silent logic is skipped and the
 * title is built from a null key.
 */
class MosqueModeFragment(private val alarmParams: AlarmParams?) : Fragment() {
    private lateinit var binding: LayoutMosqueSilentModeBinding
    private var drawableUtilsInstance: DrawableUtils? = null
    private var colorModelInstance: ColorModel? = null
    private var colorUtilsInstance: ColorUtils? = null
    private var adapter: RingToneAdapter? = null
    private lateinit var dndManager: DndManager
    /**
     * Lazily created and cached, so repeated calls return the same instance.
     */
    fun getDrawableUtils(): DrawableUtils {
        if (drawableUtilsInstance == null) {
            drawableUtilsInstance = DrawableUtils()
        }
        return drawableUtilsInstance!!
    }

    fun getColorUtils(): ColorUtils {
        if (colorUtilsInstance == null) {
            colorUtilsInstance = ColorUtils()
        }
        return colorUtilsInstance!!
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Assigned on every view creation, so the shared reference always points at the most
        // recently created instance.
        mosqueModeFragment = this
        binding = LayoutMosqueSilentModeBinding.inflate(inflater, container, false)
        val root: View = binding.getRoot()
        dndManager = DndManager.getInstance(requireContext())
        val localizedString = Constants.localizedString
        val colorModel = getColorModel()
        val drawableUtils = getDrawableUtils()
        binding.tvTitle.setTextColor(colorModel.getBackgroundTitleColorInt())
        val calendar = Calendar.getInstance()

        // Setup permission layout
        setPermissionLayoutDesign(
            binding.permissionLayout,
            binding.grantPermissionMsg,
            binding.grantPermissionButton,
            java.lang.String.format(
                localizedString.getAllowDoNotDisturb(),
                getAppName(requireContext())
            ),
            localizedString.getSetPermission()
        )
        // Styled the same way as the DND banner above, so both permission prompts look identical.
        setPermissionLayoutDesign(
            binding.autoStartPermissionLayout,
            binding.tvAutoStartMsg,
            binding.goToPermissionSettingButton,
            java.lang.String.format(
                localizedString.getAllowAutoStart(),
                getAppName(requireContext())
            ),
            localizedString.getSetPermission()
        )

        // Click listeners
        binding.permissionLayout.setOnClickListener { it: View? ->
            dndManager.getDndPermission(requireContext())
        }
        binding.autoStartPermissionLayout.setOnClickListener { it: View? ->
            AutoStartFinder.goToAutoStartSettingPage(
                requireContext()
            )
        }


        // Title
        val prayerTimeName =
            if (isJummaForAlarm(alarmParams?.getNamazItem()?.getKey(), calendar)) Utils.getLocalizationOf(
                activity, alarmParams?.getNamazItem()?.getKey()
            ) + " / " + Utils.getLocalizationOf(
                activity, "jumma"
            )
            else Utils.getLocalizationOf(
                activity,
                alarmParams?.getNamazItem()?.getKey()
            )

        // The text is already concatenated, so the format call receives no arguments.
        binding.tvTitle.setText(
            java.lang.String.format(
                prayerTimeName + " - " + localizedString.getMosqueMode()
            )
        )



        // Silent mode
        binding.tvAutoSilent.setTextColor(colorModel.getBackgroundTitleColorInt())
        binding.tvAutoSilent.setText(localizedString.getAutoSilentMode())

        // Change time TextView
        val changeTimeColor = colorModel.getBackgroundColorfulTitleColorInt()
        val backgroundColor = colorModel.getBackgroundColorSelectedInt()
        val drawable = drawableUtils.getAdaptiveRippleDrawable(
            backgroundColor, changeTimeColor, Utils.dpToPx(5),
            colorModel.getBackgroundColorfulTitleColorInt(), Utils.dpToPx(1)
        )
        binding.tvChangeTime.setBackground(drawable)
        binding.tvChangeTime.setTextColor(colorModel.getBackgroundColorfulTitleColorInt())
        binding.tvChangeTime.setText(localizedString.getChange_time())

        // Switch colors + typeface
        binding.swOnOff.setLabelOff(localizedString.getOff())
        binding.swOnOff.setLabelOn(localizedString.getOn())
        binding.swOnOff.setTypeface(
            Typeface.createFromAsset(
                requireContext().getAssets(), Constants.FONT_LOCALIZED
            )
        )
        // Bengali labels get a larger size, 17 instead of 14, on the switch.
        binding.swOnOff.setTextSize(if (Constants.LANGUAGE_CODE == "bn") 17 else 14)
        val switchBgOnColor = colorModel.getSwitchBackgroundOnColorInt()
        val switchBgOffColor = colorModel.getSwitchBackgroundOffColorInt()
        binding.swOnOff.setColorOff(switchBgOffColor)
        binding.swOnOff.setColorOn(switchBgOnColor)
        // The border uses the off color, so in the off state the outline blends into the track.
        binding.swOnOff.setColorBorder(switchBgOffColor)

        // Auto silent enabled label color
        binding.tvAutoSilentModeEnaled.setTextColor(colorModel.getBackgroundTitleColorLightInt())

        // Load DND/Auto-silent logic
        if (alarmParams != null) {
            // Runs only when alarmParams exists; it receives the same cached color model and
            // drawable helpers used for the rest of the screen.
            ImplementDnd(
                binding, getColorModel(), getDrawableUtils(),
                dndManager, alarmParams, this
            ).setDnds()
        }


        return root
    }

    /**
     * Gives a permission banner its message, button label and a rounded ripple background with a 5
     * dp corner radius and a 2 dp stroke.
     */
    private fun setPermissionLayoutDesign(
        layout: LinearLayout,
        tvPermissionMessage: TextView,
        btnPermission: TextView,
        messageTxt: String,
        buttonTxt: String?
    ) {
        val colorModel = getColorModel()
        val drawableUtils = getDrawableUtils()

        tvPermissionMessage.setText(messageTxt)
        tvPermissionMessage.setTextColor(colorModel.getBackgroundTitleColorLightInt())

        btnPermission.setText(buttonTxt)
        btnPermission.setTextColor(colorModel.getBackgroundColorfulTitleColorInt())
        val drawable = drawableUtils.getAdaptiveRippleDrawable(
            colorModel.getBackgroundColorSelectedInt(),
            colorModel.getBackgroundColorfulTitleColorInt(),
            drawableUtils.dpToPx(5),
            colorModel.getBackgroundColorfulTitleColorInt(),
            drawableUtils.dpToPx(2)
        )
        btnPermission.setBackground(drawable)
    }

    /**
     * Lazily built once from the host activity and reused, so every view on this screen shares one
     * color model.
     */
    private fun getColorModel(): ColorModel {
        if (colorModelInstance == null) {
            colorModelInstance = getColorUtils().initColorModel(activity)
        }
        return colorModelInstance!!
    }

    /**
     * Stops playback when the fragment leaves the foreground, not just on destroy, so no preview
     * sound keeps playing behind another screen.
     */
    override fun onPause() {
        super.onPause()
        stopMediaPlayer()
    }

    override fun onDestroy() {
        super.onDestroy()
        stopMediaPlayer()
    }

    /**
     * Both calls are no-ops while no adapter has been set.
     */
    private fun stopMediaPlayer() {
        adapter?.notifyDataSetChanged()
        adapter?.stopMediaPlayer()
    }


    override fun onResume() {
        super.onResume()
        // Re-checked on every resume so both banners reflect permission changes made in system
        // settings while the fragment was paused. A failing auto-start probe counts as not
        // enabled, so the banner is shown rather than hidden.
        lifecycleScope.launch {
            var isAutoStartEnabled = false
            try {
                isAutoStartEnabled = AutoStartUtil(requireContext()).isAutoStartEnabled()
            } catch (_: Exception) {
            }
            getColorModel()
            getDrawableUtils()
            val isMIUI =
                AutoStartFinder.isModelSupported() && !isAutoStartEnabled


            // Shown only on supported device models where auto-start is still off; GONE releases
            // the layout space otherwise.
            binding.autoStartPermissionLayout.setVisibility(if (isMIUI) View.VISIBLE else View.GONE)
            // The DND banner stays visible until the permission is granted, then disappears on the
            // next resume.
            binding.permissionLayout.setVisibility(if (dndManager.isPermissionGranted()) View.GONE else View.VISIBLE)
        }
    }
}
