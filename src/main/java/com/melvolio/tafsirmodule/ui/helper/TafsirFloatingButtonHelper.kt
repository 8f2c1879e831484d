/*
 * Wires a floating action menu with a share button and a tafsir button, applying theme colors,
 * icons and localized labels, and routes each click to a caller callback. initFloatingActionMenu
 * stores the views and makes sure the localized strings exist before the labels read them. On the
 * very first run it opens the menu and triggers the tafsir callback once, and a stored flag keeps
 * this from happening again. All coloring is skipped when no color model is available.
 */
package com.melvolio.tafsirmodule.ui.helper

import android.content.Context
import androidx.appcompat.content.res.AppCompatResources
import com.dorrovia.utils.fab.FloatingActionButton
import com.dorrovia.utils.fab.FloatingActionMenu
import com.melvolio.core_module.Utils
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.onHandlerEnds
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.quranproject.R

class TafsirFloatingButtonHelper(
    private val context: Context
) {
    /**
     * Read once at construction; when null, neither the menu nor the buttons get colors, icons or
     * label text.
     */
    private val colorModel: ColorModel? = ColorUtils.colorModel

    private var fabMenu: FloatingActionMenu? = null
    private var fabTafsirs: FloatingActionButton? = null
    private var fabShare: FloatingActionButton? = null

    /**
     * @param fabMenu MAIN MENU FAB
     * @param tafsirButton Opens Tafsir Channels
     * @param shareButton Opens Sharing options
     */
    fun initFloatingActionMenu(
        fabMenu: FloatingActionMenu,
        tafsirButton: FloatingActionButton,
        shareButton: FloatingActionButton,
        onTafsirButtonClicked: () -> Unit,
        onShareButtonClicked: () -> Unit
    ) {
        this.fabMenu = fabMenu
        this.fabTafsirs = tafsirButton
        this.fabShare = shareButton

        // The labels below read share and all_tafsir, so the strings are initialized when they are
        // missing.
        if (Constants.localizedString == null || Constants.localizedString?.share == null) {
            Utils.initLocalizedString(context)
        }

        context.apply {
            // Show buttons operation
            setFabMenuColors(fabMenu)
            setFabButtonColors(fabShare!!, Constants.localizedString.share, R.drawable.quran_share)
            setFabButtonColors(fabTafsirs!!, Constants.localizedString.all_tafsir, R.drawable.quran_details)

            fabShare!!.setOnClickListener {
                // Each button closes the menu with animation and passes its callback to
                // onHandlerEnds with 300 instead of calling it at once.
                fabMenu.close(true)
                onHandlerEnds({
                    onShareButtonClicked()
                }, 300)
            }
            fabTafsirs!!.setOnClickListener {
                fabMenu.close(true)
                onHandlerEnds({
                    onTafsirButtonClicked()
                }, 300)
            }

            // A first-run flag: once it is stored as true, the menu stays closed and the tafsir
            // callback waits for a click.
            if (!com.dorrovia.utils.Utils.getBoolean(context, "tafsir_fab")) {
                com.dorrovia.utils.Utils.putBoolean(context, "tafsir_fab", true)
                fabMenu.open(true)
                onTafsirButtonClicked()
            }
        }
    }

    /**
     * The menu button uses the selected background normally and the plain background when pressed,
     * which is the reverse of the child buttons.
     */
    private fun setFabMenuColors(menu: FloatingActionMenu) {
        if (colorModel != null) {
            menu.apply {
                menuButtonColorNormal = colorModel.backgroundColorSelectedInt
                menuButtonColorPressed = colorModel.backgroundColorInt
                menuButtonColorRipple = colorModel.backgroundColorInt
            }
        }
    }

    private fun setFabButtonColors(button: FloatingActionButton, title: String, drawable: Int) {
        if (colorModel != null) {
            button.apply {
                colorNormal = colorModel.backgroundColorInt
                colorPressed = colorModel.backgroundColorSelectedInt
                colorRipple = colorModel.backgroundColorSelectedInt
            }

            // The icon is tinted with the colorful title color before it is set.
            val buttonDrawable = AppCompatResources.getDrawable(button.context, drawable)
            button.setImageDrawable(
                DrawableUtils().getImageDrawable(
                    buttonDrawable,
                    colorModel.backgroundColorfulTitleColorInt
                )
            )

            // The menu builds each label view at inflation and keeps it under the button's fab_label tag.
            val labelView = button.getTag(com.github.clans.fab.R.id.fab_label) as? android.widget.TextView
            // Labels get the plain background for all three states and the title color for their
            // text.
            button.apply {
                setLabelColors(
                    colorModel.backgroundColorInt,
                    colorModel.backgroundColorInt,
                    colorModel.backgroundColorInt
                )
                setLabelTextColor(
                    colorModel.backgroundTitleColorInt
                )
                // The label text is sized through spannable with the shared increase/decrease
                // factor, and it stays unset if the tag holds no TextView.
                labelView?.text =
                    com.dorrovia.utils.Utils.spannable(
                        title,
                        com.dorrovia.tos.quran.necessary.Utils.increaseDecrease().toFloat()
                    )
                labelView?.typeface = com.dorrovia.utils.Utils.getBanglaFont(button.context)
            }
        }
    }
}
