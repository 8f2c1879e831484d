/*
 * Styles a support layout that holds two alternative support buttons, a floating card and an
 * inline view, and shows exactly one of them according to showWhatsAppAsFloating. The floating
 * card uses the fixed whatsApp colors, while the inline view takes its colors from colorModel.
 * Both are styled regardless of which is visible. Each gets a click listener only when whatsAppPKG
 * finds an installed package, and that listener opens a chat with the support number through
 * whatsAppSupport.
 */
package com.utils.helpers

import android.view.View
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.databinding.LayoutWhatsappSupportBinding
import com.melvolio.core_module.whatsAppBackgroundColor
import com.melvolio.core_module.whatsAppBackgroundPressedColor
import com.melvolio.core_module.whatsAppContentColor
import com.melvolio.core_module.setImageTintColor

fun LayoutWhatsappSupportBinding.setWhatsApp(
    whatsAppSupportNumber: String,
    colorModel: ColorModel,
    drawableUtils: DrawableUtils,
    showWhatsAppAsFloating: Boolean = true
) {
    // The two visibilities are always opposite: true shows the floating card and hides the inline
    // view, false does the reverse.
    whatsappSupportFloating.root.visibility =
        if (showWhatsAppAsFloating) View.VISIBLE else View.GONE
    whatsappSupportView.root.visibility = if (showWhatsAppAsFloating) View.GONE else View.VISIBLE

    whatsappSupportFloating.cvWhatsAppSupport.apply {
        setCardBackgroundColor(whatsAppBackgroundColor)

        context?.whatsAppPKG()?.let { pkg ->
            setOnClickListener { context.whatsAppSupport(pkg, whatsAppSupportNumber) }
        }
    }

    whatsappSupportFloating.layoutWhatsAppSupport.background =
        drawableUtils.getAdaptiveRippleDrawable(
            whatsAppBackgroundColor, whatsAppBackgroundPressedColor, radii = drawableUtils.dpToPx(20)
        )

    whatsappSupportFloating.ivWhatsAppSupport.setImageTintColor(whatsAppContentColor)
    whatsappSupportFloating.tvWhatsAppSupport.apply {
        text = "WhatsApp\nSupport"
        setTextColor(whatsAppContentColor)
    }

    whatsappSupportView.cvWhatsAppSupport.apply {
        setCardBackgroundColor(colorModel.backgroundColorSelectedInt)
    }
    whatsappSupportView.tvWhatsAppSupport.apply {
        context?.let {
            text = "WhatsApp Support"
            setTextColor(colorModel.backgroundColorfulTitleColorBoldInt)
            setBackground(
                drawableUtils.getAdaptiveRippleDrawable(
                    colorModel.backgroundColorSelectedInt,
                    colorModel.backgroundHighlightedTitleColorInt,
                    drawableUtils.dpToPx(10)
                )
            )

            // Without an installed package no listener is set here, so the inline text stays
            // unclickable.
            it.whatsAppPKG()?.let { pkg ->
                setOnClickListener { view -> view.context.whatsAppSupport(pkg, whatsAppSupportNumber) }
            }
        }
    }
}
