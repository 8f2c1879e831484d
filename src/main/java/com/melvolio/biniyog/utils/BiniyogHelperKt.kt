/*
 * Helpers for the biniyog screens. Three getters return instruction links for payment services,
 * two of them depending on the language. parsePaymentSteps reads an asset JSON shaped as a map
 * from method value to type value to a list of step titles. For each title it uses a bundled step
 * image if one exists, and otherwise a CDN URL built from the same method, type and 1-based step
 * number. setupAmountLayout themes the quick-amount chips and makes each one fill a given text
 * field.
 */
package com.melvolio.biniyog.utils

import android.content.Context
import android.widget.TextView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.melvolio.core_module.getCdnBaseUrlBanking
import com.melvolio.core_module.getAssetJson
import com.melvolio.core_module.important_classes.BiniyogMethod
import com.melvolio.core_module.important_classes.BiniyogType
import com.melvolio.core_module.important_classes.ImageSource
import com.melvolio.core_module.important_classes.PaymentStep
import com.melvolio.core_module.isAssetExists
import com.melvolio.core_module.isBanglaLanguage
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.databinding.LayoutAmountBinding
import com.utils.Utils

/**
 * Returns the Bangla page when the app language is Bangla, and the English page otherwise.
 */
fun getBkashInstructionUrl(): String {
    return if (isBanglaLanguage()) {
        "https://www.bkash.com/products-services/money-transfer-service"
    } else {
        "https://www.bkash.com/en/products-services/money-transfer-service"
    }
}

fun getNagadInstructionUrl(): String {
    return if (isBanglaLanguage()) {
        "https://www.nagad.com.bd/bn/services/service/?service=remittance"
    } else {
        "https://www.nagad.com.bd/services/service/?service=remittance"
    }
}

/**
 * Returns one link whatever the language.
 */
fun getRocketInstructionUrl(): String {
    return "https://www.dutchbanglabank.com/rocket/foreign-remittance.html"
}

fun Context.parsePaymentSteps(method: BiniyogMethod, type: BiniyogType): List<PaymentStep> {
    val json = getAssetJson(this, "json_files/payment_step.json")
    // Blank content returns no steps before Gson ever sees it.
    if (json.isBlank()) return emptyList()

    // TypeToken keeps the nested generic type for Gson, which erasure would otherwise hide at
    // runtime.
    val stepsMapType = object : TypeToken<Map<String, Map<String, List<String>>>>() {}.type
    val map: Map<String, Map<String, List<String>>> = Gson().fromJson(json, stepsMapType)
    // A missing method key or type key gives an empty list.
    val items = map[method.value]?.get(type.value) ?: return emptyList()

    return items.mapIndexed { index, title ->
        val step = index + 1
        val assetPath = assetImagePath(method, type, step)
        // For method m, type t and step 2, this checks images/biniyog/m/t/step_2.jpg. If that
        // asset is absent, the CDN base URL followed by m_t_2.jpg is used.
        val imageSource = if (isAssetExists(this, assetPath)) {
            ImageSource.Asset(assetPath)
        } else {
            ImageSource.Url(urlImagePath(method, type, step))
        }

        // The second argument is the same per-method, per-type png for every step. The third is
        // the image for this particular step.
        PaymentStep(
            title,
            ImageSource.Asset("images/biniyog/${method.value}/${type.value}.png"),
            imageSource
        )
    }
}

private fun assetImagePath(
    method: BiniyogMethod,
    type: BiniyogType,
    step: Int
) = "images/biniyog/${method.value}/${type.value}/step_$step.jpg"

private fun urlImagePath(
    method: BiniyogMethod,
    type: BiniyogType,
    step: Int
) = "${getCdnBaseUrlBanking()}${method.value}_${type.value}_$step.jpg"

fun LayoutAmountBinding.setupAmountLayout(
    etAmount: TextView,
    drawableUtils: DrawableUtils,
    colorModel: ColorModel,
) {
    // All six chips get the same ripple background and text color and the same click behavior.
    listOf(
        tvAmount100, tvAmount200, tvAmount500,
        tvAmount1000, tvAmount2000, tvAmount5000,
    ).forEach { textView ->
        textView.background = drawableUtils.getAdaptiveRippleDrawable(
            colorModel.backgroundColorSelected2Int,
            colorModel.backgroundColorSelectedInt,
            radii = drawableUtils.dpToPx(2)
        )

        textView.setTextColor(colorModel.backgroundTitleColorInt)

        // The raw text is captured before it is replaced with Bangla digits. A tap therefore
        // writes the original text into etAmount, which is what the pay handler parses.
        val amountValue = textView.text.toString()
        textView.text = Utils.getBanglaNumber(amountValue)

        textView.setOnClickListener {
            etAmount.setText(amountValue)
        }
    }
}
